package app.ocr2;

import app.ocr.DualRunnable;

import java.util.concurrent.atomic.AtomicBoolean;


/** Forwards tasks to the delegate and drops them once the shutdown flag is set. */
public final class GuardedExecutor implements java.util.concurrent.Executor {

    public final java.util.concurrent.Executor delegate;
    /**
     * Starts false. Nothing in this class sets it, so whoever stops the executor must set it.
     */
    public final AtomicBoolean shutdown = new AtomicBoolean();

    public GuardedExecutor(java.util.concurrent.Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        // After shutdown, tasks are silently dropped, not rejected.
        if (shutdown.get()) {
            return;
        }
        delegate.execute(new DualRunnable(this, 1, runnable));
    }
}
