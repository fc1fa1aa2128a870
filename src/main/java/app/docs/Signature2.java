/*
 * Holds one signature placement on a page: the PageThumbnail it shows, its position and size, the
 * page size, view and button ids, and a selected flag. equals is identity, inherited from Object,
 * while hashCode mixes every constructor field. The accessors rename fields; for example,
 * getViewId returns signatureId and getPageIndex returns pageNumber.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import binding.StarViewBinder;

import java.io.Serializable;

public final class Signature2 implements Serializable {
    public int deleteBtnId;
    public Float heightPer;
    public boolean isDrawingEnabled;
    public int pageHeight;
    public int pageNumber;
    public int pageWidth;
    public Float psX;
    public Float psY;
    public int resizeBtnId;
    public int sNo;
    /**
     * Set once in the constructor and never replaced. hashCode calls its hashCode, which
     * PageThumbnail does not override.
     */
    public final PageThumbnail signatureData;
    public int signatureId;
    public int width;
    public Float widthPer;
    public int height;

    /**
     * Every argument is stored as given. The Float fields may be null, and both hashCode and
     * toString handle that.
     */
    public Signature2(int signatureId, int sNo, int pageNumber, Float psX, Float psY, int width, int height, boolean isDrawingEnabled, int pageWidth, int pageHeight, int deleteBtnId, int resizeBtnId, PageThumbnail signature, Float widthPer, Float heightPer) {
        ig_2.n(signature, "signature");
        this.signatureId = signatureId;
        this.sNo = sNo;
        this.pageNumber = pageNumber;
        this.psX = psX;
        this.psY = psY;
        this.width = width;
        this.height = height;
        this.isDrawingEnabled = isDrawingEnabled;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.deleteBtnId = deleteBtnId;
        this.resizeBtnId = resizeBtnId;
        this.signatureData = signature;
        this.widthPer = widthPer;
        this.heightPer = heightPer;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two placements are equal only when they are the same object, even if every field
        // matches.
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over all fifteen constructor fields in order, with nulls counting
        // as 0 and isDrawingEnabled as 1 or 0. With signatureId 1, sNo 2 and pageNumber 3, idHash
        // is 3 + (1×31 + 2)×31 = 1026. The setters change fields it reads, so the hash moves when
        // they are called.
        int idHash = this.pageNumber + (((this.signatureId * 31) + this.sNo) * 31);
        Float psX = this.psX;
        int psXHash = (idHash * 31) + (psX == null ? 0 : psX.hashCode());
        Float psY = this.psY;
        int sizeHash = ((((psXHash * 31) + (psY == null ? 0 : psY.hashCode())) * 31 + this.width) * 31 + this.height) * 31;
        int drawing = this.isDrawingEnabled ? 1 : 0;
        int pageHash = (((((drawing + sizeHash) * 31 + this.pageWidth) * 31 + this.pageHeight) * 31 + this.deleteBtnId) * 31 + this.resizeBtnId) * 31;
        int hashCode = this.signatureData.hashCode();
        int signatureHash = (hashCode + pageHash) * 31;
        Float widthPer = this.widthPer;
        int widthPerHash = (signatureHash + (widthPer == null ? 0 : widthPer.hashCode())) * 31;
        Float heightPer = this.heightPer;
        return widthPerHash + (heightPer != null ? heightPer.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int signatureId = this.signatureId;
        int sNo = this.sNo;
        Float psX = this.psX;
        Float psY = this.psY;
        int width = this.width;
        int height = this.height;
        boolean isDrawingEnabled = this.isDrawingEnabled;
        int pageWidth = this.pageWidth;
        int pageHeight = this.pageHeight;
        int deleteBtnId = this.deleteBtnId;
        int resizeBtnId = this.resizeBtnId;
        Float widthPer = this.widthPer;
        Float heightPer = this.heightPer;
        // The text starts with the pieces handed to StarViewBinder.startBuilder, then appends
        // pageNumber through heightPer. The labels s_no and isDrawingEnable differ from the field
        // names, and selected is not printed.
        StringBuilder builder = StarViewBinder.startBuilder("Signature(id=", signatureId, ", s_no=", sNo, ", pageNumber=");
        builder.append(this.pageNumber);
        builder.append(", psX=");
        builder.append(psX);
        builder.append(", psY=");
        builder.append(psY);
        builder.append(", width=");
        builder.append(width);
        builder.append(", height=");
        builder.append(height);
        builder.append(", isDrawingEnable=");
        builder.append(isDrawingEnabled);
        builder.append(", pageWidth=");
        builder.append(pageWidth);
        builder.append(", pageHeight=");
        builder.append(pageHeight);
        builder.append(", deleteBtnId=");
        builder.append(deleteBtnId);
        builder.append(", resizeBtnId=");
        builder.append(resizeBtnId);
        builder.append(", signature=");
        builder.append(this.signatureData);
        builder.append(", widthPer=");
        builder.append(widthPer);
        builder.append(", heightPer=");
        builder.append(heightPer);
        builder.append(")");
        return builder.toString();
    }

    /** True while this placement's view is the selected one. */
    public boolean selected;

    /** The id of the placed view; the view matches its placement by signatureId. */
    public int getViewId() {
        return signatureId;
    }

    /**
     * Writes signatureId, which hashCode reads. The other setters likewise change hashed fields,
     * except setSelected.
     */
    public void setViewId(int viewId) {
        this.signatureId = viewId;
    }

    public int getDeleteId() {
        return deleteBtnId;
    }

    public void setDeleteId(int deleteId) {
        this.deleteBtnId = deleteId;
    }

    public int getResizeId() {
        return resizeBtnId;
    }

    public void setResizeId(int resizeId) {
        this.resizeBtnId = resizeId;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected is outside hashCode and toString, so toggling it changes neither.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPageIndex() {
        return pageNumber;
    }

    public void setPageIndex(int pageIndex) {
        this.pageNumber = pageIndex;
    }

    /**
     * getParentWidth and getParentHeight return the page size fields, pageWidth and pageHeight.
     */
    public int getParentWidth() {
        return pageWidth;
    }

    public int getParentHeight() {
        return pageHeight;
    }

    public PageThumbnail getSignature() {
        return signatureData;
    }

    public Float getWidthPercent() {
        return widthPer;
    }

    public Float getHeightPercent() {
        return heightPer;
    }
}
