/*
 * Tests of the home list's actions on MainActivity. Each test starts a HomeRig, seeds documents
 * and folders, and waits for the expected number of list rows. It then drives the selection
 * tracker, the row's icons, menu dialogs and confirmation dialogs. Results are read back as SQL
 * counts on table_document and table_images, as intents the main activity started, and as files in
 * filesDir. Selection keys are Longs equal to a row's position in the list, so select looks up
 * each key from the shown titles.
 */
package pdf.scanner.docscanner.scannerapp.free.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.selection.SelectionTracker;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The home list's actions: multi-select (share, move, delete), the row's own buttons and menu,
 * and the delete cascade.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeActionsTest {

    /** Job 3: select rows; share them as PDF, move one to a folder, delete one after confirming. */
    @Test
    public void multiSelectSharesMovesAndDeletes() throws Exception {
        // The last argument is the number of page rows the document gets, as the page counts
        // checked in the delete test show.
        HomeRig rig = HomeRig.start();
        int first = rig.document("First", 3_000, rig.pdfOfSize("first.pdf", 300), 1);
        int second = rig.document("Second", 2_000, rig.pdfOfSize("second.pdf", 200), 1);
        int target = rig.folder("Target", 1_000);
        // Two documents and one folder.
        rig.waitForRows(3);
        // The adapter's own tracker, so selections made here show in the list exactly as long
        // presses would.
        SelectionTracker<Long> tracker = rig.history().historyAdapter.selectionTracker;

        // Long-press selects: the selection bar replaces the toolbar, with the count as title.
        select(rig, tracker, "First", "Second");
        assertEquals(View.VISIBLE, StartDriver.find(rig.main, "selectionLayout").getVisibility());
        MaterialToolbar bar = (MaterialToolbar) StartDriver.find(rig.main, "mainSelectionTopAppBar");
        assertEquals("2 Selected", bar.getTitle().toString());
        rig.driver.record(rig.main);
        // Select all also picks the folder row, making three; Target is then deselected so that
        // only the two documents are shared.
        bar.getMenu().performIdentifierAction(rig.main.getResources().getIdentifier("menu_select_all", "id", rig.main.getPackageName()), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(3, tracker.getSelection().size());
        tracker.deselect(Long.valueOf(rig.listTitles().indexOf("Target")));
        ShadowLooper.idleMainLooper();

        // Share as PDF (the sheet's first tab) at the preset quality.
        StartDriver.click(rig.main, "selectionShare");
        Dialog sheet = ShadowDialog.getLatestDialog();
        HomeRig.shot(sheet, "share-as");
        // shareBtn sends the chosen format at the quality preset on the sheet.
        sheet.findViewById(rig.id("shareBtn")).performClick();
        ShadowLooper.idleMainLooper();
        // The failure text is built now, after the click has been idled, so a timeout shows what
        // the sheet and the last toast said at that point.
        Intent chooser = rig.waitForStarted("share chooser; sheet " + StartDriver.visibleTexts(sheet.getWindow().getDecorView())
                + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("application/pdf", send.getType());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // There is one stream per selected document, each a content uri under the app's provider
        // authority.
        assertEquals(2, streams.size());
        for (Uri uri : streams) {
            assertEquals("pdf.scanner.docscanner.scannerapp.free.provider", uri.getAuthority());
        }

        // Move: the folder screen is asked for a target; its answer gives the row a new parent.
        select(rig, tracker, "First");
        StartDriver.click(rig.main, "selectionMove");
        // Takes the recorded start of FolderActivity. Its result is delivered by hand below, as if
        // the user had picked Target.
        ShadowActivity.IntentForResult pick = shadowOf(rig.main).getNextStartedActivityForResult();
        assertEquals("pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity", pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("CAN_MERGE_KEY", false));
        shadowOf(rig.main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("CurrentFolderIdKey", target).putExtra("FROM_MERGE_KEY", false));
        // The move is written off the main thread, so this polls the row's parent_id. The list
        // then drops to two rows because First has left this folder.
        rig.waitFor(() -> rig.count("SELECT COUNT(*) FROM table_document WHERE doc_id = ? AND parent_id = ?", first, target) == 1,
                "moved document");
        rig.waitForRows(2);

        // Delete, after the confirmation.
        select(rig, tracker, "Second");
        StartDriver.click(rig.main, "selectionDelete");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is deleted until the positive button is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rig.waitFor(() -> rig.count("SELECT COUNT(*) FROM table_document WHERE doc_id = ?", second) == 0, "deleted document");
        rig.waitForRows(1);
        // Once the deletion empties the selection, the selection bar is hidden again.
        assertEquals(View.GONE, StartDriver.find(rig.main, "selectionLayout").getVisibility());
    }

    /**
     * Job 5: the row's save button writes a copy where the create-document picker says; its
     * menu renames the document; its share button sends the PDF.
     */
    @Test
    public void rowSavesCopyRenamesAndShares() throws Exception {
        HomeRig rig = HomeRig.start();
        String pdf = rig.pdfOfSize("report.pdf", 1_234);
        int docId = rig.document("Report", 1_000, pdf, 1);
        rig.waitForRows(1);

        HomeRig.child(rig.row("Report"), "saved_item_save_icon").performClick();
        ShadowActivity.IntentForResult create = null;
        // The picker's start is polled while real time passes and the looper runs. This gives work
        // set off by the click time to post the start, for up to WAIT_MILLIS.
        for (long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS; create == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            create = shadowOf(rig.main).getNextStartedActivityForResult();
        }
        assertNotNull(create);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File copy = new File(rig.app.getCacheDir(), "picked-copy.pdf");
        // Delivers a file uri in the cache dir as the picked place, so the test can read the copy
        // back.
        shadowOf(rig.main).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        rig.waitFor(() -> copy.length() == 1_234, "copied file");
        // The copy must match the original PDF byte for byte, not only in length.
        assertArrayEquals(Files.readAllBytes(new File(Uri.parse(pdf).getPath()).toPath()), Files.readAllBytes(copy.toPath()));

        HomeRig.child(rig.row("Report"), "saved_item_menu_icon").performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(StartDriver.visibleTexts(menu.getWindow().getDecorView()).contains("Report"));
        HomeRig.shot(menu, "row-menu");
        // option2ID opens the rename dialog.
        menu.findViewById(rig.id("option2ID")).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's text field is found by walking its view tree.
        EditText name = findEditText(rename.getWindow().getDecorView());
        name.setText("Quarterly report");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rig.waitFor(() -> rig.count("SELECT COUNT(*) FROM table_document WHERE doc_id = ? AND title = ?", docId, "Quarterly report") == 1,
                "renamed document");
        // Renaming keeps the document's single page row.
        assertEquals(1, rig.count("SELECT COUNT(*) FROM table_images WHERE doc_id = ?", docId));

        // The row is looked up by its title, so the test waits until the list shows the new one.
        rig.waitFor(() -> rig.listTitles().contains("Quarterly report"), "renamed row");
        HomeRig.child(rig.row("Quarterly report"), "saved_item_share_icon").performClick();
        ShadowActivity.IntentForResult share = null;
        for (long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS; share == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            share = shadowOf(rig.main).getNextStartedActivityForResult();
        }
        assertNotNull(share);
        // The started intent wraps the ACTION_SEND intent under EXTRA_INTENT.
        Intent send = share.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("pdf.scanner.docscanner.scannerapp.free.provider", stream.getAuthority());
        // The shared stream points at the document's own PDF file.
        assertTrue(stream.getPath().endsWith("report.pdf"));
    }

    /** The delete cascade: deleting a document from its row menu removes its page rows. */
    @Test
    public void deletingDocumentRemovesItsPages() throws Exception {
        HomeRig rig = HomeRig.start();
        // No PDF; three page rows.
        int doomed = rig.document("Doomed", 2_000, null, 3);
        int kept = rig.document("Kept", 1_000, null, 2);
        rig.waitForRows(2);
        assertEquals(3, rig.count("SELECT COUNT(*) FROM table_images WHERE doc_id = ?", doomed));

        HomeRig.child(rig.row("Doomed"), "saved_item_menu_icon").performClick();
        // option3ID asks for deletion and shows the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(rig.id("option3ID")).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        rig.waitFor(() -> rig.count("SELECT COUNT(*) FROM table_document WHERE doc_id = ?", doomed) == 0, "document row gone");
        // The document's page rows are gone, while the other document's two rows stay.
        assertEquals(0, rig.count("SELECT COUNT(*) FROM table_images WHERE doc_id = ?", doomed));
        assertEquals(2, rig.count("SELECT COUNT(*) FROM table_images WHERE doc_id = ?", kept));
        rig.waitForRows(1);
        assertEquals("Kept", rig.listTitles().get(0));
    }

    /**
     * At the next start the deleted document's page images and PDF leave filesDir;
     * the kept document's page and PDF and a drawn signature stay.
     */
    @Test
    public void nextStartRemovesDeletedDocumentsFiles() throws Exception {
        HomeRig rig = HomeRig.start();
        int gone = rig.document("Gone", 2_000, rig.pdfOfSize("gone.pdf", 100), 2);
        rig.document("Kept", 1_000, rig.pdfOfSize("kept.pdf", 100), 1);
        // A drawn signature in filesDir that the cleanup must not touch.
        Files.write(new File(rig.app.getFilesDir(), "Signature_1.png").toPath(), new byte[] {1});
        rig.waitForRows(2);
        select(rig, rig.history().historyAdapter.selectionTracker, "Gone");
        StartDriver.click(rig.main, "selectionDelete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rig.waitFor(() -> rig.count("SELECT COUNT(*) FROM table_document WHERE doc_id = ?", gone) == 0, "deleted document");
        // Deleting the row leaves the page image on disk; files are only removed at the next
        // start.
        assertTrue(new File(rig.app.getFilesDir(), "Gone_1.jpg").exists());

        // A second launch, followed to the main screen with up to 20 s allowed, runs the start-up
        // cleanup.
        rig.driver.launch();
        rig.driver.followTo(HomeRig.MAIN, 20_000);
        // Only image and PDF files are compared. The listing is sorted because File.list gives no
        // order; in String order uppercase comes first, giving Kept_0.jpg, Signature_1.png,
        // kept.pdf.
        String[] left = rig.app.getFilesDir().list((dir, name) -> name.matches(".*\\.(jpg|pdf|png)"));
        java.util.Arrays.sort(left);
        assertArrayEquals(new String[] {"Kept_0.jpg", "Signature_1.png", "kept.pdf"}, left);
    }

    /** Selects the rows of these titles, as a long press on each does. */
    static void select(HomeRig rig, SelectionTracker<Long> tracker, String... titles) {
        for (String title : titles) {
            // A row's selection key is its position among the shown titles.
            tracker.select(Long.valueOf(rig.listTitles().indexOf(title)));
        }
        // Runs the work the selection change posted, so the bar and title are updated.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search; returns the first EditText found, or null when there is none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
