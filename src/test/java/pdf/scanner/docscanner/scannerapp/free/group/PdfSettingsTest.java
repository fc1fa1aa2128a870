/*
 * Tests that PDF page-size settings carry through to the next PDF written from the group screen.
 * The first test goes through the UI. It opens the settings screen from the more-options dialog,
 * picks A3 in the page-size list dialog and Landscape in the orientation popup, and checks each
 * label and its stored preference. It then returns to the group screen, writes a PDF and reads the
 * first page's media box with PDFBox. The second test skips the settings screen: it stores the
 * page-size preference directly and checks the box of the PDF written next.
 */
package pdf.scanner.docscanner.scannerapp.free.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** PDF settings, from the group screen's more-options menu; the next PDF written uses them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PdfSettingsTest {
    /**
     * Compared by waitFor with the current activity's full class name.
     */
    static final String SETTINGS = "pdf.scanner.docscanner.scannerapp.free.activities.settings.PdfDisplaySettingsActivity";

    @Test
    public void pageSizeA3ReachesThePdfPageBox() throws Exception {
        StartDriver driver = new StartDriver();
        Activity group = GroupFlowTest.openGroup(driver, "Sized doc", Color.RED);
        GroupData.clickMenu(group, "groupTopAppBar", "group_more_options_menu");
        GroupData.inLatestDialog(group, "groupMenuPdfSettingID").performClick();
        // Waits until the settings activity is the current one; it is started by the dialog
        // entry's click.
        Activity settings = GroupData.waitFor(driver, SETTINGS);
        driver.record(settings);

        TextView size = (TextView) StartDriver.find(settings, "pageSizeMenuTV");
        // Before any choice, the page size shows as A4.
        assertEquals("A4", size.getText().toString());
        size.performClick();
        ListView list = (ListView) GroupData.inLatestDialog(settings, "default_page_size_list_view");
        // The ListView inside the dialog has no child rows until it is measured and laid out. A
        // width of 720 px matches 360dp at xhdpi, and up to 1600 px tall leaves room for every
        // row, so getChildAt(0) is the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1600);
        // rows follow PaperSize: A3 first
        list.getChildAt(0).findViewById(settings.getResources().getIdentifier("radio_btn", "id", settings.getPackageName())).performClick();
        // The choice is stored only on confirm; the radio click alone only marks the row.
        GroupData.inLatestDialog(settings, "default_page_size_confirm").performClick();
        // Runs any work the confirm posted, so the label and the preference can be read
        // afterwards.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("A3", size.getText().toString());
        assertEquals("A3", PreferenceManager.getDefaultSharedPreferences(driver.app).getString("default_page_size_key", null));

        TextView orientation = (TextView) StartDriver.find(settings, "orientationMenuTV");
        orientation.performClick();
        // AUTO, PORTRAIT, LANDSCAPE: a tap on the third row (the menu item's own invoke)
        android.view.MenuItem landscape = ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(2);
        // MenuItem has no invoke method, so it is found and called by reflection on the popup's
        // item class. That call runs the item's click handling as a tap would.
        landscape.getClass().getMethod("invoke").invoke(landscape);
        assertEquals("Landscape", orientation.getText().toString());
        assertEquals("LANDSCAPE", PreferenceManager.getDefaultSharedPreferences(driver.app).getString("page_orientation_key", null));
        // Finishes the settings screen with a result and brings the group screen back; the next
        // menu click goes to that screen.
        driver.finishWithResult(settings, group);

        GroupData.clickMenu(group, "groupTopAppBar", "group_pdf_menu");
        // the PDF is whole once the app opens it in the viewer (a file is listed while still being written)
        GroupData.idleUntil(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(driver.app).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("PdfActivity");
        }, "the PDF viewer");
        // newestPdf picks the most recently modified non-empty .pdf in filesDir.
        File pdf = GroupData.newestPdf(driver.app);
        List<float[]> boxes = new ArrayList<>();
        // Only the page boxes are needed here; the returned colours are ignored.
        GroupData.pageColors(pdf, boxes);
        // A3 is 29.7 x 42: pages are at least 297 x 420 points
        assertEquals(297f, boxes.get(0)[0], 0.5f);
        assertEquals(420f, boxes.get(0)[1], 0.5f);
        assertNotNull(pdf);
    }

    /** Executive paper is 18.4 x 26.7 cm: the next PDF's pages are 184 x 267 points. */
    @Test
    public void pageSizeExecutiveReachesThePdfPageBox() throws Exception {
        StartDriver driver = new StartDriver();
        Activity group = GroupFlowTest.openGroup(driver, "Executive doc", Color.RED);
        // the value the page size dialog stores (see the A3 case above)
        PreferenceManager.getDefaultSharedPreferences(driver.app).edit().putString("default_page_size_key", "EXECUTIVE").commit();

        GroupData.clickMenu(group, "groupTopAppBar", "group_pdf_menu");
        GroupData.idleUntil(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(driver.app).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("PdfActivity");
        }, "the PDF viewer");
        // The document has one page, so the first box is the only one.
        List<float[]> boxes = new ArrayList<>();
        GroupData.pageColors(GroupData.newestPdf(driver.app), boxes);
        assertEquals(184f, boxes.get(0)[0], 0.5f);
        assertEquals(267f, boxes.get(0)[1], 0.5f);
    }
}
