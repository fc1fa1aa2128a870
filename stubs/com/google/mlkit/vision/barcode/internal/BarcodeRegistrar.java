// Stand-in for ML Kit's barcode BarcodeRegistrar: the ZXing-backed stand-in registers no
// components.
package com.google.mlkit.vision.barcode.internal;

import com.google.firebase.components.ComponentRegistrar;

public class BarcodeRegistrar implements ComponentRegistrar {
}
