// Stand-in for Play Tasks' OnCanceledListener, as SwitchingCallback implements it.
package tasklisteners;

public interface CancelListener {
    void onCanceled();
}
