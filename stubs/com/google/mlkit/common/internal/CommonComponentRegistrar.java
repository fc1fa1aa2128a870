// Stand-in for ML Kit's common registrar com.google.mlkit.common.internal.CommonComponentRegistrar (ML Kit is Android-only native code): the
// stand-in clients under stubs/com/google/mlkit need no registered components.
package com.google.mlkit.common.internal;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class CommonComponentRegistrar implements ComponentRegistrar {
    @Override
    public List<Object> getComponents() {
        return Collections.emptyList();
    }
}
