/*
 * Tests the home screen's offer to resume an unfinished scan. Each test writes a draft document
 * with id -5 and one page through the app's DocumentDao before HomeRig.start, so the draft is
 * already stored when the home screen comes up. The test then waits for the resume AlertDialog
 * with waitForSheet and acts on it. The positive button must start the camera and cropping screens
 * and keep the page row. The negative button must delete the draft and its pages, empty
 * PageRegistry and start nothing. A page whose image file does not exist must be left out of
 * PageRegistry.
 */
package pdf.scanner.docscanner.scannerapp.free.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.docs.DocDraft;
import app.docs.DocumentDao;
import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Job 6: a scan left unfinished (pages under document -5) is offered on the home screen; resume
 * reopens the scan screens, discard clears it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeResumeTest {

    @Test
    public void resumeReopensTheScan() throws Exception {
        // Seeding has to come before HomeRig.start; a draft written after launch would not be
        // there when the home screen first loads.
        leaveUnfinishedScan();
        HomeRig rig = HomeRig.start();
        AlertDialog sheet = waitForSheet(rig);
        // By the time the sheet shows, the draft's single page has been loaded into PageRegistry.
        assertEquals(1, PageRegistry.pages.size());
        // The draft itself never shows in the home list.
        rig.document("Saved scan", 2_000, null, 1);
        rig.waitForRows(1);
        // Only the saved document is listed; the draft titled "draft" is not.
        assertEquals(java.util.Arrays.asList("Saved scan"), rig.listTitles());
        // One sheet: the list refresh behind it does not run the unfinished-scan check again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Writes the sheet's image to target/screens/home-resume-sheet.png.
        HomeRig.shot(sheet, "resume-sheet");

        sheet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted, so the screen starts are queued before they are
        // drained below.
        ShadowLooper.idleMainLooper();
        List<String> started = new ArrayList<>();
        // Drains every queued intent from both MainActivity and the application. The order is not
        // asserted, so the checks use contains.
        for (Intent next = rig.nextStarted(); next != null; next = rig.nextStarted()) {
            started.add(next.getComponent().getShortClassName());
        }
        assertTrue(started.toString(), started.contains(".activities.camera.CameraActivity"));
        assertTrue(started.toString(), started.contains(".activities.cropping.CroppingActivity"));
        // Resuming keeps the draft's page row; exactly one row for doc_id -5 remains.
        assertEquals(1, rig.count("SELECT COUNT(*) FROM table_images WHERE doc_id = -5"));
    }

    @Test
    public void discardClearsTheScan() throws Exception {
        leaveUnfinishedScan();
        HomeRig rig = HomeRig.start();
        AlertDialog sheet = waitForSheet(rig);

        sheet.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The delete runs off the main thread, so the count is polled until the draft row is gone.
        rig.waitFor(() -> rig.count("SELECT COUNT(*) FROM table_document WHERE doc_id = -5") == 0, "draft gone");
        assertEquals(0, rig.count("SELECT COUNT(*) FROM table_images WHERE doc_id = -5"));
        assertTrue(PageRegistry.pages.isEmpty());
        // Discarding starts no screen at all.
        assertEquals(null, rig.nextStarted());
    }

    @Test
    public void resumeLeavesOutAPageWhoseImageIsGone() throws Exception {
        leaveUnfinishedScan();
        AppDelegate app = (AppDelegate) RuntimeEnvironment.getApplication();
        DocumentDao dao = app.database.getValue().getScanResultDao();
        // URI of a file that is never written, so this page has no image behind it.
        String gone = Uri.fromFile(new File(app.getFilesDir(), "gone_page.jpg")).toString();
        StartDriver.offMain(() -> {
            // A second page of draft -5 at position 1, with both image fields pointing at the
            // missing file.
            dao.insertItem(new PageImage(1, -5, null, gone, gone));
            return null;
        });
        HomeRig rig = HomeRig.start();
        waitForSheet(rig);
        // Still one page: only the page whose file exists is registered.
        assertEquals(1, PageRegistry.pages.size());
    }

    private static AlertDialog waitForSheet(HomeRig rig) {
        // A one-element array lets the lambda hand the dialog back out.
        AlertDialog[] sheet = new AlertDialog[1];
        // The assignment inside the condition runs only after the instanceof check passes, so the
        // cast cannot fail. isShowing is then asked of the captured dialog.
        rig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (sheet[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing(), "resume sheet");
        // Checks the title text so that any other AlertDialog is not taken for the resume sheet.
        assertTrue(StartDriver.visibleTexts(sheet[0].getWindow().getDecorView()).contains(
                rig.main.getString(pdf.scanner.docscanner.scannerapp.free.R.string.resume_unfinished_title)));
        return sheet[0];
    }

    /** A scan left in the camera flow: the draft document -5 with one drawn, cropped page. */
    private static void leaveUnfinishedScan() throws Exception {
        AppDelegate app = (AppDelegate) RuntimeEnvironment.getApplication();
        DocumentDao dao = app.database.getValue().getScanResultDao();
        // A solid 40x60 bitmap saved as JPEG at quality 90, so the draft page points at a real,
        // decodable file.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 180, 40));
        File file = new File(app.getFilesDir(), "draft_page.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        String uri = android.net.Uri.fromFile(file).toString();
        StartDriver.offMain(() -> {
            // clearAll runs only when folder 0 is not there yet; once the root folder exists,
            // existing rows are kept.
            if (dao.getFolder(0) == null) {
                dao.clearAll();
            }
            // The five-argument DocDraft form with the id first is used so the draft gets the
            // fixed id -5, at time 1000 with no PDF path.
            dao.insertDocument(new DocDraft(-5, "draft", 1_000L, null, 0));
            // Page at position 0 of document -5, with both image fields set to the same file URI
            // and the filter set to ORIGINAL.
            PageImage page = new PageImage(0, -5, null, uri, uri);
            page.filter = "ORIGINAL";
            dao.insertItem(page);
            return null;
        });
    }
}
