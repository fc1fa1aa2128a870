/*
 * Tests the sign screen opened with the intent AppContextUtils.launchSign builds. prepare writes a
 * page JPEG and a signature PNG into the files directory. It seeds the Room database with a
 * document, its page rows and one saved signature, and fills the static PageRegistry.pages list.
 * Tests tap the saved signature in signRecyclerview to place it, then drive the paused looper with
 * polling waits. They check the PDF that Done writes (read back with PDFBox), the database rows,
 * the started screens, or the placement list after deletions. Database writes go through onIo.
 */
package pdf.scanner.docscanner.scannerapp.free.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.docs.DocDraft;
import app.docs.DocumentDao;
import app.docs.MySignatureModel;
import app.docs.PageImage;
import app.navigation.AppContextUtils;
import app.pdfimport.PageRegistry;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;
import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * The sign screen as the group screen opens it (AppBridge.launchSignActivity): a saved signature
 * placed on the page, then Done.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignDocumentTest {

    /**
     * The page is 300 by 400 pixels, white, with a dark grey bar from (30, 30) to (270, 60) near
     * the top. Its lower part stays white, which the PDF check relies on.
     */
    static File drawPage(File dir) throws Exception {
        Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(30, 30, 270, 60, paint);
        File file = new File(dir, "page1.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * The signature is a solid opaque red 200 by 100 rectangle. Any point it covers on the stamped
     * page therefore reads strongly red.
     */
    static File drawSignature(File dir) throws Exception {
        Bitmap sign = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sign);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 200, 100, paint);
        File file = new File(dir, "Signature_1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            sign.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Adapts a no-result block that may throw a checked exception to the value-returning lambda
     * StartDriver.offMain takes, by returning null.
     */
    static void onIo(ThrowingRunnable work) throws Exception {
        StartDriver.offMain(() -> {
            work.run();
            return null;
        });
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    /**
     * Each row comes back as its column values joined with "|". For example, page_num 0 and doc_id
     * 5 give "0|5", and a single column gives just its value. The cursor is closed by the try
     * block.
     */
    static List<String> query(AppDelegate app, String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = app.database.getValue().getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    static int prepare(StartDriver driver) throws Exception {
        return prepare(driver, 1);
    }

    /** A document of pages (the same) pages and one saved signature, as the scan and the pad leave them. */
    static int prepare(StartDriver driver, int pages) throws Exception {
        // Both image files are written before the database work, since the rows hold their file
        // URIs.
        AppDelegate app = (AppDelegate) driver.app;
        File page = drawPage(app.getFilesDir());
        File sign = drawSignature(app.getFilesDir());
        AppDatabase db = app.database.getValue();
        DocumentDao dao = db.getScanResultDao();
        int[] docId = new int[1];
        onIo(() -> {
            // the root folder, as the splash seeds it (ItemsViewModel.clearDatabase)
            if (dao.getFolder(0) == null) {
                dao.clearAll();
            }
            // The document's generated row id comes back as a long and is narrowed to int for the
            // tests and the intent.
            docId[0] = (int) dao.insertDocument(new DocDraft("Lease", System.currentTimeMillis(), null, 0, 0));
            String uri = Uri.fromFile(page).toString();
            for (int i = 0; i < pages; i++) {
                // Every page row points at the same image for both of its URI fields. Only the
                // page number i differs, from 0 to pages - 1.
                dao.insertItem(new PageImage(i, docId[0], null, uri, uri));
            }
            dao.thumbnailInsertAdapter.g(new MySignatureModel(Uri.fromFile(sign).toString()));
        });
        // the group screen holds the document's pages in the shared list
        PageRegistry.pages.clear();
        String uri = Uri.fromFile(page).toString();
        for (int i = 0; i < pages; i++) {
            PageRegistry.pages.add(new PageImage(i, docId[0], null, uri, uri));
        }
        return docId[0];
    }

    /**
     * A ContextWrapper whose startActivity only stores the intent lets launchSign build the real
     * intent without starting anything. driver.start then starts it as an activity under test.
     */
    static Activity openSign(StartDriver driver, int docId) {
        // the intent AppBridge.launchSignActivity builds (the group screen's Sign menu entry)
        Intent[] sent = new Intent[1];
        android.content.ContextWrapper group = new android.content.ContextWrapper(driver.app) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        AppContextUtils.launchSign(group, (long) docId, null, null, 0);
        return driver.start(sent[0]);
    }

    /** Runs the looper in 50 ms steps until done holds, for up to StartDriver.WAIT_MILLIS of real time. */
    static void waitFor(StartDriver driver, java.util.function.BooleanSupplier done) throws Exception {
        // Each step sleeps 50 ms of real time and advances the paused looper clock by 50 ms. This
        // way work on other threads and delayed main-thread posts both move forward. On timeout it
        // returns silently, so the caller's assertions report the failure.
        long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** n signatures are placed on the sign screen, each put in its place on the page (its psX set once laid out). */
    static boolean placed(Activity sign, int n) {
        // A null psX means the placement exists but has not been laid out yet.
        List<app.docs.Signature2> placed = ((pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity) sign).placedSignatures();
        return placed.size() == n && placed.stream().allMatch(p -> p.psX != null);
    }

    @Test
    public void placedSignatureIsStampedOnTheSignedPdf() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        int docId = prepare(driver);
        Activity sign = openSign(driver, docId);
        RecyclerView list = (RecyclerView) StartDriver.find(sign, "signRecyclerview");
        // Waiting for one child view, not only one adapter item, ensures the row view exists
        // before getChildAt(0) is clicked.
        waitFor(driver, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        waitFor(driver, () -> placed(sign, 1));
        driver.record(sign);

        StartDriver.click(sign, "signDoneBtn");
        // A row in table_signature shows the save has reached the database.
        waitFor(driver, () -> !query((AppDelegate) driver.app, "SELECT * FROM table_signature").isEmpty());
        // Done ends in the home, group and options screens (their own screens are other jobs)
        List<String> started = new ArrayList<>();
        Intent options = null;
        // Each step drains every intent started so far and records the simple class name. The loop
        // stops once the options screen's intent has been seen, or when the wait time runs out.
        for (long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS; options == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(sign).getNextStartedActivity()) != null; ) {
                String name = next.getComponent().getShortClassName();
                // Only the part after the last dot is kept, so ".activities.GroupActivity" becomes
                // "GroupActivity".
                started.add(name.substring(name.lastIndexOf('.') + 1));
                if (name.endsWith("OptionsActivity")) {
                    options = next;
                }
            }
        }
        // the shadow hands the started intents back last first
        assertEquals(List.of("OptionsActivity", "GroupActivity", "MainActivity"), started);
        assertEquals((long) docId, options.getLongExtra("doc_id_key", -1));
        Uri uri = Uri.parse(options.getStringExtra("uri_key"));
        // The PDF is expected in the files directory under the last path segment of the uri_key
        // extra.
        File pdf = new File(driver.app.getFilesDir(), uri.getLastPathSegment());
        assertTrue(pdf.getPath(), pdf.exists());
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            assertEquals(1, doc.getNumberOfPages());
            PDPage page = doc.getPage(0);
            int images = 0;
            // Only the number of XObject names on the page is counted.
            for (COSName name : page.getResources().getXObjectNames()) {
                images++;
            }
            // the page with the signature drawn in, and the signature image stamped over it
            assertTrue("images on the page: " + images, images >= 2);
            // placed at the top left (psX 0, psY 0), half the page wide
            java.awt.image.BufferedImage shown = new org.apache.pdfbox.rendering.PDFRenderer(doc).renderImage(0, 1f);
            int w = shown.getWidth();
            int h = shown.getHeight();
            // With the signature at the top left and half the page wide, the point a quarter of
            // the width across and a twelfth of the height down falls inside it. The point three
            // quarters across and down lies below both the signature and the page's dark bar.
            int inSign = shown.getRGB(w / 4, h / 12);
            int outside = shown.getRGB(w * 3 / 4, h * 3 / 4);
            // Red above 200 and green below 60 means the stamped red signature. Green above 200 at
            // the outside point means the page's white background.
            assertTrue(Integer.toHexString(inSign), ((inSign >> 16) & 0xFF) > 200 && ((inSign >> 8) & 0xFF) < 60);
            assertTrue(Integer.toHexString(outside), ((outside >> 8) & 0xFF) > 200);
        }
        // Exactly one signature row belongs to this document after Done.
        assertEquals(1, query((AppDelegate) driver.app, "SELECT * FROM table_signature WHERE doc_id=" + docId).size());
    }

    /** Signing a two-page document keeps both page rows, and the first page's signature row with them. */
    @Test
    public void signingKeepsEveryPageRowAndItsSignatureRow() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        int docId = prepare(driver, 2);
        Activity sign = openSign(driver, docId);
        RecyclerView list = (RecyclerView) StartDriver.find(sign, "signRecyclerview");
        waitFor(driver, () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitFor(driver, () -> placed(sign, 1));

        StartDriver.click(sign, "signDoneBtn");
        AppDelegate app = (AppDelegate) driver.app;
        // the save ends by opening the options screen (with the group and home screens)
        waitFor(driver, () -> !query(app, "SELECT * FROM table_signature").isEmpty() && shadowOf(sign).peekNextStartedActivity() != null);
        // Both page rows, numbered 0 and 1, must survive the save.
        assertEquals(List.of("0", "1"), query(app, "SELECT page_num FROM table_images WHERE doc_id=" + docId + " ORDER BY page_num"));
        assertEquals(List.of("0"), query(app, "SELECT page_num FROM table_signature WHERE doc_id=" + docId));
    }

    /** Deleting a placed signature renumbers the others on its page from 0, in list order. */
    @Test
    public void deletingAPlacementRenumbersTheRest() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        int docId = prepare(driver);
        pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity sign =
                (pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity) openSign(driver, docId);
        RecyclerView list = (RecyclerView) StartDriver.find(sign, "signRecyclerview");
        waitFor(driver, () -> list.getChildCount() == 1);
        // Each tap on the same saved signature adds one more placement. The count is copied to n
        // because the lambda can capture only an effectively final variable.
        for (int i = 1; i <= 3; i++) {
            list.getChildAt(0).performClick();
            int n = i;
            waitFor(driver, () -> placed(sign, n));
        }
        List<app.docs.Signature2> placed = sign.placedSignatures();
        assertEquals(3, placed.size());
        // The numbers are set explicitly to 0, 1 and 2, so the renumbering after the delete shows
        // in the values.
        placed.get(0).sNo = 0;
        placed.get(1).sNo = 1;
        placed.get(2).sNo = 2;
        app.docs.Signature2 middle = placed.get(1);
        app.docs.Signature2 last = placed.get(2);
        View delete = sign.findViewById(middle.getDeleteId());
        assertNotNull(delete);
        delete.performClick();
        ShadowLooper.idleMainLooper();

        // The list returned earlier must itself shrink, so placedSignatures hands out the live
        // list. The last placement moves to index 1 with number 1, and the deleted one's view,
        // delete and resize ids no longer resolve.
        assertEquals(2, placed.size());
        assertEquals(0, placed.get(0).sNo);
        assertEquals(last, placed.get(1));
        assertEquals(1, last.sNo);
        assertEquals(null, sign.findViewById(middle.getViewId()));
        assertEquals(null, sign.findViewById(middle.getDeleteId()));
        assertEquals(null, sign.findViewById(middle.getResizeId()));
        assertNotNull(sign.findViewById(last.getViewId()));
    }

    /** Deleting a page moves the signatures of the later pages down one page, and the page count follows. */
    @Test
    public void deletingAPageMovesLaterSignaturesDown() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        int docId = prepare(driver, 2);
        SignActivity sign = (SignActivity) openSign(driver, docId);
        RecyclerView list = (RecyclerView) StartDriver.find(sign, "signRecyclerview");
        waitFor(driver, () -> list.getChildCount() == 1);
        ViewPager2 pager = (ViewPager2) StartDriver.find(sign, "signViewPager");
        // The pager moves to the second page without animation before placing, so the signature's
        // page number is 1. The looper is idled so the page change has taken effect first.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).performClick();
        waitFor(driver, () -> placed(sign, 1));
        assertEquals(1, sign.placedSignatures().get(0).pageNumber);

        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        // filterDelete removes the page currently shown, page 0. The signature from page 1 then
        // moves to page 0, and the page total reads 1.
        StartDriver.click(sign, "filterDelete");

        assertEquals(1, sign.placedSignatures().size());
        assertEquals(0, sign.placedSignatures().get(0).pageNumber);
        assertEquals("1", ((TextView) StartDriver.find(sign, "groupTotalPageNumTV")).getText().toString());
    }
}
