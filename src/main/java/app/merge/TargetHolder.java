package app.merge;

import androidx.appcompat.widget.e3_2;

import app.base2.BaseActivity2;

/**
 * Pairs a target activity with a position and holds data only.
 */
public final class TargetHolder implements TargetListener, e3_2 {

    public final int position;
    public final BaseActivity2 target;

    public TargetHolder(BaseActivity2 target, int position) {
        this.position = position;
        this.target = target;
    }
}
