package pdf.scanner.docscanner.scannerapp.free.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Importing a PDF as page images from the home screen's PDF shortcut (the bottom bar's second
 * item): every page of the picked PDF becomes a page of the scan.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PdfImportTest {

    @Test
    public void homeShortcutImportsEveryPage() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        File pdf = PdfViewerTest.writePdf(driver.app.getFilesDir(), "import.pdf", null);

        StartDriver.click(main, "historyID");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no picker", pick);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));

        // Each page is rendered (PdfRenderer), saved as an image and added to the scan's pages.
        driver.await("the imported pages", () -> PageRegistry.pages.size() >= 3);
        assertEquals(3, PageRegistry.pages.size());
    }
}
