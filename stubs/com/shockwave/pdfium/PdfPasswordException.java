// Stand-in for com.shockwave.pdfium.PdfPasswordException (PdfiumAndroid is native-only): the
// document needs a password, or the one given is wrong.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
