package pdf.scanner.docscanner.scannerapp.free.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs the app in Robolectric the way the host does: the manifest's Application, the launcher
 * activity from its launcher intent, the main looper through the splash; every activity the app
 * starts is created with the intent the app sent. Each screen reached is drawn to
 * target/screens/NN-Name.png and its visible texts are printed and written to
 * target/screens/texts.txt.
 */
public final class StartDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();
    public final List<String> screens = new ArrayList<>();
    private final File dir = new File("target/screens");
    private final PrintStream out;
    private Activity current;

    public StartDriver() throws IOException {
        // A device has one Application per process; Robolectric makes one per test, but
        // AndroidViewModelFactory keeps the first in a static, with that test's database.
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // FileProvider keeps each authority's roots, and Glide its singleton, for the process:
            // an earlier test's data directory and application, which Robolectric gives each test anew.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            com.bumptech.glide.Glide.tearDown();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        dir.mkdirs();
        out = new PrintStream(new FileOutputStream(new File(dir, "texts.txt"), true), true, "UTF-8");
    }

    /** "first": a fresh install; "later": a user who went through the first start before. */
    public void prepareRun(String run) {
        if ("later".equals(run)) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isFirstTime", false).commit();
        }
        registerHostMedia(app);
    }

    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return start(launcher);
    }

    /** Creates, starts and resumes the activity that intent names, as the system would. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            controllers.put(activity, controller);
            current = activity;
            ShadowLooper.idleMainLooper();
            record(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for up to maxMillis, in steps, starting every activity the app asks
     * for; returns the last activity started, or the current one.
     */
    public Activity follow(long maxMillis) {
        long spent = 0;
        while (spent < maxMillis) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            spent += 100;
        }
        return current;
    }

    /** Real time a wait on the app's work allows a busy host; the event it waits for ends it sooner. */
    public static final long WAIT_MILLIS = 30_000;

    /**
     * Runs the looper in steps, starting the activities the app asks for and letting its worker
     * threads run, until done holds; fails after WAIT_MILLIS of real time.
     */
    public void await(String what, Callable<Boolean> done) throws Exception {
        await(what, done, true);
    }

    /** await without moving the looper's clock or starting the activities the app asks for. */
    public void awaitIdle(String what, Callable<Boolean> done) throws Exception {
        await(what, done, false);
    }

    private void await(String what, Callable<Boolean> done, boolean follow) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screens: " + screens);
            }
            Thread.sleep(20);
            if (follow) {
                follow(100);
            } else {
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** await for a check that reads rows: it runs off the main thread, as Room asks. */
    public void awaitRows(String what, Callable<Boolean> check) throws Exception {
        await(what, () -> offMain(check));
    }

    /** Runs the looper until an activity of className is current, or fails after maxMillis. */
    public Activity followTo(String className, long maxMillis) {
        long spent = 0;
        // The looper's clock runs far ahead of real time, and the app's worker threads (the
        // splash's animation is loaded on one) may lag on a busy host: they get maxMillis of real
        // time too before this gives up.
        long realEnd = System.currentTimeMillis() + Math.max(maxMillis, WAIT_MILLIS);
        while (current == null || !current.getClass().getName().equals(className)) {
            if (spent > maxMillis) {
                if (System.currentTimeMillis() > realEnd) {
                    throw new AssertionError("did not reach " + className + "; screens: " + screens);
                }
                java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            }
            follow(200);
            spent += 200;
        }
        if (current instanceof pdf.scanner.docscanner.scannerapp.free.MainActivity) {
            // The home start removes the files in filesDir that no row names (ItemsViewModel.clearAll,
            // in the view model's scope): the files a test writes once it is done stay.
            kotlinx.coroutines.CoroutineScope start = androidx.lifecycle.ViewModelKt.getViewModelScope(
                    ((pdf.scanner.docscanner.scannerapp.free.MainActivity) current).getItemsViewModel());
            while (busy(start) && System.currentTimeMillis() < realEnd + maxMillis) {
                java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            }
        }
        return current;
    }

    /** Whether scope (a lifecycle's or a view model's) still runs coroutines. */
    public static boolean busy(kotlinx.coroutines.CoroutineScope scope) {
        return kotlin.sequences.SequencesKt.any(kotlinx.coroutines.JobKt.getJob(scope.getCoroutineContext()).getChildren());
    }

    public Activity current() {
        return current;
    }

    /** Finishes activity and hands its result to the activity below it, as the system does. */
    public void finishWithResult(Activity finished, Activity below) {
        if (!finished.isFinishing()) {
            finished.finish();
        }
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(finished);
        shadowOf(below).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ActivityController<? extends Activity> controller = controllers.get(finished);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        current = below;
        ShadowLooper.idleMainLooper();
    }

    public void record(Activity activity) {
        ShadowLooper.idleMainLooper();
        String name = activity.getClass().getSimpleName();
        screens.add(name);
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d-%s.png", screens.size(), name));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<String> texts = visibleTexts(decor);
        String line = "== " + name + " (" + png.getPath() + ")\n   " + String.join("\n   ", texts);
        System.out.println(line);
        out.println(line);
    }

    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The view of the app's id name in activity, or null. */
    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    public static void click(Activity activity, String idName) {
        View view = find(activity, idName);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static Duration seconds(long s) {
        return Duration.ofSeconds(s);
    }

    /** From a later start's launch to MainActivity (StartApp.runToMain), for tests in other packages. */
    public Activity toMain() throws Exception {
        return StartApp.runToMain(this);
    }

    /** Answers the activity's pending startActivityForResult (a picker) with resultCode and data. */
    public void answerForResult(Activity activity, int resultCode, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError("no activity started for a result by " + activity.getClass().getSimpleName());
        }
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The host's media service knows the app's sounds, as a device does: Robolectric's MediaPlayer
     * plays only media registered with it. Registers the camera's shutter sound (assets/abc.mp3,
     * 128 kbit/s MPEG audio), keyed by the file behind the descriptor and the offset, so that the
     * descriptor the app opens itself finds it. Without it CameraActivity.onCreate stops at
     * MediaPlayer.setDataSource.
     */
    public static void registerHostMedia(android.content.Context context) {
        org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> fdPath(fd) + "@" + offset);
        try (android.content.res.AssetFileDescriptor sound = context.getAssets().openFd("abc.mp3")) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                    org.robolectric.shadows.util.DataSource.toDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength()),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) (sound.getLength() * 8 / 128), 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String fdPath(java.io.FileDescriptor fd) {
        try {
            java.lang.reflect.Field number = java.io.FileDescriptor.class.getDeclaredField("fd");
            number.setAccessible(true);
            return java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/fd/" + number.getInt(fd))).toString();
        } catch (ReflectiveOperationException | IOException | RuntimeException e) {
            return fd.toString();
        }
    }

    /** The picture the host camera sees (the camera stand-in writes it on capture). */
    public static void cameraSees(File picture) {
        System.setProperty(shadows.camera.ShadowImageCapture.PICTURE, picture.getAbsolutePath());
    }

    /** Runs work on a worker thread, as Room wants (it refuses the main thread), and returns its result. */
    public static <T> T offMain(Callable<T> work) {
        Object[] out = new Object[1];
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                out[0] = work.call();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        @SuppressWarnings("unchecked") T result = (T) out[0];
        return result;
    }
}
