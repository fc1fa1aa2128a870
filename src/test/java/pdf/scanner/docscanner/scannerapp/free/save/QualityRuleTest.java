package pdf.scanner.docscanner.scannerapp.free.save;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.pdfimport.ScanQuality;
import app.util.ImageUtils;

/** Rule: the save re-writes each page as JPEG at the chosen quality; a higher quality gives a larger file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QualityRuleTest {

    @Test
    public void higherQualityWritesLargerPages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap page = BitmapFactory.decodeFile(SaveScenario.drawPage(context, "quality.png", 0).getPath()).copy(Bitmap.Config.ARGB_8888, true);
        // some texture, so the encoder has detail to keep or drop
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = (y * 7) % 5; x < page.getWidth(); x += 5) {
                page.setPixel(x, y, page.getPixel(x, y) ^ 0x00302010);
            }
        }
        long previous = 0;
        for (ScanQuality quality : ScanQuality.values()) {
            File file = ImageUtils.saveBitmapToInternalStorage(context, page, quality.percent);
            long size = file.length();
            assertTrue(quality + " " + size + " after " + previous, size > previous);
            previous = size;
        }
    }
}
