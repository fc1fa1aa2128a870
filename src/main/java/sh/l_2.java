package sh;

import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The code scanner task's end handlers: kind 11 logs a failed scan, 12 a cancelled one.
 */
public final class l_2 implements OnFailureListener, OnCanceledListener {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("mBarcodeMGoogle", "Failure=" + e.getMessage());
    }

    @Override
    public final void onCanceled() {
        Log.e("mBarcodeMGoogle", "Canceled");
    }
}
