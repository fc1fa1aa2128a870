package app.util;

import java.util.concurrent.Callable;

import tasks.TaskSource;

/**
 * {@link Callable} which returns the result of the wrapped task source; every {@code kind}
 * makes the same call.
 */
public final class TaskCallable implements Callable {
    public final int kind;
    public final TaskSource source;

    public TaskCallable(TaskSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object call() {
        // Kind 1 and any unlisted value take the default branch. Every branch returns
        // source.call(), so kind never changes the result.
        switch (kind) {
            case 0:
                return source.call();
            default:
                return source.call();
            case 2:
                return source.call();
            case 3:
                return source.call();
        }
    }
}
