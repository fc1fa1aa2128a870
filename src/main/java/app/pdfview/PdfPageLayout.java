/*
 * Computes page geometry for a scrolling view: each page's scaled size, the gap after it, its
 * start offset along the scroll axis and the document's total length. The constructor reads every
 * page size from Pdfium through the optional pageIndexes mapping, then runs calculateLayout for
 * the given view size. calculateLayout can be called again to refill scaledSizes, pageSpacings,
 * pageOffsets and totalLength. The query methods multiply these stored values by the caller's zoom
 * and return zero for indexes that getOriginalPage rejects.
 */
package app.pdfview;

import android.util.SparseBooleanArray;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import java.util.ArrayList;
import java.util.Iterator;

public final class PdfPageLayout {
    public static final Object LOCK = new Object();
    public int pageCount;
    public final ArrayList pageSizes;
    public final ArrayList scaledSizes;
    public final SparseBooleanArray visiblePages;
    public Size maxWidthSize;
    public Size maxHeightSize;
    public SizeF viewSize;
    public SizeF fittedSize;
    public final ArrayList pageOffsets;
    public final ArrayList pageSpacings;
    public float totalLength;
    public final PdfiumCore pdfiumCore;
    public PdfDocument pdfDocument;
    public final app.pdfview2.FitPolicy fitPolicy;
    /**
     * Optional mapping from display index to document page; when it is null, display index and
     * document page are the same.
     */
    public int[] pageIndexes;
    public final boolean horizontal;
    public final int spacing;
    public final boolean fitEachPage;
    public final boolean fitBoth;

    public PdfPageLayout(PdfiumCore pdfiumCore, PdfDocument pdfDocument, app.pdfview2.FitPolicy fitPolicy, Size size, int[] pageIndexes, boolean horizontal, int spacing, boolean fitEachPage, boolean fitBoth) {
        this.pageCount = 0;
        this.pageSizes = new ArrayList();
        this.scaledSizes = new ArrayList();
        this.visiblePages = new SparseBooleanArray();
        this.maxWidthSize = new Size(0, 0);
        this.maxHeightSize = new Size(0, 0);
        this.viewSize = new SizeF(0.0f, 0.0f);
        this.fittedSize = new SizeF(0.0f, 0.0f);
        this.pageOffsets = new ArrayList();
        this.pageSpacings = new ArrayList();
        this.totalLength = 0.0f;
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.fitPolicy = fitPolicy;
        this.pageIndexes = pageIndexes;
        this.horizontal = horizontal;
        this.spacing = spacing;
        this.fitEachPage = fitEachPage;
        this.fitBoth = fitBoth;
        // pageCount follows the mapping's length when one is given, so only the mapped pages are
        // laid out.
        if (pageIndexes != null) {
            this.pageCount = pageIndexes.length;
        } else {
            this.pageCount = pdfiumCore.getPageCount(pdfDocument);
        }
        for (int page = 0; page < this.pageCount; page++) {
            Size pageSize = pdfiumCore.getPageSize(this.pdfDocument, getOriginalPage(page));
            // The largest a and the largest b are tracked separately and may come from different
            // pages. The strict comparison keeps the first page on ties, and pages with zero sides
            // never replace the initial zero sizes.
            if (pageSize.a > this.maxWidthSize.a) {
                this.maxWidthSize = pageSize;
            }
            if (pageSize.b > this.maxHeightSize.b) {
                this.maxHeightSize = pageSize;
            }
            this.pageSizes.add(pageSize);
        }
        calculateLayout(size);
    }

    /**
     * Returns -1 for an index outside the mapping or pageCount, or for a negative mapped value.
     * For example, pageIndexes {4, 7} maps 1 to 7 and 2 to -1. The getters below turn -1 into zero
     * results.
     */
    public final int getOriginalPage(int index) {
        int originalIndex;
        int[] indexes = this.pageIndexes;
        if (indexes != null) {
            if (index < 0 || index >= indexes.length) {
                return -1;
            }
            originalIndex = indexes[index];
        } else {
            originalIndex = index;
        }
        if (originalIndex < 0 || index >= this.pageCount) {
            return -1;
        }
        return originalIndex;
    }

