// Shared by the PDF stand-ins (com.shockwave.pdfium, and the PdfDocument/PdfRenderer shadows):
// page sizes of a PDFBox document, and drawing one of its pages into an android Bitmap. PDFBox
// draws into a java.awt BufferedImage; its pixels are laid over the Bitmap's with setPixels.
package pdfbox.android;

import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

public final class PageDrawing {
    private PageDrawing() {
    }

    /** Width of the page as shown, in points (the crop box, turned by the page's rotation). */
    public static float widthPoints(PDDocument document, int pageIndex) {
        PDPage page = document.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        return turned(page) ? box.getHeight() : box.getWidth();
    }

    /** Height of the page as shown, in points. */
    public static float heightPoints(PDDocument document, int pageIndex) {
        PDPage page = document.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        return turned(page) ? box.getWidth() : box.getHeight();
    }

    private static boolean turned(PDPage page) {
        int rotation = ((page.getRotation() % 360) + 360) % 360;
        return rotation == 90 || rotation == 270;
    }

    /**
     * Draws the page into the bitmap. pageToBitmap maps page points (origin top left, y down) to
     * bitmap pixels; clip, when not null, is {left, top, right, bottom} in bitmap pixels. With
     * whiteBackground the covered area is first painted white; otherwise the page is laid over
     * what the bitmap already holds.
     */
    public static void draw(PDDocument document, int pageIndex, Bitmap bitmap, AffineTransform pageToBitmap,
            int[] clip, boolean whiteBackground) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            if (clip != null) {
                graphics.setClip(clip[0], clip[1], clip[2] - clip[0], clip[3] - clip[1]);
            }
            graphics.transform(pageToBitmap);
            // PDFBox clears the page area with the background colour before drawing.
            graphics.setBackground(whiteBackground ? java.awt.Color.WHITE : new java.awt.Color(0, 0, 0, 0));
            new PDFRenderer(document).renderPageToGraphics(pageIndex, graphics, 1f, 1f);
        } finally {
            graphics.dispose();
        }
        int[] rendered = image.getRGB(0, 0, width, height, null, 0, width);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = over(rendered[i], pixels[i]);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Source-over blend of two ARGB colours. */
    private static int over(int src, int dst) {
        int sa = src >>> 24;
        if (sa == 255) {
            return src;
        }
        if (sa == 0) {
            return dst;
        }
        int da = dst >>> 24;
        int outA = sa + da * (255 - sa) / 255;
        if (outA == 0) {
            return 0;
        }
        int r = blend(src >> 16 & 0xff, sa, dst >> 16 & 0xff, da, outA);
        int g = blend(src >> 8 & 0xff, sa, dst >> 8 & 0xff, da, outA);
        int b = blend(src & 0xff, sa, dst & 0xff, da, outA);
        return outA << 24 | r << 16 | g << 8 | b;
    }

    private static int blend(int sc, int sa, int dc, int da, int outA) {
        return (sc * sa + dc * da * (255 - sa) / 255) / outA;
    }
}
