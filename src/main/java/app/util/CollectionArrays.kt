package app.util

object CollectionArrays {
    val emptyArray = arrayOfNulls<Any?>(0)

    /**
     * Copies the elements into a new Object array even if the collection's size changes while it
     * is being iterated.
     */
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        var array = emptyArray
        if (size == 0) {
            return array
        }

        val iterator = collection.iterator()
        var index = 0
        // Return empty array as is
        if (!iterator.hasNext()) return array
        array = arrayOfNulls<Any?>(size)

        while (true) {
            array[index++] = iterator.next()
            if (index >= array.size) {
                // fill is finished
                if (!iterator.hasNext()) return array
                // grow array if collection has more elements
                var newSize = (index * 3 + 1).ushr(1)
                // Growth is about one and a half times plus a half: index 10 gives (31)>>>1 = 15.
                // An overflowed size that is not above index is capped instead.
                if (newSize <= index) {
                    // cap at the largest array size
                    newSize = 2147483645
                    if (index >= 2147483645) throw OutOfMemoryError()
                }
                array = array.copyOf(newSize)
            } else {
                // The iterator ran out before the reported size, so the array is trimmed to the
                // elements actually written.
                if (!iterator.hasNext()) return array.copyOf(index)
            }
        }
    }

    fun <T> toTypedArray(collection: Collection<*>, os : Array<T>): Array<T> {
        val size = collection.size
        var array = os
        if (size == 0) {
            // An empty collection still writes a null into slot 0 of a non-empty caller array to
            // mark where the data ends.
            if (array.isNotEmpty()) array[0] = null as T
            return array
        }
        val iterator = collection.iterator()
        var index = 0

        if (!iterator.hasNext()) {
            // Set the first element to `null` and return the array.
            if (array.isNotEmpty()) array[0] = null as T
            return array
        }
        // If the array provided is too small, allocate a new one of the same type.
        if (size > array.size) {
            // The new array keeps the runtime component type of os, so the cast to Array<T> holds.
            array = java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<T>
        }
        while (true) {
            array[index++] = iterator.next() as T

            if (index >= array.size) {
                // fill is finished
                if (!iterator.hasNext()) return array
                // grow array if collection has more elements
                var newSize = (index * 3 + 1).ushr(1)
                if (newSize <= index) {
                    // cap at the largest array size
                    newSize = 2147483645
                    if (index >= 2147483645) throw OutOfMemoryError()
                }

                array = array.copyOf(newSize) as Array<T>
            } else {
                if (!iterator.hasNext()) {
                    // Mark the end of the elements with `null`
                    if (array === os) {
                        array[index] = null as T
                        return array  // we don't have to copy here
                    } else {
                        return array.copyOf(index) as Array<T>
                    }
                }
            }
        }
    }
}