    /**
     * In horizontal layout the value comes from fittedSize, otherwise from viewSize; getViewWidth
     * makes the same choice.
     */
    public final float getViewHeight() {
        SizeF sizeF;
        if (this.horizontal) {
            sizeF = this.fittedSize;
        } else {
            sizeF = this.viewSize;
        }
        return sizeF.b;
    }

    public final float getViewWidth() {
        SizeF sizeF;
        if (this.horizontal) {
            sizeF = this.fittedSize;
        } else {
            sizeF = this.viewSize;
        }
        return sizeF.a;
    }

    /**
     * Counts the pages whose zoomed offset, pulled back by half their zoomed spacing, lies before
     * scrollOffset, and returns the last of them, never below 0. Take offsets 0, 110 and 220,
     * spacing 10 and zoom 1, with scrollOffset 150. Pages 0 and 1 qualify (-5 and 105), page 2
     * does not (215), so the result is 1.
     */
    public final int findPageIndex(float scrollOffset, float zoom) {
        int index = 0;
        int count = 0;
        while (index < this.pageCount) {
            float pageSpacing = this.fitEachPage ? ((Float) this.pageSpacings.get(index)).floatValue() : this.spacing;
            if ((((Float) this.pageOffsets.get(index)).floatValue() * zoom) - ((pageSpacing * zoom) / 2.0f) >= scrollOffset) {
                break;
            }
            count++;
            index++;
        }
        int lastIndex = count - 1;
        return lastIndex >= 0 ? lastIndex : 0;
    }

    public final float getScaledPageLength(float zoom, int index) {
        SizeF size = getPageSize(index);
        return (this.horizontal ? size.b : size.a) * zoom;
    }

    public final float getPageOffset(float zoom, int index) {
        if (getOriginalPage(index) < 0) {
            return 0.0f;
        }
        return ((Float) this.pageOffsets.get(index)).floatValue() * zoom;
    }

    public final SizeF getPageSize(int index) {
        if (getOriginalPage(index) < 0) {
            return new SizeF(0.0f, 0.0f);
        }
        return (SizeF) this.scaledSizes.get(index);
    }

    public final SizeF getScaledPageSize(float zoom, int index) {
        SizeF size = getPageSize(index);
        return new SizeF(size.a * zoom, size.b * zoom);
    }

    /**
     * Returns half the leftover between the view and the page, scaled by zoom: view 1000, page 800
     * and zoom 2 give 200. Horizontal layout uses the a components instead of b.
     */
    public final float getPageCenteringOffset(float zoom, int index) {
        SizeF size = getPageSize(index);
        float viewHeight = getViewHeight() - size.b;
        if (this.horizontal) {
            viewHeight = getViewWidth() - size.a;
        }
        return (viewHeight * zoom) / 2.0f;
    }

