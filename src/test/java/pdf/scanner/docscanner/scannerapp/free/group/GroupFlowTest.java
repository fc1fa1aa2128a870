/*
 * Tests of the group (pages) screen, reached from a document row on the home screen. openGroup
 * brings the app to the main screen through StartDriver, inserts a document whose pages are solid
 * colours, taps its row and waits until GroupActivity is current. The first test checks the page
 * grid and its labels. The second moves a page through the drag callback and waits for the
 * database to show the new order. It then writes a PDF from the toolbar and reads each page's
 * colour back to confirm the PDF uses that order.
 */
package pdf.scanner.docscanner.scannerapp.free.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

import app.docs.PageImage;
import app.grouping.PageReorderCallback;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** The group (pages) screen, from a document row on the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupFlowTest {
    /**
     * waitFor compares this with the current activity's getClass().getName(), so it must be the
     * full class name.
     */
    static final String GROUP = "pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity";

    /**
     * The steps must run in this order. The document is inserted only once the main screen is up,
     * and insertDocument itself waits for the home folder 0 to exist. tapHomeRow then waits for
     * the new row to be shown before clicking it.
     */
    static Activity openGroup(StartDriver driver, String title, int... colors) throws Exception {
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        // The returned id is not kept here; tests that need it read docResult.docId from the group
        // screen.
        GroupData.insertDocument(driver.app, title, colors);
        GroupData.tapHomeRow(driver, main, title);
        return GroupData.waitFor(driver, GROUP);
    }

    @Test
    public void homeRowOpensPagesGrid() throws Exception {
        StartDriver driver = new StartDriver();
        Activity group = openGroup(driver, "Three pages", Color.RED, Color.GREEN, Color.BLUE);
        driver.record(group);
        // The grid's adapter holds one item per page plus the add tile.
        RecyclerView grid = (RecyclerView) StartDriver.find(group, "groupRV");
        // three pages and the add tile
        assertEquals(4, grid.getAdapter().getItemCount());
        List<String> texts = StartDriver.visibleTexts(group.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Three pages"));
        // Pages are stored with numbers 0, 1 and 2, but the tiles label them from 01.
        assertTrue(texts.toString(), texts.containsAll(List.of("01", "02", "03")));
    }

    /** Dragging the first page onto the third renumbers the rows; the PDF written next follows. */
    @Test
    public void dragReordersPagesInDatabaseAndPdf() throws Exception {
        StartDriver driver = new StartDriver();
        GroupActivity group = (GroupActivity) openGroup(driver, "Reorder me", Color.RED, Color.GREEN, Color.BLUE);
        RecyclerView grid = (RecyclerView) StartDriver.find(group, "groupRV");
        // Calls onMove directly with the view holders at adapter positions 0 and 2, as a drag from
        // the first tile onto the third would.
        new PageReorderCallback(group).onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        int docId = group.docResult.docId;
        String[] order = new String[1];
        // The new order reaches the database off the main thread, so this polls while the looper
        // runs. Page files are named from the title with spaces replaced and the index added: red
        // is Reorder_me0, green Reorder_me1 and blue Reorder_me2. Moving the first page to the end
        // gives 1, 2, 0.
        GroupData.idleUntil(() -> {
            try {
                List<PageImage> pages = GroupData.pages(driver.app, docId);
                order[0] = pages.get(0).finalImg + " " + pages.get(1).finalImg + " " + pages.get(2).finalImg;
                return pages.get(0).finalImg.contains("Reorder_me1") && pages.get(1).finalImg.contains("Reorder_me2")
                        && pages.get(2).finalImg.contains("Reorder_me0");
            } catch (Exception e) {
                // A BooleanSupplier cannot throw checked exceptions, so a database failure ends
                // the wait as an AssertionError.
                throw new AssertionError(e);
            }
        }, "the swapped page rows; now " + order[0]);

        GroupData.clickMenu(group, "groupTopAppBar", "group_pdf_menu");
        // The viewer is started only after the PDF has been written, so waiting for its intent
        // also waits for the file.
        GroupData.idleUntil(() -> shadowOf(driver.app).peekNextStartedActivity() != null, "the PDF viewer");
        Intent viewer = shadowOf(driver.app).peekNextStartedActivity();
        assertTrue(viewer.toString(), viewer.getComponent().getClassName().endsWith("PdfActivity"));
        File pdf = GroupData.newestPdf(driver.app);
        assertNotNull(pdf);
        int[] colors = GroupData.pageColors(pdf, null);
        assertEquals(3, colors.length);
        // The pages were red, green and blue; after the move they read green, blue, red. channels
        // maps each colour to its strongest channel, giving "GBR".
        assertEquals("GBR", GroupData.channels(colors));
    }
}
