package pdf.scanner.docscanner.scannerapp.free.save;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.camera.actions.DocumentType;
import app.docs.DocDraft;
import app.docs.DocumentDao;
import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The way a user reaches the filter screen: the app started to its home screen, pages scanned and
 * cropped into the shared page list (here drawn to files, as the crop screen leaves them), then
 * the filter screen opened with the intent the crop screen's Done sends (CounterPref.startFilter).
 */
final class SaveScenario {
    static final String FILTER = "pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity";
    static final String OPTIONS = "pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity";
    static final String PAYWALL = "acom.scanner.pdf.billingf.subscription.Premium_1_Activity";

    final StartDriver driver;
    final Activity main;
    final List<File> pageFiles = new ArrayList<>();

    private SaveScenario(StartDriver driver, Activity main) {
        this.driver = driver;
        this.main = main;
    }

    /** Home screen, then pages cropped pages in the shared list, then the filter screen. */
    static SaveScenario toFilter(int pages, DocumentType mode) throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        SaveScenario scenario = new SaveScenario(driver, driver.toMain());
        PageRegistry.pages.clear();
        PageRegistry.items.clear();
        for (int i = 0; i < pages; i++) {
            File file = drawPage(driver.app, "page" + i + ".png", i);
            scenario.pageFiles.add(file);
            String uri = Uri.fromFile(file).toString();
            // The crop screen's result: original and cropped image, the draft document (-5).
            PageImage page = new PageImage(i, -5, null, uri, uri);
            PageRegistry.pages.add(page);
        }
        // As a camera session starts (ClearHistoryCoroutine): the draft document -5.
        DocumentDao dao = ((AppDelegate) driver.app).database.getValue().getScanResultDao();
        onWorker(() -> dao.insertDocument(new DocDraft(-5, "", 0L, "", 0)));
        if (mode == DocumentType.IDCARD || mode == DocumentType.PASSPORT) {
            v2.CounterPref.startPelveVik(scenario.main, null, null, mode, false, 4);
        } else {
            v2.CounterPref.startFilter(scenario.main, null, null, null, mode, false, 4);
        }
        scenario.driver.await("the screen the crop hands on to", () -> scenario.driver.current() != scenario.main);
        scenario.screen = scenario.driver.current();
        return scenario;
    }

    /** The pages' rows under the draft document -5, which the camera stores as it shoots them. */
    void storeDraftRows() {
        DocumentDao dao = ((AppDelegate) driver.app).database.getValue().getScanResultDao();
        onWorker(() -> PageRegistry.pages.forEach(page -> dao.insertItem(new PageImage(page))));
    }

    /**
     * A page photo: warm grey paper lit unevenly, a dark text bar and a red stamp. Small, and
     * written losslessly so the ORIGINAL filter can be compared pixel for pixel.
     */
    static File drawPage(Context context, String name, int variant) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(96, 128, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int y = 0; y < 128; y++) {
            int shade = 150 + y * 50 / 128;
            paint.setColor(Color.rgb(shade, shade - 8, shade - 20));
            canvas.drawRect(0, y, 96, y + 1, paint);
        }
        paint.setColor(Color.rgb(40, 40, 45));
        canvas.drawRect(10, 20 + variant * 4, 86, 30 + variant * 4, paint);
        paint.setColor(Color.rgb(170, 60, 55));
        canvas.drawRect(60, 80, 84, 104, paint);
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs work on a worker thread (Room refuses the main thread) and waits for it. */
    static void onWorker(Runnable work) {
        StartDriver.offMain(() -> {
            work.run();
            return null;
        });
    }

    /** The screen the crop screen's hand-off opened (filter screen, or the ID card/passport viewer). */
    Activity screen;

    FilterActivity filter() {
        return (FilterActivity) screen;
    }

    /** The page loaded through the filter screen's own path: its image with the page's filter. */
    static Bitmap loadFiltered(StartDriver driver, FilterActivity activity, PageImage page) throws Exception {
        Bitmap[] result = new Bitmap[1];
        activity.loadPreview(page, loaded -> {
            result[0] = (Bitmap) loaded;
            return kotlin.Unit.INSTANCE;
        });
        waitFor(driver, () -> result[0] != null, "filtered page");
        return result[0];
    }

    /** Runs the main looper and lets the app's worker threads run until condition holds. */
    static void waitFor(StartDriver driver, BooleanSupplier condition, String what) throws Exception {
        driver.await(what, condition::getAsBoolean);
    }

    /** Done, then the save-as dialog's Save with its default (Regular) quality or the given one. */
    Dialog openSaveDialog() {
        StartDriver.click(screen, "filterDoneBtn");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no save-as dialog");
        }
        return dialog;
    }

    /** Saves with the chosen quality label and waits for the options screen. */
    Activity saveAndReachOptions(int qualityViewId) throws InterruptedException {
        Dialog dialog = openSaveDialog();
        dialog.findViewById(qualityViewId).performClick();
        dialog.findViewById(R.id.shareBtnSaveAs).performClick();
        ShadowLooper.idleMainLooper();
        // The screens the save opens, in order; only the options screen is then created (the
        // home and group screens are other jobs' screens).
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            // The shadow hands back the most recent start first.
            List<Intent> batch = new ArrayList<>();
            for (Intent next = shadowOf(driver.app).getNextStartedActivity(); next != null;
                    next = shadowOf(driver.app).getNextStartedActivity()) {
                batch.add(0, next);
            }
            Intent options = null;
            for (Intent next : batch) {
                if (next.getComponent() != null) {
                    opened.add(next.getComponent().getClassName());
                    if (next.getComponent().getClassName().equals(OPTIONS)) {
                        options = next;
                    }
                }
            }
            if (options != null) {
                return driver.start(options);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no options screen; opened " + opened);
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The activities the app asked for while saving, in order. */
    final List<String> opened = new ArrayList<>();

    /** Rows of a query on the app's database, each as its columns' strings. */
    static List<String[]> rows(Context context, String sql, Object... args) {
        AppDelegate app = (AppDelegate) context.getApplicationContext();
        List<String[]> rows = new ArrayList<>();
        try (Cursor cursor = app.database.getValue().getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
