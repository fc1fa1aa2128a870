/*
 * Holds a Context and, when asked to load, runs a DispatchTask on a freshly created executor that
 * has at most one thread, passing the callback and the executor to that task. It also builds a
 * locale tag from the language plus an optional country.
 */
package app.compat;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.dispatch3.DispatchTask;

public final class BackgroundLoader implements androidx.emoji2.text.k_2 {
    public final Context context;

    /**
     * The int argument is ignored, and the context is kept exactly as passed rather than converted
     * to the application context.
     */
    public BackgroundLoader(Context context, int unused) {
        this.context = context;
    }

    public static String buildLocaleTag(Locale locale) {
        String base = locale.getLanguage();
        // For language "en" and country "US" the result is "en_US"; an empty country gives just
        // "en".
        String country = locale.getCountry().isEmpty() ? "" : "_" + String.valueOf(locale.getCountry());
        return String.valueOf(base).concat(country);
    }

    @Override
    public final void a(com.bumptech.glide.d_2 callback) {
        androidx.emoji2.text.a_2 nameFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        // Uses zero core threads, one maximum thread, and a 15-second idle timeout; the unbounded
        // deque means extra tasks wait in the queue instead of starting more threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0,
                1,
                15,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                nameFactory
        );
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new DispatchTask(this, callback, executor, 2));
    }

    public BackgroundLoader(Context context) {
        // Keeps the application context rather than the caller's context.
        this.context = context.getApplicationContext();
    }

}
