/*
 * Runs the filter screen reached through SaveScenario.toFilter and checks what each control does
 * to PageRegistry.pages, to the rendered pixels and to the stored rows. The first test taps each
 * filter button in turn and compares SaveScenario.loadFiltered output with the page's source
 * photo, using the luma, grey and saturation helpers at the bottom. It then switches on
 * apply-to-all, and retakes the fourth page through the camera and crop screens, feeding each
 * finished screen's result back to the filter screen with finishWithResult. The second test
 * deletes the middle of three pages and checks the pager, the page counter and the table_images
 * rows.
 */
package pdf.scanner.docscanner.scannerapp.free.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import app.camera.actions.DocumentType;
import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Job 1: the filter screen's filters, apply to all, delete and retake, from the crop screen's hand-off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilterScreenTest {

    @Test
    public void eachFilterButtonChangesThePagePixelsAsNamed() throws Exception {
        // Four pages are needed so that the retake step can move to the fourth.
        SaveScenario scenario = SaveScenario.toFilter(4, DocumentType.MULTIPLE);
        StartDriver driver = scenario.driver;
        FilterActivity filter = scenario.filter();
        assertEquals(SaveScenario.FILTER, filter.getClass().getName());
        // The first page's untouched file is the reference for every filtered render, and each
        // filter must keep its width.
        Bitmap photo = BitmapFactory.decodeFile(scenario.pageFiles.get(0).getPath());
        PageImage page = PageRegistry.pages.get(0);

        // Each pair is a button id and the name the page's filter field must take after that
        // button is tapped; the last pair, B_and_W, falls to the default case.
        String[][] buttons = {
                {"layoutShowImagePreview", "ORIGINAL"}, {"lightenImage", "LIGHTEN"}, {"polishImage", "SKETCH"},
                {"greyImage", "GREY"}, {"magicImageRL", "MAGIC"}, {"bAndWImage", "B_and_W"}};
        for (String[] button : buttons) {
            StartDriver.click(filter, button[0]);
            assertEquals(button[1], page.filter);
            Bitmap out = SaveScenario.loadFiltered(driver, filter, page);
            assertEquals(photo.getWidth(), out.getWidth());
            switch (button[1]) {
                case "ORIGINAL":
                    // sameAs needs an exact match, and samePixels is the fallback that ignores
                    // alpha because it ORs 0xFF000000 into both pixels.
                    assertTrue("ORIGINAL keeps every pixel", out.sameAs(photo) || samePixels(out, photo));
                    break;
                case "LIGHTEN":
                    // On average, the lightened render must be more than 10 luma steps brighter
                    // than the photo.
                    assertTrue(meanLuma(out) > meanLuma(photo) + 10);
                    break;
                case "SKETCH":
                    assertTrue("sketch is grey", allGrey(out));
                    // the uneven lighting is divided out: the paper turns near white
                    assertTrue(luma(out.getPixel(5, 5)) > 235 && luma(photo.getPixel(5, 5)) < 170);
                    break;
                case "GREY":
                    assertTrue("grey has equal RGB", allGrey(out));
                    // Requiring pixel (70,90) to change means the photo is not grey there; under
                    // MAGIC the same pixel must keep a saturation above 0.2.
                    assertNotEquals(photo.getPixel(70, 90), out.getPixel(70, 90));
                    break;
                case "MAGIC":
                    assertTrue("magic lifts the paper", luma(out.getPixel(5, 5)) > luma(photo.getPixel(5, 5)) + 40);
                    assertTrue("magic keeps the colour", saturation(out.getPixel(70, 90)) > 0.2f);
                    assertTrue("magic keeps the text dark", luma(out.getPixel(48, 25)) < 90);
                    break;
                default:
                    int black = 0;
                    int white = 0;
                    for (int y = 0; y < out.getHeight(); y++) {
                        for (int x = 0; x < out.getWidth(); x++) {
                            // Alpha is forced to 0xFF so that only RGB is compared; any pixel
                            // other than pure black or pure white fails at once, and both colours
                            // must occur.
                            int c = out.getPixel(x, y) | 0xFF000000;
                            if (c == Color.BLACK) black++;
                            else if (c == Color.WHITE) white++;
                            else throw new AssertionError("B&W pixel " + Integer.toHexString(c));
                        }
                    }
                    assertTrue(black > 0 && white > 0);
            }
        }
        driver.record(filter);

        // Apply to all: the switch on, one tap filters every page.
        ((SwitchMaterial) StartDriver.find(filter, "switchApplyToAllSwitch")).setChecked(true);
        // The switch is set directly rather than tapped; after a single GREY tap, both of the
        // first two pages must carry the filter.
        StartDriver.click(filter, "greyImage");
        assertEquals("GREY", PageRegistry.pages.get(0).filter);
        assertEquals("GREY", PageRegistry.pages.get(1).filter);

        // Retake on page 4 asks the camera for it; the new shot, cropped, comes back as page 4.
        scenario.storeDraftRows();
        // Source paths of all four pages before the retake, kept to show later that only the
        // fourth one changes.
        java.util.List<String> kept = PageRegistry.pages.stream().map(p -> p.originalImg).collect(java.util.stream.Collectors.toList());
        // Three taps on next move the pager from index 0 to index 3, and since the pager settles
        // on the looper, awaitIdle waits for it.
        for (int i = 0; i < 3; i++) {
            StartDriver.click(filter, "groupNextBtn");
        }
        driver.awaitIdle("page 4", () -> filter.viewPager().getCurrentItem() == 3);
        // A solid red JPEG is given to cameraSees before the camera opens, so that the retaken
        // page can be recognised by its red centre in the checks at the end.
        Bitmap shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        java.io.File desk = new java.io.File(driver.app.getCacheDir(), "retake.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(desk)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        StartDriver.cameraSees(desk);
        // The camera permission is granted before the retake tap.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA);
        StartDriver.click(filter, "filterRetake");
        Intent retake = shadowOf(filter).getNextStartedActivity();
        assertNotNull(retake);
        assertEquals("pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity", retake.getComponent().getClassName());
        // The driver starts nothing by itself: the camera intent recorded by the filter's shadow
        // is started explicitly, and so is the crop intent after it.
        android.app.Activity camera = driver.start(retake);
        StartDriver.click(camera, "camCamIcon");
        driver.awaitIdle("the retaken shot", camera::isFinishing);
        // The camera's result goes to the filter screen, which then starts the crop screen read
        // from its shadow on the next line.
        driver.finishWithResult(camera, filter);
        android.app.Activity crop = driver.start(shadowOf(filter).getNextStartedActivity());
        // The retake id is 3, the zero-based index of the fourth page.
        assertEquals(3, crop.getIntent().getSerializableExtra("crop_retake_id_key"));
        // the crop view shows the page and has stored its corners
        driver.awaitIdle("the retaken page on the crop screen", () -> ((me.pqpo.smartcropperlib.view.CropImageView) StartDriver.find(crop, "iv_crop")).getBitmap() != null
                && PageRegistry.pages.get(3).vertices != null);
        StartDriver.click(crop, "cropDoneBtn");
        driver.awaitIdle("the retake's crop", crop::isFinishing);
        driver.finishWithResult(crop, filter);
        PageImage retaken = PageRegistry.pages.get(3);
        // Only index 3 gets a new source path; the first three pages must keep the paths saved in
        // kept.
        assertNotEquals(kept.get(3), retaken.originalImg);
        assertEquals(kept.subList(0, 3), PageRegistry.pages.stream().limit(3).map(p -> p.originalImg).collect(java.util.stream.Collectors.toList()));
        for (Bitmap image : new Bitmap[]{BitmapFactory.decodeFile(android.net.Uri.parse(retaken.originalImg).getPath()),
                BitmapFactory.decodeFile(android.net.Uri.parse(retaken.croppedImg).getPath()), SaveScenario.loadFiltered(driver, filter, retaken)}) {
            // JPEG compression can shift the colour, so the centres of the source, the crop and
            // the filtered render are checked against margins rather than for exact red.
            int centre = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
            assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60);
        }
    }

    /** Delete, confirmed on its sheet: the shown page leaves the pager, the page counts and the draft's rows. */
    @Test
    public void confirmedDeleteRemovesTheShownPage() throws Exception {
        // Three pages are used, so that deleting index 1 leaves a first page and a last page whose
        // order can be checked.
        SaveScenario scenario = SaveScenario.toFilter(3, DocumentType.MULTIPLE);
        FilterActivity filter = scenario.filter();
        // The draft rows are stored before the delete, so that the table can be checked afterwards
        // for what remains.
        scenario.storeDraftRows();
        String first = PageRegistry.pages.get(0).originalImg;
        String last = PageRegistry.pages.get(2).originalImg;

        // The middle page is shown without animation, so the delete acts on index 1.
        filter.viewPager().setCurrentItem(1, false);
        // Delete only opens a confirmation. Its positive button is clicked to confirm, and the
        // looper then runs for 200 ms so the removal reaches the UI.
        StartDriver.click(filter, "filterDelete");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        scenario.driver.follow(200);

        assertEquals(java.util.List.of(first, last), PageRegistry.pages.stream().map(p -> p.originalImg).collect(java.util.stream.Collectors.toList()));
        assertEquals(2, filter.mAdapter.getItemCount());
        assertEquals("2", ((android.widget.TextView) StartDriver.find(filter, "groupTotalPageNumTV")).getText().toString());
        // The rows can lag behind the UI, so the count for doc_id -5 is polled until it reaches 2
        // before the rows are read in page order.
        SaveScenario.waitFor(scenario.driver, () -> SaveScenario.rows(scenario.driver.app, "SELECT * FROM table_images WHERE doc_id = -5").size() == 2, "the rows");
        java.util.List<String[]> rows = SaveScenario.rows(scenario.driver.app, "SELECT page_num, org_img FROM table_images WHERE doc_id = -5 ORDER BY page_num");
        // The surviving pages are renumbered: the former third page moves from page_num 2 to
        // page_num 1, which gives "0 first, 1 last".
        assertEquals("0 " + first + ", 1 " + last, rows.get(0)[0] + " " + rows.get(0)[1] + ", " + rows.get(1)[0] + " " + rows.get(1)[1]);
    }

    /**
     * Compares every pixel while ignoring alpha; it walks the size of a, so b must be at least as
     * large.
     */
    static boolean samePixels(Bitmap a, Bitmap b) {
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if ((a.getPixel(x, y) | 0xFF000000) != (b.getPixel(x, y) | 0xFF000000)) return false;
            }
        }
        return true;
    }

    /**
     * True only when every pixel has equal red, green and blue.
     */
    static boolean allGrey(Bitmap b) {
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                if (Color.red(c) != Color.green(c) || Color.green(c) != Color.blue(c)) return false;
            }
        }
        return true;
    }

    /**
     * Integer luma with weights of 299, 587 and 114 per thousand; pure red gives 255*299/1000 =
     * 76, and white gives 255.
     */
    static int luma(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    /**
     * Sums the per-pixel luma in a long and divides by the pixel count, which gives a mean from 0
     * to 255.
     */
    static double meanLuma(Bitmap b) {
        long sum = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                sum += luma(b.getPixel(x, y));
            }
        }
        return (double) sum / (b.getWidth() * b.getHeight());
    }

    /**
     * Returns the HSV saturation, which runs from 0 for grey to 1 for a fully saturated colour.
     */
    static float saturation(int c) {
        float[] hsv = new float[3];
        Color.colorToHSV(c, hsv);
        return hsv[1];
    }
}
