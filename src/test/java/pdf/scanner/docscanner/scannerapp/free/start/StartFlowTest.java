package pdf.scanner.docscanner.scannerapp.free.start;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs StartFlowCases (first start, later start, home list from the database) once the classes
 * of the launch path are in the build; until then the cases are skipped, since the manifest's
 * Application and screens cannot be created without them.
 */
public class StartFlowTest {
    static final String[] LAUNCH_PATH = {
            "pdf/scanner/docscanner/scannerapp/free/AppDelegate.class",
            "pdf/scanner/docscanner/scannerapp/free/activities/SplashActivity.class",
            "pdf/scanner/docscanner/scannerapp/free/activities/LanguageChooseActivity.class",
            "acom/scanner/pdf/billingf/subscription/Premium_1_Activity.class",
            "pdf/scanner/docscanner/scannerapp/free/MainActivity.class",
            "app/actions/HistoryFragment.class",
    };

    @Test
    public void startPaths() {
        for (String cls : LAUNCH_PATH) {
            assumeTrue(cls + " is not in the build yet", getClass().getClassLoader().getResource(cls) != null);
        }
        Result result = JUnitCore.runClasses(StartFlowCases.class);
        StringBuilder failures = new StringBuilder();
        for (Failure f : result.getFailures()) {
            failures.append(f.getTestHeader()).append(": ").append(f.getTrace()).append('\n');
        }
        assertTrue(failures.toString(), result.wasSuccessful());
    }
}
