/*
 * Receives touch-exploration state changes and passes them to a t8.k_2 delegate reached through
 * the wrapped y_2 listener's U field. Equality and hashing follow the wrapped listener, so two
 * wrappers around the same y_2 count as one listener.
 */
package accessibility;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import app.animation.c1_2;

import java.util.WeakHashMap;

import app.dispatch3.y_2;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final y_2 listener;

    public TouchExplorationListener(y_2 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.listener.equals(((TouchExplorationListener) obj).listener);
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        t8.k_2 delegate = (t8.k_2) this.listener.U;
        TextView textView = delegate.h;
        if (textView != null) {
            // Only a text view with input type 0 (InputType.TYPE_NULL) is affected; an editable
            // field keeps its accessibility importance.
            if (textView.getInputType() == 0) {
                // Hide the view from accessibility while touch exploration is on
                int importance = enabled ? 2 : 1;
                WeakHashMap weakHashMap = c1_2.a;
                // The flag is set on the delegate's d view, not on the text view. With the
                // platform constants, 2 means "no" and 1 means "yes", so turning exploration off
                // makes d important again.
                delegate.d.setImportantForAccessibility(importance);
            }
        }
    }
}
