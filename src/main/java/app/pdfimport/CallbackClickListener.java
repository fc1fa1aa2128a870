/*
 * Runs a stored no-argument callback when a view is clicked, and does nothing when that callback
 * is null. onClick copies the callback into a local, and each case of the switch on kind only
 * checks this.callback for null, returning early if it is. A non-null callback breaks out of the
 * switch to the single invoke call at the end.
 */
package app.pdfimport;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    /**
     * The callback may be null, and kind is stored but does not change what a click does.
     */
    public CallbackClickListener(Function0 valueSupplier, int i) {
        this.kind = i;
        this.callback = valueSupplier;
    }

    @Override
    public final void onClick(View view) {
        Function0 valueSupplier = this.callback;
        switch (this.kind) {
            case 0:
                if (this.callback != null) {
                    break;
                } else {
                    return;
                }
            case 1:
                if (this.callback != null) {
                    break;
                } else {
                    return;
                }
            case 2:
                if (this.callback != null) {
                    break;
                } else {
                    return;
                }
            case 3:
                if (this.callback != null) {
                    break;
                } else {
                    return;
                }
            case 4:
                if (this.callback != null) {
                    break;
                } else {
                    return;
                }
            case 5:
                if (this.callback != null) {
                    break;
                } else {
                    return;
                }
            case 6:
                if (this.callback != null) {
                    break;
                } else {
                    return;
                }
            // Every case behaves the same, so an unlisted kind still reaches valueSupplier.invoke()
            // through default.
            default:
                if (this.callback != null) {
                    break;
                } else {
                    return;
                }
        }
        // Reached only after a break from a non-null check, and the value returned by invoke is
        // ignored.
        valueSupplier.invoke();
    }
}
