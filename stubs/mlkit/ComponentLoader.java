// Stand-in for ML Kit's MlKitContext (com.google.mlkit.common.sdkinternal, Android-only): holds the
// application context and the registrars it was initialized with; a second initialize fails, as
// the library's does.
package mlkit;

import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentLoader {
    private static ComponentLoader instance;

    public final Context applicationContext;
    public final List<Object> components = new ArrayList<>();

    private ComponentLoader(Context applicationContext, List<ComponentRegistrar> registrars) {
        this.applicationContext = applicationContext;
        for (ComponentRegistrar registrar : registrars) {
            components.addAll(registrar.getComponents());
        }
    }

    public static synchronized ComponentLoader initialize(Context context, List<ComponentRegistrar> registrars) {
        if (instance != null) {
            throw new IllegalStateException("MlKitContext is already initialized");
        }
        Context appContext = context.getApplicationContext();
        instance = new ComponentLoader(appContext != null ? appContext : context, registrars);
        return instance;
    }
}
