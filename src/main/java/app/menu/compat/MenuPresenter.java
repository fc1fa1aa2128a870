/*
 * Contract between a menu and the object that presents it: the menu initializes the presenter for
 * itself, forwards item and submenu selection, closing and view updates to it, and can save and
 * restore the presenter's state as a Parcelable.
 */
package app.menu.compat;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {
    boolean expandItemActionView(MenuEntry item);

    boolean flagActionItems();

    int getId();

    void initForMenu(Context context, MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuItemSelected(MenuEntry item);

    boolean onSubMenuSelected(SubMenuEntry subMenu);

    void restoreState(Parcelable state);

    Parcelable saveState();

    void setCallback(MenuCallback callback);

    void updateMenuView(boolean cleared);
}
