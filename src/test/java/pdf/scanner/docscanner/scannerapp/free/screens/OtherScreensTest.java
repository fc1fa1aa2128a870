/*
 * Starts screens that no other test reaches, each straight from an explicit intent carrying the
 * extras that screen reads. Each test makes its own driver and checks one visible effect: a layout
 * view, finishing after a timed wait, or the result list returned by the image viewer.
 */
package pdf.scanner.docscanner.scannerapp.free.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;


import pdf.scanner.docscanner.scannerapp.free.activities.ShowInterAdActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.TestActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImageViewerActivity;
import app.imagelist.ImportMeta;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Declared screens that no other job reaches (nothing in the app starts them), started with the intent their own code reads. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OtherScreensTest {

    @Test
    public void plainScreensShowTheirLayouts() throws Exception {
        StartDriver driver = new StartDriver();
        // TestActivity is only checked to stay open; HistoryActivity is checked to have inflated
        // its outerLayout view.
        Activity test = driver.start(new Intent(driver.app, TestActivity.class));
        assertFalse(test.isFinishing());
        Activity history = driver.start(new Intent(driver.app, HistoryActivity.class));
        assertNotNull(StartDriver.find(history, "outerLayout"));
    }

    /** With no interstitial held (ads never load here), the ad screen closes after its 1 s wait. */
    @Test
    public void interstitialScreenFinishesAfterItsWait() throws Exception {
        StartDriver driver = new StartDriver();
        // InterAdKey 0 is the only extra given; the screen must still be open right after
        // starting.
        Activity ad = driver.start(new Intent(driver.app, ShowInterAdActivity.class).putExtra("InterAdKey", 0));
        assertFalse(ad.isFinishing());
        // With the looper paused, time moves only here: 1100 ms is 100 ms past the wait.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(ad.isFinishing());
    }

    /** The image viewer pages through the images it is given; the import button returns the picked ones. */
    @Test
    public void imageViewerReturnsTheSelectedImage() throws Exception {
        StartDriver driver = new StartDriver();
        java.util.ArrayList<ImportMeta> images = new java.util.ArrayList<>();
        // Two blank 40x60 JPEGs in the files folder, wrapped as ImportMeta with ids 0 and 1 and
        // their paths.
        for (int i = 0; i < 2; i++) {
            java.io.File file = new java.io.File(driver.app.getFilesDir(), "viewer" + i + ".jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            images.add(new ImportMeta(i, file.getAbsolutePath()));
        }
        // PositionKey 1 opens the viewer on the second image.
        Activity viewer = driver.start(new Intent(driver.app, ImageViewerActivity.class)
                .putParcelableArrayListExtra("OriginalListKey", images).putExtra("PositionKey", 1));
        ShadowLooper.idleMainLooper();
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) StartDriver.find(viewer, "imageViewerViewPager");
        assertEquals(2, pager.getAdapter().getItemCount());
        // Selects the image currently shown (index 1), then confirms with importCountTV, which
        // must finish the screen with RESULT_OK.
        StartDriver.click(viewer, "imageViewerSelect");
        StartDriver.click(viewer, "importCountTV");
        assertTrue(viewer.isFinishing());
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(viewer);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        java.util.ArrayList<ImportMeta> picked = shadow.getResultIntent().getParcelableArrayListExtra("SelectedListKey");
        // The returned list must hold exactly the second image and nothing else.
        assertEquals(java.util.Collections.singletonList(images.get(1)), picked);
    }
}
