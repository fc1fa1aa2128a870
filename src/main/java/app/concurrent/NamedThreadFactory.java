/*
 * Builds threads with descriptive names for several thread pools, choosing the naming scheme by a
 * kind code that each constructor sets. newThread switches on that code. What state and delegate
 * hold depends on the kind, so each cast in a case matches only the constructor that set that
 * kind. Most kinds number their threads from a counter kept in the factory or in a passed-in
 * object, and getAndIncrement keeps the numbers distinct when a pool creates threads concurrently.
 */
package app.concurrent;

import app.camera.CameraIoExecutor;

import app.consent.ConsentWorkerState;

import app.coroutine.EncoderBuilder;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.threading.RunnableWrapper;

import app.tasks.DelegatingRunnable;

import app.camera3.ImageCaptureCoordinator;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Selects the branch in newThread: 0 disk IO, 1 image capture, 2 camera IO, 3 billing, 4 fixed
     * name, 5 consent worker, 6 counted prefix.
     */
    public final int kind;
    public final Object delegate;
    public final Object state;

    public NamedThreadFactory(ImageCaptureCoordinator cameraCoordinator) {
        // Counters for kinds 0, 1 and 2 start at 0, so the first thread is suffixed 0; the stored
        // delegate is never read by newThread.
        kind = 1;
        this.delegate = cameraCoordinator;
        state = new AtomicInteger(0);
    }

    public NamedThreadFactory(CameraIoExecutor cameraDirectory) {
        kind = 2;
        this.delegate = cameraDirectory;
        state = new AtomicInteger(0);
    }

    public NamedThreadFactory(TaskExecutorImpl taskExecutor) {
        kind = 0;
        this.delegate = taskExecutor;
        state = new AtomicInteger(0);
    }

    public NamedThreadFactory(String str) {
        kind = 4;
        this.delegate = Executors.defaultThreadFactory();
        // Every thread from this factory gets the same name, since no counter is appended for this
        // kind.
        this.state = str;
    }

    public NamedThreadFactory(ConsentWorkerState consentState) {
        kind = 5;
        this.state = consentState;
        // The numbering counter lives in the shared state object, not in this factory, and the
        // delegate string is not read by newThread.
        this.delegate = "Google consent worker";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger;
        switch (kind) {
            case 0: {
                atomicInteger = (AtomicInteger) this.state;
                Thread thread = new Thread(runnable);
                thread.setName("arch_disk_io_" + atomicInteger.getAndIncrement());
                return thread;
            }
            case 1:
                atomicInteger = (AtomicInteger) this.state;
                return new Thread(runnable, "CameraX-image_capture_" + atomicInteger.getAndIncrement());
            case 2: {
                atomicInteger = (AtomicInteger) this.state;
                Thread thread2 = new Thread(runnable);
                // Locale.US keeps the formatted digits ASCII whatever the device locale is.
                thread2.setName(String.format(Locale.US, "CameraX-camerax_io_%d",
                        Integer.valueOf(atomicInteger.getAndIncrement())));
                return thread2;
            }
            case 3: {
                atomicInteger = (AtomicInteger) this.state;
                Thread thread = ((ThreadFactory) this.delegate).newThread(runnable);
                thread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return thread;
            }
            case 4: {
                runnable = new RunnableWrapper(runnable);
                Thread thread = ((ThreadFactory) this.delegate).newThread(runnable);
                thread.setName((String) this.state);
                return thread;
            }
            case 5: {
                ConsentWorkerState consentState = (ConsentWorkerState) this.state;
                Thread thread = new Thread(runnable,
                        EncoderBuilder.concat("Google consent worker #", consentState.threadCount.getAndIncrement()));
                // Keep a weak reference to the most recently created worker thread
                consentState.workerThread = new WeakReference<>(thread);
                return thread;
            }
            default: {
                Thread newThread = Executors.defaultThreadFactory().newThread(new DelegatingRunnable(runnable));
                // Prefix plus the long counter: a prefix "io-" with the counter at 0 gives "io-0",
                // then "io-1".
                newThread.setName((String) this.state + ((AtomicLong) this.delegate).getAndIncrement());
                return newThread;
            }
        }
    }

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        kind = 6;
        state = str;
        delegate = atomicLong;
    }

    public NamedThreadFactory() {
        kind = 3;
        this.delegate = Executors.defaultThreadFactory();
        // Starting at 1 makes the first thread "PlayBillingLibrary-1" rather than ending in 0.
        this.state = new AtomicInteger(1);
    }
}
