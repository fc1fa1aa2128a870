/*
 * Saves a one-page document at low quality through SaveScenario and waits on the options screen
 * for its document. It then checks three controls. Share must start a chooser around an
 * ACTION_SEND of the saved PDF, sent as the app's provider content uri with a read grant. View
 * must start PdfActivity, and the feedback card's close button must hide the card. nextStarted
 * supplies each started intent by polling while the main looper runs.
 */
package pdf.scanner.docscanner.scannerapp.free.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.camera.actions.DocumentType;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Job 3: the options screen the save lands on: view, share, the feedback card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OptionsScreenTest {

    @Test
    public void optionsButtonsViewAndShareTheSavedPdf() throws Exception {
        SaveScenario scenario = SaveScenario.toFilter(1, DocumentType.MULTIPLE);
        StartDriver driver = scenario.driver;
        OptionsActivity options = (OptionsActivity) scenario.saveAndReachOptions(R.id.scanQualityLowTV);
        // The options screen fills in its document after it opens, and its buttons are used only
        // once that field is set.
        SaveScenario.waitFor(driver, () -> options.document != null, "the saved document row");
        driver.follow(300);
        driver.record(options);
        assertEquals(View.VISIBLE, StartDriver.find(options, "outerLayout").getVisibility());

        // Share: a chooser around a send of the saved PDF.
        StartDriver.click(options, "optionShare");
        // The share intent can start after background work, so it is polled for rather than read
        // once.
        Intent chooser = nextStarted(driver, options);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        // startsWith accepts both ACTION_SEND and ACTION_SEND_MULTIPLE; the branch below reads
        // either the single stream or the list, and either way exactly one .pdf uri must result.
        assertTrue(send.getAction(), send.getAction().startsWith(Intent.ACTION_SEND));
        List<Uri> streams = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(send.getAction())) {
            streams.add(send.getParcelableExtra(Intent.EXTRA_STREAM));
        } else {
            streams.addAll(send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        }
        assertEquals(1, streams.size());
        assertTrue(streams.get(0).toString(), streams.get(0).toString().endsWith(".pdf"));
        // as the other share paths send it: the app's content uri, typed PDF, with a read grant
        assertEquals(driver.app.getPackageName() + ".provider", streams.get(0).getAuthority());
        assertEquals("application/pdf", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The content uri is opened through the resolver and parsed with PDFBox, and its single
        // page matches the one scanned page.
        try (InputStream in = driver.app.getContentResolver().openInputStream(streams.get(0));
             PDDocument pdf = Loader.loadPDF(in.readAllBytes())) {
            assertEquals(1, pdf.getNumberOfPages());
        }

        // View: the saved PDF opens in the viewer.
        StartDriver.click(options, "optionViewPDF");
        Intent view = nextStarted(driver, options);
        // Only the component's class name is checked, not the data the intent carries.
        assertTrue(view.toString(), view.getComponent() != null && view.getComponent().getClassName().endsWith("PdfActivity"));

        // The feedback card closes.
        StartDriver.click(options, "optionFbClose");
        assertEquals(View.GONE, StartDriver.find(options, "option_con_FB_layout").getVisibility());
    }

    /** The next activity the app asks for (not started here), waiting for the app's workers. */
    static Intent nextStarted(StartDriver driver, Activity activity) throws InterruptedException {
        // Asks the application's shadow for the next started intent, idling the main looper for
        // 100 ms and sleeping 10 ms between tries until WAIT_MILLIS have passed. The intent is
        // returned without being started, and a timeout throws an AssertionError naming the
        // activity.
        long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(driver.app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started from " + activity.getClass().getSimpleName());
    }
}
