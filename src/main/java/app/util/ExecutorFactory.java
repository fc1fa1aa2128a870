/*
 * Builds a single-worker thread pool whose threads come from a NamedThreadFactory named
 * "firebase-iid-executor".
 */
package app.util;

import app.concurrent.NamedThreadFactory;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorFactory {

    public static ThreadPoolExecutor createExecutor() {
        // With an unbounded queue the pool never grows past its maximum of one thread, so tasks
        // run one at a time in queue order; with zero core threads the worker exits after 30 idle
        // seconds, and each call creates a new pool.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("firebase-iid-executor"));
        return threadPoolExecutor;
    }
}
