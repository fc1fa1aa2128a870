// Stand-in for Play Tasks' OnSuccessListener of a split-install request, as SwitchingCallback implements it.
package tasklisteners;

public interface InstallListener {
    void onInstalled(Object result);
}
