/*
 * Robolectric tests for the settings screen reached from the home screen's more menu. openSettings
 * launches the app through StartDriver and reaches the home screen. It then picks the settings
 * entry and waits for the settings activity. tapRow clicks rows found by their visible text. Each
 * test then checks either the intents the application shadow recorded or the values the screens
 * wrote to the default shared preferences. The main looper is paused, so each click is followed by
 * idling it; otherwise the click's posted work would not have run when the assertions read its
 * effects.
 */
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
    /**
     * Class names handed to GroupData.waitFor so a test can wait until that screen has been
     * started.
     */
    static final String SETTINGS = "pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsActivity";
    static final String SCAN_SETTINGS = "pdf.scanner.docscanner.scannerapp.free.activities.settings.ScanSettingsActivity";

    /**
     * The steps run in order: prepareRun before launch, launch before toMain. The more menu's
     * entries show in a dialog, and its option1ID view is the one that leads to settings. The
     * settings activity is passed to driver.record before it is returned.
     */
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

    /**
     * Rows are matched by their visible text, so a renamed label fails here. The error lists every
     * visible text to show what the screen held instead. The looper is idled after the click so
     * the intent or preference the row produces exists before the caller checks it.
     */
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
        // The application shadow records activities started from any context. Share app wraps its
        // ACTION_SEND in a chooser, so the inner send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The install-link string is looked up by resource name at run time, and the shared text
        // only has to contain it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(driver.app.getString(
                driver.app.getResources().getIdentifier("app_install_link", "string", driver.app.getPackageName()))));

        tapRow(settings, "Privacy policy");
        Intent view = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the presence of a URI is checked, not which one.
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
        // With nothing stored yet, the label shows the default filter in upper case.
        assertEquals("MAGIC", filter.getText().toString());
        filter.performClick();
        // ORIGINAL, LIGHTEN, SKETCH, GREY, B_and_W, MAGIC
        MenuItem grey = ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(3);
        // The popup's MenuItem is activated through the public invoke method of its runtime class,
        // found reflectively. This runs the item's click handling as a tap would. Index 3 in the
        // listed order is GREY.
        grey.getClass().getMethod("invoke").invoke(grey);
        // The preference stores the upper-case name GREY, while the label shows the display text
        // Grey.
        assertEquals("GREY", PreferenceManager.getDefaultSharedPreferences(driver.app).getString("default_filter_key", null));
        assertEquals("Grey", filter.getText().toString());
    }

    /** Rate opens the store page; app language: the language screen, then home in the chosen locale. */
    @Test
    public void rateAndAppLanguage() throws Exception {
        StartDriver driver = new StartDriver();
        Activity settings = openSettings(driver);
        tapRow(settings, "Rate us");
        Intent rate = shadowOf(driver.app).getNextStartedActivity();
        // The store link only has to contain the package name. The data string doubles as the
        // failure message.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString(), rate.getDataString().contains(driver.app.getPackageName()));

        tapRow(settings, "App language");
        Activity language = GroupData.waitFor(driver, "pdf.scanner.docscanner.scannerapp.free.activities.LanguageChooseActivity");
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) StartDriver.find(language, "languageRVID");
        // The list is measured and laid out by hand at 720 by 1600 pixels so that its rows are
        // created as child views. Without this, getChildAt would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);
        // Child 1 is the second row. The test only requires that it is not English, which is
        // checked below.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        StartDriver.click(language, "_idImgSelectLanguage");
        // The "en" fallback means that if nothing was stored, the not-English assertion fails.
        String code = PreferenceManager.getDefaultSharedPreferences(driver.app).getString("selected_language_code", "en");
        Activity main = GroupData.waitFor(driver, "pdf.scanner.docscanner.scannerapp.free.MainActivity");
        assertTrue(code, !code.equals("en"));
        // The home screen restarted after the choice must run with the stored language as its
        // first locale.
        assertEquals(code, main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Ads offline: the interstitial screen the app opens shows no ad and closes itself. */
    @Test
    public void interstitialScreenClosesWithoutAnAd() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        ads.InterstitialHelper.show(main, 1);
        Activity ad = GroupData.waitFor(driver, "pdf.scanner.docscanner.scannerapp.free.activities.ShowInterAdActivity");
        // driver.await polls until the ad screen reports it is finishing; the string names the
        // wait in a timeout message.
        driver.await("the ad screen closing", ad::isFinishing);
        assertTrue(ad.isFinishing());
    }

    /** Feedback composes an e-mail in Gmail when Gmail is there; the scan settings' auto-crop switch is stored. */
    @Test
    public void feedbackMailAndAutoCropSwitch() throws Exception {
        StartDriver driver = new StartDriver();
        // A Gmail SENDTO mailto: intent is made resolvable in the shadow package manager. This way
        // the feedback code sees Gmail as installed and the test covers the Gmail branch.
        Intent gmail = new Intent(Intent.ACTION_SENDTO).setData(android.net.Uri.parse("mailto:")).setPackage("com.google.android.gm");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.google.android.gm";
        info.activityInfo.name = "ComposeActivityGmail";
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(gmail, info);
        Activity settings = openSettings(driver);
        tapRow(settings, "Feedback");
        Intent mail = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String feedback = driver.app.getString(driver.app.getResources().getIdentifier("feedback_email", "string", driver.app.getPackageName()));
        // The first recipient must equal the feedback_email string resource.
        assertEquals(feedback, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        tapRow(settings, "Scan settings");
        Activity scan = GroupData.waitFor(driver, SCAN_SETTINGS);
        tapRow(scan, "Auto crop");
        // The value is read from getAll and compared with Boolean.FALSE, so it must be stored as a
        // boolean. One tap on the row leaves it false.
        assertEquals(Boolean.FALSE, PreferenceManager.getDefaultSharedPreferences(driver.app).getAll().get("auto_crop_image_key"));
    }

    /** OCR language: the language screen opens; the language it returns is stored and shown. */
    @Test
    public void ocrLanguageIsStoredFromTheLanguageScreen() throws Exception {
        StartDriver driver = new StartDriver();
        Activity settings = openSettings(driver);
        tapRow(settings, "OCR language");
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(settings);
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        // This drains the settings activity's started-for-result queue until it finds an intent
        // whose component class ends in SelectLanguageActivity. An empty queue yields null, which
        // ends the loop and fails the next assertion.
        do {
            request = shadow.getNextStartedActivityForResult();
        } while (request != null && (request.intent.getComponent() == null
                || !request.intent.getComponent().getClassName().endsWith("SelectLanguageActivity")));
        assertNotNull("the OCR language screen was not asked for", request);
        // On fresh preferences the current OCR language passed to the language screen is "en".
        assertEquals("en", request.intent.getStringExtra("PREVIOUS_LANGUAGE_Key"));

        String key = driver.app.getString(driver.app.getResources().getIdentifier("newSelectedLanguage", "string", driver.app.getPackageName()));
        // receiveResult delivers the reply to the settings screen's result handling. The extra's
        // key is the newSelectedLanguage string resource, so it must match what that handling
        // reads.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(key, "de"));
        ShadowLooper.idleMainLooper();
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(driver.app).getString("pref_ocr_language_key", null));
    }

    /** Once rated (count -1), the settings list no longer offers "Rate us". */
    @Test
    public void rateRowHiddenAfterRating() throws Exception {
        StartDriver driver = new StartDriver();
        // commit writes synchronously, so the -1 count is in place before the settings screen
        // builds its list.
        PreferenceManager.getDefaultSharedPreferences(driver.app).edit().putInt("rating_dialogue_show_count", -1).commit();
        Activity settings = openSettings(driver);
        java.util.List<String> texts = StartDriver.visibleTexts(settings.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Share app"));
        assertTrue(texts.toString(), !texts.contains("Rate us"));
    }
}
