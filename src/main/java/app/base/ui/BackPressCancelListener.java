/*
 * Turns cancellation of a dialog into a back press on the activity given at construction, so
 * cancelling the dialog behaves like pressing back on that screen.
 */
package app.base.ui;

import android.content.DialogInterface;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.appcompat.app.AppCompatActivity;

public final class BackPressCancelListener implements DialogInterface.OnCancelListener {
    public final AppCompatActivity activity;

    public BackPressCancelListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        androidx.activity.ComponentActivity activity = this.activity;
        ig_2.n(activity, "$activity");
        // The DialogInterface argument is not used; only the stored activity receives the back
        // press.
        activity.onBackPressed();
    }
}
