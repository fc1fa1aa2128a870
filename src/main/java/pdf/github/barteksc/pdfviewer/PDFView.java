/*
 * Shows a PDF: load stores the builder's settings, decode opens and lays out the document on a
 * worker thread, and the result is posted back to the main thread, where loadComplete starts the
 * render thread and jumps to the default page. Gestures and the fling scroller then move the
 * document through o, which clamps the offsets e0 and f0, while m picks the current page from the
 * view's middle and n requeues the visible tiles. onDraw shifts the canvas by the offsets and
 * draws the cached parts. loadId ties each decode to the load that started it, and recycle bumps
 * it so a late result is closed rather than shown.
 */
package pdf.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import java.util.ArrayList;

import app.overlay.PageOverlay;
import app.pdf.pages.PageCallbacks;
import app.pdfview.AnimationManager;
import app.pdfview.AppDao;
import app.pdfview.BitmapCache;
import app.pdfview.DpUtils;
import app.pdfview.PageTileRenderer;
import app.pdfview.PdfPageLayout;
import app.pdfview.PdfViewBuilder;
import app.pdfview.bridge.PdfViewHolder;
import app.pdfview2.FitPolicy;
import app.touch.ScrollHandle;
import kotlin.jvm.functions.Function1;

/**
 * The PDF viewer's view. It opens the document through PdfiumCore, lays the pages out with
 * PdfPageLayout, has PageTileRenderer queue the visible tiles on its render queue (AppDao), keeps
 * the drawn parts in BitmapCache and draws them at the current offset and zoom. Scrolling,
 * flinging, double-tap and pinch zoom move it (AnimationManager animates), and the scroll handle
 * follows. The single-letter members keep the names the viewer core calls.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";
    /**
     * Pinch zoom is held within MIN_ZOOM..MAX_ZOOM; a double tap cycles through MIN, MID and MAX.
     */
    private static final float MIN_ZOOM = 1.0f;
    private static final float MID_ZOOM = 1.75f;
    private static final float MAX_ZOOM = 3.0f;

    /** Load states: nothing loaded, document laid out, first part drawn, load failed. */
    static final int STATE_DEFAULT = 1;
    static final int STATE_LOADED = 2;
    /**
     * onDraw draws pages only in this state; onSizeChanged lays out again in this state or in
     * STATE_LOADED.
     */
    static final int STATE_SHOWN = 3;
    static final int STATE_ERROR = 4;

    /** Drawn parts: thumbnails, and the tiles of this pass and the ones before. */
    public BitmapCache W;
    public final AnimationManager Y;
    public final PageTileRenderer a0;
    /** Page layout of the loaded document, null until loaded. */
    public PdfPageLayout c0;
    /**
     * Current page, zero-based; it is set through showPage, which keeps it inside the document.
     */
    public int d0;
    /** Offsets of the document's top left corner in the view, zero or less. */
    public float e0;
    /**
     * Vertical offset; when the document is smaller than the view along an axis, o sets that
     * axis's offset positive so the document is centred.
     */
    public float f0;
    /** Zoom, 1 fits the page to the view. */
    public float g0 = 1.0f;
    /**
     * Load state, one of the STATE_ values.
     */
    public int I0 = STATE_DEFAULT;
    /** The render queue, on its own thread. */
    public AppDao k0;
    private HandlerThread renderThread;
    /**
     * Holds the load, page-change and page-error listeners that load copies from the builder; its
     * own listener is set once, in the constructor.
     */
    public final PageCallbacks m0 = new PageCallbacks();
    /**
     * Fit policy handed to PdfPageLayout by decode; load leaves it unchanged.
     */
    public FitPolicy n0 = FitPolicy.WIDTH;
    /** swipeVertical: pages run down the view; false lines them up sideways. */
    public boolean r0 = true;
    /** Snap to a page when a scroll ends (the builder never turns it on). */
    public boolean t0;
    /** Render annotations with the pages. */
    public boolean z0;
    public boolean autoSpacing;
    /**
     * Page spacing in pixels, converted by load from the builder's dp value and passed to the
     * layout with autoSpacing.
     */
    public int spacingPx;
    public boolean nightMode;
    private ScrollHandle scrollHandle;
    private Function1<? super Throwable, ?> onError;
    /**
     * A builder parked by load while the view has no size; onSizeChanged decodes it once a nonzero
     * size arrives, and decode or recycle clears it.
     */
    private PdfViewBuilder waiting;
    private int defaultPage;
    /**
     * Raised by every decode and every recycle; a decode result whose id no longer matches is
     * discarded.
     */
    private int loadId;
    /**
     * The core that opened the shown document, set only when a decode result is accepted; recycle
     * closes the document with it.
     */
    private PdfiumCore pdfiumCore;
    /**
     * Bitmap filtering smooths parts scaled by the zoom; setNightMode adds or removes an inverting
     * colour filter on this paint.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Decode results are posted here, so state and layout change only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    /**
     * scrolling and flinging let onTouchEvent and computeScroll see when a motion ends and requeue
     * the tiles.
     */
    private boolean scrolling;
    private boolean flinging;
    private boolean scaling;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, and without this call the pages would never be
        // drawn.
        setWillNotDraw(false);
        W = new BitmapCache();
        Y = new AnimationManager(this);
        a0 = new PageTileRenderer(this);
        m0.listener = new PdfViewHolder(this);
        // A single handler serves both detectors and also receives double taps, so every gesture
        // works on the same view state.
        TouchHandler handler = new TouchHandler();
        gestures = new GestureDetector(context, handler);
        scaleGestures = new ScaleGestureDetector(context, handler);
        gestures.setOnDoubleTapListener(handler);
    }

    // ---------------------------------------------------------------- loading

    /** Opens the builder's document in place of the one shown; waits for a size when the view has none yet. */
    public void load(PdfViewBuilder builder) {
        // recycle first drops the old document and bumps loadId, so a decode still running for it
        // is discarded when it finishes.
        recycle();
        m0.loadListener = builder.getOnLoadCompleteListener();
        m0.changeListener = builder.getOnPageChangeListener();
        m0.errorListener = builder.getOnPageErrorListener();
        onError = builder.getOnErrorListener();
        defaultPage = builder.getDefaultPage();
        // The builder's horizontal flag is inverted, so r0 is true when pages run down the view.
        r0 = !builder.getSwipeHorizontal();
        z0 = builder.getAnnotationRendering();
        nightMode = builder.getNightMode();
        autoSpacing = builder.getAutoSpacing();
        spacingPx = DpUtils.dpToPx(getContext(), builder.getSpacing());
        scrollHandle = builder.getScrollHandle();
        setNightMode(nightMode);
        // Layout needs the view size, so before the first measure the builder waits in waiting and
        // onSizeChanged starts the decode.
        if (getWidth() == 0 || getHeight() == 0) {
            waiting = builder;
            return;
        }
        decode(builder);
    }

    private void decode(PdfViewBuilder builder) {
        waiting = null;
        // Claims a new id; if another load or a recycle comes before this decode posts back, the
        // ids differ and the result is dropped.
        final int id = ++loadId;
        final Context context = getContext();
        // Every value the worker reads is copied on the main thread first, so later changes to the
        // fields do not reach a decode already running.
        final Size viewSize = new Size(getWidth(), getHeight());
        final String password = builder.getPassword();
        final boolean vertical = r0;
        final int spacing = spacingPx;
        final boolean auto = autoSpacing;
        final FitPolicy policy = n0;
        final PdfiumCore core = new PdfiumCore(context);
        Thread decoder = new Thread(() -> {
            Object result;
            try {
                ParcelFileDescriptor descriptor = builder.getDocumentSource().open(context);
                PdfDocument document;
                try {
                    document = core.newDocument(descriptor, password);
                } finally {
                    // The descriptor is closed as soon as newDocument returns or throws.
                    descriptor.close();
                }
                result = new PdfPageLayout(core, document, policy, viewSize, null, vertical, spacing, auto, false);
            } catch (Throwable t) {
                result = t;
            }
            final Object done = result;
            mainHandler.post(() -> {
                // A stale result's document is closed with the core that opened it and never
                // shown; a stale failure is dropped without a report.
                if (id != loadId) {
                    if (done instanceof PdfPageLayout) {
                        core.closeDocument(((PdfPageLayout) done).pdfDocument);
                    }
                } else if (done instanceof PdfPageLayout) {
                    pdfiumCore = core;
                    loadComplete((PdfPageLayout) done);
                } else {
                    loadError((Throwable) done);
                }
            });
        }, "PDFView-decode");
        // Marked daemon, so it does not hold the JVM open.
        decoder.setDaemon(true);
        decoder.start();
    }

    private void loadComplete(PdfPageLayout layout) {
        I0 = STATE_LOADED;
        c0 = layout;
        // Each loaded document gets a fresh render thread whose looper runs the AppDao queue;
        // recycle stops the queue and quits the thread.
        renderThread = new HandlerThread("PDFView-render");
        renderThread.setDaemon(true);
        renderThread.start();
        k0 = new AppDao(renderThread.getLooper(), this);
        k0.start();
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
        }
        if (m0.loadListener != null) {
            // The load listener hears the page count before the jump to the default page.
            m0.loadListener.loadComplete(layout.pageCount);
        }
        // jumpTo clamps defaultPage into range, so a page past the end opens the last page.
        jumpTo(defaultPage);
    }

    private void loadError(Throwable t) {
        I0 = STATE_ERROR;
        Function1<? super Throwable, ?> listener = onError;
        // The view is emptied and redrawn, then the error goes to onError when one is set,
        // otherwise to the log.
        recycle();
        invalidate();
        if (listener != null) {
            listener.invoke(t);
        } else {
            Log.e(TAG, "load pdf error", t);
        }
    }

    /** Drops the document, its render thread and every drawn part. */
    public void recycle() {
        // Bumping loadId here invalidates any decode still running, even when no new load follows.
        loadId++;
        waiting = null;
        Y.stopAnimation();
        if (k0 != null) {
            k0.stop();
            k0 = null;
        }
        if (renderThread != null) {
            renderThread.quitSafely();
            renderThread = null;
        }
        // The cache is swapped for a fresh one before the old bitmaps are recycled, so drawing and
        // rendering use the new cache from here on; each old list is walked under its own lock.
        BitmapCache old = W;
        W = new BitmapCache();
        synchronized (old.lock) {
            for (Object part : old.getAllBitmaps()) {
                ((PageOverlay) part).bitmap.recycle();
            }
        }
        synchronized (old.recentBitmaps) {
            for (Object part : old.recentBitmaps) {
                ((PageOverlay) part).bitmap.recycle();
            }
        }
        // The scroll handle is removed only when it is a view attached to this one.
        if (scrollHandle instanceof android.view.View && ((android.view.View) scrollHandle).getParent() == this) {
            removeView((android.view.View) scrollHandle);
        }
        final PdfPageLayout layout = c0;
        final PdfiumCore core = pdfiumCore;
        if (layout != null && core != null) {
            // Closing holds the layout's shared lock, so it does not overlap other work that holds
            // the same lock.
            synchronized (PdfPageLayout.LOCK) {
                core.closeDocument(layout.pdfDocument);
            }
        }
        // Position, zoom and state go back to the values of a fresh view.
        c0 = null;
        pdfiumCore = null;
        d0 = 0;
        e0 = 0;
        f0 = 0;
        g0 = 1.0f;
        I0 = STATE_DEFAULT;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No layout is possible at a zero size, so a waiting load keeps waiting.
        if (w == 0 || h == 0) {
            return;
        }
        if (waiting != null) {
            decode(waiting);
            return;
        }
        // The view is laid out again only for a document that reached STATE_LOADED or STATE_SHOWN.
        if (c0 == null || I0 != STATE_SHOWN && I0 != STATE_LOADED) {
            return;
        }
        Y.stopAnimation();
        // After the layout is recomputed for the new size, the current page's offset is
        // recomputed, so the same page stays at the leading edge, and o clamps it.
        c0.calculateLayout(new Size(w, h));
        if (r0) {
            o(e0, -c0.getPageOffset(g0, d0), true);
        } else {
            o(-c0.getPageOffset(g0, d0), f0, true);
        }
        m();
    }

    // ---------------------------------------------------------------- state read by the screen and the core

    public int getCurrentPage() {
        return d0;
    }

    public int getPageCount() {
        return c0 == null ? 0 : c0.pageCount;
    }

    public float getCurrentXOffset() {
        return e0;
    }

    public float getCurrentYOffset() {
        return f0;
    }

    public float getZoom() {
        return g0;
    }

    public ScrollHandle getScrollHandle() {
        return scrollHandle;
    }

    private float docLength() {
        // Length of the whole document along the scroll axis at the current zoom, or 0 with
        // nothing loaded.
        return c0 == null ? 0 : c0.totalLength * g0;
    }

    /** Where the view is in the document, 0 at the start and 1 at the end. */
    public float getPositionOffset() {
        // Example: vertical, length 5000, height 1000 and f0 -2000 give 2000 / 4000 = 0.5. When
        // the length equals the view size the division yields NaN or an infinity; NaN and negative
        // values return 0, and anything above 1 is capped at 1.
        float offset = r0 ? -f0 / (docLength() - getHeight()) : -e0 / (docLength() - getWidth());
        if (Float.isNaN(offset) || offset < 0) {
            return 0;
        }
        return Math.min(offset, 1);
    }

    /** documentFitsView: the whole document, unzoomed, fits the view along the scroll axis. */
    public boolean h() {
        float length = c0 == null ? 0 : c0.totalLength;
        // Uses the unzoomed length, so the answer is the same at any zoom; while it is true, the
        // scroll handle is neither moved nor renumbered.
        return r0 ? length < getHeight() : length < getWidth();
    }

    // ---------------------------------------------------------------- moving

    /** Scrolls to the zero-based page (kept inside the document) and makes it current. */
    public void jumpTo(int page) {
        if (c0 == null) {
            return;
        }
        page = validPage(page);
        // Page 0 goes straight to offset 0; any other page uses its negated layout offset at the
        // current zoom, which o clamps, so a last page shorter than the view rests at the far
        // edge.
        float offset = page == 0 ? 0 : -c0.getPageOffset(g0, page);
        if (r0) {
            o(e0, offset, true);
        } else {
            o(offset, f0, true);
        }
        showPage(page);
    }

    private int validPage(int page) {
        int count = getPageCount();
        // A negative page or an empty document gives 0, and a page past the end gives the last
        // page. Example: 12 with 10 pages gives 9.
        if (page <= 0 || count == 0) {
            return 0;
        }
        return Math.min(page, count - 1);
    }

    private void showPage(int page) {
        if (c0 == null) {
            return;
        }
        // The page is made current and its tiles are requeued; then the handle shows the one-based
        // number and the listener hears the zero-based page and the count.
        d0 = validPage(page);
        n();
        if (scrollHandle != null && !h()) {
            scrollHandle.setPageNum(d0 + 1);
        }
        if (m0.changeListener != null) {
            m0.changeListener.onPageChanged(d0, c0.pageCount);
        }
    }

    /**
     * moveTo: puts the document's corner at (x, y), kept so the document covers the view (or is
     * centred where it is smaller), and moves the handle when asked.
     */
    public void o(float x, float y, boolean moveHandle) {
        if (c0 == null) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        if (r0) {
            // Across the scroll axis a page narrower than the view is centred, and a wider one is
            // clamped so no gap shows at either side. Example: view width 1080, page width 1000 at
            // zoom 1.5 gives 1500, so x stays within -420..0.
            float pageWidth = c0.getViewWidth() * g0;
            if (pageWidth < width) {
                x = width / 2 - pageWidth / 2;
            } else if (x > 0) {
                x = 0;
            } else if (x + pageWidth < width) {
                x = width - pageWidth;
            }
            float length = docLength();
            // Along the scroll axis the same rule uses the whole document length, and a document
            // shorter than the view is centred with a positive y.
            if (length < height) {
                y = (height - length) / 2;
            } else if (y > 0) {
                y = 0;
            } else if (y + length < height) {
                y = height - length;
            }
        } else {
            // Pages that run sideways get the same two clamps with the axes swapped.
            float pageHeight = c0.getViewHeight() * g0;
            if (pageHeight < height) {
                y = height / 2 - pageHeight / 2;
            } else if (y > 0) {
                y = 0;
            } else if (y + pageHeight < height) {
                y = height - pageHeight;
            }
            float length = docLength();
            if (length < width) {
                x = (width - length) / 2;
            } else if (x > 0) {
                x = 0;
            } else if (x + length < width) {
                x = width - length;
            }
        }
        e0 = x;
        f0 = y;
        if (moveHandle && scrollHandle != null && !h()) {
            scrollHandle.setScroll(getPositionOffset());
        }
        invalidate();
    }

    /** loadPageByOffset: the page under the view's middle becomes current, else the visible parts reload. */
    public void m() {
        if (c0 == null || c0.pageCount == 0) {
            return;
        }
        // The document position at the view's middle is -(offset - center). Example: f0 -3000 and
        // height 2000 give 4000, which the layout maps to a page at the current zoom.
        float offset = r0 ? f0 : e0;
        float center = (r0 ? getHeight() : getWidth()) / 2f;
        int page = c0.findPageIndex(-(offset - center), g0);
        // A page out of range or equal to the current one only requeues tiles; a new page goes
        // through showPage, which requeues them too.
        if (page >= 0 && page < c0.pageCount && page != d0) {
            showPage(page);
        } else {
            n();
        }
    }

    /** loadPages: the parts of the last pass become reusable and the visible ones are queued again. */
    public void n() {
        if (c0 == null || k0 == null) {
            return;
        }
        // Pending render messages with code 1 are removed; then, under the cache lock, the parts
        // of the previous pass move from pending to reusable before renderVisiblePages queues the
        // visible ones.
        k0.removeMessages(1);
        synchronized (W.lock) {
            W.reusableQueue.addAll(W.pendingQueue);
            W.pendingQueue.clear();
        }
        a0.renderVisiblePages();
        invalidate();
    }

    /** performPageSnap: acts only with page snapping on, which no builder of this app turns on. */
    public void p() {
        if (!t0 || c0 == null || c0.pageCount == 0) {
            return;
        }
        jumpTo(d0);
    }

    /** setPositionOffset: scrolls to a fraction (0..1) of the whole document. */
    public void r(float progress, boolean moveHandle) {
        if (r0) {
            // Example: vertical, length 5000, height 1000 and progress 0.25 put y at -4000 * 0.25
            // = -1000; m then updates the current page.
            o(e0, (-docLength() + getHeight()) * progress, moveHandle);
        } else {
            o((-docLength() + getWidth()) * progress, f0, moveHandle);
        }
        m();
    }

    public void stopFling() {
        // forceFinished stops the scroller where it is, and clearing flinging keeps computeScroll
        // from running its end-of-fling steps.
        Y.scroller.forceFinished(true);
        flinging = false;
    }

    private void moveRelative(float dx, float dy) {
        o(e0 + dx, f0 + dy, true);
    }

    private void zoomAround(float zoom, PointF pivot) {
        // The offsets scale by the zoom ratio around the pivot, so the point under the fingers
        // stays put. Example: zoom 1 to 2, pivot x 100 and e0 0 give 0 * 2 + (100 - 200) = -100,
        // and the document point that sat at 100 is now at -100 + 100 * 2 = 100.
        float ratio = zoom / g0;
        g0 = zoom;
        o(e0 * ratio + (pivot.x - pivot.x * ratio), f0 * ratio + (pivot.y - pivot.y * ratio), true);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (isInEditMode()) {
            return;
        }
        // While the scroller runs, each frame moves the document and updates the page, and o's
        // invalidate brings the next frame; the first frame after a fling ends requeues tiles,
        // hides the handle and snaps.
        if (Y.scroller.computeScrollOffset()) {
            o(Y.scroller.getCurrX(), Y.scroller.getCurrY(), true);
            m();
        } else if (flinging) {
            flinging = false;
            n();
            Y.hideHandle();
            p();
        }
    }

    // ---------------------------------------------------------------- drawing

    private void setNightMode(boolean night) {
        if (night) {
            // Each colour channel becomes 255 minus itself while alpha is kept, so pages draw as
            // their negative.
            ColorMatrix invert = new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0});
            paint.setColorFilter(new ColorMatrixColorFilter(invert));
        } else {
            paint.setColorFilter(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        // The background colour is painted only when the view has no background of its own.
        if (getBackground() == null) {
            canvas.drawColor(nightMode ? Color.BLACK : Color.LTGRAY);
        }
        // Only the background is drawn until the state reaches STATE_SHOWN.
        if (I0 != STATE_SHOWN || c0 == null) {
            return;
        }
        float x = e0;
        float y = f0;
        canvas.translate(x, y);
        ArrayList thumbnails;
        // The recent list is copied under its lock so it can change while this loop runs; its
        // parts are drawn first, so the parts from getAllBitmaps are painted over them.
        synchronized (W.recentBitmaps) {
            thumbnails = new ArrayList(W.recentBitmaps);
        }
        for (Object part : thumbnails) {
            drawPart(canvas, (PageOverlay) part);
        }
        for (Object part : W.getAllBitmaps()) {
            drawPart(canvas, (PageOverlay) part);
        }
        canvas.translate(-x, -y);
    }

    private void drawPart(Canvas canvas, PageOverlay part) {
        Bitmap bitmap = part.bitmap;
        // A part whose bitmap has been recycled is skipped.
        if (bitmap.isRecycled()) {
            return;
        }
        RectF bounds = part.bounds;
        // Each page is shifted along the scroll axis by its layout offset and centred across it.
        // Example: vertical, view width 1000, page width 800 and zoom 1.5 give dx = 200 * 1.5 / 2
        // = 150.
        SizeF size = c0.getPageSize(part.index);
        float dx;
        float dy;
        if (r0) {
            dy = c0.getPageOffset(g0, part.index);
            dx = (c0.getViewWidth() - size.a) * g0 / 2;
        } else {
            dx = c0.getPageOffset(g0, part.index);
            dy = (c0.getViewHeight() - size.b) * g0 / 2;
        }
        canvas.translate(dx, dy);
        // bounds holds fractions of the page, which are scaled by the page size and zoom to pixels
        // and truncated to whole pixels. Example: left 0.5 on an 800-wide page at zoom 1.5 gives
        // 600.
        float left = bounds.left * size.a * g0;
        float top = bounds.top * size.b * g0;
        float width = bounds.width() * size.a * g0;
        float height = bounds.height() * size.b * g0;
        RectF target = new RectF((int) left, (int) top, (int) (left + width), (int) (top + height));
        float viewLeft = e0 + dx;
        float viewTop = f0 + dy;
        // A part lying wholly outside the view is not drawn.
        if (viewLeft + target.left < getWidth() && viewLeft + target.right > 0
                && viewTop + target.top < getHeight() && viewTop + target.bottom > 0) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), target, paint);
        }
        canvas.translate(-dx, -dy);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (c0 == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, and the gesture detector still runs when the scale
        // detector has handled the event.
        boolean handled = scaleGestures.onTouchEvent(event);
        handled = gestures.onTouchEvent(event) || handled;
        // When a drag's finger lifts, the tiles are requeued; the handle is hidden and the snap
        // runs only if no zoom animation or fling has taken over.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && scrolling) {
            scrolling = false;
            n();
            if (!Y.animating && !flinging) {
                Y.hideHandle();
                p();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    /** Taps, drags, flings, double taps and pinches on the pages. */
    private final class TouchHandler extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // A finger going down stops any zoom animation and fling, so the document holds where
            // it is.
            Y.stopAnimation();
            stopFling();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A tap on the pages is a tap on the view (the screen shows or hides its bars).
            performClick();
            ScrollHandle handle = scrollHandle;
            if (handle != null && !h()) {
                handle.setScroll(getPositionOffset());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Below 1.75 goes to 1.75, below 3 goes to 3, and anything else returns to 1, animated
            // around the tap point.
            float target = g0 < MID_ZOOM ? MID_ZOOM : g0 < MAX_ZOOM ? MAX_ZOOM : MIN_ZOOM;
            Y.animateZoom(e.getX(), e.getY(), g0, target);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            scrolling = true;
            // The detector's distances are the old position minus the new one, so they are negated
            // to follow the finger.
            moveRelative(-distanceX, -distanceY);
            m();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (c0 == null) {
                return false;
            }
            int minX;
            int minY;
            if (r0) {
                // Fling bounds are the most negative offsets that keep the document's far edge at
                // the view's edge, capped at 0 when the document is smaller, and the upper bound
                // is 0. Example: document length 5000 and view 1000 give minY -4000.
                minX = (int) -(c0.getViewWidth() * g0 - getWidth());
                minY = (int) -(docLength() - getHeight());
            } else {
                minX = (int) -(docLength() - getWidth());
                minY = (int) -(c0.getViewHeight() * g0 - getHeight());
            }
            flinging = true;
            Y.scroller.fling((int) e0, (int) f0, (int) velocityX, (int) velocityY,
                    Math.min(minX, 0), 0, Math.min(minY, 0), 0);
            invalidate();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float zoom = g0 * detector.getScaleFactor();
            // The new zoom is the current zoom times this step's scale factor, kept within 1..3.
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
            zoomAround(zoom, new PointF(detector.getFocusX(), detector.getFocusY()));
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaling = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaling = false;
            // When the pinch ends, tiles are requeued at the final zoom and the handle hides.
            n();
            Y.hideHandle();
        }
    }
}
