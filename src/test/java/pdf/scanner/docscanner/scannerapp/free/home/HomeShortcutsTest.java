/*
 * Checks that every home shortcut, toolbar menu item and bottom button starts the expected
 * activity, picker or dialog. Intents queued during startup are drained first, so each wait sees
 * only the intent from the latest click. assertScreen clicks a view found by id name, idles the
 * looper, waits for the next intent and compares its class and, when given, the capture mode
 * extra. The create-folder shortcut is checked through its stored row and the home list. A
 * separate test checks that the premium star is laid out as the toolbar item's action view and
 * opens its screen.
 */
package pdf.scanner.docscanner.scannerapp.free.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Job 8: each home shortcut, toolbar item and bottom button starts its screen or dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeShortcutsTest {
    /**
     * Package prefix that the expected activity class names are built from.
     */
    private static final String PKG = "pdf.scanner.docscanner.scannerapp.free";

    @Test
    public void eachShortcutStartsItsScreen() throws Exception {
        HomeRig rig = HomeRig.start();
        // Grants READ_MEDIA_IMAGES to the application before any shortcut is clicked.
        shadowOf(rig.app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Each call removes one intent; the loop stops once both queues are empty.
        while (rig.nextStarted() != null) {
            // drop what the start asked for
        }

        // A null mode skips the check of crop_capture_mode_id_key.
        assertScreen(rig, "toolbar_img_to_pdf", PKG + ".activities.imports.ImportActivity", null);
        assertScreen(rig, "toolbar_passport", PKG + ".activities.camera.CameraActivity", "PASSPORT");
        assertScreen(rig, "toolbar_id_card", PKG + ".activities.camera.CameraActivity", "IDCARD");
        assertScreen(rig, "toolbar_ocr", PKG + ".activities.camera.CameraActivity", "OCR");
        assertScreen(rig, "toolbar_scanner", PKG + ".activities.qrscanner.ScannerActivity", null);
        assertScreen(rig, "toolbar_add_signature", PKG + ".activities.move.MovePageActivity", null);
        // The main camera button opens the camera in MULTIPLE mode.
        assertScreen(rig, "mainCamera", PKG + ".activities.camera.CameraActivity", "MULTIPLE");
        assertScreen(rig, "mainGallery", PKG + ".activities.imports.ImportActivity", null);

        StartDriver.click(rig.main, "toolbar_import_pdf");
        // The PDF import shortcut must start ACTION_OPEN_DOCUMENT limited to PDFs.
        assertPdfPicker(rig.waitForStarted("pdf picker"));
        BottomNavigationView nav = (BottomNavigationView) StartDriver.find(rig.main, "main_bottom_nav_view");
        // Selecting the historyID bottom item must open the same kind of PDF picker.
        nav.setSelectedItemId(rig.id("historyID"));
        ShadowLooper.idleMainLooper();
        assertPdfPicker(rig.waitForStarted("files picker"));

        MaterialToolbar toolbar = (MaterialToolbar) StartDriver.find(rig.main, "mainTopAppBar");
        // performIdentifierAction runs the menu item's action as a tap on it would.
        toolbar.getMenu().performIdentifierAction(rig.id("main_search_menu"), 0);
        assertEquals(PKG + ".activities.search.SearchActivity", rig.waitForStarted("search").getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(rig.id("main_more_menu"), 0);
        ShadowLooper.idleMainLooper();
        // The more menu opens a dialog, and its option1ID entry leads to settings.
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(rig.id("option1ID")).performClick();
        assertEquals(PKG + ".activities.settings.SettingsActivity", rig.waitForStarted("settings").getComponent().getClassName());

        // The create-folder shortcut asks for a name and stores the folder.
        StartDriver.click(rig.main, "toolbar_create_folder");
        // The latest dialog is taken to be the name prompt; findEditText is shared from
        // HomeActionsTest.
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = HomeActionsTest.findEditText(name.getWindow().getDecorView());
        field.setText("Bills");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The ? is bound to "Bills", and parent_id 0 is the root folder seeded at start.
        rig.waitFor(() -> rig.count("SELECT COUNT(*) FROM table_folder WHERE title = ? AND parent_id = 0", "Bills") == 1,
                "new folder row");
        // The home list then holds exactly one row, the new folder.
        rig.waitForRows(1);
        assertEquals("Bills", rig.listTitles().get(0));
    }

    /** The toolbar's star is the premium item's action view: shown once, for an unpaid user, and it opens the paywall. */
    @Test
    public void toolbarStarOpensPaywall() throws Exception {
        HomeRig rig = HomeRig.start();
        while (rig.nextStarted() != null) {
            // drop what the start asked for
        }
        // Layout gives the toolbar and its action views real sizes before they are checked.
        rig.layout();
        MaterialToolbar toolbar = (MaterialToolbar) StartDriver.find(rig.main, "mainTopAppBar");
        View star = toolbar.getMenu().findItem(rig.id("main_premium_menu")).getActionView();
        // assertSame proves the action view is the very view found by id, not a copy.
        assertSame(StartDriver.find(rig.main, "main_premium_menu_view"), star);
        // isShown together with a non-zero width means the star is attached, visible and laid out.
        assertTrue(star.isShown() && star.getWidth() > 0);
        // Clicking the star must start the premium activity named here in full.
        assertScreen(rig, "main_premium_menu_view", "acom.scanner.pdf.billingf.subscription.Premium_1_Activity", null);
    }

    private static void assertScreen(HomeRig rig, String idName, String className, String mode) {
        // The id name doubles as the failure message, so a failure names the shortcut that broke.
        View view = StartDriver.find(rig.main, idName);
        assertNotNull(idName, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = rig.waitForStarted(idName);
        assertEquals(idName, className, started.getComponent().getClassName());
        if (mode != null) {
            // The mode is read from the crop_capture_mode_id_key string extra.
            assertEquals(idName, mode, started.getStringExtra("crop_capture_mode_id_key"));
        }
    }

    private static void assertPdfPicker(Intent picker) {
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The MIME filter must be exactly one type, application/pdf.
        assertArrayEquals(new String[] {"application/pdf"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
    }
}
