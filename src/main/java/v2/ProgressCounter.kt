package v2

import java.util.concurrent.atomic.AtomicInteger

/** How many pages a long job has processed so far; progress dialogs poll it. */
class ProgressCounter {
    private val processed = AtomicInteger()

    fun getCount(): Int = processed.get()

    fun current(): Int = processed.get()

    fun update(count: Int) {
        processed.set(count)
    }
}
