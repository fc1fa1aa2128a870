package app.merge;

import app.base2.BaseActivity2;

/**
 * Pairs a target activity with a position and holds data only.
 */
public final class TargetHolder implements TargetListener {

    public final int position;
    public final BaseActivity2 target;

    public TargetHolder(BaseActivity2 target, int position) {
        this.position = position;
        this.target = target;
    }
}
