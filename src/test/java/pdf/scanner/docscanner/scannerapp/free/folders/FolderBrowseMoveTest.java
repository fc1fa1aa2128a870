/*
 * Robolectric runs of the folder screen. The first drives the whole app through StartDriver from
 * launch to the home screen and seeds rows straight into the database with the FolderTestSupport
 * helpers. It then opens the "Work" folder and checks the folders-first ordering under both the
 * stored sort and the sort chosen from the toolbar. Next it checks the selection count and moves a
 * home document into a subfolder through the picker. The second run shares two picked documents
 * and deletes one. Both use paused looper mode, so UI effects are reached by idling the looper or
 * by the driver's polling waits.
 */
package pdf.scanner.docscanner.scannerapp.free.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.scanner.docscanner.scannerapp.free.folders.FolderTestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import app.actions.HistoryFragment;
import app.actions.ImportActionLambda;
import app.docs.DocDraft;
import app.docs.PageImage;
import app.folder.FolderFragment;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Job 2: a folder's subfolders and documents, folders first and each sorted (stored order, then
 * by name descending from the sort menu); two rows picked;
 * then a home document moved into a subfolder through the folder screen's move mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FolderBrowseMoveTest {

    @Test
    public void browseSortedSelectAndMoveIntoFolder() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        rootSeeded(driver);
        // folder and document return the new row id. Parent 0 is the root, and the last number is
        // the timestamp the sort orders by.
        int work = folder(driver, "Work", 0, 1000);
        folder(driver, "Beta", work, 3000);
        // Alpha (2000) is older than Beta (3000), and Apple (4000) is older than Zebra (5000).
        // Sorting by time ascending therefore lists Alpha, Beta, then Apple, Zebra, the reverse of
        // their insertion order.
        folder(driver, "Alpha", work, 2000);
        document(driver, "Zebra notes", work, 5000, "z0.jpg");
        document(driver, "Apple notes", work, 4000, "a0.jpg");
        int loose = document(driver, "Loose page", 0, 6000, "l0.jpg");

        // Waits until home lists the root's folder and its loose document before tapping.
        waitForTexts(driver, main, "Work", "Loose page");
        row(main, "Work").performClick();
        // Waits up to 5 seconds for the folder activity to be the current one.
        Activity folder = driver.followTo(FolderCreateTest.FOLDER, 5_000);
        List<String> texts = waitForTexts(driver, folder, "Alpha", "Beta", "Apple notes", "Zebra notes");
        driver.record(folder);
        // stored sort: by time (0), ascending (3); folders ahead of documents
        assertTrue(texts.toString(), texts.indexOf("Alpha") < texts.indexOf("Beta"));
        assertTrue(texts.toString(), texts.indexOf("Beta") < texts.indexOf("Apple notes"));
        assertTrue(texts.toString(), texts.indexOf("Apple notes") < texts.indexOf("Zebra notes"));

        // the toolbar's sort: by name, descending; stored under the folder screen's key
        menu(folder, "folderAppbar", "folder_sort_menu");
        // The sort menu item opens its choices as a dialog, which is fetched as the latest one
        // shown.
        android.app.Dialog sort = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        withText(sort.getWindow().getDecorView(), "By name").performClick();
        withText(sort.getWindow().getDecorView(), "Descending").performClick();
        ((androidx.appcompat.app.AlertDialog) sort).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the list is read again, sorted, on a worker thread
        driver.await("the list sorted by name", () -> {
            List<String> shown = StartDriver.visibleTexts(folder.getWindow().getDecorView());
            return shown.indexOf("Beta") < shown.indexOf("Alpha") && shown.indexOf("Zebra notes") < shown.indexOf("Apple notes");
        });
        texts = StartDriver.visibleTexts(folder.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.indexOf("Beta") < texts.indexOf("Alpha"));
        // By name descending inside each group: Beta before Alpha, Zebra before Apple. Folders
        // still come ahead of documents, so Alpha stays before Zebra.
        assertTrue(texts.toString(), texts.indexOf("Alpha") < texts.indexOf("Zebra notes"));
        assertTrue(texts.toString(), texts.indexOf("Zebra notes") < texts.indexOf("Apple notes"));
        // The chosen sort field is written to default preferences under the folder screen's own
        // key. 1 is the by-name choice, where time was 0.
        assertEquals(1, android.preference.PreferenceManager.getDefaultSharedPreferences(folder).getInt("FolderFragmentprefSortByKey", -1));

        FolderFragment list = (FolderFragment) ((FragmentActivity) folder).getSupportFragmentManager().getFragments().get(0);
        // Selection keys are list positions, so keys 1 and 3 pick two different rows. Only the
        // count of two matters to the assertions.
        list.adapter.selectionTracker.select(1L);
        list.adapter.selectionTracker.select(3L);
        driver.follow(200);
        assertEquals(2, list.adapter.getSelectedItems().size());
        texts = StartDriver.visibleTexts(folder.getWindow().getDecorView());
        // The selection bar's count text, checked exactly as the screen shows it.
        assertTrue(texts.toString(), texts.contains("2 Item selcted"));
        // Closing the folder screen returns to home, where the move starts from.
        folder.finish();
        driver.follow(200);

        // home: the document picked, then its move action (ImportActionLambda 1 = selectionMove)
        HistoryFragment home = (HistoryFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        // Only the loose root document is picked, so the move action opens the folder picker
        // instead of a merge.
        selectDocument(home, loose);
        new ImportActionLambda(home, home.historyAdapter, 1).invoke();
        // The picker is a new FolderActivity instance, so the wait is for a current activity other
        // than the earlier, finishing one.
        driver.await("the folder picker", () -> driver.current() != folder && !driver.current().isFinishing());
        Activity picker = driver.current();
        assertTrue(picker != folder && picker.getClass().getName().equals(FolderCreateTest.FOLDER));
        waitForTexts(driver, picker, "Work");
        row(picker, "Work").performClick();
        // Each tap opens the folder in place. folderOpened waits for that before the next row is
        // looked for.
        folderOpened(driver, picker, "Work");
        waitForTexts(driver, picker, "Alpha");
        row(picker, "Alpha").performClick();
        folderOpened(driver, picker, "Alpha");
        StartDriver.click(picker, "folderMoveBTN");
        // Hands the picker's result back to home, which performs the move.
        driver.finishWithResult(picker, main);

        int alpha = folderRow(driver, "Alpha")[0];
        // The move is written in the background, so the document's parent id is polled until it
        // equals Alpha's id.
        waitUntil(driver, () -> documentParent(driver, loose) == alpha);
    }

    /**
     * The folder screen's selection bar shares the picked documents as PDF
     * (the share sheet's first tab), then deletes one after the confirmation.
     */
    @Test
    public void selectionSharesAndDeletes() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        rootSeeded(driver);
        int work = folder(driver, "Work", 0, 1000);
        int[] docs = new int[2];
        for (int i = 0; i < 2; i++) {
            // Each document gets a real small PDF file on disk, so the share can build a stream
            // for every picked document.
            File pdf = new File(driver.app.getFilesDir(), "doc" + i + ".pdf");
            Files.write(pdf.toPath(), new byte[] {1, 2, 3});
            DocDraft draft = new DocDraft("Doc " + i, 2000 + i, Uri.fromFile(pdf).toString(), work, 0);
            // io runs the two inserts off the main thread and returns the document id. Each
            // document gets one page so it is a complete row.
            docs[i] = io(() -> {
                int docId = (int) dao(driver).insertDocument(draft);
                dao(driver).insertItem(new PageImage(0, docId, null, "p.jpg", "p.jpg"));
                return docId;
            });
        }
        waitForTexts(driver, main, "Work");
        row(main, "Work").performClick();
        Activity folder = driver.followTo(FolderCreateTest.FOLDER, 5_000);
        waitForTexts(driver, folder, "Doc 0", "Doc 1");
        FolderFragment list = (FolderFragment) ((FragmentActivity) folder).getSupportFragmentManager().getFragments().get(0);
        // Work holds only these two documents, so rows 0 and 1 are exactly the pair.
        list.adapter.selectionTracker.select(0L);
        list.adapter.selectionTracker.select(1L);
        // In paused looper mode, the selection bar only appears after the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, StartDriver.find(folder, "selectionLayout").getVisibility());
        driver.record(folder);

        StartDriver.click(folder, "selectionShare");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(folder.getResources().getIdentifier("shareBtn", "id", folder.getPackageName())).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(folder).getNextStartedActivity();
        // The latest toast is the failure message, so a failed share shows what the app reported
        // instead of the chooser.
        assertEquals(ShadowToast.getTextOfLatestToast(), Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The stream order is not fixed, so the last path segments are sorted before comparing.
        assertEquals("[doc0.pdf, doc1.pdf]", streams.stream().map(Uri::getLastPathSegment).sorted().collect(Collectors.toList()).toString());

        list.adapter.selectionTracker.clearSelection();
        // Doc 1 (timestamp 2001) sorts after Doc 0 (2000), so row 1 is the one the database check
        // below expects gone.
        list.adapter.selectionTracker.select(1L);
        ShadowLooper.idleMainLooper();
        StartDriver.click(folder, "selectionDelete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The database row goes first; the list is then re-read, hence the second wait for the
        // text to disappear.
        waitUntil(driver, () -> dao(driver).getDocuments(docs[1]).isEmpty());
        driver.await("Doc 1 gone from the list", () -> !StartDriver.visibleTexts(folder.getWindow().getDecorView()).contains("Doc 1"));
        List<String> texts = waitForTexts(driver, folder, "Doc 0");
        assertFalse(texts.toString(), texts.contains("Doc 1"));
        // After the delete the selection is empty, so the bar hides again.
        assertEquals(View.GONE, StartDriver.find(folder, "selectionLayout").getVisibility());
    }

    /** Picks the home row of document docId, as a long press would. */
    static void selectDocument(HistoryFragment home, int docId) {
        // Keys are indexes into the adapter's mixed item list, where folders and documents sit
        // side by side. Only DocResult entries are matched by docId.
        java.util.ArrayList<Object> items = home.historyAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof app.docs.DocResult && ((app.docs.DocResult) items.get(i)).docId == docId) {
                home.historyAdapter.selectionTracker.select((long) i);
                return;
            }
        }
        // Failing loudly here prevents a later step from acting with nothing selected.
        throw new AssertionError("document " + docId + " not on the home list");
    }
}
