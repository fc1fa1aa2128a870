/*
 * Seeds a folder and two documents under the root folder, opens search from the home toolbar menu
 * and types "inv". It checks that the folder and the invoice are listed and the receipt is not.
 * From the invoice row's menu icon it renames the document through the name dialog and waits for
 * both the stored row and the list to change. It then taps the row, checks the group screen's
 * intent, and deletes the document through the menu and its confirm dialog. The folder match is
 * expected to remain afterwards. The static helpers startedFromApp and id are also used by
 * MovePageTest.
 */
package pdf.scanner.docscanner.scannerapp.free.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.scanner.docscanner.scannerapp.free.folders.FolderTestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.docs.DocResult;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Job 3: search from the home toolbar; matches listed; a row renamed (search re-runs), opened,
 * then deleted (the list filtered again with the same query).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchFlowTest {
    /**
     * Passed to driver.followTo to catch the search screen the menu item starts.
     */
    static final String SEARCH = "pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity";
    /**
     * Compared with the class name of the next intent the app started, after a row tap.
     */
    static final String GROUP = "pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity";

    @Test
    public void queryListsMatchesRenameRerunsOpenStartsGroup() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        rootSeeded(driver);
        // Its title starts with a capital I, so it matching "inv" relies on the search ignoring
        // case, as the assertions expect.
        folder(driver, "Invoices box", 0, 1000);
        int invoice = document(driver, "Invoice March", 0, 2000, "i0.jpg");
        document(driver, "Receipt May", 0, 3000, "r0.jpg");
        // Waiting on home first means the rows are written and loaded before search reads them.
        waitForTexts(driver, main, "Invoice March", "Receipt May");

        menu(main, "mainTopAppBar", "main_search_menu");
        Activity search = driver.followTo(SEARCH, 5_000);
        // the query looks through the folders and documents that the screen reads on worker threads
        driver.await("the folders and documents to search", () ->
                ((pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity) search).getItems().size() >= 3);
        MaterialToolbar toolbar = (MaterialToolbar) StartDriver.find(search, "searchToolbarID");
        // The SearchView is the action view of the search toolbar's first menu item.
        SearchView box = (SearchView) toolbar.getMenu().getItem(0).getActionView();
        // Passing true submits the query as well as setting its text.
        box.setQuery("inv", true);
        List<String> texts = waitForTexts(driver, search, "Invoices box", "Invoice March");
        driver.record(search);
        assertTrue(texts.toString(), texts.contains("Invoices box") && texts.contains("Invoice March"));
        // "Receipt May" does not contain "inv", so it must be filtered out.
        assertFalse(texts.toString(), texts.contains("Receipt May"));

        // The click goes to the row's menu icon, not the row, so it opens the options sheet
        // instead of the document.
        row(search, "Invoice March").findViewById(id(search, "saved_item_menu_icon")).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The option2ID entry opens the name dialog that answerDialog fills and confirms.
        sheet.findViewById(id(search, "option2ID")).performClick();
        answerDialog("Invoice April");
        // The title is written on a worker thread, so the row is polled first, and then the re-run
        // search list.
        waitUntil(driver, () -> "Invoice April".equals(documentTitle(driver, invoice)));
        texts = waitForTexts(driver, search, "Invoice April");
        assertTrue(texts.toString(), texts.contains("Invoice April"));

        row(search, "Invoice April").performClick();
        driver.awaitIdle("the group screen", () -> startedFromApp(driver, GROUP) != null);
        Intent open = startedFromApp(driver, GROUP);
        assertNotNull("the group screen was not started", open);
        // The extra is a DocResult; its docId must be the renamed invoice's id.
        assertEquals(invoice, ((DocResult) open.getSerializableExtra("group_doc_id")).docId);
        // Takes the group intent off the queue, so the app's later starts are not hidden behind
        // it.
        shadowOf(driver.app).getNextStartedActivity();

        // delete from the row menu: the row goes, the query's other match stays
        row(search, "Invoice April").findViewById(id(search, "saved_item_menu_icon")).performClick();
        ShadowLooper.idleMainLooper();
        // The option3ID entry opens a confirm dialog, which becomes the latest dialog once the
        // looper idles.
        ShadowDialog.getLatestDialog().findViewById(id(search, "option3ID")).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions are polled together, because the row is deleted on a worker thread and
        // the list is filtered again afterwards.
        waitUntil(driver, () -> dao(driver).getDocuments(invoice).isEmpty()
                && !StartDriver.visibleTexts(search.getWindow().getDecorView()).contains("Invoice April"));
        texts = StartDriver.visibleTexts(search.getWindow().getDecorView());
        // The folder still matching "inv" shows the list was filtered again with the same query,
        // not cleared.
        assertTrue(texts.toString(), texts.contains("Invoices box"));
        assertFalse(texts.toString(), texts.contains("Invoice April"));
    }

    /** The activity the app asked for next, if it is of className. */
    static Intent startedFromApp(StartDriver driver, String className) {
        // Peeking leaves the intent queued, so callers can poll this repeatedly and still read the
        // intent afterwards.
        Intent next = shadowOf(driver.app).peekNextStartedActivity();
        // An intent with no component, or one for another class, gives null.
        return next != null && next.getComponent() != null && className.equals(next.getComponent().getClassName()) ? next : null;
    }

    /**
     * Resolves an id by name at run time; Resources.getIdentifier returns 0 when no such id
     * exists.
     */
    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
