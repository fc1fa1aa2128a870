// Stand-in for Play tasks' Task implementation: completes once with a value or an error and
// calls each listener once, at once if already complete.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ReviewTaskImpl implements TaskHandle {
    private final Object lock = new Object();
    private boolean complete;
    private Object value;
    private Exception error;
    private final List<Runnable> pending = new ArrayList<>();

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setError(Exception e) {
        finish(null, e);
    }

    private void finish(Object result, Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            value = result;
            error = e;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenComplete(Executor executor, Runnable r) {
        // A null executor runs the listener inline on the completing or registering thread, unlike
        // Play Tasks, where listeners added without an executor run on the main thread.
        Runnable run = executor == null ? r : () -> executor.execute(r);
        synchronized (lock) {
            if (!complete) {
                pending.add(run);
                return;
            }
        }
        run.run();
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean succeeded() {
        synchronized (lock) {
            return complete && error == null;
        }
    }

    @Override
    public Object getValue() {
        // An incomplete task returns null here, whereas Play Tasks' getResult throws
        // IllegalStateException.
        synchronized (lock) {
            if (error != null) {
                throw new RuntimeException(error);
            }
            return value;
        }
    }

    @Override
    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public ReviewTaskImpl addSuccessListener(SuccessListener listener) {
        return addSuccessListener(null, listener);
    }

    public ReviewTaskImpl addSuccessListener(Executor executor, SuccessListener listener) {
        whenComplete(executor, () -> {
            if (succeeded()) {
                listener.onSuccess(value);
            }
        });
        return this;
    }

    public ReviewTaskImpl addFailureListener(FailureListener listener) {
        whenComplete(null, () -> {
            if (error != null) {
                listener.onFailure(error);
            }
        });
        return this;
    }

    public ReviewTaskImpl addCompletionListener(CompletionListener listener) {
        whenComplete(null, () -> listener.onComplete(this));
        return this;
    }
}
