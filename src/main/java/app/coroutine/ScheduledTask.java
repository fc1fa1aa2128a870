/*
 * Contract for scheduling a callback, given a time in milliseconds.
 */
package app.coroutine;

public interface ScheduledTask {
    void schedule(long millis,ScheduledCallback callback);
}
