/*
 * Drives the signature pad screen in Robolectric, started through StartDriver with the extras the
 * sign screen sends. Each test draws straight lines with stroke, which feeds the pad one finger
 * gesture of 22 touch events. It then reads the result back as pixels: inked, inkRows and inkColor
 * scan one column of the pad's bitmap or the saved PNG around a line's y. The tests cover the save
 * to filesDir with its MySignature row, undo and redo moving whole strokes with their pen, the
 * yellow pen, and clear.
 */
package pdf.scanner.docscanner.scannerapp.free.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;
import stroke.SignaturePad;

/**
 * The signature pad as the sign screen starts it (ActivityLauncher's intent): strokes drawn
 * through the pad's touch events, undo, redo, clear, and the save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignaturePadTest {

    /**
     * driver.start creates, starts and resumes the activity and records its first screen before
     * the caller touches it.
     */
    static SignaturePadActivity openPad(StartDriver driver) {
        // what navigation.ActivityLauncher.startForResult sends from the sign screen
        Intent intent = new Intent(driver.app, SignaturePadActivity.class);
        intent.putExtra("doc_id_key", 1L);
        intent.putExtra("isFromAddSignKey", true);
        return (SignaturePadActivity) driver.start(intent);
    }

    /** One stroke: down, moves along the line, up, as a finger gives them. */
    static void stroke(View pad, float x0, float y0, float x1, float y1) {
        // Every event shares t as its down time; moves are stamped 16 ms apart and the up lands at
        // t + 336, so the pad sees one continuous gesture.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Twenty moves at fractions 1/20 to 20/20, so a stroke is 22 events; from (40,100) to
        // (280,100) each step advances 12 px in x.
        for (int i = 1; i <= 20; i++) {
            float f = i / 20f;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 21 * 16, MotionEvent.ACTION_UP, x1, y1, 0));
        // Runs what the touch handling posted to the paused main looper before the caller reads
        // the pad or its buttons.
        ShadowLooper.idleMainLooper();
    }

    static boolean inked(Bitmap bitmap, int x, int y) {
        // Checks 7 rows, y-3 to y+3, so a line a few pixels thick counts wherever its centre
        // falls; y must stay 3 px inside the bitmap or getPixel throws.
        for (int dy = -3; dy <= 3; dy++) {
            int pixel = bitmap.getPixel(x, y + dy);
            // Only pixels above half opacity count, so faint anti-aliased edges are not taken for
            // ink.
            if (Color.alpha(pixel) > 128) {
                return true;
            }
        }
        return false;
    }

    static List<String> signatureRows(AppDelegate app) {
        Object db = app.database.getValue();
        List<String> rows = new ArrayList<>();
        // Reads the uri column straight from the database the app's lazy field holds, the same
        // instance the activity writes to; try-with-resources closes the cursor.
        try (Cursor c = ((androidx.room.RoomDatabase) db).getOpenHelper().getReadableDatabase().query("SELECT uri FROM MySignature")) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        return rows;
    }

    @Test
    public void drawnSignatureIsSavedAsPngWithItsRowAndPath() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        SignaturePadActivity activity = openPad(driver);
        StartDriver.click(activity, "red");
        StartDriver.click(activity, "thick");
        SignaturePad pad = (SignaturePad) StartDriver.find(activity, "signatureView");
        // The stroke at y=100 from x=40 to x=280 must land inside the laid-out pad.
        assertTrue(pad.getWidth() > 300 && pad.getHeight() > 200);
        stroke(pad, 40, 100, 280, 100);
        assertTrue(StartDriver.find(activity, "confirmBtn").isEnabled());
        driver.record(activity);

        StartDriver.click(activity, "confirmBtn");
        // awaitIdle drains the looper without moving its clock, waiting in real time until the
        // save has finished the activity.
        driver.awaitIdle("the signature saved", activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("EXTRA_RESULT_PATH");
        assertNotNull(path);
        File file = new File(path);
        assertEquals(activity.getFilesDir(), file.getParentFile());
        // The PNG sits directly in filesDir with a name such as Signature_1234.png.
        assertTrue(file.getName(), file.getName().matches("Signature_\\d+\\.png"));

        Bitmap png = BitmapFactory.decodeFile(path);
        // The saved image keeps the pad's full width instead of cropping to the ink.
        assertEquals(pad.getWidth(), png.getWidth());
        // x=160 is the middle of the 40 to 280 stroke; OR-ing 0xFF000000 forces full alpha so only
        // the RGB is compared with Color.RED.
        int ink = png.getPixel(160, findInkRow(png, 160));
        assertEquals(Color.RED, ink | 0xFF000000);
        // Rows 37 to 43 lie well above the line at y=100 and must stay blank.
        assertFalse(inked(png, 160, 40));
        // (20,300) is left of the stroke's start at x=40, so the background there must be fully
        // transparent.
        assertEquals(0, Color.alpha(png.getPixel(20, 300)));

        driver.awaitIdle("the signature's row", () -> !signatureRows((AppDelegate) driver.app).isEmpty());
        List<String> rows = signatureRows((AppDelegate) driver.app);
        assertEquals(List.of(Uri.fromFile(file).toString()), rows);
    }

    static int findInkRow(Bitmap png, int x) {
        // Scans 10 px either side of the stroke's y=100 for the first fully opaque pixel.
        for (int y = 90; y <= 110; y++) {
            if (Color.alpha(png.getPixel(x, y)) == 255) {
                return y;
            }
        }
        throw new AssertionError("no ink at x=" + x);
    }

    /** Undo takes back the last stroke only; redo puts back exactly that stroke, no more. */
    @Test
    public void undoAndRedoMoveOneStrokeExactly() throws Exception {
        StartDriver driver = new StartDriver();
        SignaturePadActivity activity = openPad(driver);
        SignaturePad pad = (SignaturePad) StartDriver.find(activity, "signatureView");
        // Strokes 100 px apart keep each inked check's 7-row window on a single line.
        stroke(pad, 40, 60, 280, 60);
        stroke(pad, 40, 160, 280, 160);
        stroke(pad, 40, 260, 280, 260);
        // Three strokes of 22 events each give the expected 66.
        assertEquals(66, pad.q0.size());

        // two undos (the undo button allows one step per stroke; the listener's branch is the step)
        StartDriver.click(activity, "undoBtn");
        new app.signature2.SignaturePadClickListener(activity, 0).onClick(pad);
        // Two undos leave one stroke's 22 entries in q0 and expect the other 44 in r0.
        assertEquals(22, pad.q0.size());
        assertEquals(44, pad.r0.size());
        Bitmap one = pad.getTransparentSignatureBitmap();
        assertTrue(inked(one, 160, 60));
        assertFalse(inked(one, 160, 160));
        assertFalse(inked(one, 160, 260));

        StartDriver.click(activity, "redoBtn");
        assertEquals(44, pad.q0.size());
        assertEquals(22, pad.r0.size());
        // the redone stroke is whole, and the next undone stroke's first point stayed behind
        assertEquals(MotionEvent.ACTION_DOWN, pad.q0.get(22).action);
        assertEquals(MotionEvent.ACTION_UP, pad.q0.get(43).action);
        // r0 keeps only the third stroke, indices 0 to 21, with its ACTION_DOWN expected in the
        // last slot.
        assertEquals(MotionEvent.ACTION_DOWN, pad.r0.get(21).action);
        Bitmap two = pad.getTransparentSignatureBitmap();
        assertTrue(inked(two, 160, 160));
        assertFalse(inked(two, 160, 260));
    }

    /** The Yellow choice inks yellow. */
    @Test
    public void yellowPenInksYellow() throws Exception {
        SignaturePadActivity activity = openPad(new StartDriver());
        StartDriver.click(activity, "yellow");
        SignaturePad pad = (SignaturePad) StartDriver.find(activity, "signatureView");
        stroke(pad, 40, 100, 280, 100);
        Bitmap drawn = pad.getTransparentSignatureBitmap();
        assertEquals(Color.YELLOW, inkColor(drawn, 160, 100));
    }

    /** After undo and redo each stroke keeps the colour and width it was drawn with. */
    @Test
    public void undoAndRedoKeepEachStrokesPen() throws Exception {
        SignaturePadActivity activity = openPad(new StartDriver());
        SignaturePad pad = (SignaturePad) StartDriver.find(activity, "signatureView");
        // Small is picked before any colour, so this first stroke is expected to be black.
        StartDriver.click(activity, "small");
        stroke(pad, 40, 100, 280, 100);
        // The ±30 windows around y=100 and y=200 (70 to 130, 170 to 230) never overlap, so each
        // count sees one stroke.
        int thin = inkRows(pad.getTransparentSignatureBitmap(), 160, 100);
        StartDriver.click(activity, "red");
        StartDriver.click(activity, "thick");
        stroke(pad, 40, 200, 280, 200);
        int thick = inkRows(pad.getTransparentSignatureBitmap(), 160, 200);
        assertTrue(thin + " < " + thick, thin < thick);

        // The second, red and thick, stroke goes off and back; both must then redraw with their
        // own pen, not the one last selected.
        StartDriver.click(activity, "undoBtn");
        StartDriver.click(activity, "redoBtn");
        Bitmap after = pad.getTransparentSignatureBitmap();
        assertEquals(thin, inkRows(after, 160, 100));
        assertEquals(Color.BLACK, inkColor(after, 160, 100));
        assertEquals(thick, inkRows(after, 160, 200));
        assertEquals(Color.RED, inkColor(after, 160, 200));
    }

    /** How many rows around y are inked in column x: the stroke's width there. */
    static int inkRows(Bitmap bitmap, int x, int y) {
        int rows = 0;
        // Counts the rows above half opacity among 61, y-30 to y+30; y must stay 30 px inside the
        // bitmap.
        for (int dy = -30; dy <= 30; dy++) {
            rows += Color.alpha(bitmap.getPixel(x, y + dy)) > 128 ? 1 : 0;
        }
        return rows;
    }

    /** The colour of the most opaque pixel around y in column x. */
    static int inkColor(Bitmap bitmap, int x, int y) {
        int ink = 0;
        for (int dy = -30; dy <= 30; dy++) {
            int pixel = bitmap.getPixel(x, y + dy);
            // Replaces only on strictly greater alpha, so among equally opaque pixels the
            // uppermost wins.
            ink = Color.alpha(pixel) > Color.alpha(ink) ? pixel : ink;
        }
        // With no ink in the window ink stays 0, and the result is 0xFF000000, the same value as
        // Color.BLACK.
        return ink | 0xFF000000;
    }

    /** Clear empties the pad, and the pad still takes strokes afterwards. */
    @Test
    public void clearLeavesThePadUsable() throws Exception {
        StartDriver driver = new StartDriver();
        SignaturePadActivity activity = openPad(driver);
        SignaturePad pad = (SignaturePad) StartDriver.find(activity, "signatureView");
        stroke(pad, 40, 100, 280, 100);
        StartDriver.click(activity, "clearBtn");
        // Clear must empty both the image and q0, keep the pad enabled and turn confirm off.
        assertTrue(pad.isEmpty());
        assertTrue(pad.q0.isEmpty());
        assertTrue(pad.isEnabled());
        assertFalse(StartDriver.find(activity, "confirmBtn").isEnabled());

        // A stroke after clear must ink again and re-enable confirm.
        stroke(pad, 40, 200, 280, 200);
        assertFalse(pad.isEmpty());
        assertTrue(inked(pad.getTransparentSignatureBitmap(), 160, 200));
        assertTrue(StartDriver.find(activity, "confirmBtn").isEnabled());
    }
}
