/*
 * Test helper that drives the app from launch to MainActivity and exposes the home screen and its
 * database. start builds a StartDriver, runs the splash, follows it to MainActivity, and then
 * waits until the root folder row exists. Database work goes through io, which hands it to
 * StartDriver.offMain. UI waits go through waitFor, which sleeps in real time and idles the paused
 * main looper on each pass. The row and list helpers force a layout of the window at 720x1280
 * pixels and walk the view tree. nextStarted consumes started intents from the activity's queue
 * first and then from the application's.
 */
package pdf.scanner.docscanner.scannerapp.free.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.actions.HistoryFragment;
import app.docs.DocDraft;
import app.docs.DocumentDao;
import app.docs.Folder;
import app.docs.PageImage;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;
import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView;

/**
 * The home screen as a returning user reaches it (splash, then MainActivity), with rows the
 * test puts in through the app's DocumentDao.
 */
final class HomeRig {
    /**
     * Full class name passed to followTo to pick out the home activity.
     */
    static final String MAIN = "pdf.scanner.docscanner.scannerapp.free.MainActivity";

    final StartDriver driver;
    final MainActivity main;
    final AppDelegate app;
    final DocumentDao dao;
    final AppDatabase db;

    /**
     * db comes from the application's database holder and dao from db. All fields are final, so a
     * rig stays bound to one MainActivity.
     */
    private HomeRig(StartDriver driver, MainActivity main) {
        this.driver = driver;
        this.main = main;
        this.app = (AppDelegate) driver.app;
        this.db = app.database.getValue();
        this.dao = db.getScanResultDao();
    }

    /** Splash to MainActivity; waits until the splash has seeded the root folder. */
    static HomeRig start() throws Exception {
        StartDriver driver = new StartDriver();
        // "later" is passed through to StartDriver.prepareRun unchanged before launch.
        driver.prepareRun("later");
        driver.launch();
        driver.follow(20_000);
        // The cast fails with ClassCastException if followTo returns any activity other than
        // MainActivity.
        MainActivity main = (MainActivity) driver.followTo(MAIN, 20_000);
        HomeRig rig = new HomeRig(driver, main);
        // Root folder id 0 is what later folder queries use as parent_id. The lookup goes through
        // io because the DAO is not called on the main thread.
        rig.waitFor(() -> rig.io(() -> rig.dao.getFolder(0)) != null, "root folder");
        return rig;
    }

    /** Runs work off the main thread, as Room wants, and returns its result. */
    <T> T io(Callable<T> work) {
        return StartDriver.offMain(work);
    }

    /**
     * Runs the main looper (without starting other screens) until done, or fails after
     * StartDriver.WAIT_MILLIS of real time, which a busy host may need.
     */
    void waitFor(BooleanSupplier done, String what) {
        // The deadline uses wall-clock time because the paused looper's clock only moves when it
        // is idled.
        long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The 20 ms sleep gives background threads time to finish. The idle then advances
                // the looper clock by 50 ms, so posted and short-delayed messages run on each
                // pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    int folder(String title, long time) {
        // The insert's id comes back boxed; it is unboxed to long and then narrowed to int.
        return (int) (long) io(() -> dao.insertFolder(new Folder(0, time, title)));
    }

    /** A document in the home folder with pages, each an image file drawn in filesDir. */
    int document(String title, long time, String pdfPath, int pages) {
        return io(() -> {
            // This DocDraft form has no id argument. The id returned by the insert is narrowed to
            // int and used as each page's docId.
            int docId = (int) dao.insertDocument(new DocDraft(title, time, pdfPath, 0, 0));
            for (int i = 0; i < pages; i++) {
                // File names use the title with spaces replaced and the page index. For example,
                // "Saved scan" page 0 becomes Saved_scan_0.jpg with colour rgb(0, 90, 160), and
                // page 1 becomes rgb(40, 90, 160).
                String image = image(title.replace(' ', '_') + "_" + i + ".jpg", Color.rgb(40 * i, 90, 160));
                PageImage page = new PageImage(i, docId, null, image, image);
                // finalImg is set as well, so these pages carry the same finished image as their
                // source image.
                page.finalImg = image;
                dao.insertItem(page);
            }
            return docId;
        });
    }

    /** A small JPEG drawn to filesDir; its file URI. */
    String image(String name, int color) throws Exception {
        // A 60x80 bitmap filled with the given colour and saved as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return android.net.Uri.fromFile(file).toString();
    }

