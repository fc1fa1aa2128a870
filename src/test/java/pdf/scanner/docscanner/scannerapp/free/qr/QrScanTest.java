/*
 * Drives the app's QR flow end to end under Robolectric, with native graphics and a paused main
 * looper. Each test starts a StartDriver, runs its prepared start, goes to the main screen and
 * taps through to the scanner. The helpers chain together. qrImage writes a ZXing-drawn PNG into
 * the cache, and scanFromGallery hands that file to the crop screen as the picker's result and
 * presses scan. rows, back and historyTexts then read the database and the scanner's list. The
 * checks cover the stored row, the result screen's texts and buttons, the history list and the
 * no-code toast.
 */
package pdf.scanner.docscanner.scannerapp.free.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.scan.ScanResultModel;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.ScannerActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * QR codes from the home shortcut: ScannerActivity, a gallery image scanned through
 * CropScanMLkitImageActivity, the scan_result row, AfterScanActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QrScanTest {
    /**
     * Fully qualified screen names, compared against getClass().getName() of whichever activity
     * the driver reports as current.
     */
    static final String SCANNER = "pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.ScannerActivity";
    static final String CROP = "pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.CropScanMLkitImageActivity";
    static final String AFTER = "pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.AfterScanActivity";

    /** Home shortcut, gallery button, picked QR image, Scan: the row is written and the result shown. */
    @Test
    public void galleryQrBecomesRowAndResultScreen() throws Exception {
        // Every test builds its own driver and calls prepareRun before launch; the helpers below
        // expect launch to have happened already.
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        // scanFromGallery returns whichever screen is current once the scan settles; for a
        // readable QR this must be the result screen.
        Activity after = scanFromGallery(driver, qrImage(driver, "https://example.org/scan"));

        List<String> texts = StartDriver.visibleTexts(after.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("https://example.org/scan"));
        // rows polls until the history is non-empty, so this check does not race the row's write.
        List<ScanResultModel> rows = rows(driver);
        assertEquals(1, rows.size());
        assertEquals("https://example.org/scan", rows.get(0).rawValue);
        assertEquals(Integer.valueOf(8), rows.get(0).scanType);
        assertTrue(texts.toString(), texts.contains("URL"));

        // back on the scanner screen, the history shows the row with its URL label
        Activity scanner = back(driver, after);
        assertEquals(SCANNER, scanner.getClass().getName());
        List<String> history = historyTexts(driver, scanner);
        assertTrue(history.toString(), history.contains("URL"));
    }

    /** History: a saved scan is listed and opens its result; the camera button's code scanner fails (207) and opens nothing. */
    @Test
    public void historyRowOpensResultAndCodeScannerFallsBack() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        driver.toMain();
        // Casting null to Integer selects the constructor overload whose last parameter is an
        // Integer, so the model carries no type; the history is then expected to label it "Text".
        ScanResultModel saved = new ScanResultModel(7, "Shelf 12 box 4", "Shelf 12 box 4", (Integer) null);
        // The model is handed to the repository's pageWriter on its own thread, and the join makes
        // that call finish before the scanner screen loads its history.
        Thread io = new Thread(() -> ((h2.e_2) new app.scan.ScannerViewModel(driver.app).repository.pageWriter).f(saved));
        io.start();
        io.join();
        StartDriver.click(driver.current(), "toolbar_scanner");
        Activity scanner = driver.followTo(SCANNER, 5_000);
        List<String> history = historyTexts(driver, scanner);
        assertTrue(history.toString(), history.contains("Text"));

        // After the camera button is tapped and the looper runs for 500 ms, the scanner must still
        // be current, so no other screen has opened.
        StartDriver.click(scanner, "scanCamera");
        driver.follow(500);
        assertEquals(SCANNER, driver.current().getClass().getName());

        RecyclerView list = (RecyclerView) StartDriver.find(scanner, "scanRV");
        // The first row child is clicked, and the result screen it opens must show the saved text.
        list.getChildAt(0).performClick();
        Activity after = driver.followTo(AFTER, 5_000);
        // When the result screen is opened from history its screen_type extra is empty, whereas a
        // fresh scan opens the same screen with "N".
        assertEquals("", after.getIntent().getStringExtra("screen_type"));
        assertTrue(StartDriver.visibleTexts(after.getWindow().getDecorView()).contains("Shelf 12 box 4"));
    }

    /** Result screen of a plain-text QR: its label, copy to the clipboard, share as text, web search. */
    @Test
    public void resultScreenCopiesSharesAndSearches() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        // The spaces and the ampersand in this text exercise the URL encoding of the web search
        // checked below.
        Activity after = scanFromGallery(driver, qrImage(driver, "hello qr & co"));
        assertEquals(AFTER, after.getClass().getName());
        assertEquals("N", after.getIntent().getStringExtra("screen_type"));
        assertTrue(StartDriver.visibleTexts(after.getWindow().getDecorView()).contains("Text"));

        StartDriver.click(after, "scanCopy");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) after.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("hello qr & co", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        StartDriver.click(after, "scanShare");
        // The share and search buttons start wrapper intents, and the intent under test is the
        // EXTRA_INTENT inside each one, read from the activity's shadow in start order.
        Intent share = shadowOf(after).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("hello qr & co", share.getStringExtra(Intent.EXTRA_TEXT));

        StartDriver.click(after, "scanOpen");
        Intent search = shadowOf(after).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // Each space encodes as %20 and the ampersand as %26, so "hello qr & co" becomes
        // q=hello%20qr%20%26%20co.
        assertEquals("https://www.google.com/search?q=hello%20qr%20%26%20co", search.getDataString());

        android.view.ViewGroup bar = (android.view.ViewGroup) StartDriver.find(after, "scanTopAppBar");
        // Every ImageButton in the top app bar is clicked, which covers its navigation icon;
        // afterwards the screen must be finishing.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(after.isFinishing());
    }

    /** An image with no code: the crop screen says so, stays, and nothing is saved. */
    @Test
    public void imageWithoutCodeShowsNoCodeFound() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        // A new ARGB_8888 bitmap starts transparent; erasing it to white gives an opaque page with
        // nothing to decode.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File file = new File(driver.app.getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Here scanFromGallery returns once the toast appears, so the crop screen is still
        // current.
        Activity crop = scanFromGallery(driver, Uri.fromFile(file));
        assertEquals(CROP, crop.getClass().getName());
        assertEquals(crop.getString(pdf.scanner.docscanner.scannerapp.free.R.string.no_code_found), ShadowToast.getTextOfLatestToast());
        // The value of database is cast to RoomDatabase so that ScannerActivity.loadHistory can
        // read it; an empty history shows that nothing was saved.
        RoomDatabase db = (RoomDatabase) ((AppDelegate) driver.app).database.getValue();
        assertTrue(ScannerActivity.loadHistory(db).isEmpty());
    }

    /**
     * Walks from the main screen through the scanner and its gallery button to the crop screen. It
     * answers the crop screen's pending request with RESULT_OK and the image as data, then presses
     * scan. It waits until either the result screen is current or any toast exists, and returns
     * the current activity, so callers must check which of the two they got.
     */
    static Activity scanFromGallery(StartDriver driver, Uri image) throws Exception {
        driver.toMain();
        StartDriver.click(driver.current(), "toolbar_scanner");
        Activity scanner = driver.followTo(SCANNER, 5_000);
        StartDriver.click(scanner, "scanGallery");
        Activity crop = driver.followTo(CROP, 5_000);
        driver.answerForResult(crop, Activity.RESULT_OK, new Intent().setData(image));
        StartDriver.click(crop, "crop_scan_btn");
        driver.await("the scan's result", () -> driver.current().getClass().getName().equals(AFTER) || ShadowToast.getLatestToast() != null);
        return driver.current();
    }

    /** A QR code of text, drawn by ZXing's writer into a PNG in the app's cache. */
    static Uri qrImage(StartDriver driver, String text) throws Exception {
        // Each true cell of the matrix becomes a black pixel and each false cell a white one, so
        // the bitmap has the same size as the matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The file name is fixed, so a second call within one test would overwrite the first
        // image.
        File file = new File(driver.app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Polls with awaitIdle until the history query finds at least one row, then queries once more
     * and returns that list.
     */
    static List<ScanResultModel> rows(StartDriver driver) throws Exception {
        RoomDatabase db = (RoomDatabase) ((AppDelegate) driver.app).database.getValue();
        driver.awaitIdle("the scan's row", () -> !ScannerActivity.loadHistory(db).isEmpty());
        return ScannerActivity.loadHistory(db);
    }

    /**
     * Presses back on the activity, then picks another activity from the driver's controllers that
     * is not finishing. When several qualify, the last one met in the key set wins, and null is
     * returned when none does. finishWithResult then hands the closing activity's result to the
     * one picked.
     */
    static Activity back(StartDriver driver, Activity activity) {
        activity.onBackPressed();
        Activity below = null;
        for (Activity a : driver.controllers.keySet()) {
            if (a != activity && !a.isFinishing()) {
                below = a;
            }
        }
        driver.finishWithResult(activity, below);
        return below;
    }

    /**
     * Waits until the adapter exists and has items, then requests a layout and runs the looper for
     * 100 ms so that the row views are bound before their visible texts are collected.
     */
    static List<String> historyTexts(StartDriver driver, Activity scanner) throws Exception {
        RecyclerView list = (RecyclerView) StartDriver.find(scanner, "scanRV");
        driver.await("the scan history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.requestLayout();
        driver.follow(100);
        driver.record(scanner);
        return StartDriver.visibleTexts(list);
    }
}
