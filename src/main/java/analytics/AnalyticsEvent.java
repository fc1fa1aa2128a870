package analytics;

import android.util.Log;

/**
 * A log tree in the Timber style: a facade's tag(...) sets the tag that the next log call on the
 * same thread writes under; the statics write to android.util.Log.
 */
public class AnalyticsEvent {
    private static final String DEFAULT_TAG = "DocScanner";
    private static final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    public final String tag;

    public AnalyticsEvent(String tag) {
        this.tag = tag;
        explicitTag.set(tag);
    }

    private static String takeTag() {
        String tag = explicitTag.get();
        explicitTag.remove();
        return tag != null ? tag : DEFAULT_TAG;
    }

    public static String message(Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(arg);
            }
        }
        return sb.toString();
    }

    public static void log(Object... args) {
        Log.d(takeTag(), message(args));
    }

    public static void debug(Object... args) {
        Log.d(takeTag(), message(args));
    }

    public static void send(Object... args) {
        Log.i(takeTag(), message(args));
    }

    public static void report(Object... args) {
        Log.e(takeTag(), message(args));
    }
}
