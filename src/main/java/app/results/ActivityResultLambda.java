package app.results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ui.Logger2;

/** The result callback of a plain start-for-result launcher: the result is logged with its kind. */
public final class ActivityResultLambda implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ActivityResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Logger2.log(kind, result.getResultCode());
    }
}
