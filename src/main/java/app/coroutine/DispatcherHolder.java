package app.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The kotlinx dispatchers under the names their callers use: the IO pool for file and database
 * work, Default for computation, Main for the UI thread.
 */
public final class DispatcherHolder {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher ioDispatcher = io;
    public static final CoroutineDispatcher background = io;
    public static final CoroutineDispatcher backgroundDispatcher = io;
    public static final CoroutineDispatcher defaultDispatcher = io;
    public static final CoroutineDispatcher dispatcher = io;
    public static final CoroutineDispatcher DISPATCHER = io;
    public static final CoroutineDispatcher scheduler = Dispatchers.getDefault();
    public static final MainCoroutineDispatcher MAIN = Dispatchers.getMain();

    private DispatcherHolder() {
    }
}
