/*
 * Adapts an ActionMenuItemView to the superclass it is passed to, keeping its own typed reference
 * so both methods can reach the view's fields. c() first tries to invoke through the view and then
 * asks b() for the popup, so a successful invoke counts only when b() finds a popup that is
 * already showing.
 */
package app.menu.compat;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.j_2;
import androidx.appcompat.widget.x1_2;

public final class ActionMenuItemHolder extends x1_2 {

    public final ActionMenuItemView menuItemView;

    public ActionMenuItemHolder(ActionMenuItemView itemView) {
        super(itemView);
        this.menuItemView = itemView;
    }

    // Popup of the item's presenter, or null when there is none
    @Override
    public final MenuPopup b() {
        PopupMenuHelper helper = null;
        // Each link in this chain may be null, and any null makes b() return null instead of
        // throwing.
        PopupTrigger dropDown = menuItemView.i0;
        if (dropDown != null) {
            PopupPresenter presenter = ((j_2) dropDown).a.n0;
            if (presenter != null) {
                helper = presenter.getPopup();
            }
        }
        return helper;
    }

    // Invokes the item and reports whether its popup is now showing
    @Override
    public final boolean c() {
        ActionMenuItemView view = menuItemView;
        boolean started = false;
        // When g0 is null the invoke is never tried and c() returns false.
        if (view.g0 != null && view.g0.invokeItem(view.d0)) {
            MenuPopup popup = b();
            if (popup != null && popup.isShowing()) {
                started = true;
            }
        }
        return started;
    }

}
