package core

/**
 * A value computed on first use and kept (Kotlin's synchronized lazy).
 */
open class AppState<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
