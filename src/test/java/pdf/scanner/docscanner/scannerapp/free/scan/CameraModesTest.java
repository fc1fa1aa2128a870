/*
 * Drives the camera screen through ScanSteps and StartDriver in each capture mode: how many
 * captures end a session, which mode the crop intent carries, and where the crop screen leads for
 * paid and unpaid users. Two captures are needed for an ID card, while SINGLE, OCR and passport
 * end after one. A retake from the crop screen replaces just the page at its index. The last tests
 * cover the flash, grid, sound and tap-to-focus controls and the aspect ratio chosen for a tall
 * frame. Premium state is a static value, so the passport test puts it back to false in a finally
 * block.
 */
package pdf.scanner.docscanner.scannerapp.free.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.AspectRatio;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;
import shadows.camera.StandInCamera;

/** The camera's mode rules (pages per mode, the retake index) and its controls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraModesTest {
    /**
     * The paywall activity's class name, compared with the component of started intents.
     */
    static final String PAYWALL = "acom.scanner.pdf.billingf.subscription.Premium_1_Activity";

    @Test
    public void idCardShortcutTakesBothSidesThenTheUnpaidCropShowsThePaywall() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        StartDriver.click(driver.current(), "toolbar_id_card");
        Activity camera = driver.followTo(ScanSteps.CAMERA, 5_000);

        View tutorial = StartDriver.find(camera, "layout_id_card_tutorial");
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        // The first shutter tap while the tutorial shows only hides it; no page is added, as the
        // next checks confirm.
        StartDriver.click(camera, "camCamIcon"); // the first tap leaves the tutorial
        assertEquals(View.GONE, tutorial.getVisibility());
        assertEquals(0, PageRegistry.pages.size());

        ScanSteps.capture(driver, camera, 1);
        // peekNextStartedActivity leaves the queue untouched, so after one side nothing has been
        // started.
        assertNull("one side is not a card yet", shadowOf(camera).peekNextStartedActivity());
        ScanSteps.capture(driver, camera, 2);
        // The second side finishes the card, and the camera starts the crop screen by itself
        // without Next.
        Intent crop = ScanSteps.started(driver, camera);
        assertEquals(ScanSteps.CROP, crop.getComponent().getClassName());
        assertEquals("IDCARD", crop.getStringExtra("crop_capture_mode_id_key"));

        Activity cropping = driver.start(crop);
        // An unpaid user's crop screen starts the paywall as soon as it is created, with no tap on
        // Done.
        Intent next = shadowOf(cropping).getNextStartedActivity();
        assertEquals(PAYWALL, next.getComponent().getClassName());
    }

    @Test
    public void onePageModesEndAtTheirFirstPage() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        Activity main = driver.current();
        // SINGLE: the camera button, then the Single tab
        StartDriver.click(main, "mainCamera");
        CameraActivity camera = (CameraActivity) driver.followTo(ScanSteps.CAMERA, 5_000);
        TabLayout tabs = (TabLayout) StartDriver.find(camera, "camTabLayout");
        // Tab 0 is Single; follow lets the tab change reach captureMode before the check.
        tabs.getTabAt(0).view.performClick();
        driver.follow(400);
        assertEquals("SINGLE", camera.captureMode.name());
        ScanSteps.capture(driver, camera, 1);
        Intent crop = ScanSteps.started(driver, camera);
        assertEquals("SINGLE", crop.getStringExtra("crop_capture_mode_id_key"));
        // Ends the camera with its result back on the home screen, so the OCR entry below is
        // tapped on a live screen.
        driver.finishWithResult(camera, main);

        // OCR: the home screen's OCR entry
        StartDriver.click(main, "toolbar_ocr");
        camera = (CameraActivity) driver.followTo(ScanSteps.CAMERA, 5_000);
        // The new camera session starts with an empty list; the SINGLE page from before is gone.
        assertEquals(0, PageRegistry.pages.size());
        ScanSteps.capture(driver, camera, 1);
        crop = ScanSteps.started(driver, camera);
        assertEquals(ScanSteps.CROP, crop.getComponent().getClassName());
        assertEquals("OCR", crop.getStringExtra("crop_capture_mode_id_key"));
    }

    @Test
    public void paidPassportGoesFromCropToTheViewer() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        // Marks the user as paid; it must be reset, because the value outlives this test.
        app.coroutine.PremiumChecker.premiumState.setValue(Boolean.TRUE);
        try {
            StartDriver.click(driver.current(), "toolbar_passport");
            Activity camera = driver.followTo(ScanSteps.CAMERA, 5_000);
            StartDriver.click(camera, "camCamIcon"); // leaves the tutorial
            ScanSteps.capture(driver, camera, 1);
            Intent crop = ScanSteps.started(driver, camera);
            assertEquals("PASSPORT", crop.getStringExtra("crop_capture_mode_id_key"));

            Activity cropping = driver.start(crop);
            // Nothing is started on creation, unlike the unpaid ID card case above.
            assertNull("no paywall for a paid user", shadowOf(cropping).peekNextStartedActivity());
            ScanSteps.closeAutoCropSheet(driver);
            StartDriver.click(cropping, "cropDoneBtn");
            // Done finishes its work asynchronously, so the test waits for the next intent before
            // taking it.
            ScanSteps.await(driver, "the viewer", () -> shadowOf(cropping).peekNextStartedActivity() != null);
            Intent viewer = shadowOf(cropping).getNextStartedActivity();
            // A paid passport goes to the viewer screen, not to the filter screen that MULTIPLE
            // pages reach.
            assertEquals("pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity", viewer.getComponent().getClassName());
            assertEquals("PASSPORT", viewer.getStringExtra("crop_capture_mode_id_key"));
        } finally {
            app.coroutine.PremiumChecker.premiumState.setValue(Boolean.FALSE);
        }
    }

    @Test
    public void retakeFromCropReplacesThePageAtTheRetakeIndex() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        StartDriver.click(driver.current(), "mainCamera");
        Activity camera = driver.followTo(ScanSteps.CAMERA, 5_000);
        ScanSteps.capture(driver, camera, 1);
        ScanSteps.capture(driver, camera, 2);
        // The uris of both pages are kept so the retake can be shown to replace only the second.
        String first = PageRegistry.pages.get(0).originalImg;
        String second = PageRegistry.pages.get(1).originalImg;
        StartDriver.click(camera, "camNext");
        Activity cropping = driver.start(shadowOf(camera).getNextStartedActivity());
        ScanSteps.closeAutoCropSheet(driver);
        // The crop screen must settle before the pager is moved, or a late reset of the pager
        // could undo the move.
        CropTest.settled(driver, cropping);

        ((ViewPager2) StartDriver.find(cropping, "viewPager")).setCurrentItem(1, false);
        driver.follow(200);
        StartDriver.click(cropping, "cropRetake");
        Intent retake = shadowOf(cropping).getNextStartedActivity();
        assertEquals(ScanSteps.CAMERA, retake.getComponent().getClassName());
        // The retake index is the position of the page shown, here 1.
        assertEquals(1, retake.getIntExtra("RetakeId", -1));

        // The retake camera is set to see a 300-pixel-wide photo, and that width is checked below
        // to spot the new page.
        StartDriver.cameraSees(ScanSteps.writeJpeg(ScanSteps.drawPage(300, 420, 10), new File(driver.app.getCacheDir(), "desk/again.jpg")));
        Activity again = driver.start(retake);
        StartDriver.click(again, "camCamIcon");
        // One capture in retake mode finishes the camera, with RESULT_OK.
        ScanSteps.await(driver, "the retake", again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // The count stays at two: page 0 keeps its uri and page 1 gets a new uri and the 300-pixel
        // photo.
        assertEquals(2, PageRegistry.pages.size());
        assertEquals(first, PageRegistry.pages.get(0).originalImg);
        assertNotEquals(second, PageRegistry.pages.get(1).originalImg);
        assertEquals(300, PageRegistry.pages.get(1).originalBitmap.getWidth());
        // Passes the retake result back to the crop screen.
        driver.finishWithResult(again, cropping);
    }

    @Test
    public void flashGridShutterSoundAndTapToFocus() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        StartDriver.click(driver.current(), "mainCamera");
        CameraActivity camera = (CameraActivity) driver.followTo(ScanSteps.CAMERA, 5_000);

        // Each tap on the flash icon flips the torch and switches between the on and off icons.
        StartDriver.click(camera, "camFlashIcon");
        assertTrue(StandInCamera.BACK.isTorchOn());
        assertEquals(View.VISIBLE, StartDriver.find(camera, "camFlashOnIcon").getVisibility());
        StartDriver.click(camera, "camFlashIcon");
        assertFalse(StandInCamera.BACK.isTorchOn());
        assertEquals(View.VISIBLE, StartDriver.find(camera, "camFlashOffIcon").getVisibility());

        StartDriver.click(camera, "camGrid");
        assertEquals(View.VISIBLE, StartDriver.find(camera, "gridView").getVisibility());
        // The grid choice is saved in the default preferences under camGridKey.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(camera).getBoolean("camGridKey", false));

        StartDriver.click(camera, "camSound");
        // Sound starts on, so one tap saves false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(camera).getBoolean("camSoundKey", true));
        ScanSteps.capture(driver, camera, 1);
        // With sound off the player stays PREPARED after a capture; once sound is back on, the
        // next capture moves it out of that state.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(camera.mediaPlayer).getState());
        StartDriver.click(camera, "camSound");
        ScanSteps.capture(driver, camera, 2);
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(camera.mediaPlayer).getState());

        View preview = StartDriver.find(camera, "previewView");
        View frame = StartDriver.find(camera, "frameLayout");
        // A tap a quarter of the way across the frame and halfway down, so the focus point's
        // normalized x is expected to be 0.25.
        float x = frame.getWidth() / 4f;
        float y = frame.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN then UP at the same spot 50 ms apart is read as a tap, which shows the focus marker
        // and starts a focus at that point.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.VISIBLE, StartDriver.find(camera, "focus").getVisibility());
        assertEquals(0.25f, StandInCamera.BACK.lastFocus().getMeteringPointsAf().get(0).getX(), 0.01f);
    }

    /** On a tall phone the laid-out camera frame (long/short about 1.64) asks for 16:9 captures. */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    public void tallFrameChoosesSixteenByNine() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        StartDriver.click(driver.current(), "mainCamera");
        CameraActivity camera = (CameraActivity) driver.followTo(ScanSteps.CAMERA, 5_000);
        View frame = StartDriver.find(camera, "frameLayout");
        // The expected answer is 16:9 for a frame whose long/short ratio, about 1.64, lies nearer
        // 16/9 (about 1.78) than 4/3 (about 1.33).
        assertEquals(AspectRatio.RATIO_16_9, camera.chooseAspectRatio(frame.getWidth(), frame.getHeight()));
    }
}
