// Stand-in for android.graphics.pdf.PdfRenderer.Page's native rendering, which Robolectric lacks:
// a Robolectric shadow that measures the page and draws it into the bitmap with PDFBox. Registered
// for every run in src/test/resources/robolectric.properties. (Robolectric's annotations are
// test-scope, so this shadow lives under src/test/java.)
package shadows.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.awt.geom.AffineTransform;
import java.io.IOException;

import pdfbox.android.PageDrawing;

/**
 * The page size is measured once when the page is built; drawing goes through PageDrawing with the
 * owning renderer's PDFBox document.
 */
@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private ShadowPdfRenderer renderer;
    private int index;
    private int width;
    private int height;
    private boolean closed;

    @Implementation
    protected void __constructor__(PdfRenderer outer, int index) {
        // Shadow.extract yields the outer renderer's shadow, which gives access to its document
        // and to the openPage slot that close clears.
        this.renderer = Shadow.extract(outer);
        this.index = index;
        // Point sizes are cut down to whole numbers: an A4 width of 595.28 points reports as 595.
        this.width = (int) PageDrawing.widthPoints(renderer.document, index);
        this.height = (int) PageDrawing.heightPoints(renderer.document, index);
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    /**
     * Draws the page over the bitmap's pixels. With no transform the page is stretched over the
     * clip (or the whole bitmap); the bitmap is not cleared first, as on a device.
     */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
        if (destination.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Unsupported pixel format");
        }
        // The clip must lie inside the bitmap; right and bottom may equal the bitmap's width and
        // height because they are exclusive.
        if (destClip != null && (destClip.left < 0 || destClip.top < 0
                || destClip.right > destination.getWidth() || destClip.bottom > destination.getHeight())) {
            throw new IllegalArgumentException("destBounds not in destination");
        }
        if (renderMode != PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY && renderMode != PdfRenderer.Page.RENDER_MODE_FOR_PRINT) {
            throw new IllegalArgumentException("Unsupported render mode");
        }
        // With no clip, the whole bitmap is the target area.
        int left = destClip != null ? destClip.left : 0;
        int top = destClip != null ? destClip.top : 0;
        int right = destClip != null ? destClip.right : destination.getWidth();
        int bottom = destClip != null ? destClip.bottom : destination.getHeight();
        AffineTransform pageToBitmap;
        if (transform == null) {
            pageToBitmap = new AffineTransform();
            // The translate comes before the scale so the offset is in bitmap pixels: a 612 x 792
            // page with clip (0, 0, 306, 396) gets scale 0.5 in both directions and lands in the
            // bitmap's top-left quarter.
            pageToBitmap.translate(left, top);
            pageToBitmap.scale((right - left) / (double) width, (bottom - top) / (double) height);
        } else {
            float[] v = new float[9];
            transform.getValues(v);
            // Android's Matrix holds a 3 x 3 row-major array, while AffineTransform takes m00,
            // m10, m01, m11, m02, m12; that order is scaleX, skewY, skewX, scaleY, transX, transY,
            // and the perspective row is dropped.
            pageToBitmap = new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                    v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]);
        }
        try {
            // The target bounds go along with the transform, so drawing stays inside the clip even
            // when a caller's matrix maps the page beyond it.
            PageDrawing.draw(renderer.document, index, destination, pageToBitmap,
                    new int[]{left, top, right, bottom}, false);
        } catch (IOException e) {
            throw new IllegalStateException("cannot render page " + index, e);
        }
    }

    @Implementation
    protected void close() {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
        closed = true;
        // Freeing the renderer's slot lets openPage open another page; a second close throws above
        // instead.
        renderer.openPage = null;
    }
}
