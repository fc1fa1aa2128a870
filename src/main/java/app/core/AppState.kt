package app.core

/** core.AppState (a value computed on first use and kept) under the name its Java callers import. */
class AppState<T>(initializer: () -> T) : core.AppState<T>(initializer)
