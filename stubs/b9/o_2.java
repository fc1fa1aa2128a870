// Stand-in for Play Feature Delivery's SplitInstallManagerFactory under its obfuscated name
// (e = create, b = getInstalledModules): answers through the split-install stand-in
// install.XmpValidator, which knows the modules folded into this build.
package b9;

import android.content.Context;

import java.util.Set;

import install.InstallManager;
import install.XmpValidator;

public final class o_2 {
    private final InstallManager manager;

    private o_2(InstallManager manager) {
        this.manager = manager;
    }

    public static o_2 e(Context context) {
        return new o_2(XmpValidator.create(context));
    }

    public Set<String> b() {
        return manager.getInstalledModules();
    }
}
