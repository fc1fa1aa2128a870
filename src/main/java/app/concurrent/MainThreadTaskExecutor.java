/*
 * Gives a shared executor for checking the main thread and for posting work to the main looper.
 * The looper's handler is built lazily inside mainExecutor on the first post and reused after
 * that.
 */
package app.concurrent;

import android.os.Looper;

import app.util.BaseTaskExecutor;

public final class MainThreadTaskExecutor extends BaseTaskExecutor {
    public static volatile MainThreadTaskExecutor instance;

    public final TaskExecutorImpl mainExecutor;

    public static final IndexedExecutor executor = new IndexedExecutor(1);

    public MainThreadTaskExecutor() {
        this.mainExecutor = new TaskExecutorImpl();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the instance is set, and the
     * recheck under the class lock stops two racing threads from each building one.
     */
    public static MainThreadTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadTaskExecutor.class) {
            if (instance == null) {
                instance = new MainThreadTaskExecutor();
            }

            return instance;
        }
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        TaskExecutorImpl executor = this.mainExecutor;
        // Checked again under the executor's lock so that only one handler is ever created and
        // stored.
        if (executor.mainHandler == null) {
            Object lock = executor.lock;
            synchronized (lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = TaskExecutorImpl.createHandler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(runnable);
    }
}
