/*
 * Tests the save that follows Done on the filter screen, using SaveScenario to build a draft
 * document of drawn pages and open the filter screen with it. The first test saves at Regular
 * quality and then checks the activities the app started, the PDF written to the files directory,
 * and the document and page rows in the database. The second starts the home screen again and
 * waits for the saved title to show. The third picks Max quality as an unpaid user and expects the
 * paywall instead of a save. Tests share state only through the static PageRegistry lists, which
 * toFilter clears.
 */
package pdf.scanner.docscanner.scannerapp.free.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

import app.camera.actions.DocumentType;
import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Job 2: Done on the filter screen saves the pages as a PDF, stores the rows, then opens home, group and options. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SaveAsPdfTest {

    @Test
    public void doneWritesThePdfAndRowsThenOpensHomeGroupAndOptions() throws Exception {
        // Two pages in MULTIPLE mode, so toFilter takes the startFilter branch and the screen is a
        // FilterActivity; filter() would fail with a cast error for ID card or passport.
        SaveScenario scenario = SaveScenario.toFilter(2, DocumentType.MULTIPLE);
        // Only the first page's row is later checked for the GREY filter, so this test requires
        // the grey choice to reach at least that page.
        StartDriver.click(scenario.filter(), "greyImage");
        // saveAndReachOptions records every component the app starts, in start order, until the
        // options intent appears, then starts only that one and returns it.
        Activity options = scenario.saveAndReachOptions(R.id.scanQualityRegularTV);

        // An exact list, so any extra or missing activity started during the save, or a change in
        // their order, fails here.
        assertEquals(java.util.Arrays.asList("pdf.scanner.docscanner.scannerapp.free.MainActivity",
                "pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity", SaveScenario.OPTIONS), scenario.opened);
        assertTrue(scenario.filter().isFinishing());

        Intent intent = options.getIntent();
        // A missing extra gives null for the uri and -1 for the id; with null, the startsWith
        // check below throws instead of failing with a message.
        String uri = intent.getStringExtra("uri_key");
        long docId = intent.getLongExtra("doc_id_key", -1);
        assertTrue(uri, uri.startsWith("content://pdf.scanner.docscanner.scannerapp.free.provider/"));

        // The PDF: one page per scanned page, none smaller than the default paper size, A4
        // (the writer takes 21 x 29.7 cm as 210 x 297 points).
        File pdf = new File(scenario.driver.app.getFilesDir(), android.net.Uri.parse(uri).getLastPathSegment());
        // The path is the uri's last segment under the files directory, so this holds only if the
        // FileProvider uri maps straight onto a file there.
        assertTrue(pdf.getPath(), pdf.isFile() && pdf.getName().endsWith(".pdf"));
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            for (PDPage page : document.getPages()) {
                // Both bounds use >=, so any page at least as large as A4 passes.
                assertTrue(page.getMediaBox().getHeight() >= 297 && page.getMediaBox().getWidth() >= 210);
            }
        }

        // The document row (renumbered from the draft -5) holds the PDF's file uri, the options
        // screen gets its FileProvider uri; the two page rows hold the filtered images.
        List<String[]> docs = SaveScenario.rows(scenario.driver.app, "SELECT path, title FROM table_document WHERE doc_id = ?", docId);
        assertEquals(1, docs.size());
        assertEquals(android.net.Uri.fromFile(pdf).toString(), docs.get(0)[0]);
        // No row is left under the draft id, so the save moved the draft to the new id rather than
        // copying it.
        assertEquals(0, SaveScenario.rows(scenario.driver.app, "SELECT * FROM table_document WHERE doc_id = -5").size());
        List<String[]> pages = SaveScenario.rows(scenario.driver.app,
                "SELECT final_img, filter FROM table_images WHERE doc_id = ? ORDER BY page_num", docId);
        assertEquals(2, pages.size());
        assertNotNull(pages.get(0)[0]);
        assertNotNull(pages.get(1)[0]);
        assertEquals("GREY", pages.get(0)[1]);
    }

    /** The saved scan lands in the home folder: the home screen, started again, lists it. */
    @Test
    public void savedScanIsListedOnTheHomeScreen() throws Exception {
        SaveScenario scenario = SaveScenario.toFilter(1, DocumentType.MULTIPLE);
        Activity options = scenario.saveAndReachOptions(R.id.scanQualityRegularTV);
        long docId = options.getIntent().getLongExtra("doc_id_key", -1);
        List<String[]> docs = SaveScenario.rows(scenario.driver.app, "SELECT title, parent_id FROM table_document WHERE doc_id = ?", docId);
        // The cursor gives each column as a string, so parent id 0 reads as "0"; the home folder
        // is the one with id 0.
        assertEquals("0", docs.get(0)[1]);

        // A new home activity, so its list is read again from the database and is not left over
        // from the first home screen.
        Activity home = scenario.driver.start(new Intent(scenario.driver.app, pdf.scanner.docscanner.scannerapp.free.MainActivity.class));
        String title = docs.get(0)[0];
        // Polls the looper and worker threads until the title appears among the visible texts,
        // failing after the driver's wait limit.
        SaveScenario.waitFor(scenario.driver, () -> StartDriver.visibleTexts(home.getWindow().getDecorView()).contains(title), "the home row " + title);
    }

    @Test
    public void maxQualityOpensThePaywallWhenUnpaid() throws Exception {
        SaveScenario scenario = SaveScenario.toFilter(1, DocumentType.MULTIPLE);
        // openSaveDialog throws if Done did not show a dialog.
        Dialog dialog = scenario.openSaveDialog();
        dialog.findViewById(R.id.scanQualityMaxTV).performClick();
        // Gives the click's follow-up work time to run before the current screen is checked.
        scenario.driver.follow(500);
        assertTrue(scenario.driver.screens.toString(), scenario.driver.current().getClass().getName().equals(SaveScenario.PAYWALL));
        // The page list still holds its one page, so opening the paywall did not clear the scan.
        assertTrue(PageRegistry.pages.size() == 1);
    }
}
