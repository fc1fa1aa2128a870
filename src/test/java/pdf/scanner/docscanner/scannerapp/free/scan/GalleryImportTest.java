/*
 * Robolectric tests that drive the import screen from four entry points and check what it leaves
 * behind: the home gallery button, a share intent, the camera's import button in ID-card mode, and
 * a retake from the crop screen. Drawn pages are written as JPEGs under the app's external files
 * folder and served by TestMediaStore, so the grid lists them newest first. Each test then checks
 * the entries of PageRegistry.pages and the screen that starts next. Because the looper is paused,
 * every click and wait is followed by explicit looper runs, either in tap or in the driver's await
 * and follow calls.
 */
package pdf.scanner.docscanner.scannerapp.free.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Gallery import into a scan, from the home screen's gallery button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryImportTest {
    /**
     * Compared as a plain class-name string against started intents' components, both when
     * following the home screen and when checking the camera's intent.
     */
    static final String IMPORT = "pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity";

    @Test
    public void galleryButtonImportsPickedImagesAsPagesAndOpensCrop() throws Exception {
        // toMain reaches the home screen with the camera already allowed; the media permission is
        // granted here on top of that, before the gallery is opened.
        StartDriver driver = ScanSteps.toMain();
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File dir = new File(driver.app.getExternalFilesDir(null), "DCIM/Camera");
        // Three sizes keep the files distinct; installed in this order, IMG_1 gets media id 1 and
        // IMG_3 gets id 3.
        List<File> photos = Arrays.asList(
                ScanSteps.writeJpeg(ScanSteps.drawPage(400, 560, 40), new File(dir, "IMG_1.jpg")),
                ScanSteps.writeJpeg(ScanSteps.drawPage(300, 420, 20), new File(dir, "IMG_2.jpg")),
                ScanSteps.writeJpeg(ScanSteps.drawPage(200, 280, 10), new File(dir, "IMG_3.jpg")));
        // Must run before the import screen opens, so its first media query already sees these
        // three rows.
        TestMediaStore.install(photos);

        Activity main = driver.current();
        StartDriver.click(main, "mainGallery");
        Activity importing = driver.followTo(IMPORT, 5_000);
        RecyclerView grid = (RecyclerView) StartDriver.find(importing, "galleryRecyclerViewImage");
        // Exactly 3 items means one grid cell per installed image and no extra entries.
        ScanSteps.await(driver, "the gallery grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        driver.record(importing);

        // newest first: IMG_3, IMG_2, IMG_1; the user picks IMG_1 then IMG_3
        tap(grid, 2);
        // Tap order decides page order: position 2 (IMG_1) becomes page 0 and position 0 (IMG_3)
        // becomes page 1, as the checks below expect.
        tap(grid, 0);
        // importCountTV is clicked as the import confirmation; the screen is then awaited until it
        // finishes with RESULT_OK.
        StartDriver.click(importing, "importCountTV");
        ScanSteps.await(driver, "the import", importing::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(importing).getResultCode());

        // photos.get(0) is IMG_1 and photos.get(2) is IMG_3; originalImg is compared with the file
        // URI string that Uri.fromFile builds from each path.
        assertEquals(2, PageRegistry.pages.size());
        assertEquals(android.net.Uri.fromFile(photos.get(0)).toString(), PageRegistry.pages.get(0).originalImg);
        assertEquals(android.net.Uri.fromFile(photos.get(2)).toString(), PageRegistry.pages.get(1).originalImg);

        // The import's result is delivered to the home screen, and every intent it then started is
        // drained; only the crop screen is actually started, and the collected names serve as the
        // failure message.
        driver.finishWithResult(importing, main);
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
            if (next.getComponent().getClassName().equals(ScanSteps.CROP)) {
                driver.start(next);
            }
        }
        assertTrue(started.toString(), started.contains(ScanSteps.CROP));
    }

    @Test
    public void sharingAnImageTwiceStillEndsTheImport() throws Exception {
        // A bare driver with no home screen and no media store: the shared URIs point straight at
        // the files.
        StartDriver driver = new StartDriver();
        File dir = new File(driver.app.getExternalFilesDir(null), "DCIM/Camera");
        File one = ScanSteps.writeJpeg(ScanSteps.drawPage(400, 560, 40), new File(dir, "IMG_1.jpg"));
        File two = ScanSteps.writeJpeg(ScanSteps.drawPage(300, 420, 20), new File(dir, "IMG_2.jpg"));
        // Shared into the app: the last image is also the first one.
        ArrayList<android.net.Uri> shared = new ArrayList<>(Arrays.asList(
                android.net.Uri.fromFile(one), android.net.Uri.fromFile(two), android.net.Uri.fromFile(one)));
        // An explicit SEND_MULTIPLE intent with the three URIs in EXTRA_STREAM, addressed to the
        // share-receiving screen by class name.
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared)
                .setClassName(driver.app, "pdf.scanner.docscanner.scannerapp.free.activities.OpenWithActivity");
        Activity openWith = driver.start(send);
        driver.await("the shared import", openWith::isFinishing);
        // Three pages for three URIs: the repeated image is kept as a page of its own, and the
        // import still finishes.
        assertEquals(3, PageRegistry.pages.size());
    }

    @Test
    public void idCardImportFromTheCameraGoesOnAtExactlyTwoImages() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File dir = new File(driver.app.getExternalFilesDir(null), "DCIM/Camera");
        // Two card-shaped 400x250 images; back.jpg is newer, so it is grid position 0 and
        // front.jpg is position 1.
        TestMediaStore.install(Arrays.asList(
                ScanSteps.writeJpeg(ScanSteps.drawPage(400, 250, 20), new File(dir, "front.jpg")),
                ScanSteps.writeJpeg(ScanSteps.drawPage(400, 250, 30), new File(dir, "back.jpg"))));

        StartDriver.click(driver.current(), "toolbar_id_card");
        Activity camera = driver.followTo(ScanSteps.CAMERA, 5_000);
        // The camera's import button starts the import screen without the driver following it; the
        // intent is read from the shadow so its extras can be checked.
        StartDriver.click(camera, "camImportBtn");
        Intent intent = shadowOf(camera).getNextStartedActivity();
        // The ID-card mode is carried in this extra to the import screen and is checked again on
        // the crop intent below.
        assertEquals("IDCARD", intent.getStringExtra("crop_capture_mode_id_key"));
        Activity importing = driver.start(intent);
        RecyclerView grid = (RecyclerView) StartDriver.find(importing, "galleryRecyclerViewImage");
        ScanSteps.await(driver, "the gallery grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);

        // One pick, then 300 looper time, and the screen must still be open.
        tap(grid, 1);
        driver.follow(300);
        assertTrue("one image is not a card", !importing.isFinishing());
        // The second pick finishes the import on its own, with no click on importCountTV.
        tap(grid, 0);
        ScanSteps.await(driver, "the import", importing::isFinishing);
        assertEquals(2, PageRegistry.pages.size());

        // The import's result goes back to the camera, which must go on to the crop screen in the
        // same mode.
        driver.finishWithResult(importing, camera);
        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(ScanSteps.CROP, crop.getComponent().getClassName());
        assertEquals("IDCARD", crop.getStringExtra("crop_capture_mode_id_key"));
    }

    @Test
    public void retakeFromTheGalleryReplacesThePageAtTheRetakeIndex() throws Exception {
        StartDriver driver = ScanSteps.toMain();
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // A single 300x420 page, so the replaced page can be recognised by its width below.
        File picked = ScanSteps.writeJpeg(ScanSteps.drawPage(300, 420, 20), new File(driver.app.getExternalFilesDir(null), "DCIM/Camera/IMG_9.jpg"));
        TestMediaStore.install(Arrays.asList(picked));
        // The page at index 0 is remembered so that the retake can be shown to leave it untouched.
        Activity cropping = CropTest.toCrop(driver, 2);
        String first = PageRegistry.pages.get(0).originalImg;

        ((androidx.viewpager2.widget.ViewPager2) StartDriver.find(cropping, "viewPager")).setCurrentItem(1, false);
        driver.follow(200);
        StartDriver.click(cropping, "cropRetake");
        Activity camera = driver.start(shadowOf(cropping).getNextStartedActivity());
        StartDriver.click(camera, "camImportBtn");
        Intent intent = shadowOf(camera).getNextStartedActivity();
        assertEquals(IMPORT, intent.getComponent().getClassName());
        Activity importing = driver.start(intent);
        RecyclerView grid = (RecyclerView) StartDriver.find(importing, "galleryRecyclerViewImage");
        ScanSteps.await(driver, "the gallery grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        // One tap is enough to finish here; no import button is pressed.
        tap(grid, 0);
        ScanSteps.await(driver, "the picked image", importing::isFinishing);

        driver.finishWithResult(importing, camera);
        // The camera itself closes with RESULT_OK once it gets the import's result.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Still two pages: index 1 is replaced by the picked file, not added; width 300 matches
        // the drawn 300x420 page.
        assertEquals(2, PageRegistry.pages.size());
        assertEquals(first, PageRegistry.pages.get(0).originalImg);
        assertEquals(android.net.Uri.fromFile(picked).toString(), PageRegistry.pages.get(1).originalImg);
        assertEquals(300, PageRegistry.pages.get(1).originalBitmap.getWidth());
    }

    /**
     * Measures and lays out the grid at 720x1000 px (360dp at xhdpi's 2x density is 720 px),
     * because an unlaid RecyclerView has no bound holders to find. Idling the main looper then
     * runs whatever the click posted.
     */
    static void tap(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
