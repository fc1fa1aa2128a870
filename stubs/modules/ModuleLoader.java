// Stand-in for Play Feature Delivery's SplitCompat.install: the modules are part of the base
// build here, so their code and resources are already loaded.
package modules;

import android.content.Context;

public final class ModuleLoader {
    private ModuleLoader() {
    }

    public static boolean install(Context context, boolean emulated) {
        return context != null;
    }
}
