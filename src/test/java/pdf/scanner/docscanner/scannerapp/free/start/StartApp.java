package pdf.scanner.docscanner.scannerapp.free.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start command (README, "Start"):
 *   mvn -B -ntp -q test -Dtest=StartApp -Dstart.run=first   (or later)
 * A first run goes from the splash through the language choice (English picked) and the
 * paywall (closed) to the home screen; a later run goes from the splash to the home screen.
 * Screens: target/screens/NN-Name.png; their texts: target/screens/texts.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static final String SPLASH = "pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity";
    static final String LANGUAGE = "pdf.scanner.docscanner.scannerapp.free.activities.LanguageChooseActivity";
    static final String PAYWALL = "acom.scanner.pdf.billingf.subscription.Premium_1_Activity";
    static final String MAIN = "pdf.scanner.docscanner.scannerapp.free.MainActivity";

    @Test
    public void start() throws Exception {
        String run = System.getProperty("start.run", "first");
        StartDriver driver = new StartDriver();
        driver.prepareRun(run);
        driver.launch();
        runToMain(driver);
        System.out.println("screens: " + driver.screens);
    }

    /** Taps the first language row; the check button then applies it. */
    static void pickFirstLanguage(Activity language) {
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) StartDriver.find(language, "languageRVID");
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        list.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Splash, then on a first run the language screen and the paywall, then MainActivity. */
    static Activity runToMain(StartDriver driver) throws Exception {
        driver.follow(20_000);
        // the splash moves on once its animation, loaded on a worker thread, is in
        driver.await("the screen after the splash", () -> java.util.List.of(PAYWALL, LANGUAGE, MAIN).contains(driver.current().getClass().getName()));
        Activity activity = driver.current();
        if (activity.getClass().getName().equals(PAYWALL)) {
            Activity paywall = activity;
            Activity language = null;
            for (Activity a : driver.controllers.keySet()) {
                if (a.getClass().getName().equals(LANGUAGE)) {
                    language = a;
                }
            }
            StartDriver.click(paywall, "premiumClose");
            driver.finishWithResult(paywall, language);
            driver.record(language);
            activity = language;
        }
        if (activity.getClass().getName().equals(LANGUAGE)) {
            pickFirstLanguage(activity);
            driver.record(activity);
            StartDriver.click(activity, "_idImgSelectLanguage");
        }
        return driver.followTo(MAIN, 20_000);
    }
}
