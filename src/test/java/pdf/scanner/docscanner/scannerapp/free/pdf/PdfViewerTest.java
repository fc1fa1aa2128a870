package pdf.scanner.docscanner.scannerapp.free.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;


import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import pdf.github.barteksc.pdfviewer.PDFView;
import ti.DocumentItem;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.github.barteksc.pdfviewer.PdfActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.OpenWithActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The PDF viewer, opened the way another app hands a PDF to this one: a SEND of the file to
 * OpenWithActivity, which starts PdfActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PdfViewerTest {

    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    /** Three pages of different sizes, each filled with one colour of COLOURS; password protects it when given. */
    static File writePdf(File dir, String name, String password) throws Exception {
        File file = new File(dir, name);
        PDRectangle[] sizes = {PDRectangle.A6, new PDRectangle(420, 300), PDRectangle.A6};
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < COLOURS.length; i++) {
                PDPage page = new PDPage(sizes[i]);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    int c = COLOURS[i];
                    content.setNonStrokingColor(Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f);
                    content.addRect(0, 0, sizes[i].getWidth(), sizes[i].getHeight());
                    content.fill();
                }
            }
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy("owner-" + password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(file);
        }
        return file;
    }

    static PdfActivity openWith(StartDriver driver, File pdf) {
        // Shared into the app: a SEND of one PDF stream goes straight to the viewer.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf))
                .setComponent(new ComponentName(driver.app, OpenWithActivity.class));
        driver.start(send);
        return (PdfActivity) driver.followTo(PdfActivity.class.getName(), 5000);
    }

    /** Runs the main looper until the viewer has drawn a part of a page (its render thread runs apart). */
    static PDFView waitShown(StartDriver driver, PdfActivity activity) throws Exception {
        PDFView view = activity.getPdfView();
        driver.await("a page drawn", () -> view.I0 == 3 && !view.W.getAllBitmaps().isEmpty());
        assertEquals("viewer never drew a page", 3, view.I0);
        return view;
    }

    static int centrePixel(StartDriver driver, PDFView view) throws Exception {
        // let the tiles of the new position arrive: the render thread has drawn every part asked of
        // it (a task posted behind them has run), the main thread has taken them and asked for no more
        driver.await("the tiles of the page", () -> {
            java.util.concurrent.CountDownLatch behind = new java.util.concurrent.CountDownLatch(1);
            view.k0.post(behind::countDown);
            boolean drawn = behind.await(StartDriver.WAIT_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            return drawn && !view.k0.hasMessages(1); // AppDao.MSG_RENDER
        });
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void openWithShowsPagesCountAndGoesToPage() throws Exception {
        StartDriver driver = new StartDriver();
        File pdf = writePdf(driver.app.getFilesDir(), "three.pdf", null);

        PdfActivity activity = openWith(driver, pdf);
        PDFView view = waitShown(driver, activity);

        assertEquals(3, view.getPageCount());
        assertEquals("3", ((TextView) StartDriver.find(activity, "totalPagesID")).getText().toString());
        assertEquals(Color.RED, centrePixel(driver, view));

        view.jumpTo(2);
        assertEquals(2, view.getCurrentPage());
        assertEquals("3", ((TextView) StartDriver.find(activity, "currentPageID")).getText().toString());
        assertEquals(Color.BLUE, centrePixel(driver, view));
        driver.record(activity);

        // Orientation: the bottom bar's first item reloads the pages along the other axis, at the same page.
        boolean vertical = view.r0;
        StartDriver.click(activity, "orientationID");
        waitShown(driver, activity);
        assertEquals(!vertical, view.r0);
        assertEquals(2, view.getCurrentPage());
        assertEquals(Color.BLUE, centrePixel(driver, view));
    }

    @Test
    public void pdfSharedByAnotherAppIsOfferedToTheViewer() throws Exception {
        StartDriver driver = new StartDriver();
        File pdf = writePdf(driver.app.getFilesDir(), "shared.pdf", null);

        // Another app shares a PDF: the system offers the activities whose SEND filter takes it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf));
        List<ResolveInfo> offered = driver.app.getPackageManager().queryIntentActivities(send, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(1, offered.size());
        driver.start(send.setClassName(driver.app, offered.get(0).activityInfo.name));
        PdfActivity viewer = (PdfActivity) driver.followTo(PdfActivity.class.getName(), 5000);
        assertEquals(3, waitShown(driver, viewer).getPageCount());
    }

    @Test
    public void turnedViewerDrawsTheDocumentAgain() throws Exception {
        StartDriver driver = new StartDriver();
        File pdf = writePdf(driver.app.getFilesDir(), "turned.pdf", null);
        PdfActivity activity = openWith(driver, pdf);
        waitShown(driver, activity);

        // The device turns: the system relaunches the viewer from the same intent in the new
        // configuration and shows its window (Robolectric's recreate; its configurationChange()
        // never adds the new activity's window, so no view there ever gets a size).
        RuntimeEnvironment.setQualifiers("+land");
        PdfActivity turned = (PdfActivity) driver.controllers.get(activity).recreate().get();
        PDFView view = waitShown(driver, turned);
        assertEquals(3, view.getPageCount());
        assertEquals(Color.RED, centrePixel(driver, view));
    }

    @Test
    public void protectedPdfAsksForPasswordAndRefusesAWrongOne() throws Exception {
        StartDriver driver = new StartDriver();
        File pdf = writePdf(driver.app.getFilesDir(), "locked.pdf", "secret");

        PdfActivity activity = openWith(driver, pdf);
        driver.await("the password dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no password dialog", dialog);
        EditText field = dialog.findViewById(activity.getResources().getIdentifier("password_ID", "id", activity.getPackageName()));
        TextView done = dialog.findViewById(activity.getResources().getIdentifier("done_ID", "id", activity.getPackageName()));

        field.setText("wrong");
        done.performClick();
        driver.await("the password refused", () -> field.getHint() != null);
        assertEquals(activity.getString(R.string.wrong_password), String.valueOf(field.getHint()));
        assertTrue(dialog.isShowing());

        field.setText("secret");
        done.performClick();
        PDFView view = waitShown(driver, activity);
        assertEquals(3, view.getPageCount());
        assertTrue(!dialog.isShowing());
        assertEquals(Color.RED, centrePixel(driver, view));
    }

    @Test
    public void deleteFromTheMoreMenuRemovesTheFileAndClosesTheViewer() throws Exception {
        StartDriver driver = new StartDriver();
        File pdf = writePdf(driver.app.getFilesDir(), "gone.pdf", null);
        long now = System.currentTimeMillis();
        DocumentItem row = new DocumentItem("gone.pdf", pdf.getPath(), now, "1 KB", now, 3);
        // What a device-PDF row hands to PdfActivity.start (pi_2.c): the file's uri and its row.
        Intent open = new Intent(driver.app, PdfActivity.class)
                .putExtra("uri", Uri.fromFile(pdf))
                .putExtra("pdfFileKeyForIntent", row);
        // night mode (the viewer's stored setting) shows the pages inverted: red as cyan
        app.ads.PrefsStore.from(driver.app).putBoolean2(driver.app.getString(R.string.is_dark_mode_key), true);
        PdfActivity activity = (PdfActivity) driver.start(open);
        PDFView view = waitShown(driver, activity);
        assertEquals(Color.CYAN, centrePixel(driver, view));

        StartDriver.click(activity, "moreID");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(activity.getResources().getIdentifier("option7ID", "id", activity.getPackageName())).performClick();
        driver.follow(200);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.follow(200);

        assertTrue(!pdf.exists());
        assertTrue(activity.isFinishing());
    }
}
