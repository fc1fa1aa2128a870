package app.sequence

class SequenceIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    // -2 before the first element, -1 when the next element must be computed, 0 when done, 1 when an element is ready
    private var state = -2
    private var nextValue: T? = null

    private fun computeNext() {
        nextValue = if (state == -2) {
            sequence.a.invoke()
        } else {
            sequence.b.invoke(nextValue!!)
        }
        // A null result ends the sequence, and because state then stays 0, neither function is
        // called again.
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        // Calling next() without hasNext() still computes the pending element first, so either
        // call order works.
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue as T
        state = -1 // the following element must be computed again
        return result
    }
}
