// Stand-in for com.shockwave.pdfium.util.Size (PdfiumAndroid is not served): a page size in
// pixels. The code reads the width and height as the fields a and b.
package com.shockwave.pdfium.util;

public class Size {
    public final int a;
    public final int b;

    public Size(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public String toString() {
        return a + "x" + b;
    }
}
