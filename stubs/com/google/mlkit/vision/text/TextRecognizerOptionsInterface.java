// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizerOptionsInterface (ML Kit is
// Android-only native code): which script the recognizer reads, and on which executor.
package com.google.mlkit.vision.text;

import java.util.concurrent.Executor;

public interface TextRecognizerOptionsInterface {
    /** The tesseract language of the script, e.g. "eng" for Latin. */
    String getLanguage();

    Executor getExecutor();
}
