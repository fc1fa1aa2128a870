package app.prefs

/** A shared page counter of the filter and scan-viewer screens. */
open class CounterPref {
    @Volatile
    var count: Int = 0

    fun setValue(value: Int) {
        count = value
    }

    fun getValue(): Int = count

    fun getIntValue(): Int = count

    fun setIntValue(value: Int) {
        count = value
    }

    fun set(value: Int) = setIntValue(value)
}
