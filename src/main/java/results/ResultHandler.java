package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ui.Logger2;

/** The result callback of a screen's plain start-for-result launcher: the result is logged. */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;
    public final int kind;

    public ResultHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Logger2.log(activity.getClass().getSimpleName(), kind, result.getResultCode());
    }
}
