package app.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

/** The IO dispatcher under this name: see DispatcherHolder. */
public final class d0_2 {
    public static final CoroutineDispatcher b = DispatcherHolder.io;
}
