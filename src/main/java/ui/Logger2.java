/*
 * Maps many call names onto three static routes of analytics.AnalyticsEvent. debug, Logd and
 * logDebug go to debug, and logError goes to report. The other logging methods with arguments go
 * to log. Two methods do nothing. tag and forTag each build a new event from a tag, but from
 * different AnalyticsEvent classes.
 */
package ui;

import analytics.AnalyticsEvent;

/** The app's static log facade (Timber-like call shapes); every call writes to android.util.Log. */
public class Logger2 {
    /**
     * Created once, when the class loads, with the fixed tag "DocScanner". It is a
     * logging.AnalyticsEvent, not the analytics class the methods call.
     */
    public static final logging.AnalyticsEvent event = new logging.AnalyticsEvent("DocScanner");

    public static void log(Object... args) {
        AnalyticsEvent.log(args);
    }

    public static void debug(Object... args) {
        AnalyticsEvent.debug(args);
    }

    public static void Logd(Object... args) {
        AnalyticsEvent.debug(args);
    }

    public static void logDebug(Object... args) {
        AnalyticsEvent.debug(args);
    }

    public static void trace(Object... args) {
        AnalyticsEvent.log(args);
    }

    public static void kt(Object... args) {
        AnalyticsEvent.log(args);
    }

    public static void mark(Object... args) {
        AnalyticsEvent.log(args);
    }

    public static void logClick(Object... args) {
        AnalyticsEvent.log(args);
    }

    public static void logState(Object... args) {
        AnalyticsEvent.log(args);
    }

    public static void logUiMode(Object... args) {
        AnalyticsEvent.log(args);
    }

    public static void logResult(Object result) {
        AnalyticsEvent.log(result);
    }

    public static void logMessage(String message) {
        AnalyticsEvent.log(message);
    }

    /**
     * The no-argument overload writes nothing.
     */
    public static void logMessage() {
    }

    public static void logError(Object... args) {
        AnalyticsEvent.report(args);
    }

    public static void a(Object... args) {
        AnalyticsEvent.log(args);
    }

    /**
     * Empty body; this class holds nothing to send.
     */
    public static void flush() {
    }

    public static app.analytics.AnalyticsEvent tag(String tag) {
        return new app.analytics.AnalyticsEvent(tag);
    }

    /**
     * Unlike tag above, this builds the analytics package's class.
     */
    public static analytics.AnalyticsEvent forTag(String tag) {
        return new analytics.AnalyticsEvent(tag);
    }
}
