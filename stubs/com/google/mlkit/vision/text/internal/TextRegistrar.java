// Stand-in for ML Kit's text-recognition TextRegistrar: the tesseract-backed stand-in registers
// no components.
package com.google.mlkit.vision.text.internal;

import com.google.firebase.components.ComponentRegistrar;

public class TextRegistrar implements ComponentRegistrar {
}
