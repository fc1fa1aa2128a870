/*
 * Tracks how many users an event loop has and queues tasks for it to run one at a time. Unconfined
 * uses are counted in the upper 32 bits of useCount and other uses in the lower bits.
 * decrementUseCount calls shutdown once the count is no longer positive, but only if some
 * non-unconfined use was ever recorded. enqueue and processNextTask share a ring buffer in
 * taskQueue, and delays go to DelayScheduler.
 */
package app.coroutine

import app.collections.ArrayQueue

abstract class EventLoop : DispatcherBase() {
    var useCount = 0L
    var hasNonUnconfinedUse = false
    var taskQueue: ArrayQueue? = null

    abstract val thread: Thread

    fun decrementUseCount() {
        useCount -= 1L
        if (useCount > 0) return // still used
        if (!hasNonUnconfinedUse) return // all use count is unconfined
        shutdown()
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueue(task: DispatchableTask) {
        val queue = taskQueue ?: ArrayQueue(4).also { taskQueue = it }
        // ring buffer: append at the tail and double the capacity once tail meets head
        val elements = queue.elements as Array<Any?>
        elements[queue.tail] = task
        // The mask wraps the tail because the capacity stays a power of two: with capacity 4, a
        // tail of 3 moves to 0.
        queue.tail = (queue.tail + 1) and (elements.size - 1)
        // A tail that reaches head after an insert means the buffer is full: with capacity 4 and
        // head 2, slots 2..3 move to 0..1, slots 0..1 move to 2..3, and tail becomes 4 in a
        // capacity of 8.
        if (queue.tail == queue.head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = queue.head)
            val oldElements = queue.elements as Array<Any?>
            oldElements.copyInto(newElements, oldElements.size - queue.head, endIndex = queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        // One unconfined use adds 4294967296 and a regular use adds 1.
        useCount += if (unconfined) 1L shl 32 else 1L
        if (!unconfined) hasNonUnconfinedUse = true
    }

    @Suppress("UNCHECKED_CAST")
    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        var task: DispatchableTask? = null
        if (queue.head != queue.tail) {
            val elements = queue.elements as Array<Any?>
            val next = elements[queue.head]
            // The slot is cleared so the queue keeps no reference to a dequeued task.
            elements[queue.head] = null
            queue.head = (queue.head + 1) and (elements.size - 1)
            task = next as DispatchableTask
        }
        task ?: return false
        task.run()
        return true
    }

    open fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ContinuationTask) {
        DelayScheduler.scheduleResume(timeMillis, continuation)
    }

    abstract fun shutdown()
}
