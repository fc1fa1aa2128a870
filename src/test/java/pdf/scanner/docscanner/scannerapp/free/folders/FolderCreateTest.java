package pdf.scanner.docscanner.scannerapp.free.folders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pdf.scanner.docscanner.scannerapp.free.folders.FolderTestSupport.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Job 1: a folder made from the home shortcut, then a subfolder made inside it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FolderCreateTest {
    static final String FOLDER = "pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity";

    @Test
    public void createFromHomeThenInsideTheFolder() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        rootSeeded(driver);

        StartDriver.click(main, "create_folder_icon");
        answerDialog("Receipts");
        waitUntil(driver, () -> folderRow(driver, "Receipts") != null);
        int receipts = folderRow(driver, "Receipts")[0];
        assertEquals(0, folderRow(driver, "Receipts")[1]);

        waitForTexts(driver, main, "Receipts");
        row(main, "Receipts").performClick();
        Activity folder = driver.followTo(FOLDER, 5_000);
        waitForTexts(driver, folder, "Receipts");

        menu(folder, "folderAppbar", "folder_create_menu");
        answerDialog("Invoices");
        waitUntil(driver, () -> folderRow(driver, "Invoices") != null);
        assertEquals(receipts, folderRow(driver, "Invoices")[1]);
        List<String> texts = waitForTexts(driver, folder, "Invoices");
        driver.record(folder);
        assertTrue(texts.toString(), texts.contains("Invoices"));
    }
}
