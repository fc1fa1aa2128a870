/*
 * Sets or clears layout suppression on a ViewGroup through a helper. From API 29 upward it calls
 * the helper directly. Below API 29 it guards the call and remembers in a shared static flag if
 * the method is missing.
 */
package app.util;

import android.os.Build;
import android.view.ViewGroup;
import p2.ViewGroupLayoutHelper;

public abstract class LayoutSuppressor {
    /**
     * Process-wide flag that starts true; once it is cleared, every later call below API 29 does
     * nothing, with no retry.
     */
    public static boolean suppressAvailable = true;

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29 the call may be missing; stop trying after the first failure.
            if (LayoutSuppressor.suppressAvailable) {
                try {
                    ViewGroupLayoutHelper.suppressLayout(viewGroup, suppress);
                } catch (NoSuchMethodError e) {
                    LayoutSuppressor.suppressAvailable = false;
                }
            }
        } else {
            // From API 29 upward there is no guard, so any error from the helper reaches the
            // caller.
            ViewGroupLayoutHelper.suppressLayout(viewGroup, suppress);
        }
    }
}
