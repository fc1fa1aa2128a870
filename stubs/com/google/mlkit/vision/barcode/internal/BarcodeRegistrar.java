// Stand-in for ML Kit barcode scanning's registrar com.google.mlkit.vision.barcode.internal.BarcodeRegistrar (ML Kit is Android-only native code): the
// stand-in clients under stubs/com/google/mlkit need no registered components.
package com.google.mlkit.vision.barcode.internal;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class BarcodeRegistrar implements ComponentRegistrar {
    @Override
    public List<Object> getComponents() {
        return Collections.emptyList();
    }
}
