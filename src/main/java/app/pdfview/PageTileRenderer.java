/*
 * Works out which pages, and which tile rows and columns of them, fall inside the visible area
 * widened by a preload margin, and queues renders for whatever the bitmap cache lacks.
 * renderVisiblePages runs one pass and builds a PageInfo per page in range. It queues a whole-page
 * thumbnail for each page, then sets the per-page ratio and scale fields and hands each page's
 * tile range to renderTileRange, which reads those fields and numbers tiles through tileCount.
 */
package app.pdfview;

import android.graphics.RectF;

import com.shockwave.pdfium.util.SizeF;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.overlay.PageOverlay;
import pdf.github.barteksc.pdfviewer.PDFView;

/**
 * Queues the thumbnails and the tiles of the pages visible in a {@link PDFView} for rendering.
 */
public final class PageTileRenderer {

    /**
     * Side of one full tile in rendered pixels.
     */
    private static final int PDF_TILE_SIZE = 256;
    /**
     * Most tiles counted in one pass across all pages together, so later pages in range can get
     * none.
     */
    private static final int IMG_RENDER_LIMIT = 120;

    public final RectF pageRelativeBounds = new RectF(0, 0, 1, 1);
    public final PDFView pdfView;
    /**
     * Extra pixels on both sides of the visible area so that tiles just off screen are prepared;
     * the 20 goes through PdfUtils.toPixels.
     */
    public final int preloadMargin;
    public float tileHeightRatio;
    public float tileWidthRatio;
    /**
     * Render size of the whole page under the current page's tiling, 256 times columns and rows; a
     * tile's render size is this times its page fraction.
     */
    public float scaleX;
    public float scaleY;
    public int tileCount;
    public float offsetX;
    public float offsetY;

    public PageTileRenderer(PDFView pdfView) {
        this.pdfView = pdfView;
        preloadMargin = PdfUtils.toPixels(pdfView.getContext(), 20);
    }

    /**
     * Walks rows firstRow to lastRow and columns firstCol to lastCol of one page, with every bound
     * inclusive, and returns how many tiles it counted, stopping once that count reaches
     * maxToRender. A tile found in the reusable queue moves to the pending queue with its layer
     * set to tileCount, a tile already pending is left as is, and any other tile gets a render
     * queued.
     */
    public final int renderTileRange(int page, int firstRow, int lastRow, int firstCol, int lastCol, int maxToRender) {
        int rendered = 0;
        int row = firstRow;
        while (row <= lastRow) {
            int col = firstCol;
            while (col <= lastCol) {
                final float localTileWRatio = tileWidthRatio;
                final float localTileHRatio = tileHeightRatio;
                final float localScaleX = scaleX;
                final float localScaleY = scaleY;
                float pageRelativeX = col * localTileWRatio;
                float pageRelativeY = row * localTileHRatio;
                float tileWidth = localTileWRatio;
                float tileHeight = localTileHRatio;
                // Adjust the width and height
                // for the edge tile
                if (pageRelativeX + tileWidth > 1) {
                    tileWidth = 1 - pageRelativeX;
                }
                if (pageRelativeY + tileHeight > 1) {
                    tileHeight = 1 - pageRelativeY;
                }
                // Example: with 4 columns scaleX is 1024, so a full tile of width 0.25 renders at
                // 256 and an edge tile of width 0.1 renders at about 102.
                final float renderWidth = localScaleX * tileWidth;
                final float renderHeight = localScaleY * tileHeight;
                RectF pageRelativeBounds = new RectF(pageRelativeX, pageRelativeY, pageRelativeX + tileWidth, pageRelativeY + tileHeight);

                // A tile starting at or past the page edge gets a size of zero or less and is
                // skipped without being counted, for example column 4 of a 4-column page.
                final boolean shouldRender = renderWidth > 0 && renderHeight > 0;
                if (shouldRender) {
                    BitmapCache cache = pdfView.W;
                    PageOverlay tile = new PageOverlay(page, null, pageRelativeBounds, false, 0);
                    boolean cached;
                    synchronized (cache.lock) {
                        PageOverlay cachedTile = null;
                        for (Object part : cache.reusableQueue) {
                            PageOverlay candidate = (PageOverlay) part;
                            if (candidate.equals(tile)) {
                                cachedTile = candidate;
                                break;
                            }
                        }
                        if (cachedTile != null) {
                            // reuse the cached tile under the current cache order
                            cache.reusableQueue.remove(cachedTile);
                            cachedTile.layer = tileCount;
                            cache.pendingQueue.offer(cachedTile);
                            cached = true;
                        } else {
                            PageOverlay activeTile = null;
                            for (Object part : cache.pendingQueue) {
                                PageOverlay candidate = (PageOverlay) part;
                                if (candidate.equals(tile)) {
                                    activeTile = candidate;
                                    break;
                                }
                            }
                            cached = activeTile != null;
                        }
                    }
                    if (!cached) {
                        pdfView.k0.queueRender(page, renderWidth, renderHeight, pageRelativeBounds, false, tileCount, pdfView.z0);
                    }
                    // The counter advances for cached tiles too, so tile numbers in one pass
                    // follow row-major order.
                    tileCount++;
                    rendered++;
                }

                if (rendered >= maxToRender) {
                    return rendered;
                }
                col++;
            }
            row++;
        }
        return rendered;
    }