    /** A file of size bytes in filesDir standing for a document's saved PDF; its file uri, as the app stores it. */
    String pdfOfSize(String name, int size) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero; only the file length, which equals size, carries meaning.
            out.write(new byte[size]);
        }
        return android.net.Uri.fromFile(file).toString();
    }

    long count(String sql, Object... args) {
        return io(() -> {
            // Reads through Room's open helper rather than the DAO and returns the first column of
            // the first row. It suits single-value queries such as COUNT(*); a query that returns
            // no rows would throw at getLong.
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql, args)) {
                c.moveToFirst();
                return c.getLong(0);
            }
        });
    }

    HistoryFragment history() {
        // Returns the first HistoryFragment among MainActivity's fragments and fails with an
        // AssertionError when there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment) {
                return (HistoryFragment) f;
            }
        }
        throw new AssertionError("no HistoryFragment on MainActivity");
    }

    /** The titles the home list adapter holds, in order. */
    java.util.List<String> listTitles() {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object item : history().historyAdapter.getItems()) {
            // Any item that is not a Folder is cast to DocResult, so the adapter's items are
            // expected to be one of these two types.
            titles.add(item instanceof Folder ? ((Folder) item).title : ((app.docs.DocResult) item).title);
        }
        return titles;
    }

    void waitForRows(int n) {
        // historyAdapter can still be null before the fragment sets it, so it is checked before
        // its size. The layout afterwards attaches the rows.
        waitFor(() -> history().historyAdapter != null && history().historyAdapter.getItems().size() == n, n + " home rows");
        layout();
    }

    RecyclerView list() {
        // The EmptyRecyclerView wraps the RecyclerView that actually holds the rows.
        EmptyRecyclerView rv = (EmptyRecyclerView) StartDriver.find(main, "history_RV");
        return rv.getRecyclerView();
    }

    void layout() {
        View decor = main.getWindow().getDecorView();
        // 720x1280 pixels equals the 360x640dp test screen at xhdpi, where one dp is two pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // Idles so that work posted during layout runs before anyone reads the views.
        ShadowLooper.idleMainLooper();
    }

    /** The laid-out row that shows title: the list child holding that title text. */
    View row(String title) {
        View[] found = new View[1];
        // Lays out again on every pass because rows exist only after layout. The failure message
        // is built once when waitFor is called, so it describes the list as it was at the start.
        waitFor(() -> {
            layout();
            found[0] = rowIn(main.getWindow().getDecorView(), title);
            return found[0] != null;
        }, "row " + title + "; list " + list().getChildCount() + " children, visible "
                + (list().getVisibility() == View.VISIBLE) + ", texts " + StartDriver.visibleTexts(main.getWindow().getDecorView()));
        return found[0];
    }

    private static View rowIn(View view, String title) {
        // contentEquals compares against any CharSequence, including styled text.
        if (view instanceof android.widget.TextView && title.contentEquals(((android.widget.TextView) view).getText())) {
            View row = view;
            // Climbs to the ancestor whose parent is the RecyclerView, which is the row. Matching
            // text outside the list yields null, and the search goes on through the other
            // children.
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, in child order; the first row that matches wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = rowIn(group.getChildAt(i), title);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    int id(String idName) {
        // Resolves an id name within the app's package; an unknown name gives 0.
        return main.getResources().getIdentifier(idName, "id", main.getPackageName());
    }

    static View child(View parent, String idName) {
        // Resolves against the parent view's own context package, so it works without an activity.
        int id = parent.getResources().getIdentifier(idName, "id", parent.getContext().getPackageName());
        return parent.findViewById(id);
    }

    /** The next activity intent the app asked for, from MainActivity or the application. */
    Intent nextStarted() {
        // Each call consumes one intent, trying the activity's queue first and then the
        // application's. It returns null only when both are empty.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    Intent waitForStarted(String what) {
        Intent[] found = new Intent[1];
        // The array captures the intent found inside the lambda.
        waitFor(() -> (found[0] = nextStarted()) != null, what);
        return found[0];
    }

    /** Draws a dialog's window to target/screens/home-name.png, to look at. */
    static void shot(android.app.Dialog dialog, String name) throws Exception {
        View decor = dialog.getWindow().getDecorView();
        // Width exactly 720 and height at most 1280, so the dialog is drawn at its natural height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        // Math.max keeps the height at least 1, since a bitmap cannot have zero height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getMeasuredWidth(), Math.max(1, decor.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        // The dark grey fill shows through wherever the dialog window draws nothing.
        bitmap.eraseColor(Color.DKGRAY);
        decor.draw(new Canvas(bitmap));
        // target/screens is relative to the working directory; mkdirs is harmless if the directory
        // already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "home-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static ViewGroup root(Activity activity) {
        // Assumes the decor view is a ViewGroup; the cast fails otherwise.
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
