package pdf.scanner.docscanner.scannerapp.free.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;


import pdf.scanner.docscanner.scannerapp.free.activities.ShowInterAdActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.TestActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Declared screens that no other job reaches, started with the intent their own code reads. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OtherScreensTest {

    @Test
    public void plainScreensShowTheirLayouts() throws Exception {
        StartDriver driver = new StartDriver();
        Activity test = driver.start(new Intent(driver.app, TestActivity.class));
        assertFalse(test.isFinishing());
        Activity history = driver.start(new Intent(driver.app, HistoryActivity.class));
        assertNotNull(StartDriver.find(history, "outerLayout"));
    }

    /** With no interstitial held (ads never load here), the ad screen closes after its 1 s wait. */
    @Test
    public void interstitialScreenFinishesAfterItsWait() throws Exception {
        StartDriver driver = new StartDriver();
        Activity ad = driver.start(new Intent(driver.app, ShowInterAdActivity.class).putExtra("InterAdKey", 0));
        assertFalse(ad.isFinishing());
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(ad.isFinishing());
    }
}
