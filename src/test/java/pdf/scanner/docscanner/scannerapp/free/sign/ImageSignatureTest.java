/*
 * Robolectric test of SignatureActivity. A horizontal stroke is drawn on its signature pad, and
 * the idSign click puts the drawn bitmap into the activity's ImageView. The pixels of that bitmap
 * are then checked for ink and transparency. Synthetic drag events are dispatched to the image,
 * and the drop point is read back from its LinearLayout margins. drag builds those events by
 * reflection on DragEvent's obtain factory.
 */
package pdf.scanner.docscanner.scannerapp.free.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.DragEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import com.image.pdf.converter.SignatureActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The image-signature screen, started with the plain intent its code reads (nothing in the app
 * starts it): a signature drawn on its pad becomes the image, which is dragged to a new place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageSignatureTest {

    /**
     * This picks the declared obtain overload with the most parameters. It fills in the action, x
     * and y, and gives every later primitive parameter zero or false. Object parameters stay null
     * from the array's default. It assumes that overload starts with an int action and float x and
     * y; the values are boxed into the argument array.
     */
    static DragEvent drag(int action, float x, float y) throws Exception {
        Method obtain = null;
        for (Method m : DragEvent.class.getDeclaredMethods()) {
            if (m.getName().equals("obtain") && (obtain == null || m.getParameterCount() > obtain.getParameterCount())) {
                obtain = m;
            }
        }
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        args[0] = action;
        args[1] = x;
        args[2] = y;
        for (int i = 3; i < types.length; i++) {
            if (types[i] == float.class) args[i] = 0f;
            else if (types[i] == int.class) args[i] = 0;
            else if (types[i] == boolean.class) args[i] = false;
        }
        obtain.setAccessible(true);
        return (DragEvent) obtain.invoke(null, args);
    }

    @Test
    public void drawnSignatureBecomesTheImageAndIsDraggedIntoPlace() throws Exception {
        StartDriver driver = new StartDriver();
        SignatureActivity activity = (SignatureActivity) driver.start(new Intent(driver.app, SignatureActivity.class));
        // The stroke runs along y = 100 from x = 40 to x = 280, so its midpoint is (160, 100).
        SignaturePadTest.stroke(activity.getSignaturePad(), 40, 100, 280, 100);
        StartDriver.click(activity, "idSign");
        ImageView image = activity.getImageView();
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertNotNull(shown);
        // The midpoint of the stroke must be inked, while (160, 40), above the line, must have
        // alpha 0. So the image keeps the pad's transparent background.
        assertTrue(SignaturePadTest.inked(shown, 160, 100));
        assertEquals(0, Color.alpha(shown.getPixel(160, 40)));

        // The events go started, location, exited, drop, all at (120, 80) after the start. The
        // drop point becomes the image's left and top margins.
        image.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, 0, 0));
        image.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_LOCATION, 120, 80));
        image.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_EXITED, 120, 80));
        image.dispatchDragEvent(drag(DragEvent.ACTION_DROP, 120, 80));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
        assertEquals(120, params.leftMargin);
        assertEquals(80, params.topMargin);
        assertEquals(android.view.View.VISIBLE, image.getVisibility());
        driver.record(activity);
    }
}
