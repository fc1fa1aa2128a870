package app.pdfview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.error.CodedException;
import app.overlay.PageOverlay;

import pdf.github.barteksc.pdfviewer.PDFView;

/**
 * The PDF viewer's render queue (PageTileRenderer queues, PdfEventRunnable hands the results
 * back): runs on the viewer's render thread, draws each queued part of a page into its own bitmap
 * through the document's PdfiumCore, and posts the part, or the page's error, to the main thread.
 */
public final class AppDao extends Handler {
    static final int MSG_RENDER = 1;

    public final PDFView pdfView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RectF renderBounds = new RectF();
    private final Rect roundedBounds = new Rect();
    private final Matrix matrix = new Matrix();
    private volatile boolean running;

    public AppDao(Looper looper, PDFView pdfView) {
        super(looper);
        this.pdfView = pdfView;
    }

    /** One part to draw: a page, its size in pixels and the part of the page it covers (0..1). */
    private static final class Task {
        final int page;
        final float width;
        final float height;
        final RectF bounds;
        final boolean thumbnail;
        final int cacheOrder;
        final boolean annotations;

        Task(int page, float width, float height, RectF bounds, boolean thumbnail, int cacheOrder, boolean annotations) {
            this.page = page;
            this.width = width;
            this.height = height;
            this.bounds = bounds;
            this.thumbnail = thumbnail;
            this.cacheOrder = cacheOrder;
            this.annotations = annotations;
        }
    }

    public void queueRender(int page, float width, float height, RectF bounds, boolean thumbnail, int cacheOrder, boolean annotations) {
        sendMessage(obtainMessage(MSG_RENDER, new Task(page, width, height, bounds, thumbnail, cacheOrder, annotations)));
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        removeMessages(MSG_RENDER);
    }

    @Override
    public void handleMessage(Message message) {
        Task task = (Task) message.obj;
        try {
            PageOverlay part = render(task);
            if (part == null) {
                return;
            }
            if (running) {
                mainHandler.post(new PdfEventRunnable(this, part, 0));
            } else {
                part.bitmap.recycle();
            }
        } catch (Exception e) {
            if (running) {
                mainHandler.post(new PdfEventRunnable(this, new CodedException(task.page, e), 1));
            }
        }
    }

    private PageOverlay render(Task task) {
        PdfPageLayout layout = pdfView.c0;
        int width = Math.round(task.width);
        int height = Math.round(task.height);
        int page = layout == null ? -1 : layout.getOriginalPage(task.page);
        if (width <= 0 || height <= 0 || page < 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole page is drawn at width / bounds.width() by height / bounds.height(), shifted
        // so that the part inside bounds lands on the bitmap.
        matrix.reset();
        matrix.postTranslate(-task.bounds.left * width, -task.bounds.top * height);
        matrix.postScale(1 / task.bounds.width(), 1 / task.bounds.height());
        renderBounds.set(0, 0, width, height);
        matrix.mapRect(renderBounds);
        renderBounds.round(roundedBounds);
        synchronized (PdfPageLayout.LOCK) {
            layout.pdfiumCore.openPage(layout.pdfDocument, page);
            layout.pdfiumCore.renderPageBitmap(layout.pdfDocument, bitmap, page, roundedBounds.left, roundedBounds.top,
                    roundedBounds.width(), roundedBounds.height(), task.annotations);
        }
        return new PageOverlay(task.page, bitmap, task.bounds, task.thumbnail, task.cacheOrder);
    }
}
