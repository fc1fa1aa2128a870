/*
 * Checks that choosing ID card sends the crop hand-off to the PelveVikActivity viewer rather than
 * the filter screen. A single black-and-white tap there must set the filter on both sides. Saving
 * at regular quality must then reach the options screen, with a non-empty PDF in the app's files
 * directory and a first side that is saved in black and white.
 */
package pdf.scanner.docscanner.scannerapp.free.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import app.camera.actions.DocumentType;
import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Job 1, ID card: the viewer the crop screen opens for ID cards filters both sides, and saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IdCardViewerTest {

    @Test
    public void idCardFilterAppliesToBothSidesAndTheSaveWritesThePdf() throws Exception {
        // Two pages stand for the card's two sides.
        SaveScenario scenario = SaveScenario.toFilter(2, DocumentType.IDCARD);
        StartDriver driver = scenario.driver;
        Activity viewer = scenario.screen;
        assertEquals("PelveVikActivity", viewer.getClass().getSimpleName());

        // No apply-to-all switch is set here, yet both sides must take the filter.
        StartDriver.click(viewer, "bAndWImage");
        assertEquals("B_and_W", PageRegistry.pages.get(0).filter);
        assertEquals("B_and_W", PageRegistry.pages.get(1).filter);
        driver.follow(500);
        driver.record(viewer);

        Activity options = scenario.saveAndReachOptions(R.id.scanQualityRegularTV);
        String uri = options.getIntent().getStringExtra("uri_key");
        // The PDF is looked up in the files directory under the last path segment of the uri_key
        // extra.
        File pdf = new File(driver.app.getFilesDir(), android.net.Uri.parse(uri).getLastPathSegment());
        assertTrue(pdf.getPath(), pdf.isFile() && pdf.length() > 0);
        // The saved sides are black and white.
        Bitmap side = android.graphics.BitmapFactory.decodeFile(android.net.Uri.parse(PageRegistry.pages.get(0).finalImg).getPath());
        // Every seventh pixel along the middle row is sampled, and its mean channel value must be
        // below 40 or above 215, so any mid grey fails.
        for (int x = 0; x < side.getWidth(); x += 7) {
            int c = side.getPixel(x, side.getHeight() / 2) | 0xFF000000;
            int luma = (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
            assertTrue(Integer.toHexString(c), luma < 40 || luma > 215);
        }
    }
}
