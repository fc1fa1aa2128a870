package pdf.scanner.docscanner.scannerapp.free;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pdf.scanner.docscanner.scannerapp.free.activities.imports.NpaGridLayoutManager;

/** The build: the app's resources reach Robolectric and the first commit's classes run on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void appResourcesAndClassesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("PDF Scanner", context.getString(R.string.app_name));
        NpaGridLayoutManager grid = new NpaGridLayoutManager(context, null, 0, 0);
        assertEquals(false, grid.supportsPredictiveItemAnimations());
    }
}
