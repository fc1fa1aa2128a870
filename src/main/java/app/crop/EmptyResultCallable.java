/*
 * Callable that does no work and returns Boolean.FALSE for every kind. Run through
 * Single.fromCallable, it only carries a flow onto a scheduler and back, so a consumer can act on
 * the main thread.
 */
package app.crop;

import app.filtering.PreviewFragment;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable {
    public final int kind;

    public EmptyResultCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    return Boolean.FALSE;
                }
            default:
                {
                    int position = PreviewFragment.DEFAULT_POSITION;
                    return Boolean.FALSE;
                }
        }
    }
}
