package callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.TaskHandle;
import ui.Logger2;

/**
 * Kind 26: the home toolbar's first menu listener, which handles no item (each tab sets its own
 * later). Kinds 27 and 28: the module install task's failure and completion, logged.
 */
public final class CommonListener implements Toolbar.OnMenuItemClickListener, FailureListener, CompletionListener {
    public final int kind;

    public CommonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.logError("module install failed", e);
    }

    @Override
    public void onComplete(TaskHandle task) {
        Logger2.log("module install completed", kind);
    }
}
