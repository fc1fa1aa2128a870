/*
 * Opens the group screen on a document drawn in red and blue and starts batch edit from the
 * more-options sheet. It picks the black-and-white filter and taps done, then waits for the screen
 * to finish with RESULT_OK. Then it reads the document's stored path on a worker thread and checks
 * that the PDF there is non-empty and has no color left. Every page row must also record the
 * filter.
 */
package pdf.scanner.docscanner.scannerapp.free.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

import app.docs.DocDraft;
import app.docs.PageImage;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Batch edit, from the group screen's more-options menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BatchEditTest {
    /**
     * Passed to GroupData.waitFor to catch the batch edit screen the sheet starts.
     */
    static final String BATCH = "pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity";

    /** The black-and-white filter on every page; done rewrites the PDF, stores its path, returns OK. */
    @Test
    public void blackAndWhiteOnEveryPageRewritesPdf() throws Exception {
        StartDriver driver = new StartDriver();
        // One color per page, so this document has a red and a blue page for the filter to turn
        // grey.
        Activity group = GroupFlowTest.openGroup(driver, "Batch doc", Color.RED, Color.BLUE);
        GroupData.clickMenu(group, "groupTopAppBar", "group_more_options_menu");
        GroupData.inLatestDialog(group, "groupMenuBatchEditID").performClick();
        BatchEditActivity batch = (BatchEditActivity) GroupData.waitFor(driver, BATCH);
        // The id comes from the batch screen's own docResult, so the rows checked below are the
        // ones it edited.
        int docId = batch.docResult.docId;

        StartDriver.click(batch, "filterFilter");
        StartDriver.click(batch, "bAndWImage");
        driver.record(batch);
        StartDriver.click(batch, "filterDoneBtn");
        // Finishing is polled because the PDF is rewritten before the screen closes.
        GroupData.idleUntil(batch::isFinishing, "batch edit to finish");
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());

        // A one-element array lets the worker-thread lambda hand the path back.
        String[] path = new String[1];
        GroupData.onIo(() -> {
            List<DocDraft> docs = GroupData.dao(driver.app).getDocuments(docId);
            path[0] = docs.get(0).path;
        });
        assertNotNull(path[0]);
        // The stored path is a URI string, so its path part names the file.
        File pdf = new File(android.net.Uri.parse(path[0]).getPath());
        assertTrue(pdf.toString(), pdf.length() > 0);
        // red and blue pages both come out grey (black or white) under the filter
        assertEquals("--", GroupData.channels(GroupData.pageColors(pdf, null)));
        // Each page row, not just the PDF, must carry the filter name.
        for (PageImage page : GroupData.pages(driver.app, docId)) {
            assertEquals("B_and_W", page.filter);
        }
    }
}
