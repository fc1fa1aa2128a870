package v2

/** How many pages a long job has processed so far; progress dialogs poll it. */
class ProgressCounter : app.prefs.CounterPref() {
    fun current(): Int = count

    fun update(count: Int) {
        this.count = count
    }
}
