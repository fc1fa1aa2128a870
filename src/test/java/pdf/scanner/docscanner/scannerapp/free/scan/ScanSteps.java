package pdf.scanner.docscanner.scannerapp.free.scan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import app.docs.PageImage;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Steps the scan tests share: the picture the camera sees, the way to the home screen, waiting. */
final class ScanSteps {
    static final String MAIN = "pdf.scanner.docscanner.scannerapp.free.MainActivity";
    static final String CAMERA = "pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity";
    static final String CROP = "pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity";

    private ScanSteps() {
    }

    /**
     * A page photographed on a dark desk: a grey background, a white sheet from (inset, inset)
     * to (w - inset, h - inset), a red block in the sheet's top-left corner and black lines.
     */
    static Bitmap drawPage(int w, int h, int inset) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(inset, inset, w - inset, h - inset, paint);
        paint.setColor(Color.RED);
        canvas.drawRect(inset, inset, inset + (w - 2 * inset) / 4f, inset + (h - 2 * inset) / 6f, paint);
        paint.setColor(Color.BLACK);
        for (int y = inset + (h - 2 * inset) / 4; y < h - inset - 10; y += 20) {
            canvas.drawRect(inset + 20, y, w - inset - 20, y + 6, paint);
        }
        return bitmap;
    }

    static File writeJpeg(Bitmap bitmap, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** A later start (the user has been through the first start) to the home screen; the camera sees a drawn page. */
    static StartDriver toMain() throws IOException {
        if (Boolean.getBoolean("scan.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        // The user allowed the camera when first asked.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        StartDriver.cameraSees(writeJpeg(drawPage(400, 560, 40), new File(driver.app.getCacheDir(), "desk/page.jpg")));
        driver.launch();
        driver.followTo(MAIN, 20_000);
        return driver;
    }

    /** Runs the main looper (and lets the camera's and Room's threads run) until done holds. */
    static void await(StartDriver driver, String what, BooleanSupplier done) throws Exception {
        driver.awaitIdle(what, done::getAsBoolean);
    }

    /** Taps the shutter and waits until the captured page is in the page list and the shutter is ready again. */
    static void capture(StartDriver driver, Activity camera, int pagesAfter) throws Exception {
        StartDriver.click(camera, "camCamIcon");
        await(driver, pagesAfter + " pages", () -> app.pdfimport.PageRegistry.pages.size() >= pagesAfter
                && (camera.isFinishing() || StartDriver.find(camera, "camCamIcon").isClickable()));
    }

    /** The next activity that activity starts, once it has asked for one (a one-page mode's shot goes on to the crop screen). */
    static android.content.Intent started(StartDriver driver, Activity activity) throws Exception {
        await(driver, "a screen started from " + activity.getClass().getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The image rows of a document, read through the app's DAO off the main thread. */
    static List<PageImage> rows(StartDriver driver, int docId) throws Exception {
        return offMain(() -> ((AppDelegate) driver.app).database.getValue().getScanResultDao().getImages(docId));
    }

    static <T> T offMain(Callable<T> call) throws Exception {
        return StartDriver.offMain(call);
    }

    /** Confirms the crop screen's auto / no-crop sheet, which a new crop shows first. */
    static void closeAutoCropSheet(StartDriver driver) {
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (sheet != null && sheet.isShowing()) {
            int id = driver.app.getResources().getIdentifier("autoNoCropConfirmBtnID", "id", driver.app.getPackageName());
            sheet.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }
}
