// Stand-in for ML Kit's MlKitContext (renamed mlcontext.MlContextHolder): the ML Kit stand-ins
// under stubs/ (tesseract text recognition, ZXing barcodes) build their clients directly and keep
// no component registry, so there is nothing to register.
package mlcontext;

import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public final class MlContextHolder {
    private MlContextHolder() {
    }

    public static void initialize(Context context, List<ComponentRegistrar> registrars) {
    }
}
