/*
 * Throttles log events per EventKey and hands the accepted ones to a shared executor for sending.
 * The constructor captures the package name and app id, schedules one task for an instance id and
 * another on the TaskSource, and resolves a module version. maybeLog checks the last send time for
 * the key, records the current time and then calls sendLog with the instance id. percentile picks
 * a value from a list by nearest rank.
 */
package app.codec;

import android.content.Context;
import android.os.SystemClock;

import callables.IndexedCallable;
import common.AppInfo;
import common.SharedExecutor;
import common.TaskScheduler;
import common.TaskSource;
import dynamic.ModuleLoader;
import events.LogEvent;
import app.util.TaskCallable;
import runnables.IndexedRunnable;
import tasks.ReviewTask;
import versions.VersionRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class RateLimitedLogger {
    public static final SingletonMap moduleIds;
    public static ImmutableArray defaultModule;
    public final TaskSource client;
    public final EventSender logger;
    public final String packageName;
    public final String appId;
    public final String moduleName;
    public final int moduleVersion;
    public final ReviewTask instanceIdOpt;
    public final ReviewTask sessionIdOpt;
    public final HashMap lastSentTimes = new HashMap();
    public final HashMap sentCounts = new HashMap();

    static {
        // The array holds one key followed by its value, so the map has a single entry.
        Object[] moduleEntries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        moduleIds = new SingletonMap(0, moduleEntries);
    }

    public RateLimitedLogger(Context context, TaskSource taskSource, EventSenderProvider eventSenderProvider, String str) {
        this.packageName = context.getPackageName();
        this.appId = AppInfo.getAppId(context);
        this.client = taskSource;
        this.logger = eventSenderProvider;
        LogSetup.init();
        this.moduleName = str;
        TaskScheduler taskInterface = TaskScheduler.getInstance();
        IndexedCallable idCallable = new IndexedCallable(this, 5);
        this.instanceIdOpt = taskInterface.schedule(idCallable);
        TaskScheduler newTaskManager = TaskScheduler.getInstance();
        TaskCallable taskCallable = new TaskCallable(taskSource, 2);
        this.sessionIdOpt = newTaskManager.schedule(taskCallable);

        // Only a moduleName listed in moduleIds is looked up through ModuleLoader.remoteVersion.
        // Any other name gets -1.
        this.moduleVersion = moduleIds.containsKey(str) ? ModuleLoader.remoteVersion(context, (String) moduleIds.get(str), false) : -1;
    }

    public static long percentile(ArrayList arrayList, double d) {
        // Nearest-rank index: ceil(d/100 × size) − 1, floored at 0. With 10 items and d = 90 the
        // index is 8, and with d = 0 it is −1, clamped to 0. The result is a percentile only if
        // the list is sorted ascending, and an empty list or d above 100 goes out of bounds.
        return (Long) arrayList.get(Math.max(((int) Math.ceil((d / 100.0d) * arrayList.size())) - 1, 0));
    }

    public final void sendLog(LogEvent logEvent, EventKey eventKey, String str) {
        Object lock = TaskScheduler.lock;
        SharedExecutor executor = SharedExecutor.INSTANCE;

        executor.execute(new IndexedRunnable(this, logEvent, eventKey, str, 8, 0));
    }

    public final void maybeLog(EventLogger eventLogger, EventKey eventKey) {
        // elapsedRealtime keeps counting through wall-clock changes, so throttling is not affected
        // by the user changing the time.
        long now = SystemClock.elapsedRealtime();
        if (!shouldLog(eventKey, now)) {
            return;
        }

        // The timestamp is stored before sending, so a second call for the same key within the
        // window is refused even while the first send is still queued.
        lastSentTimes.put(eventKey, now);
        sendLog(eventLogger.toLogEvent(), eventKey, getInstanceId());
    }

    public final String getInstanceId() {
        // If the scheduled instance-id task has not succeeded yet, the id comes from
        // VersionRegistry.DEFAULT for moduleName instead of waiting.
        if (instanceIdOpt.isSuccessful()) {
            return (String) instanceIdOpt.getResult();
        }
        return VersionRegistry.DEFAULT.resolve(moduleName);
    }

    // Allows a new log for the same key only after 30 seconds have passed.
    public final boolean shouldLog(EventKey eventKey, long j) {
        // The gap must be strictly greater than 30000 ms. If the last send was at 1000, a call at
        // 31000 is refused and one at 31001 is allowed, and a key with no entry is always allowed.
        return lastSentTimes.get(eventKey) == null || j - ((Long) lastSentTimes.get(eventKey)).longValue() > TimeUnit.SECONDS.toMillis(30);
    }
}
