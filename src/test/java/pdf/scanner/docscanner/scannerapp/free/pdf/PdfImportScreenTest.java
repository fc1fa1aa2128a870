package pdf.scanner.docscanner.scannerapp.free.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

import app.docs.DocDraft;
import app.docs.DocResult;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The home screen's Import PDF shortcut answered by the picker: the import opens the pages
 * screen of the document it made, titled with the picked file's name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PdfImportScreenTest {

    /** Picks uri for the home shortcut's picker; returns the imported document's row as the pages screen opened it. */
    static DocDraft importFromHome(StartDriver driver, Activity main, Uri uri) {
        StartDriver.click(main, "historyID");
        driver.answerForResult(main, Activity.RESULT_OK, new Intent().setData(uri));
        GroupActivity group = (GroupActivity) driver.followTo(GroupActivity.class.getName(), 20_000);
        DocResult opened = (DocResult) group.getIntent().getSerializableExtra("group_doc_id");
        List<DocDraft> rows = StartDriver.offMain(() ->
                ((AppDelegate) driver.app).database.getValue().getScanResultDao().getDocuments(opened.docId));
        assertEquals("the opened document's row", 1, rows.size());
        driver.finishWithResult(group, main);
        return rows.get(0);
    }

    @Test
    public void everyImportOpensThePagesScreenOfItsDocument() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        File pdf = PdfViewerTest.writePdf(driver.app.getFilesDir(), "first.pdf", null);

        DocDraft first = importFromHome(driver, main, Uri.fromFile(pdf));
        DocDraft second = importFromHome(driver, main, Uri.fromFile(pdf));
        assertNotEquals(first.docId, second.docId);
    }

    @Test
    public void importedDocumentCarriesThePickedFilesName() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        File pdf = PdfViewerTest.writePdf(driver.app.getFilesDir(), "Quarterly report.pdf", null);
        // A document picker answers with a content uri; its display name is the file's name.
        Uri picked = FileProvider.getUriForFile(driver.app, driver.app.getPackageName() + ".provider", pdf);

        assertEquals("Quarterly report.pdf", importFromHome(driver, main, picked).title);
    }
}
