/*
 * Acts as a window-insets, task-failure, toolbar-menu and task-completion listener in one object,
 * with the kind field changing behaviour only in onComplete. Failures are logged with their
 * message, menu clicks are logged and always consumed, and system-bar insets become bottom padding
 * on the view.
 */
package app.callbacks2;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.R;

public final class CallbackDispatcher implements OnApplyWindowInsetsListener, OnFailureListener, Toolbar.OnMenuItemClickListener, OnCompleteListener {
    // Selects which callback behaviour this instance provides.
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("", "1Install--->>> Failure " + (e != null ? e.getMessage() : null));
    }

    @Override
    public final void onComplete(Task task) {
        // Only kind 25 does any work; kind 27 and every other value leave the completed task
        // unhandled.
        switch (kind) {
            case 25 -> {
                // On success the result is cast to Boolean, so a task with another result type
                // throws ClassCastException here.
                if (task.isSuccessful())
                    Logger2.logResult((Boolean) task.getResult());
                else {
                    var exception = task.getException();
                    exception.getMessage();
                    Logger2.log();
                }
            }

            case 27 -> {
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        var itemId = item.getItemId();

        if (itemId == R.id.main_more_menu) {
            Logger2.log();
        } else if (itemId == R.id.main_search_menu) {
            Logger2.log();
        }


        // Returning true marks every click as handled, including items that match neither id.
        return true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Top, left and right padding are reset to zero; a 48px navigation bar gives a bottom
        // padding of 48.
        v.setPadding(0, 0, 0, insets.bottom);
        // The insets are returned unchanged rather than consumed.
        return windowInsets;
    }
}
