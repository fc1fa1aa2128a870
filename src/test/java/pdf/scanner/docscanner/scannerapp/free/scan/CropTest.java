package pdf.scanner.docscanner.scannerapp.free.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import me.pqpo.smartcropperlib.view.CropImageView;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** The crop screen, reached from the camera's Next button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CropTest {
    static final String FILTER = "pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity";

    /** Camera: n pages; Next; the crop screen with its auto-crop sheet closed. */
    static Activity toCrop(StartDriver driver, int pages) throws Exception {
        StartDriver.click(driver.current(), "mainCamera");
        Activity camera = driver.followTo(ScanSteps.CAMERA, 5_000);
        for (int i = 1; i <= pages; i++) {
            ScanSteps.capture(driver, camera, i);
        }
        StartDriver.click(camera, "camNext");
        Activity cropping = driver.start(shadowOf(camera).getNextStartedActivity());
        ScanSteps.closeAutoCropSheet(driver);
        settled(driver, cropping);
        return cropping;
    }

    /**
     * Waits until the crop screen has settled, as it does before a user's first touch: the first
     * rows of the draft (-5) have reached it and the pages it reads back from them are in place
     * (LoadPagesBlock, in its view model's scope, which also resets the pager) and the pager shows
     * the pages it was reset to, every page's work on its fragment's executor is done (a task
     * queued behind it has run), no page still stores its crop for the auto-crop sheet's answer,
     * and the main thread has taken each result, so no load or rebuild of a crop view is still on
     * its way.
     */
    static void settled(StartDriver driver, Activity cropping) throws Exception {
        kotlin.jvm.internal.Ref.BooleanRef read = draftRead(cropping);
        kotlinx.coroutines.CoroutineScope model = androidx.lifecycle.ViewModelKt.getViewModelScope(
                ((pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity) cropping).getViewModel());
        List<?> pager = ((pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity) cropping).getMAdapter().fragments;
        driver.await("the crop screen settled", () -> {
            if (!read.element || StartDriver.busy(model)) {
                return false;
            }
            for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) cropping).getSupportFragmentManager().getFragments()) {
                if (page instanceof app.crop.CropFragment) {
                    if (!pager.contains(page)) {
                        return false; // the pager has not yet laid out the pages it was reset to
                    }
                    if (StartDriver.busy(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(page))) {
                        return false; // the page still stores its crop for the auto-crop sheet's answer
                    }
                    ((app.crop.CropFragment) page).getExecutorService().submit(() -> null)
                            .get(StartDriver.WAIT_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
            }
            return shadowOf(android.os.Looper.getMainLooper()).isIdle() && StartDriver.find(cropping, "iv_crop") instanceof CropImageView
                    && ((CropImageView) StartDriver.find(cropping, "iv_crop")).getBitmap() != null;
        });
    }

    /** The flag the crop screen's observer of the draft's rows (MultiTargetHandler 17) sets on their first emission. */
    static kotlin.jvm.internal.Ref.BooleanRef draftRead(Activity cropping) throws Exception {
        androidx.lifecycle.Lifecycle lifecycle = ((androidx.lifecycle.LifecycleOwner) cropping).getLifecycle();
        java.lang.reflect.Field observed = Class.forName("androidx.lifecycle.LiveData$ObserverWrapper").getDeclaredField("mObserver");
        observed.setAccessible(true);
        for (java.lang.reflect.Field field : androidx.lifecycle.LifecycleRegistry.class.getDeclaredFields()) {
            if (Iterable.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                for (Object entry : (Iterable<?>) field.get(lifecycle)) {
                    Object key = ((java.util.Map.Entry<?, ?>) entry).getKey();
                    Object observer = observed.getDeclaringClass().isInstance(key) ? observed.get(key) : null;
                    if (observer instanceof app.dispatch3.MultiTargetHandler && ((app.dispatch3.MultiTargetHandler) observer).type == 17) {
                        return (kotlin.jvm.internal.Ref.BooleanRef) ((app.dispatch3.MultiTargetHandler) observer).argument;
                    }
                }
            }
        }
        throw new AssertionError("the crop screen observes no draft rows");
    }

    @Test
    public void swipeHintEndsOnTheFirstPage() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        Activity cropping = toCrop(driver, 3);
        ViewPager2 pager = (ViewPager2) StartDriver.find(cropping, "viewPager");
        ValueAnimator hint = ((CroppingActivity) cropping).pagerAnimator;
        driver.await("the swipe hint played", () -> hint.getListeners() != null && !hint.isRunning() && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void doneCropsEveryPageAndOpensTheFilterScreen() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        Activity cropping = toCrop(driver, 2);
        StartDriver.click(cropping, "cropRotate");
        // the rotate button turns the page whose crop view holds the screen's controls; the turn
        // ends when the rebuilt crop view has stored the page's new corners and crop (its
        // vertices are null in between, and Done does not wait for it). The turned bitmap is
        // stored on a worker thread just before its vertices are cleared, so the stored crop
        // (cropResult, set on the main thread after the corners) tells the end.
        ScanSteps.await(driver, "a page turned", () -> PageRegistry.pages.stream().allMatch(p -> p.vertices != null)
                && PageRegistry.pages.stream().anyMatch(p -> p.cropResult != null && p.cropResult.getWidth() > p.cropResult.getHeight()));
        driver.record(cropping);

        StartDriver.click(cropping, "cropDoneBtn");
        ScanSteps.await(driver, "the filter screen", () -> shadowOf(cropping).peekNextStartedActivity() != null);
        Intent filter = shadowOf(cropping).getNextStartedActivity();
        assertEquals(FILTER, filter.getComponent().getClassName());
        assertEquals("MULTIPLE", filter.getStringExtra("crop_capture_mode_id_key"));
        assertEquals(-1, filter.getIntExtra("FilterDocId", -1));
        assertEquals(-1, filter.getIntExtra("FilterPositionId", -1));

        List<PageImage> pages = PageRegistry.pages;
        assertEquals(2, pages.size());
        for (PageImage page : pages) {
            assertNotNull(page.vertices);
            assertTrue(page.croppedImg, new File(Uri.parse(page.croppedImg).getPath()).length() > 0);
            assertNotNull(page.finalBitmap);
        }
        long turned = pages.stream().filter(p -> p.finalBitmap.getWidth() > p.finalBitmap.getHeight()).count();
        assertEquals("the turned page is cropped landscape, the other portrait", 1, turned);
    }

    @Test
    public void draggedCornersCropTheSheetOutOfThePhoto() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        Activity cropping = toCrop(driver, 1);
        CropImageView view = (CropImageView) StartDriver.find(cropping, "iv_crop");
        Bitmap shown = view.getBitmap();
        float s = shown.getWidth() / 400f; // the photo is 400 x 560 with the sheet 40 px in
        float[][] sheet = {{40 * s, 40 * s}, {360 * s, 40 * s}, {360 * s, 520 * s}, {40 * s, 520 * s}};
        float[][] corners = {{0, 0}, {shown.getWidth(), 0}, {shown.getWidth(), shown.getHeight()}, {0, shown.getHeight()}};
        for (int i = 0; i < 4; i++) {
            drag(view, corners[i], sheet[i]);
        }
        // each drag's crop is stored in the page at once, and in its row on a worker thread
        PageImage dragged = PageRegistry.pages.get(0);
        driver.await("the crop's row", () -> ScanSteps.rows(driver, -5).stream()
                .anyMatch(r -> dragged.croppedImg.equals(r.croppedImg) && dragged.vertices.equals(r.vertices)));

        PageImage page = PageRegistry.pages.get(0);
        PointF topLeft = page.getVertices().topLeft;
        assertEquals(40 * s, topLeft.x, 1.5f);
        assertEquals(40 * s, topLeft.y, 1.5f);
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(page.croppedImg).getPath());
        assertEquals(320 * s, cropped.getWidth(), 2f);
        assertEquals(480 * s, cropped.getHeight(), 2f);
        int corner = cropped.getPixel(3, 3);
        assertTrue(Integer.toHexString(corner), Color.red(corner) > 200 && Color.green(corner) < 80 && Color.blue(corner) < 80);
        int far = cropped.getPixel(cropped.getWidth() - 4, cropped.getHeight() - 4);
        assertTrue(Integer.toHexString(far), Color.red(far) > 220 && Color.green(far) > 220 && Color.blue(far) > 220);
        List<PageImage> rows = ScanSteps.rows(driver, -5);
        assertTrue(rows.stream().anyMatch(r -> page.croppedImg.equals(r.croppedImg) && page.vertices.equals(r.vertices)));
    }

    /** Drags a corner of the crop view from one image point to another, as a finger does. */
    static void drag(CropImageView view, float[] from, float[] to) {
        Matrix toView = new Matrix(view.getImageMatrix());
        toView.postTranslate(view.getPaddingLeft(), view.getPaddingTop());
        float[] pts = {from[0], from[1], to[0], to[1]};
        toView.mapPoints(pts);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pts[0], pts[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (pts[0] + pts[2]) / 2, (pts[1] + pts[3]) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, pts[2], pts[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, pts[2], pts[3], 0));
    }
}
