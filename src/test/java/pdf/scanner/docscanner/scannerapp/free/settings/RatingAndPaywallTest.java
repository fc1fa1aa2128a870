/*
 * Tests the rate-us sheet on the group screen, the paywall's buttons and the premium state.
 * openGroupWithSheet seeds the stored show count as 1 before launch, opens a freshly inserted
 * document from the home screen and returns the sheet found by its fragment tag; tap then clicks
 * views inside that sheet by id name. The tests check the intents started from the app, the stored
 * count, the paywall's result and which premium views are hidden. PremiumChecker.premiumState is a
 * static value shared across tests, so unpaid resets it after each one.
 */
package pdf.scanner.docscanner.scannerapp.free.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.coroutine.PremiumChecker;
import pdf.scanner.docscanner.scannerapp.free.group.GroupData;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** The rate-us sheet where the group screen's counter shows it; the paywall's buttons; the paid state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RatingAndPaywallTest {
    /**
     * Both screens are matched by class-name string when waiting for them to appear.
     */
    static final String GROUP = "pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity";
    static final String PAYWALL = "acom.scanner.pdf.billingf.subscription.Premium_1_Activity";

    /**
     * Runs after every test so that the TRUE set in paidStateHidesPremiumBadges does not make
     * later tests start as paid.
     */
    @After
    public void unpaid() {
        PremiumChecker.premiumState.setValue(Boolean.FALSE);
    }

    /** The second opening of a document shows the sheet (the stored count was 1). */
    static DialogFragment openGroupWithSheet(StartDriver driver, String title) throws Exception {
        // The count must be stored before launch; commit writes it synchronously, so the value is
        // already saved when the app starts.
        driver.prepareRun("later");
        PreferenceManager.getDefaultSharedPreferences(driver.app).edit().putInt("rating_dialogue_show_count", 1).commit();
        driver.launch();
        Activity main = driver.toMain();
        GroupData.insertDocument(driver.app, title, Color.RED);
        GroupData.tapHomeRow(driver, main, title);
        FragmentActivity group = (FragmentActivity) GroupData.waitFor(driver, GROUP);
        // Runs the pending work on the main looper, including the fragment transaction, before the
        // sheet is looked up by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) group.getSupportFragmentManager().findFragmentByTag("RatingFragment");
        assertNotNull("no rate-us sheet", sheet);
        driver.record(group);
        return sheet;
    }

    /**
     * Views are looked up in the sheet's dialog window, not in the activity, because the sheet's
     * buttons live there; the looper is then idled so the click's effects take hold.
     */
    static void tap(DialogFragment sheet, String idName) {
        View root = sheet.getDialog().getWindow().getDecorView();
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void threeStarsSendFeedbackByEmail() throws Exception {
        StartDriver driver = new StartDriver();
        DialogFragment sheet = openGroupWithSheet(driver, "Rated doc");
        // A three-star rating sent with the rate button must start a chooser wrapping an
        // ACTION_SENDTO mail whose subject ends in the star count, " 3".
        tap(sheet, "rating_third_star");
        tap(sheet, "rateButtonID");
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" 3"));
        // After any rating the stored count becomes -1.
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(driver.app).getInt("rating_dialogue_show_count", 0));
    }

    @Test
    public void fiveStarsAskForTheInAppReview() throws Exception {
        StartDriver driver = new StartDriver();
        DialogFragment sheet = openGroupWithSheet(driver, "Loved doc");
        // Five stars must start nothing from the app, remove the sheet from its activity and also
        // set the count to -1.
        tap(sheet, "rating_fifth_star");
        tap(sheet, "rateButtonID");
        // no e-mail; the sheet closes and is not offered again
        assertNull(shadowOf(driver.app).getNextStartedActivity());
        assertFalse(sheet.isAdded());
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(driver.app).getInt("rating_dialogue_show_count", 0));
    }

    /** On a first start the paywall's monthly button asks billing, which is unavailable: still unpaid; close leaves. */
    @Test
    public void purchaseAttemptLeavesTheAppUnpaid() throws Exception {
        StartDriver driver = new StartDriver();
        // A "first" run leads to the paywall rather than the home screen.
        driver.prepareRun("first");
        driver.launch();
        Activity paywall = GroupData.waitFor(driver, PAYWALL);
        StartDriver.click(paywall, "premiumMonthly");
        // Each click gets 1000 of looper time to let the billing reply come back before premium is
        // checked.
        driver.follow(1000);
        StartDriver.click(paywall, "pro");
        driver.follow(1000);
        assertFalse(PremiumChecker.isPremium(driver.app));
        StartDriver.click(paywall, "premiumClose");
        // The close button must finish the paywall with RESULT_CANCELED, and the app is still not
        // premium.
        assertTrue(paywall.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).getResultCode());
        assertFalse(PremiumChecker.isPremium(driver.app));
    }

    /** Paid by the test's own call: the group screen hides its premium badges and the native ad slot. */
    @Test
    public void paidStateHidesPremiumBadges() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        GroupData.insertDocument(driver.app, "Paid doc", Color.RED);
        GroupData.tapHomeRow(driver, main, "Paid doc");
        Activity group = GroupData.waitFor(driver, GROUP);
        // The OCR badge is visible while unpaid; this is the baseline for the change below.
        assertEquals(View.VISIBLE, StartDriver.find(group, "scan_viewer_premium_ocr").getVisibility());

        // Only the shared value is set, with no purchase; the pause and resume through the
        // driver's controller let the screen run its resume step again before its views are
        // checked.
        PremiumChecker.premiumState.setValue(Boolean.TRUE);
        driver.controllers.get(group).pause().resume();
        ShadowLooper.idleMainLooper();
        // All three views (OCR badge, filter badge, native ad slot) must be GONE once the state is
        // paid.
        assertEquals(View.GONE, StartDriver.find(group, "scan_viewer_premium_ocr").getVisibility());
        assertEquals(View.GONE, StartDriver.find(group, "magic_filter_prem_icon").getVisibility());
        assertEquals(View.GONE, StartDriver.find(group, "ad_native").getVisibility());
    }
}
