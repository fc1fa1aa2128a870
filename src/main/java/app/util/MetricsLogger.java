/*
 * Sends single-event LogRequests through a LogClient whose LogConfig options carry the name
 * "mlkit:vision", dropping events that arrive within 30 minutes of the time held in lastLogTimeMs.
 * logEvent chooses one of two synchronized send paths by type: type 0 always sends event id 24323,
 * any other type sends the caller's id. lastLogTimeMs starts at -1, meaning no time is recorded.
 * The RateLimitCallback attached to each send receives this logger and the time of the attempt.
 */
package app.util;

import android.content.Context;
import android.os.SystemClock;
import androidx.emoji2.text.s_2;
import app.dispatch3.RateLimitCallback;
import app.logging.LogConfig;
import app.logging.LogEvent;
import app.logging.LogRequest;
import app.telemetry.LogClient;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class MetricsLogger {

    public final LogClient client;
    public final AtomicLong lastLogTimeMs;
    public final int type;

    public MetricsLogger(final int type, final Context context) {
        this.type = type;
        // Both branches build an identical client; type only matters later, in logEvent.
        switch (type) {
            default: {
                this.lastLogTimeMs = new AtomicLong(-1L);
                final LogConfig defaultConfig = LogConfig.DEFAULT;
                final s_2 optionsBuilder = new s_2();
                optionsBuilder.T = "mlkit:vision";
                final LogConfig config = optionsBuilder.d();
                this.client = new LogClient(context, config);
                break;
            }
            case 1: {
                this.lastLogTimeMs = new AtomicLong(-1L);
                final LogConfig defaultConfig = LogConfig.DEFAULT;
                final s_2 optionsBuilder = new s_2();
                optionsBuilder.T = "mlkit:vision";
                final LogConfig config = optionsBuilder.d();
                this.client = new LogClient(context, config);
                break;
            }
        }
    }

    // Sends at most one event every 30 minutes
    private synchronized void logRateLimited(final int status, final long startTime, final long endTime) {
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.lastLogTimeMs.get() != -1L) {
            // Example: a recorded time of 1,000,000 ms and a current time of 2,800,000 ms differ
            // by exactly 1,800,000 ms (30 minutes), so the event is still dropped; only a larger
            // gap sends.
            if (elapsedRealtime - this.lastLogTimeMs.get() <= TimeUnit.MINUTES.toMillis(30L)) {
                return;
            }
        }
        // The callback receives the attempt time and the value 3.
        this.client.send(new LogRequest(0, Arrays.asList(new LogEvent(24323, status, 0, startTime, endTime, null, null, 0, -1)))).p(new RateLimitCallback(this, elapsedRealtime, 3));
    }

    private synchronized void logRateLimitedWithCode(final int eventId, final int status, final long startTime, final long endTime) {
        final AtomicLong lastLogTimeMs = this.lastLogTimeMs;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (lastLogTimeMs.get() != -1L) {
            if (elapsedRealtime - this.lastLogTimeMs.get() <= TimeUnit.MINUTES.toMillis(30L)) {
                return;
            }
        }
        // Same throttle as logRateLimited, but the caller's eventId is sent and the callback gets
        // the value 5 instead of 3.
        this.client.send(new LogRequest(0, Arrays.asList(new LogEvent(eventId, status, 0, startTime, endTime, null, null, 0, -1)))).p(new RateLimitCallback(this, elapsedRealtime, 5));
    }

    public final synchronized void logEvent(final int eventId, final int status, final long startTime, final long endTime) {
        // The helpers lock the same object; Java monitors are reentrant, so these nested calls do
        // not block, and the time check and the send happen under one lock.
        switch (this.type) {
            default:
                this.logRateLimitedWithCode(eventId, status, startTime, endTime);
                break;
            case 0:
                this.logRateLimited(status, startTime, endTime);
                break;
        }
    }
}
