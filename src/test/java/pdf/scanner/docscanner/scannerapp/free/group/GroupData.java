package pdf.scanner.docscanner.scannerapp.free.group;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.docs.DocDraft;
import app.docs.DocumentDao;
import app.docs.PageImage;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Test data for the group screens: a document with plain coloured pages, through the app's DAO. */
public final class GroupData {
    private GroupData() {
    }

    public static DocumentDao dao(Application app) {
        return ((AppDelegate) app).database.getValue().getScanResultDao();
    }

    /** A page image of one colour, written as PNG into the app's files dir; its file uri. */
    public static String drawPage(Application app, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** A document in the home folder with one page per colour (page numbers from 0); its id. */
    public static int insertDocument(Application app, String title, int... colors) throws Exception {
        DocumentDao dao = dao(app);
        String[] uris = new String[colors.length];
        for (int i = 0; i < colors.length; i++) {
            uris[i] = drawPage(app, title.replace(' ', '_') + i, colors[i]);
        }
        int[] id = new int[1];
        onIo(() -> {
            // the splash seeds the home folder (0) on a worker thread
            for (long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS; dao.getFolder(0) == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
            }
            id[0] = (int) dao.insertDocument(new DocDraft(title, System.currentTimeMillis(), null, 0, 0));
            for (int i = 0; i < uris.length; i++) {
                PageImage page = new PageImage(i, id[0], null, uris[i], uris[i]);
                page.finalImg = uris[i];
                dao.insertItem(page);
            }
        });
        return id[0];
    }

    public static List<PageImage> pages(Application app, int docId) throws Exception {
        Object[] out = new Object[1];
        onIo(() -> out[0] = dao(app).getImages(docId));
        @SuppressWarnings("unchecked")
        List<PageImage> list = (List<PageImage>) out[0];
        return list;
    }

    interface Io {
        void run() throws Exception;
    }

    /** Room refuses the main thread. */
    public static void onIo(Io body) throws Exception {
        StartDriver.offMain(() -> {
            body.run();
            return null;
        });
    }

    /** Waits for the home list to show title, then taps its row. */
    public static void tapHomeRow(StartDriver driver, Activity main, String title) throws Exception {
        driver.await("the home row " + title, () -> rowWithText(main.getWindow().getDecorView(), title) != null);
        rowWithText(main.getWindow().getDecorView(), title).performClick();
    }

    public static View rowWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            View child = view;
            ViewParent parent = view.getParent();
            while (parent instanceof View && !(parent instanceof RecyclerView)) {
                child = (View) parent;
                parent = parent.getParent();
            }
            return parent instanceof RecyclerView ? child : null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the looper, with real time for the app's IO threads, until className is current. */
    public static Activity waitFor(StartDriver driver, String className) throws Exception {
        driver.await(className, () -> driver.current() != null && driver.current().getClass().getName().equals(className));
        return driver.current();
    }

    /** The newest PDF in the app's files dir, once one is there, or null. */
    public static File newestPdf(Application app) {
        File newest = null;
        File[] files = app.getFilesDir().listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".pdf") && f.length() > 0 && (newest == null || f.lastModified() >= newest.lastModified())) {
                    newest = f;
                }
            }
        }
        return newest;
    }

    /** Runs the looper (without starting other screens) with real time, until check holds. */
    public static void idleUntil(java.util.function.BooleanSupplier check, String what) throws Exception {
        for (long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS; System.currentTimeMillis() < end; ) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (check.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The centre colour of each page's image in the PDF, and each page's box (w, h). */
    public static int[] pageColors(File pdf, List<float[]> boxes) throws Exception {
        try (org.apache.pdfbox.pdmodel.PDDocument doc = org.apache.pdfbox.Loader.loadPDF(pdf)) {
            int[] colors = new int[doc.getNumberOfPages()];
            for (int p = 0; p < colors.length; p++) {
                org.apache.pdfbox.pdmodel.PDPage page = doc.getPage(p);
                if (boxes != null) {
                    boxes.add(new float[]{page.getMediaBox().getWidth(), page.getMediaBox().getHeight()});
                }
                java.awt.image.BufferedImage image = new org.apache.pdfbox.rendering.PDFRenderer(doc).renderImage(p, 1f);
                // the page image is drawn centred at the top of the page
                colors[p] = image.getRGB(image.getWidth() / 2, 30) | 0xFF000000;
            }
            return colors;
        }
    }

    /** Clicks the toolbar menu item idName as a tap on it would. */
    public static void clickMenu(Activity activity, String toolbarId, String idName) {
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) StartDriver.find(activity, toolbarId);
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (!toolbar.getMenu().performIdentifierAction(id, 0)) {
            throw new AssertionError("menu item " + idName + " did nothing");
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The view idName in the dialog shown last. */
    public static View inLatestDialog(Activity activity, String idName) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = dialog == null ? null : dialog.findViewById(id);
        if (view == null) {
            throw new AssertionError("no " + idName + " in the latest dialog " + dialog);
        }
        return view;
    }

    /** R, G or B for the strongest channel of each colour; "-" for a grey. */
    public static String channels(int[] colors) {
        StringBuilder out = new StringBuilder();
        for (int c : colors) {
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (Math.abs(r - g) < 24 && Math.abs(g - b) < 24) {
                out.append('-');
            } else {
                out.append(r >= g && r >= b ? 'R' : g >= b ? 'G' : 'B');
            }
        }
        return out.toString();
    }
}
