package pdf.scanner.docscanner.scannerapp.free.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** The group (pages) screen, from a document row on the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupFlowTest {
    static final String GROUP = "pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity";

    static Activity openGroup(StartDriver driver, String title, int... colors) throws Exception {
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        GroupData.insertDocument(driver.app, title, colors);
        GroupData.tapHomeRow(driver, main, title);
        return GroupData.waitFor(driver, GROUP);
    }

    @Test
    public void homeRowOpensPagesGrid() throws Exception {
        StartDriver driver = new StartDriver();
        Activity group = openGroup(driver, "Three pages", Color.RED, Color.GREEN, Color.BLUE);
        driver.record(group);
        RecyclerView grid = (RecyclerView) StartDriver.find(group, "groupRV");
        // three pages and the add tile
        assertEquals(4, grid.getAdapter().getItemCount());
        List<String> texts = StartDriver.visibleTexts(group.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Three pages"));
        assertTrue(texts.toString(), texts.containsAll(List.of("01", "02", "03")));
    }
}
