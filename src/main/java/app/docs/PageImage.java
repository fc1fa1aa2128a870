package app.docs;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A row of table_images, a page of a document, with the bitmaps a screen holds for it while
 * editing. The bitmaps are not stored or serialized.
 */
public final class PageImage implements Serializable {
    public int pageNum;
    public int docId;
    public String vertices;
    public String originalImg;
    public String finalImg;
    public String croppedImg;
    public String filter;
    public int id;
    public Integer ocrId;
    public boolean selected;
    public transient Bitmap bitmap;
    public transient Bitmap originalBitmap;
    public transient Bitmap croppedBitmap;
    public transient Bitmap finalBitmap;
    /** Marks a list entry that is not a stored page, such as the tile after a document's pages. */
    public boolean isZip;
    public int imageNumber;
    /** The crop screen's cropped bitmap before it is written to croppedImg. */
    public transient Bitmap cropResult;

    public PageImage(int pageNum, int docId) {
        this.pageNum = pageNum;
        this.docId = docId;
    }

    public PageImage(int pageNum, int docId, String vertices, String originalImg, String croppedImg) {
        this(pageNum, docId);
        this.vertices = vertices;
        this.originalImg = originalImg;
        this.croppedImg = croppedImg;
    }

    /**
     * The Kotlin default-arguments form its Java callers use; defaults is the mask of the
     * arguments left at their defaults.
     */
    public PageImage(int pageNum, int docId, String originalImg, Bitmap originalBitmap, Bitmap croppedBitmap, int defaults) {
        this(pageNum, docId, null, originalImg, null);
        this.originalBitmap = originalBitmap;
        this.croppedBitmap = croppedBitmap;
    }

    public PageImage(int pageNum, int docId, String originalImg, Bitmap originalBitmap, Bitmap croppedBitmap) {
        this(pageNum, docId, originalImg, originalBitmap, croppedBitmap, 0);
    }

    public PageImage(int pageNum, int docId, String vertices, String originalImg, String croppedImg, int defaults) {
        this(pageNum, docId, vertices, originalImg, croppedImg);
    }

    public PageImage(boolean isZip, int imageNumber) {
        this(0, 0);
        this.isZip = isZip;
        this.imageNumber = imageNumber;
    }

    public PageImage(PageImage other) {
        this(other.pageNum, other.docId, other.vertices, other.originalImg, other.croppedImg);
        this.finalImg = other.finalImg;
        this.filter = other.filter;
        this.id = other.id;
        this.ocrId = other.ocrId;
        this.selected = other.selected;
        this.bitmap = other.bitmap;
        this.originalBitmap = other.originalBitmap;
        this.croppedBitmap = other.croppedBitmap;
        this.finalBitmap = other.finalBitmap;
        this.isZip = other.isZip;
        this.imageNumber = other.imageNumber;
        this.signed = other.signed;
    }

    /** The stored crop corners, or null when none are stored. */
    public app.geometry.CropVertices getVertices() {
        android.graphics.PointF[] corners = app.crop.CropQuad.decode(vertices);
        return corners == null ? null : new app.geometry.CropVertices(corners[0], corners[1], corners[2], corners[3]);
    }

    public void setVertices(app.crop.CropQuad quad) {
        this.vertices = quad == null ? null : quad.encode();
    }
    // The same fields under the names the filter screen and the scan viewer use.

    /** The filtered page (finalBitmap). */
    public Bitmap getFilteredBitmap() {
        return finalBitmap;
    }

    public void setFilteredBitmap(Bitmap bitmap) {
        this.finalBitmap = bitmap;
    }

    /** The filtered page's file uri (finalImg). */
    public String getFilteredImg() {
        return finalImg;
    }

    public void setFilteredImg(String uri) {
        this.finalImg = uri;
    }

    /** The page's place in the document (pageNum). */
    public int getPosition() {
        return pageNum;
    }

    public void setPosition(int position) {
        this.pageNum = position;
    }

    /** Set once the page's filter was chosen on the filter screen (selected). */
    public boolean getFilterApplied() {
        return selected;
    }

    public void setFilterApplied(boolean applied) {
        this.selected = applied;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The image the filters are applied to: the cropped page. */
    public String getUri() {
        return croppedImg;
    }

    public String getOrg_img() {
        return originalImg;
    }

    public void setOrg_img(String uri) {
        this.originalImg = uri;
    }

    /** Set once a signature or filter edit has been applied on the sign screen. */
    public boolean signed;

    public String getFilterName() {
        return filter;
    }

    public void setFilterName(String filterName) {
        this.filter = filterName;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public int getDocumentId() {
        return docId;
    }

    public void setDocumentId(int documentId) {
        this.docId = documentId;
    }
}
