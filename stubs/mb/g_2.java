// Stand-in for ML Kit's MlKitContext.initialize under its obfuscated name (d = initialize): the
// same as mlcontext.MlContextHolder, since the ML Kit stand-ins keep no component registry.
package mb;

import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import mlcontext.MlContextHolder;

public final class g_2 {
    private g_2() {
    }

    public static void d(Context context, List<ComponentRegistrar> registrars) {
        MlContextHolder.initialize(context, registrars);
    }
}
