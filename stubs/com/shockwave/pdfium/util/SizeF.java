// Stand-in for com.shockwave.pdfium.util.SizeF (PdfiumAndroid is not served): a size in float
// pixels. The code reads the width and height as the fields a and b.
package com.shockwave.pdfium.util;

public class SizeF {
    public final float a;
    public final float b;

    public SizeF(float width, float height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public String toString() {
        return a + "x" + b;
    }
}
