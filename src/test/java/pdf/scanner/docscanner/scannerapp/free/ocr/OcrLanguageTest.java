/*
 * Walks from the home screen's toolbar more menu into Settings, then into the language screen, to
 * check the OCR language setting end to end. Settings first shows English's display name. The
 * language list offers an "Auto" row. Searching "German" filters the list, and tapping its first
 * row closes the screen. Once that screen's result is handed back to Settings, the preference
 * holds "de" and the Settings text shows German's display name.
 */
package pdf.scanner.docscanner.scannerapp.free.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.util.LanguageUtils;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The OCR language: home menu, Settings, the language screen (auto, all languages, search), the
 * choice stored under pref_ocr_language_key and shown in Settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OcrLanguageTest {
    /**
     * Activity class names as strings, used as the targets driver.followTo waits for.
     */
    static final String SETTINGS = "pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsActivity";
    static final String SELECT = "pdf.scanner.docscanner.scannerapp.free.activities.language.SelectLanguageActivity";

    @Test
    public void pickedOcrLanguageIsStoredAndShown() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = driver.toMain();
        Toolbar bar = main.findViewById(R.id.mainTopAppBar);
        bar.getMenu().performIdentifierAction(R.id.main_more_menu, 0);
        // With the looper paused, the menu action's dialog does not show until the main looper is
        // idled, so getLatestDialog runs only after this.
        ShadowLooper.idleMainLooper();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.option1ID).performClick();
        Activity settings = driver.followTo(SETTINGS, 5_000);
        driver.follow(300);
        TextView shown = settings.findViewById(R.id.ocrTextViewPref);
        // With nothing stored yet, Settings shows the display name of "en".
        assertEquals(LanguageUtils.getDisplayName("en"), shown.getText().toString());

        shown.performClick();
        Activity select = driver.followTo(SELECT, 5_000);
        RecyclerView list = select.findViewById(R.id.recyclerViewAll);
        List<String> rows = StartDriver.visibleTexts(list);
        assertTrue(rows.toString(), rows.contains("Auto"));
        Toolbar top = select.findViewById(R.id.sl_topAppBar);
        SearchView search = (SearchView) top.getMenu().findItem(R.id.search_menu).getActionView();
        // Passing false filters the list without submitting the query, and the follow gives the
        // filter time to run.
        search.setQuery("German", false);
        driver.follow(200);
        // The list is measured and laid out by hand so the filtered rows exist as child views
        // before they are counted and clicked.
        layout(list);
        driver.record(select);
        assertTrue(StartDriver.visibleTexts(list).toString(), list.getChildCount() >= 1);
        // Takes the first row after filtering to be the German entry, which the stored "de" below
        // confirms.
        list.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        // Hands the language screen's result to Settings, which must happen before the preference
        // and label are read.
        driver.finishWithResult(select, settings);
        driver.follow(200);

        String stored = android.preference.PreferenceManager.getDefaultSharedPreferences(driver.app)
                .getString(settings.getString(R.string.pref_ocr_language_key), null);
        assertEquals("de", stored);
        assertEquals(LanguageUtils.getDisplayName("de"), shown.getText().toString());
        driver.record(settings);
    }

    /**
     * Measures with EXACTLY specs and lays out at 0,0, so the view is 1080 by 1600 px whatever
     * size its window has given it.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
    }
}
