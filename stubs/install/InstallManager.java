// Stand-in for Play Feature Delivery's SplitInstallManager (renamed in the app as install.InstallManager):
// the app's dynamic modules are folded into this build, so the modules it holds are installed
// from the start and nothing else can be installed.
package install;

import java.util.Set;

import review.ReviewManager;
import tasks.ReviewTaskImpl;

public interface InstallManager {
    Set<String> getInstalledModules();

    void registerListener(InstallStateListener listener);

    void unregisterListener(InstallStateListener listener);

    ReviewTaskImpl startInstall(ReviewManager request);
}
