/*
 * Scales a primary and a secondary page size to a view size under a FitPolicy, all inside the
 * constructor. Each policy fits one page to the view and then scales the other page by the same
 * ratio. The results go into primarySize and secondarySize. The static helpers keep a page's
 * a-to-b proportion and floor the derived side to a whole number.
 */
package app.pdfview2;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

public final class PageSizeCalculator {
    public final FitPolicy fitPolicy;
    public final Size originalSize;
    public SizeF primarySize;
    public float widthRatio;
    public SizeF secondarySize;
    public float heightRatio;
    public final boolean fitEachPage;

    public PageSizeCalculator(FitPolicy policy, Size primaryPageSize, Size secondaryPageSize, Size viewSize, boolean fitEachPage) {
        fitPolicy = policy;
        originalSize = viewSize;
        this.fitEachPage = fitEachPage;
        // Only BOTH sets both ratios; WIDTH leaves heightRatio at 0 and HEIGHT leaves widthRatio
        // at 0. A null policy throws NullPointerException here.
        switch (policy) {
            case BOTH:
                // The primary's fitted scale bounds the secondary's a. The secondary's resulting b
                // scale then bounds the primary again.
                SizeF sizeF = fitInBounds(primaryPageSize, viewSize.a, viewSize.b);
                float sc = sizeF.a / primaryPageSize.a;
                secondarySize = fitInBounds(secondaryPageSize, secondaryPageSize.a * sc, viewSize.b);
                heightRatio = secondarySize.b / secondaryPageSize.b;
                primarySize = fitInBounds(primaryPageSize, viewSize.a, primaryPageSize.b * heightRatio);
                widthRatio = primarySize.a / primaryPageSize.a;
                break;
            case WIDTH:
                primarySize = calculateHeightForWidth(primaryPageSize, viewSize.a);
                widthRatio = primarySize.a / primaryPageSize.a;
                secondarySize = calculateHeightForWidth(secondaryPageSize, secondaryPageSize.a * widthRatio);
                break;
            case HEIGHT:
                secondarySize = calculateWidthForHeight(secondaryPageSize, viewSize.b);
                heightRatio = secondarySize.b / secondaryPageSize.b;
                primarySize = calculateWidthForHeight(primaryPageSize, primaryPageSize.b * heightRatio);
        }

    }

    // scales the page to the given width, or to the given height when the width would not fit
    public static SizeF fitInBounds(Size pageSize, float width, float height) {
        // Example: a 500 by 1000 page in 1000 by 1500 bounds has ratio 0.5. Its scaledHeight of
        // 2000 exceeds 1500, so the result is 750 by 1500.
        float ratio = (float) pageSize.a / (float) pageSize.b;
        float scaledHeight = (float) Math.floor(width / ratio);
        if (scaledHeight > height) {
            width = (float) Math.floor(ratio * height);
        } else {
            height = scaledHeight;
        }

        return new SizeF(width, height);
    }

    public static SizeF calculateWidthForHeight(Size pageSize, float height) {
        float width = (float) Math.floor(height / ((float) pageSize.b / (float) pageSize.a));
        return new SizeF(width, height);
    }

    public static SizeF calculateHeightForWidth(Size pageSize, float width) {
        // Example: a 500 by 1000 page at width 1000 gets floor(1000 / 0.5) = 2000.
        float height = (float) Math.floor(width / ((float) pageSize.a / (float) pageSize.b));
        return new SizeF(width, height);
    }
}
