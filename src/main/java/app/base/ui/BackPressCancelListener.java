package app.base.ui;

import android.content.DialogInterface;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import compat.HostActivity;

/**
 * Forwards any cancel of the dialog to the host activity's onBackPressed.
 */
public final class BackPressCancelListener implements DialogInterface.OnCancelListener {
    public final HostActivity activity;

    public BackPressCancelListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        androidx.activity.ComponentActivity activity = this.activity;
        ig_2.n(activity, "$activity");
        activity.onBackPressed();
    }
}
