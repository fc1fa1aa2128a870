/*
 * Owns the lock, the lazily set main handler and a four-thread pool whose threads are named
 * arch_disk_io_0, arch_disk_io_1 and so on by NamedThreadFactory. createHandler builds the
 * asynchronous main-thread handler that MainThreadTaskExecutor posts through.
 */
package app.concurrent;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.util.BaseTaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutorImpl extends BaseTaskExecutor {
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        int i = Build.VERSION.SDK_INT;
        Handler handler;
        if (i >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        // Before API 28 an async handler is only reachable through the hidden constructor
        try {
            // The trailing true asks for an async handler; if the reflective call fails in any of
            // the caught ways, a plain synchronous handler is used instead.
            handler = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
            handler = new Handler(looper);
        } catch (InvocationTargetException ignored) {
            handler = new Handler(looper);
        }
        return handler;
    }
}
