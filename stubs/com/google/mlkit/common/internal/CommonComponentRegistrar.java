// Stand-in for ML Kit's CommonComponentRegistrar: the ML Kit stand-ins register no components.
package com.google.mlkit.common.internal;

import com.google.firebase.components.ComponentRegistrar;

public class CommonComponentRegistrar implements ComponentRegistrar {
}
