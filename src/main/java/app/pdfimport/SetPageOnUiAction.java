/*
 * Zero-argument callback that posts a SetCurrentPageRunnable for its page to the activity's UI
 * thread and returns Unit at once, without waiting for the counter to change.
 */
package app.pdfimport;

import app.base.ui.PasswordBaseActivity;
import kotlin.Unit;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;

public final class SetPageOnUiAction extends Lambda<Object> implements ValueSupplier {
    public final PasswordBaseActivity activity;
    public final int page;

    public SetPageOnUiAction(PasswordBaseActivity activity, int page) {
        // Arity 0 matches getValue, which takes no arguments.
        super(0);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final Object getValue() {
        // Sets "page" on the UI thread
        SetCurrentPageRunnable runnable = new SetCurrentPageRunnable(page);
        activity.runOnUiThread(runnable);
        return Unit.INSTANCE;
    }
}