    /**
     * Queues thumbnails and tiles for the pages inside the visible area plus the preload margin.
     */
    public final void renderVisiblePages() {
        tileCount = 1;

        float currentXOffset = pdfView.getCurrentXOffset();
        offsetX = -(currentXOffset > 0 ? 0 : currentXOffset);
        float currentYOffset = pdfView.getCurrentYOffset();
        offsetY = -(currentYOffset > 0 ? 0 : currentYOffset);

        // Example: scrolled 500 down with a 40 px margin and a 1000 px tall view, firstY is -460
        // and lastY is -1540, so the range runs from 460 to 1540; near the top firstY turns
        // positive and the start clamps to 0.
        float margin = preloadMargin;
        float firstX = -offsetX + margin;
        float lastX = -offsetX - pdfView.getWidth() - margin;
        float firstY = -offsetY + margin;
        float lastY = -offsetY - pdfView.getHeight() - margin;

        float visibleStartX = -(firstX > 0 ? 0 : firstX);
        float visibleStartY = -(firstY > 0 ? 0 : firstY);
        float visibleEndX = -(lastX > 0 ? 0 : lastX);
        float visibleEndY = -(lastY > 0 ? 0 : lastY);

        boolean vertical = pdfView.r0;
        // r0 picks the axis throughout: Y positions, rows and b sizes when it is set, and X
        // positions, columns and a sizes otherwise.
        int firstPage = pdfView.c0.findPageIndex(vertical ? visibleStartY : visibleStartX, pdfView.getZoom());
        int lastPage = pdfView.c0.findPageIndex(vertical ? visibleEndY : visibleEndX, pdfView.getZoom());

        List<PageInfo> thumbnailInfo = new LinkedList<>();
        int pageCount = lastPage - firstPage + 1;
        for (int i = firstPage; i <= lastPage; i++) {
            PageInfo pageInfo = new PageInfo();
            pageInfo.page = i;

            float pageStartX = visibleStartX;
            float pageStartY = visibleStartY;
            float pageEndX = visibleEndX;
            float pageEndY = visibleEndY;
            // Each page's range starts as the whole visible range and is cut to the page. With
            // several pages, the first ends at its page end, the last starts at its page offset
            // and middle pages span the whole page; a single page keeps the visible range.
            if (i == firstPage) {
                if (pageCount != 1) {
                    // there are multiple pages and this is the first one:
                    // its visible part ends at the end of the page
                    float pageOffset = pdfView.c0.getPageOffset(pdfView.getZoom(), i);
                    SizeF size = pdfView.c0.getScaledPageSize(pdfView.getZoom(), i);
                    if (pdfView.r0) {
                        pageEndY = pageOffset + size.b;
                    } else {
                        pageEndX = pageOffset + size.a;
                    }
                }
            } else if (i == lastPage) {
                // the visible part of the last page starts at the start of the page
                float pageOffset = pdfView.c0.getPageOffset(pdfView.getZoom(), i);
                if (pdfView.r0) {
                    pageStartY = pageOffset;
                } else {
                    pageStartX = pageOffset;
                }
            } else {
                // pages in between are visible as a whole
                float pageOffset = pdfView.c0.getPageOffset(pdfView.getZoom(), i);
                SizeF size = pdfView.c0.getScaledPageSize(pdfView.getZoom(), i);
                if (!pdfView.r0) {
                    pageEndX = size.a + pageOffset;
                    pageStartX = pageOffset;
                } else {
                    pageEndY = size.b + pageOffset;
                    pageStartY = pageOffset;
                }
            }

            SizeF pageSize = pdfView.c0.getPageSize(pageInfo.page);
            // Example: a b size of 1024 at zoom 2 gives 1/1024*256/2 = 0.125, which is 8 rows of
            // 256-pixel tiles.
            float relTileHeight = 1.0f / pageSize.b * PDF_TILE_SIZE / pdfView.getZoom();
            float relTileWidth = 1.0f / pageSize.a * PDF_TILE_SIZE / pdfView.getZoom();
            // number of tile rows and columns, rounded up
            pageInfo.size.row = (int) (1.0f / relTileHeight + 16384.999999999996) - 16384;
            pageInfo.size.col = (int) (1.0f / relTileWidth + 16384.999999999996) - 16384;

            SizeF sizeF = pdfView.c0.getScaledPageSize(pdfView.getZoom(), pageInfo.page);
            float rowHeight = sizeF.b / pageInfo.size.row;
            float colWidth = sizeF.a / pageInfo.size.col;
            float secondaryOffset = pdfView.c0.getPageCenteringOffset(pdfView.getZoom(), i);

            if (pdfView.r0) {
                // Along the scroll axis, positions are measured from the page's offset. Across it,
                // they are measured from the centering offset and clamped at 0, so a range
                // starting before a centered page begins at tile 0.
                pageInfo.start.row = PdfUtils.roundToInt(Math.abs(pageStartY - pdfView.c0.getPageOffset(pdfView.getZoom(), pageInfo.page)) / rowHeight);
                float startCol = pageStartX - secondaryOffset;
                if (startCol < 0) {
                    startCol = 0;
                }
                pageInfo.start.col = PdfUtils.roundToInt(startCol / colWidth);
                pageInfo.end.row = (int) (Math.abs(pageEndY - pdfView.c0.getPageOffset(pdfView.getZoom(), pageInfo.page)) / rowHeight + 16384.999999999996) - 16384;
                float endCol = pageEndX - secondaryOffset;
                if (endCol < 0) {
                    endCol = 0;
                }
                pageInfo.end.col = PdfUtils.roundToInt(endCol / colWidth);
            } else {
                pageInfo.start.col = PdfUtils.roundToInt(Math.abs(pageStartX - pdfView.c0.getPageOffset(pdfView.getZoom(), pageInfo.page)) / colWidth);
                float startRow = pageStartY - secondaryOffset;
                if (startRow < 0) {
                    startRow = 0;
                }
                pageInfo.start.row = PdfUtils.roundToInt(startRow / rowHeight);
                pageInfo.end.col = PdfUtils.roundToInt(Math.abs(pageEndX - pdfView.c0.getPageOffset(pdfView.getZoom(), pageInfo.page)) / colWidth);
                float endRow = pageEndY - secondaryOffset;
                if (endRow < 0) {
                    endRow = 0;
                }
                pageInfo.end.row = PdfUtils.roundToInt(endRow / rowHeight);
            }
            thumbnailInfo.add(pageInfo);
        }

        // render thumbnail
        for (PageInfo info : thumbnailInfo) {
            int pageNumber = info.page;
            SizeF size1 = pdfView.c0.getPageSize(pageNumber);
            // Thumbnails cover the whole page at a tenth of getPageSize, so sizes a 600 and b 800
            // become 60 and 80, with layer 0.
            float scale = 0.1f;
            float thumbnailWidth = size1.a * scale;
            float thumbnailHeight = size1.b * scale;
            BitmapCache cache = pdfView.W;
            PageOverlay thumbnail = new PageOverlay(pageNumber, null, pageRelativeBounds, true, 0);
            boolean hasImage = false;
            ArrayList thumbnails = cache.recentBitmaps;
            // This lookup locks recentBitmaps itself rather than cache.lock, and only a missing
            // thumbnail is queued.
            synchronized (thumbnails) {
                for (Object part : cache.recentBitmaps) {
                    if (((PageOverlay) part).equals(thumbnail)) {
                        hasImage = true;
                        break;
                    }
                }
            }
            if (!hasImage) {
                pdfView.k0.queueRender(pageNumber, thumbnailWidth, thumbnailHeight, pageRelativeBounds, true, 0, pdfView.z0);
            }
        }

        // render tiles
        int renderedTiles = 0;
        for (PageInfo info : thumbnailInfo) {
            tileWidthRatio = 1.0f / info.size.col;
            tileHeightRatio = 1.0f / info.size.row;
            scaleX = PDF_TILE_SIZE / tileWidthRatio;
            scaleY = PDF_TILE_SIZE / tileHeightRatio;
            renderedTiles += renderTileRange(
                    info.page,
                    info.start.row,
                    info.end.row,
                    info.start.col,
                    info.end.col,
                    IMG_RENDER_LIMIT - renderedTiles
            );
            // Once 120 tiles are counted, the remaining pages get no tiles in this pass.
            if (renderedTiles >= IMG_RENDER_LIMIT) {
                break;
            }
        }
    }
}
