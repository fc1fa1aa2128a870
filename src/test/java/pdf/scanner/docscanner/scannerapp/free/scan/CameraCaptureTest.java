/*
 * Starts at the home screen, opens the camera with its button and takes two photos through
 * ScanSteps. Each capture adds a page to PageRegistry.pages, backed by a JPEG in the files
 * directory, and stores a row under the draft document -5 on a worker thread. Next then hands the
 * pages to the crop screen in MULTIPLE mode.
 */
package pdf.scanner.docscanner.scannerapp.free.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Camera capture, from the home screen's camera button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraCaptureTest {

    @Test
    public void cameraButtonCapturesPagesThenNextOpensCrop() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        StartDriver.click(driver.current(), "mainCamera");
        Activity camera = driver.followTo(ScanSteps.CAMERA, 5_000);

        ScanSteps.capture(driver, camera, 1);
        ScanSteps.capture(driver, camera, 2);
        driver.record(camera);

        List<PageImage> pages = PageRegistry.pages;
        // One page per capture, two in all.
        assertEquals(2, pages.size());
        for (PageImage page : pages) {
            File file = new File(android.net.Uri.parse(page.originalImg).getPath());
            assertEquals(driver.app.getFilesDir(), file.getParentFile());
            // The name must be digits followed by ".jpg", as in "123.jpg", and the file must not
            // be empty.
            assertTrue(file.getName(), file.getName().matches("\\d+\\.jpg") && file.length() > 0);
        }
        // The rows are written off the main thread, so they are polled for. ScanSteps.rows throws
        // a checked exception, which the lambda wraps.
        ScanSteps.await(driver, "two draft rows", () -> {
            try {
                return ScanSteps.rows(driver, -5).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        StartDriver.click(camera, "camNext");
        // Under Robolectric the crop intent is only recorded, so it is taken from the shadow and
        // started by hand.
        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(ScanSteps.CROP, crop.getComponent().getClassName());
        assertEquals("MULTIPLE", crop.getStringExtra("crop_capture_mode_id_key"));
        driver.start(crop);
    }
}
