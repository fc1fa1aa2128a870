/*
 * Gives kotlinx dispatchers fixed static names: six fields hold the IO dispatcher, two hold
 * Default, and MAIN holds the main-thread dispatcher.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The coroutine dispatchers the app's background work runs on. */
public final class DispatcherHolder {
    /**
     * The five aliases below copy this reference, so work sent through any of them shares IO's
     * thread pool.
     */
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher ioDispatcher = io;
    public static final CoroutineDispatcher dispatcher = io;
    public static final CoroutineDispatcher DISPATCHER = io;
    public static final CoroutineDispatcher background = io;
    public static final CoroutineDispatcher backgroundDispatcher = io;
    /**
     * Default is meant for CPU-bound work; scheduler is the same object.
     */
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher scheduler = defaultDispatcher;
    public static final MainCoroutineDispatcher MAIN = Dispatchers.getMain();
}
