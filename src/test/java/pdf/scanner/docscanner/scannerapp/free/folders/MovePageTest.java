/*
 * Starts the app under Robolectric, waits on the home screen until the root folder row exists, and
 * writes documents with one page row per image through the shared DAO helpers on a worker thread.
 * The first test taps the home toolbar shortcut and follows the started move screen. It then taps
 * a document row and checks three things: the sign screen's intent carries that document's id, the
 * static PageRegistry.pages holds its pages in order, and the picker is finishing. The second test
 * starts the screen directly with a page of one document and checks that the document is left off
 * the list.
 */
package pdf.scanner.docscanner.scannerapp.free.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.scanner.docscanner.scannerapp.free.folders.FolderTestSupport.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.activities.move.MovePageActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Job 4: the home shortcut "Add signature" opens the document picker; the picked document's pages
 * go to the shared page list and the sign screen opens on it. With a page given, its own document
 * is not offered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MovePageTest {
    /**
     * Passed to driver.followTo as the screen to wait for.
     */
    static final String MOVE = "pdf.scanner.docscanner.scannerapp.free.activities.move.MovePageActivity";
    /**
     * Compared with the class name of the next intent the app started, through
     * SearchFlowTest.startedFromApp.
     */
    static final String SIGN = "pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity";

    @Test
    public void pickedDocumentOpensOnTheSignScreen() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        // The documents below go into folder 0, so their rows are written only after the splash
        // has seeded that folder.
        rootSeeded(driver);
        // Two image names give page rows 0:a0.jpg and 1:a1.jpg, which is the exact list expected
        // from PageRegistry after the pick.
        int alpha = document(driver, "Alpha scan", 0, 1000, "a0.jpg", "a1.jpg");
        document(driver, "Beta scan", 0, 2000, "b0.jpg");

        StartDriver.click(main, "toolbar_add_signature");
        Activity move = driver.followTo(MOVE, 5_000);
        // Both titles must show before the tap, so the list is filled when the row is looked up.
        List<String> texts = waitForTexts(driver, move, "Alpha scan", "Beta scan");
        driver.record(move);
        assertTrue(texts.toString(), texts.contains("Alpha scan"));

        row(move, "Alpha scan").performClick();
        // startedFromApp only peeks, so the intent stays queued and can be read again on the next
        // line.
        driver.awaitIdle("the sign screen", () -> SearchFlowTest.startedFromApp(driver, SIGN) != null);
        Intent sign = SearchFlowTest.startedFromApp(driver, SIGN);
        assertNotNull("the sign screen was not started", sign);
        // The extra is compared as a Long, since a boxed Integer would never equal it.
        assertEquals(Long.valueOf(alpha), sign.getSerializableExtra("doc_id_key"));
        List<String> pages = new ArrayList<>();
        for (PageImage page : PageRegistry.pages) {
            pages.add(page.pageNum + ":" + page.originalImg);
        }
        assertEquals(Arrays.asList("0:a0.jpg", "1:a1.jpg"), pages);
        assertTrue(move.isFinishing());
    }

    @Test
    public void thePagesOwnDocumentIsNotOffered() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        driver.toMain();
        rootSeeded(driver);
        document(driver, "Alpha scan", 0, 1000, "a0.jpg");
        int beta = document(driver, "Beta scan", 0, 2000, "b0.jpg");

        // The extra carries a page whose document id is beta, so the list is expected to leave
        // Beta out.
        Intent intent = new Intent(driver.app, MovePageActivity.class).putExtra("OLD_IMAGE_KEY", new PageImage(0, beta));
        Activity move = driver.start(intent);
        // Only Alpha can be awaited: Beta must never appear, so its absence is checked once Alpha
        // shows.
        List<String> texts = waitForTexts(driver, move, "Alpha scan");
        assertTrue(texts.toString(), texts.contains("Alpha scan"));
        assertFalse(texts.toString(), texts.contains("Beta scan"));
    }
}
