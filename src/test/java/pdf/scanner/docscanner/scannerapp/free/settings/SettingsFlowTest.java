package pdf.scanner.docscanner.scannerapp.free.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import pdf.scanner.docscanner.scannerapp.free.group.GroupData;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Settings, from the home screen's more menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsFlowTest {
    static final String SETTINGS = "pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsActivity";
    static final String SCAN_SETTINGS = "pdf.scanner.docscanner.scannerapp.free.activities.settings.ScanSettingsActivity";

    static Activity openSettings(StartDriver driver) throws Exception {
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        GroupData.clickMenu(main, "mainTopAppBar", "main_more_menu");
        GroupData.inLatestDialog(main, "option1ID").performClick();
        Activity settings = GroupData.waitFor(driver, SETTINGS);
        driver.record(settings);
        return settings;
    }

    static void tapRow(Activity activity, String text) {
        View row = GroupData.rowWithText(activity.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no row " + text + ": " + StartDriver.visibleTexts(activity.getWindow().getDecorView()));
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Share app sends the promotional text through a chooser; privacy policy views the link. */
    @Test
    public void shareAndPrivacyRowsSendTheirIntents() throws Exception {
        StartDriver driver = new StartDriver();
        Activity settings = openSettings(driver);
        tapRow(settings, "Share app");
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(driver.app.getString(
                driver.app.getResources().getIdentifier("app_install_link", "string", driver.app.getPackageName()))));

        tapRow(settings, "Privacy policy");
        Intent view = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertNotNull(view.getData());
    }

    /** Scan settings: the default filter picked is stored and shown. */
    @Test
    public void scanSettingsStoreTheDefaultFilter() throws Exception {
        StartDriver driver = new StartDriver();
        Activity settings = openSettings(driver);
        tapRow(settings, "Scan settings");
        Activity scan = GroupData.waitFor(driver, SCAN_SETTINGS);
        driver.record(scan);
        TextView filter = (TextView) StartDriver.find(scan, "filterMenuTV");
        assertEquals("MAGIC", filter.getText().toString());
        filter.performClick();
        // ORIGINAL, LIGHTEN, SKETCH, GREY, B_and_W, MAGIC
        MenuItem grey = ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(3);
        grey.getClass().getMethod("invoke").invoke(grey);
        assertEquals("GREY", PreferenceManager.getDefaultSharedPreferences(driver.app).getString("default_filter_key", null));
        assertEquals("Grey", filter.getText().toString());
    }
}
