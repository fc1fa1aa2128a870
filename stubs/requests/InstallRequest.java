// Stand-in for Play Feature Delivery's SplitInstallRequest.Builder: the module names to install.
package requests;

import java.util.ArrayList;
import java.util.List;

public final class InstallRequest {
    public final List<String> modules = new ArrayList<>();
    public final List<java.util.Locale> languages = new ArrayList<>();

    public InstallRequest(Object unused) {
    }
}
