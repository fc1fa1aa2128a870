// Stand-in for ML Kit text recognition's registrar com.google.mlkit.vision.text.internal.TextRegistrar (ML Kit is Android-only native code): the
// stand-in clients under stubs/com/google/mlkit need no registered components.
package com.google.mlkit.vision.text.internal;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class TextRegistrar implements ComponentRegistrar {
    @Override
    public List<Object> getComponents() {
        return Collections.emptyList();
    }
}