    public final void calculateLayout(Size size) {
        this.scaledSizes.clear();
        app.pdfview2.PageSizeCalculator sizeCalculator = new app.pdfview2.PageSizeCalculator(this.fitPolicy, this.maxWidthSize, this.maxHeightSize, size, this.fitBoth);
        this.fittedSize = sizeCalculator.primarySize;
        this.viewSize = sizeCalculator.secondarySize;
        Iterator it = this.pageSizes.iterator();
        while (it.hasNext()) {
            Size pageSize = (Size) it.next();
            int width = pageSize.a;
            int height;
            SizeF scaledSize;
            // A page with a non-positive side gets a zero size, so it adds no length but still
            // keeps its slot in every list.
            if (width > 0 && (height = pageSize.b) > 0) {
                Size fixedSize = sizeCalculator.originalSize;
                boolean useFixedSize = sizeCalculator.fitEachPage;
                float maxWidth;
                // When the calculator's fitEachPage is set, every page fits the same originalSize
                // bounds. Otherwise the bounds scale with each page through the calculator's
                // ratios.
                if (useFixedSize) {
                    maxWidth = fixedSize.a;
                } else {
                    maxWidth = width * sizeCalculator.widthRatio;
                }
                float maxHeight;
                if (useFixedSize) {
                    maxHeight = fixedSize.b;
                } else {
                    maxHeight = height * sizeCalculator.heightRatio;
                }
                // fit policy ordinal: 1 fits the height, 2 fits both sides, anything else fits the width
                int ordinal = sizeCalculator.fitPolicy.ordinal();
                scaledSize = ordinal != 1 ? ordinal != 2 ? app.pdfview2.PageSizeCalculator.calculateHeightForWidth(pageSize, maxWidth) : app.pdfview2.PageSizeCalculator.fitInBounds(pageSize, maxWidth, maxHeight) : app.pdfview2.PageSizeCalculator.calculateWidthForHeight(pageSize, maxHeight);
            } else {
                scaledSize = new SizeF(0.0f, 0.0f);
            }
            this.scaledSizes.add(scaledSize);
        }
        ArrayList spacings = this.pageSpacings;
        int spacing = this.spacing;
        boolean horizontal = this.horizontal;
        float available;
        SizeF scaled;
        // Under fitEachPage, each gap is the leftover across the view, never negative, plus
        // spacing. The last page gets only the leftover. For example, view side 500, page 400 and
        // spacing 10 give 110 for inner pages and 100 for the last.
        if (this.fitEachPage) {
            spacings.clear();
            for (int page = 0; page < this.pageCount; page++) {
                SizeF scaledPageSize = (SizeF) this.scaledSizes.get(page);
                if (horizontal) {
                    available = size.b - scaledPageSize.b;
                } else {
                    available = size.a - scaledPageSize.a;
                }
                float pageSpacing = Math.max(0.0f, available);
                if (page < this.pageCount - 1) {
                    pageSpacing += spacing;
                }
                spacings.add(Float.valueOf(pageSpacing));
            }
        }
        float length = 0.0f;
        for (int page = 0; page < this.pageCount; page++) {
            scaled = (SizeF) this.scaledSizes.get(page);
            length += horizontal ? scaled.b : scaled.a;
            // Under fitEachPage, totalLength adds each page's own gap, the last page's included.
            // Otherwise it adds spacing only between pages, so three pages of 100 with spacing 10
            // give 320.
            if (this.fitEachPage) {
                length = ((Float) spacings.get(page)).floatValue() + length;
            } else if (page < this.pageCount - 1) {
                length += spacing;
            }
        }
        this.totalLength = length;
        this.pageOffsets.clear();
        float offset = 0.0f;
        for (int page = 0; page < this.pageCount; page++) {
            scaled = (SizeF) this.scaledSizes.get(page);
            float pageLength = horizontal ? scaled.b : scaled.a;
            float extra;
            // Under fitEachPage, a page starts half its gap after the previous end. The first page
            // is shifted back by half a spacing and the last forward by half. Otherwise pages
            // start at 0, 110 and 220 in the example above.
            if (this.fitEachPage) {
                offset += ((Float) spacings.get(page)).floatValue() / 2.0f;
                if (page == 0) {
                    offset -= spacing / 2.0f;
                } else if (page == this.pageCount - 1) {
                    offset += spacing / 2.0f;
                }
                this.pageOffsets.add(Float.valueOf(offset));
                extra = ((Float) spacings.get(page)).floatValue() / 2.0f;
            } else {
                this.pageOffsets.add(Float.valueOf(offset));
                extra = spacing;
            }
            offset += pageLength + extra;
        }
    }
}
