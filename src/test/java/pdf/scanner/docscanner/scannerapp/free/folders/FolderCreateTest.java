/*
 * Drives a folder through its life cycle on the real screens: created from the home shortcut,
 * given a subfolder from its own screen, renamed from its menu, and deleted from the home
 * selection. Every change is confirmed in the database through folderRow, whose [0] is the folder
 * id and [1] its parent. The database is polled, since the writes land asynchronously. FOLDER, the
 * folder screen's class name, is shared with the other folder runs so they can wait for that
 * screen.
 */
package pdf.scanner.docscanner.scannerapp.free.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pdf.scanner.docscanner.scannerapp.free.folders.FolderTestSupport.*;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import app.actions.HistoryFragment;
import app.actions.ImportActionLambda;
import app.docs.Folder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Job 1: a folder made from the home shortcut, a subfolder made inside it, the folder renamed
 * from its own screen's menu, then deleted from the home selection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FolderCreateTest {
    /**
     * followTo and the class-name checks compare against this string.
     */
    static final String FOLDER = "pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity";

    @Test
    public void createInsideRenameDelete() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        rootSeeded(driver);

        StartDriver.click(main, "create_folder_icon");
        // answerDialog types the name into the latest dialog and confirms it.
        answerDialog("Receipts");
        waitUntil(driver, () -> folderRow(driver, "Receipts") != null);
        int receipts = folderRow(driver, "Receipts")[0];
        // A folder made from home has the root, 0, as its parent.
        assertEquals(0, folderRow(driver, "Receipts")[1]);

        waitForTexts(driver, main, "Receipts");
        row(main, "Receipts").performClick();
        Activity folder = driver.followTo(FOLDER, 5_000);
        waitForTexts(driver, folder, "Receipts");

        menu(folder, "folderAppbar", "folder_create_menu");
        answerDialog("Invoices");
        waitUntil(driver, () -> folderRow(driver, "Invoices") != null);
        // Created from inside Receipts, so the new folder's parent is Receipts' id.
        assertEquals(receipts, folderRow(driver, "Invoices")[1]);
        List<String> texts = waitForTexts(driver, folder, "Invoices");
        driver.record(folder);
        assertTrue(texts.toString(), texts.contains("Invoices"));

        menu(folder, "folderAppbar", "folder_rename_menu");
        answerDialog("Receipts 2024");
        waitUntil(driver, () -> folderRow(driver, "Receipts 2024") != null);
        // A rename keeps the id and only changes the title stored under it.
        assertEquals(receipts, folderRow(driver, "Receipts 2024")[0]);

        folder.finish();
        waitForTexts(driver, main, "Receipts 2024");
        HistoryFragment home = (HistoryFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        java.util.ArrayList<Object> items = home.historyAdapter.items;
        // Every home entry that is this folder is selected, matched by folderId rather than by
        // title.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Folder && ((Folder) items.get(i)).folderId == receipts) {
                home.historyAdapter.selectionTracker.select((long) i);
            }
        }
        // the selection bar's delete (ImportActionLambda 2), then yes on the confirmation
        new ImportActionLambda(home, home.historyAdapter, 2).invoke();
        // The confirmation dialog only exists after the looper runs.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row disappearing from the database confirms the delete went through.
        waitUntil(driver, () -> folderRow(driver, "Receipts 2024") == null);
    }
}
