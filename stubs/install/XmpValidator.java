// Stand-in for Play Feature Delivery's SplitInstallManagerFactory: the manager it creates knows
// the modules folded into this build (res strings module_assets and module_pdf) as installed.
// A request for any other module fails with MODULE_UNAVAILABLE (-2), as Play does for a module
// the app does not ship.
package install;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import review.ReviewManager;
import splitinstall.SplitInstallResult;
import tasks.ReviewTaskImpl;

public final class XmpValidator implements InstallManager {
    public static final int MODULE_UNAVAILABLE = -2;

    private final Set<String> installed;
    private final List<InstallStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int lastSessionId;

    private XmpValidator(Context context) {
        Set<String> modules = new LinkedHashSet<>();
        modules.add(context.getString(R.string.module_assets));
        modules.add(context.getString(R.string.module_pdf));
        this.installed = Collections.unmodifiableSet(modules);
    }

    public static InstallManager create(Context context) {
        return new XmpValidator(context.getApplicationContext());
    }

    @Override
    public Set<String> getInstalledModules() {
        return installed;
    }

    @Override
    public void registerListener(InstallStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(InstallStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public ReviewTaskImpl startInstall(ReviewManager request) {
        ReviewTaskImpl task = new ReviewTaskImpl();
        List<String> modules = new ArrayList<>(request.request.modules);
        if (installed.containsAll(modules)) {
            int sessionId = ++lastSessionId;
            task.setResult(sessionId);
            // Play steps a session through several states, such as downloading; this stub posts
            // one INSTALLED (5) update with zero byte counts.
            handler.post(() -> {
                InstallSessionState state = new InstallSessionState(sessionId, 5, 0, 0L, 0L, modules);
                for (InstallStateListener listener : listeners) {
                    listener.onStateUpdate(state);
                }
            });
        } else {
            // Play fails the task with a SplitInstallException; here it is an
            // IllegalStateException, with the code only in its message.
            task.setError(new SplitInstallResult(MODULE_UNAVAILABLE).asException());
        }
        return task;
    }
}
