// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognition (ML Kit is Android-only
// native code): hands out tesseract-backed recognizers.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer(options);
    }
}
