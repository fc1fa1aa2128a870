package app.util

/** DocUtils' coroutine builders under the name the filter screen uses. */
typealias MemoryUtils = DocUtils
