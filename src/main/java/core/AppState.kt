package core

/**
 * A value computed on first use and kept (Kotlin's synchronized lazy).
 */
class AppState<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
