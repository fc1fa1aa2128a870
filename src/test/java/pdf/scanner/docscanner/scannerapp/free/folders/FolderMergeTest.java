/*
 * Covers the merge path. When only documents are picked on home, the move action's folder screen
 * treats a tapped document row as a merge target. The picked documents' pages are then appended
 * after the target's pages and renumbered. A second run hands home a merge result naming a
 * document id with no row. It captures uncaught exceptions from every thread to show that nothing
 * crashes and the source keeps its page.
 */
package pdf.scanner.docscanner.scannerapp.free.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pdf.scanner.docscanner.scannerapp.free.folders.FolderTestSupport.*;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.actions.HistoryFragment;
import app.actions.ImportActionLambda;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Job 2, merge (FROM_MERGE_KEY): documents picked on home go, through the folder screen, into the
 * document tapped there; their pages follow its own, renumbered. A missing target takes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FolderMergeTest {

    @Test
    public void pagesOfPickedDocumentGoAfterTheTargetsOwn() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        rootSeeded(driver);
        // Target gets pages t0 and t1, numbered 0 and 1. Source gets s0 and s1.
        int target = document(driver, "Target doc", 0, 1000, "t0.jpg", "t1.jpg");
        int source = document(driver, "Source doc", 0, 2000, "s0.jpg", "s1.jpg");
        waitForTexts(driver, main, "Target doc", "Source doc");

        HistoryFragment home = (HistoryFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        FolderBrowseMoveTest.selectDocument(home, source);
        // Action 1 is the move. With only a document picked, it opens the folder screen in merge
        // mode.
        new ImportActionLambda(home, home.historyAdapter, 1).invoke();
        Activity picker = driver.followTo(FolderCreateTest.FOLDER, 1_000);
        assertEquals(FolderCreateTest.FOLDER, picker.getClass().getName());
        waitForTexts(driver, picker, "Target doc");
        driver.record(picker);
        // documents only were picked, so a document row is a merge target (its overlay takes the tap)
        row(picker, "Target doc").findViewById(picker.getResources()
                .getIdentifier("disable_layout", "id", picker.getPackageName())).performClick();
        // The tap finishes the picker straight away, with the merge result set.
        assertTrue(picker.isFinishing());
        driver.finishWithResult(picker, main);

        waitUntil(driver, () -> pages(driver, target).size() == 4);
        // Entries are "pageNum:file". Source pages 0 and 1 become 2 and 3: the target's two pages
        // plus the original number.
        assertEquals(Arrays.asList("0:t0.jpg", "1:t1.jpg", "2:s0.jpg", "3:s1.jpg"), pages(driver, target));
        // The merged pages move rather than copy, so the source is left with none.
        assertTrue(pages(driver, source).isEmpty());
    }

    @Test
    public void missingTargetTakesNothingAndDoesNotCrash() throws Exception {
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Replaced for the whole JVM so a crash on a background thread is recorded instead of
        // lost. The finally block puts the old handler back.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
        try {
            StartDriver driver = new StartDriver();
            driver.prepareRun("later");
            driver.launch();
            Activity main = driver.toMain();
            rootSeeded(driver);
            int source = document(driver, "Source doc", 0, 2000, "s0.jpg");
            waitForTexts(driver, main, "Source doc");

            HistoryFragment home = (HistoryFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
            FolderBrowseMoveTest.selectDocument(home, source);
            new ImportActionLambda(home, home.historyAdapter, 1).invoke();
            Activity picker = driver.followTo(FolderCreateTest.FOLDER, 1_000);
            // the merge result as a document row sends it, for a document that is gone
            picker.setResult(Activity.RESULT_OK, new Intent().putExtra("CurrentFolderIdKey", 9999).putExtra("FROM_MERGE_KEY", true));
            // Home receives a merge result for id 9999, which has no document row.
            driver.finishWithResult(picker, main);
            // There is no change to wait for, so a fixed ten rounds of sleeping and driving the
            // looper give the background work time to fail if it were going to.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                driver.follow(100);
            }

            // The captured throwable, if any, becomes the failure message.
            assertNull(String.valueOf(uncaught.get()), uncaught.get());
            // The source document is left untouched, with its single page still at number 0.
            assertEquals(Arrays.asList("0:s0.jpg"), pages(driver, source));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
