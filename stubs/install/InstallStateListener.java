// Stand-in for Play Feature Delivery's SplitInstallStateUpdatedListener.
package install;

public interface InstallStateListener {
    void onStateUpdate(Object state);
}
