/*
 * Drives the OCR screen (OcrActivity) through four entry routes. A PNG page is drawn and passed by
 * intent, then recognised, read aloud, copied, shared and returned as a row id. The home toolbar's
 * premium badge is tied to PremiumChecker.premiumState. The camera's OCR path runs through
 * cropping into OCR, and the unpaid sign screen opens the paywall. premiumState is static and
 * shared by every test, so the test that sets it to TRUE puts FALSE back in a finally block.
 */
package pdf.scanner.docscanner.scannerapp.free.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.widget.EditText;

import androidx.room.RoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The OCR screen as the filter, sign and scan-viewer OCR buttons open it (OcrLauncher's intent:
 * the page saved as an image file in ocr_uri_key, its OCR row id in ocr_id_key).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OcrTest {
    /**
     * Named by string because the intent and followTo both take a class name.
     */
    static final String OCR = "com.canhub.cropper.ocr.OcrActivity";

    /** A drawn page with two words: recognised, shown, read aloud with highlight, saved, id returned. */
    @Test
    public void drawnPageIsRecognisedSpokenSavedAndReturned() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        Uri page = drawPage(driver, "HELLO", "WORLD");

        Intent intent = new Intent().setClassName(main, OCR);
        intent.putExtra("ocr_uri_key", page.toString());
        // The id extra is null, and the wait below then expects the screen to come up with a row
        // id of its own.
        intent.putExtra("ocr_id_key", (Integer) null);
        Activity ocr = driver.start(intent);
        // Waits for both conditions together, so the database query below runs only once an id
        // exists.
        driver.await("the recognised text and its row", () -> recognised(ocr, "WORLD") && resultId(ocr) != null);
        EditText text = (EditText) StartDriver.find(ocr, "ocrTextView");
        driver.record(ocr);
        assertNotNull(text);
        String recognised = text.getText().toString();
        assertTrue(recognised, recognised.contains("HELLO") && recognised.contains("WORLD"));

        // the row: the page's text and image
        Integer id = resultId(ocr);
        assertNotNull(id);
        // Reads the row straight from the app's Room database, bypassing the screen, to prove the
        // text and image were stored.
        RoomDatabase db = (RoomDatabase) ((AppDelegate) driver.app).database.getValue();
        try (Cursor c = db.query("SELECT txt, img FROM table_ocr_txt WHERE id = ?", new Object[]{id})) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(0), c.getString(0).contains("HELLO") && c.getString(0).contains("WORLD"));
            // The img column holds exactly the uri string passed in ocr_uri_key.
            assertEquals(page.toString(), c.getString(1));
        }

        // read aloud: the engine reports ready, gets the text, and its range callback highlights
        // the spoken word
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Fires the engine's init callback by hand with SUCCESS, so the screen treats speech as
        // ready before Speak is pressed.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        StartDriver.click(ocr, "ocrSpeak");
        driver.follow(300);
        assertEquals(recognised, tts.getLastSpokenText());
        // The range covers the five letters of "WORLD": for "HELLO WORLD", start is 6 and the
        // range is 6 to 11.
        int start = recognised.indexOf("WORLD");
        // Simulates the engine reporting that it is speaking that range of the utterance with id
        // "ocr".
        tts.getUtteranceProgressListener().onRangeStart("ocr", start, start + 5, 0);
        driver.follow(200);
        Spanned spoken = text.getText();
        // Any span over the range counts as the highlight, because the span type is not checked.
        assertTrue(spoken.getSpans(start, start + 5, Object.class).length > 0);

        // copy and share the (edited) text
        text.setText(recognised + " again");
        StartDriver.click(ocr, "ocrCopy");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ocr.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(recognised + " again", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        StartDriver.click(ocr, "ocrShare");
        // The shared text is read from the EXTRA_INTENT of the started intent, so the send is
        // wrapped in a chooser.
        Intent share = shadowOf(ocr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(recognised + " again", share.getStringExtra(Intent.EXTRA_TEXT));

        // Done returns the row's id to the screen that opened OCR
        StartDriver.click(ocr, "ocrDoneBtn");
        assertTrue(ocr.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ocr).getResultCode());
        // The -1 default makes a missing newOcrResult extra fail instead of matching by chance.
        assertEquals(id.intValue(), shadowOf(ocr).getResultIntent().getIntExtra("newOcrResult", -1));
    }

    /** OCR is premium: the home OCR shortcut carries the premium mark until the user has paid. */
    @Test
    public void homeOcrShortcutMarkedPremiumUntilPaid() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        // A fresh run is unpaid, so the badge starts visible.
        assertEquals(android.view.View.VISIBLE, StartDriver.find(main, "toolbar_ocr_premium").getVisibility());

        app.coroutine.PremiumChecker.premiumState.setValue(Boolean.TRUE);
        try {
            // Pausing and resuming the home activity gives it a resume pass after premiumState
            // changes, and 200 ms of looper time follows before the badge is checked.
            driver.controllers.get(main).pause().resume();
            driver.follow(200);
            assertEquals(android.view.View.GONE, StartDriver.find(main, "toolbar_ocr_premium").getVisibility());
        } finally {
            app.coroutine.PremiumChecker.premiumState.setValue(Boolean.FALSE);
        }
    }

    /** The home OCR shortcut: the camera photographs a page, crop, then the OCR screen recognises its words. */
    @Test
    public void homeOcrShortcutScansPageIntoOcr() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        // Camera permission is granted before launch so the camera screen needs no prompt.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA);
        Bitmap page = Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(90);
        paint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        // Bold black text at size 90, baseline at (80, 600), on a 900 by 1200 white page, saved as
        // JPEG at quality 95. cameraSees then supplies that file as the camera's picture.
        new Canvas(page).drawText("QUIET RIVER", 80, 600, paint);
        File photo = new File(driver.app.getCacheDir(), "desk/ocr.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        StartDriver.cameraSees(photo);
        driver.launch();
        Activity main = driver.toMain();

        StartDriver.click(main, "toolbar_ocr");
        Activity camera = driver.followTo("pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity", 5_000);
        // The camera screen is started in OCR mode through crop_capture_mode_id_key.
        assertEquals("OCR", camera.getIntent().getStringExtra("crop_capture_mode_id_key"));
        StartDriver.click(camera, "camCamIcon");
        String crop = "pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity";
        Activity cropping = driver.followTo(crop, 5_000);
        StartDriver.click(cropping, "cropDoneBtn");
        Activity ocr = driver.followTo(OCR, 5_000);
        driver.await("the recognised text", () -> recognised(ocr, "RIVER"));
        EditText text = (EditText) StartDriver.find(ocr, "ocrTextView");
        driver.record(ocr);
        String recognised = text.getText().toString();
        assertTrue(recognised, recognised.contains("QUIET") && recognised.contains("RIVER"));
    }

    /** OCR is premium: an unpaid user's OCR button on the sign screen brings up the paywall. */
    @Test
    public void unpaidOcrShowsPaywall() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        // the intent the sign screen's launchers send (MovePageTest reaches it from the home shortcut)
        app.navigation.AppContextUtils.launchSign(main, null, null, Boolean.FALSE, 0);
        Activity sign = driver.followTo("pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity", 5_000);
        // For an unpaid user, the filterOCR button leads to the paywall activity instead of OCR.
        StartDriver.click(sign, "filterOCR");
        Activity paywall = driver.followTo("acom.scanner.pdf.billingf.subscription.Premium_1_Activity", 5_000);
        assertNotNull(paywall);
    }

    /** The OCR screen's text field shows word. */
    static boolean recognised(Activity ocr, String word) {
        android.view.View text = StartDriver.find(ocr, "ocrTextView");
        // The instanceof check makes a missing or not-yet-inflated field return false, so the
        // await keeps waiting.
        return text instanceof EditText && ((EditText) text).getText().toString().contains(word);
    }

    static Integer resultId(Activity ocr) {
        // Returns null until the screen has its row id, which is why the first test waits on it.
        return ((com.canhub.cropper.ocr.OcrActivity) ocr).getOcrResultId();
    }

    /** Black words on a white page, drawn with Canvas and saved as a PNG file. */
    static Uri drawPage(StartDriver driver, String first, String second) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(80);
        paint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        // At text size 80 the two words sit on one line, baseline at y 180 inside the 300 px
        // height. The file name is fixed, so each call overwrites the last page.
        new Canvas(bitmap).drawText(first + " " + second, 60, 180, paint);
        File file = new File(driver.app.getFilesDir(), "ocr-page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
