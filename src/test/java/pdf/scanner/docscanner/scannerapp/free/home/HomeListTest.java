/*
 * Tests of the home list (HistoryFragment on MainActivity). Each test seeds documents with set
 * times, PDF sizes and page counts, and folders with set times, then checks the order of the
 * list's titles. Sort keys are 0 by time, 1 by name and 2 by size; direction 3 is ascending and 4
 * descending, as the expected orders below show. The sort can be stored in preferences before
 * start, chosen through the sort dialog, or applied directly through FunctionDispatcher.applySort.
 * The last test clicks a document row and a folder row and checks the intents they start, along
 * with the pages placed in PageRegistry.
 */
package pdf.scanner.docscanner.scannerapp.free.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.actions.HistoryFragment;
import app.docs.DocResult;
import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import app.ui.documents.FunctionDispatcher;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The home list (HistoryFragment on MainActivity): its sort, the sort dialog and label, and
 * opening a document or a folder row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeListTest {

    /** Job 1: the sort kept in prefs orders the list on start and shows as the label; hidden rows stay out. */
    @Test
    public void listFollowsStoredSortAndHidesDraftAndEmptyDocuments() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                org.robolectric.RuntimeEnvironment.getApplication());
        // Stored before HomeRig.start so the list reads them when it first loads: time (0),
        // ascending (3).
        prefs.edit().putInt("HistoryFragmentprefSortByKey", 0).putInt("HistoryFragmentprefSortAscDscKey", 3).commit();
        HomeRig rig = HomeRig.start();
        rig.document("Beta", 1_000, null, 1);
        rig.document("Alpha", 2_000, null, 1);
        rig.document("Empty", 3_000, null, 0);
        rig.folder("Archive", 4_000);
        // Three rows, not four: the document with no pages is left out.
        rig.waitForRows(3);

        // By time ascending: Beta (1000) before Alpha (2000); the folder Archive follows the
        // documents.
        assertEquals(Arrays.asList("Beta", "Alpha", "Archive"), rig.listTitles());
        TextView label = (TextView) StartDriver.find(rig.main, "sort_text");
        assertEquals("By time", label.getText().toString());
        assertFalse(rig.listTitles().contains("Empty"));
    }

    /** Job 2: the sort dialog stores the choice, reorders the list and changes the label. */
    @Test
    public void sortDialogChangesOrderAndLabel() throws Exception {
        HomeRig rig = HomeRig.start();
        rig.document("Small", 1_000, rig.pdfOfSize("small.pdf", 100), 1);
        rig.document("Large", 2_000, rig.pdfOfSize("large.pdf", 5_000), 1);
        rig.document("Medium", 3_000, rig.pdfOfSize("medium.pdf", 1_000), 1);
        rig.waitForRows(3);
        // With no stored sort the list is newest first: times 3000, 2000 and 1000.
        assertEquals(Arrays.asList("Medium", "Large", "Small"), rig.listTitles());

        StartDriver.click(rig.main, "sort_icon");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Clicks the first view showing that exact text.
        clickText(dialog.getWindow().getDecorView(), "By size");
        clickText(dialog.getWindow().getDecorView(), "Ascending");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Size ascending: PDFs of 100, 1000 and 5000 bytes.
        assertEquals(Arrays.asList("Small", "Medium", "Large"), rig.listTitles());
        assertEquals("By size", ((TextView) StartDriver.find(rig.main, "sort_text")).getText().toString());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(rig.app);
        // Size is stored as key 2 and ascending as 3.
        assertEquals(2, prefs.getInt("HistoryFragmentprefSortByKey", -1));
        assertEquals(3, prefs.getInt("HistoryFragmentprefSortAscDscKey", -1));
    }

    /**
     * The sort rules: each key (time, name, size), both directions, for documents and folders;
     * documents come before folders.
     */
    @Test
    public void sortRulesForEachKeyAndDirection() throws Exception {
        HomeRig rig = HomeRig.start();
        rig.document("bravo", 3_000, rig.pdfOfSize("b.pdf", 10), 1);
        rig.document("Charlie", 1_000, rig.pdfOfSize("c.pdf", 30), 1);
        rig.document("alpha", 2_000, rig.pdfOfSize("a.pdf", 20), 1);
        rig.folder("Zulu", 5_000);
        rig.folder("yankee", 6_000);
        rig.folder("Xray", 4_000);
        rig.waitForRows(6);
        HistoryFragment home = rig.history();
        // applySort(key, direction) reorders the list without the dialog.
        FunctionDispatcher sort = new FunctionDispatcher(home, 2);

        sort.applySort(0, 3);
        // Time ascending: documents at 1000, 2000 and 3000, then folders at 4000, 5000 and 6000.
        assertEquals(Arrays.asList("Charlie", "alpha", "bravo", "Xray", "Zulu", "yankee"), rig.listTitles());
        sort.applySort(0, 4);
        assertEquals(Arrays.asList("bravo", "alpha", "Charlie", "yankee", "Zulu", "Xray"), rig.listTitles());
        sort.applySort(1, 3);
        // Name order ignores case, so alpha comes before bravo, then Charlie, and yankee falls
        // between Xray and Zulu.
        assertEquals(Arrays.asList("alpha", "bravo", "Charlie", "Xray", "yankee", "Zulu"), rig.listTitles());
        sort.applySort(1, 4);
        assertEquals(Arrays.asList("Charlie", "bravo", "alpha", "Zulu", "yankee", "Xray"), rig.listTitles());
        // Folders have no size of their own: they keep the order they had.
        sort.applySort(2, 3);
        // Documents by size 10, 20, 30 bytes: bravo, alpha, Charlie. Folders stay in the
        // name-descending order from the previous step: Zulu, yankee, Xray.
        assertEquals(Arrays.asList("bravo", "alpha", "Charlie", "Zulu", "yankee", "Xray"), rig.listTitles());
        sort.applySort(2, 4);
        // Size descending: Charlie (30), alpha (20), bravo (10); the folders are unchanged.
        assertEquals(Arrays.asList("Charlie", "alpha", "bravo", "Zulu", "yankee", "Xray"), rig.listTitles());
    }

    /** Job 4: a document row puts its pages in the shared list and opens the group screen; a folder row opens FolderActivity. */
    @Test
    public void openingRowsStartsGroupAndFolderScreens() throws Exception {
        HomeRig rig = HomeRig.start();
        int docId = rig.document("Contract", 2_000, null, 2);
        int folderId = rig.folder("Taxes", 1_000);
        rig.waitForRows(2);

        rig.row("Contract").performClick();
        Intent group = rig.waitForStarted("group screen");
        assertEquals("pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity", group.getComponent().getClassName());
        // The document is passed as a serialized DocResult under group_doc_id.
        DocResult opened = (DocResult) group.getSerializableExtra("group_doc_id");
        assertEquals(docId, opened.docId);
        List<Integer> pageDocs = new ArrayList<>();
        // PageRegistry.pages is a static list that the row click fills with the opened document's
        // pages, here two.
        for (PageImage page : PageRegistry.pages) {
            pageDocs.add(page.docId);
        }
        assertEquals(Arrays.asList(docId, docId), pageDocs);

        rig.row("Taxes").performClick();
        Intent folder = rig.waitForStarted("folder screen");
        assertEquals("pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity", folder.getComponent().getClassName());
        // The folder's id is passed under CurrentFolderIdKey; -1 is only the default used when the
        // extra is missing.
        assertEquals(folderId, folder.getIntExtra("CurrentFolderIdKey", -1));
    }

    /**
     * Fails if no view shows the text, and clicks the first match in depth-first order.
     */
    static void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        assertTrue("no " + text, !found.isEmpty());
        found.get(0).performClick();
    }

    private static void collect(View view, String text, List<View> out) {
        // contentEquals compares with the CharSequence from getText without converting it to a
        // String first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, out);
            }
        }
    }
}
