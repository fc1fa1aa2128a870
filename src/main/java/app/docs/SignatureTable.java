/*
 * Carries one record made of thirteen final fields, set once by the constructor, and one mutable
 * int. equals, hashCode and toString all walk the thirteen fields in the same declaration order,
 * so all three cover the same data.
 */
package app.docs;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.Serializable;

/**
 * Value object compared by its thirteen constructor fields. pendingCount (the id column) is mutable
 * and left out of equals, hashCode and toString, so entries differing only in it are equal. It is
 * still serialized, since it is not transient.
 */
public final class SignatureTable implements Serializable {

    /**
     * No checks are made: any int is accepted, and the four Float fields may be null.
     */
    public SignatureTable(int sNo, int pageNum, int docId, Float psX, Float psY, int width, int height, boolean isDrawingEnable, int pageWidth, int pageHeight, int signatureId, Float widthPer, Float heightPer) {
        this.sNo = sNo;
        this.pageNum = pageNum;
        this.docId = docId;
        this.psX = psX;
        this.psY = psY;
        this.width = width;
        this.height = height;
        this.isDrawingEnable = isDrawingEnable;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.signatureId = signatureId;
        this.widthPer = widthPer;
        this.heightPer = heightPer;
    }


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SignatureTable) {
            SignatureTable signatureTable = (SignatureTable)object;
            // The nested conditionals stop at the first field that differs and yield false; only
            // when the first twelve match does the final Float comparison decide the result. int
            // and boolean fields use ==, while the Float fields go through ig_2.c.
            return sNo == signatureTable.sNo ? pageNum == signatureTable.pageNum ? docId == signatureTable.docId ? ig_2.c(psX, signatureTable.psX) ? ig_2.c(psY, signatureTable.psY) ? width == signatureTable.width ? height == signatureTable.height ? isDrawingEnable == signatureTable.isDrawingEnable ? pageWidth == signatureTable.pageWidth ? pageHeight == signatureTable.pageHeight ? signatureId == signatureTable.signatureId ? ig_2.c(widthPer, signatureTable.widthPer) ? ig_2.c(heightPer, signatureTable.heightPer) : false : false : false : false : false : false : false : false : false : false : false : false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, with null Floats counting as
        // 0 and the boolean as 1 or 0. For sNo 1, pageNum 2 and docId 3 this line gives
        // ((1*31+2)*31+3)*31 = 31806; int overflow simply wraps.
        int result = ((sNo * 31 + pageNum) * 31 + docId) * 31;
        result = (result + (psX == null ? 0 : psX.hashCode())) * 31;
        result = (((result + (psY == null ? 0 : psY.hashCode())) * 31 + width) * 31 + height) * 31;
        result = ((((result + (isDrawingEnable ? 1 : 0)) * 31 + pageWidth) * 31 + pageHeight) * 31 + signatureId) * 31;
        result = (result + (widthPer == null ? 0 : widthPer.hashCode())) * 31;
        return result + (heightPer != null ? heightPer.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels four fields in snake_case (s_no, page_num, doc_id, signature_id) and the rest by
        // their field names; null Floats print as null.
        return "SignatureTable(s_no=" + sNo + ", page_num=" + pageNum + ", doc_id=" + docId + ", psX=" + psX + ", psY=" + psY + ", width=" + width + ", height=" + height + ", isDrawingEnable=" + isDrawingEnable + ", pageWidth=" + pageWidth + ", pageHeight=" + pageHeight + ", signature_id=" + signatureId + ", widthPer=" + widthPer + ", heightPer=" + heightPer + ")";
    }

    public final int sNo;
    public final int pageNum;
    public final int docId;
    public final Float psX;
    public final Float psY;
    public final int width;
    public final int height;
    public final boolean isDrawingEnable;
    public final int pageWidth;
    public final int pageHeight;
    public final int signatureId;
    public final Float widthPer;
    public final Float heightPer;
    public int pendingCount;
}
