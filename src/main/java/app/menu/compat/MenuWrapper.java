/*
 * Exposes a SupportMenu through the platform Menu interface. Every call is forwarded to the
 * wrapped menu, and items that come back are passed through the base class's wrapMenuItem. Most
 * calls cast the wrapped menu to MenuBuilder, so any other SupportMenu fails with
 * ClassCastException on those calls. The base class's menuItems and subMenus caches are kept in
 * step with the wrapped menu: clear empties both, and removeItem and removeGroup drop matching
 * cached entries before the wrapped menu removes the items.
 */
package app.menu.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

import collection.MenuItemList;

public class MenuWrapper extends BaseMenuWrapper implements Menu {

    /**
     * Target of every delegated call; the constructor guarantees it is non-null.
     */
    public final SupportMenu wrapped;

    public MenuWrapper(Context context, SupportMenu object) {
        super(context);
        // Failing at construction surfaces a null menu at once instead of as a
        // NullPointerException on the first delegated call.
        if (object == null) {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        }
        wrapped = object;
    }

    @Override
    public final MenuItem add(CharSequence title) {
        // A title-only add uses 0 for group, id and order.
        return wrapMenuItem(((MenuBuilder) wrapped).addInternal(0, 0, 0, title));
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return wrapMenuItem(((MenuBuilder) wrapped).addInternal(groupId, itemId, order, title));
    }

    @Override
    public final MenuItem add(int resId) {
        return wrapMenuItem(((MenuBuilder) wrapped).add(resId));
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return wrapMenuItem(((MenuBuilder) wrapped).add(groupId, itemId, order, titleRes));
    }

    @Override
    public final SubMenu addSubMenu(int titleRes) {
        return ((MenuBuilder) wrapped).addSubMenu(titleRes);
    }

    @Override
    public final SubMenu addSubMenu(CharSequence title) {
        // Like the title-only add, this passes 0 for group, id and order.
        return ((MenuBuilder) wrapped).addSubMenu(0, 0, 0, title);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        // This overload and setQwertyMode call through the SupportMenu interface without the
        // MenuBuilder cast.
        return wrapped.addSubMenu(groupId, itemId, order, title);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return ((MenuBuilder) wrapped).addSubMenu(groupId, itemId, order, titleRes);
    }

    @Override
    public final int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // The wrapped menu fills a temporary array of raw items of the same length, and each entry
        // is then wrapped into the caller's array, so the caller receives wrapper items. With a
        // null out array, null is passed down and nothing is copied.
        MenuItem[] items = null;
        if (outSpecificItems != null) {
            items = new MenuItem[outSpecificItems.length];
        }

        int result = ((MenuBuilder) wrapped).addIntentOptions(
                groupId,
                itemId,
                order,
                caller,
                specifics,
                intent,
                flags,
                items);

        if (items != null) {
            for (int i = 0; i < items.length; ++i) {
                outSpecificItems[i] = wrapMenuItem(items[i]);
            }
        }

        return result;
    }

    @Override
    public final void clear() {
        // Cached wrappers are dropped first so none survives for an item the wrapped menu no
        // longer holds.
        if (menuItems != null) {
            ((MenuItemList) menuItems).clear();
        }
        if (subMenus != null) {
            ((MenuItemList) subMenus).clear();
        }

        ((MenuBuilder) wrapped).clear();
    }

    @Override
    public final void close() {
        ((MenuBuilder) wrapped).close(true);
    }

    @Override
    public final MenuItem findItem(int id) {
        return wrapMenuItem(((MenuBuilder) wrapped).findItem(id));
    }

    @Override
    public final MenuItem getItem(int index) {
        return wrapMenuItem(((MenuBuilder) wrapped).getItem(index));
    }

    @Override
    public final boolean hasVisibleItems() {
        return ((MenuBuilder) wrapped).hasVisibleItems();
    }

    @Override
    public final boolean isShortcutKey(int keyCode, KeyEvent event) {
        return ((MenuBuilder) wrapped).isShortcutKey(keyCode, event);
    }

    @Override
    public final boolean performIdentifierAction(int id, int flags) {
        return ((MenuBuilder) wrapped).performIdentifierAction(id, flags);
    }

    @Override
    public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return ((MenuBuilder) wrapped).performShortcut(keyCode, event, flags);
    }

    @Override
    public final void removeGroup(int groupId) {
        if (menuItems != null) {
            // Remove items from our list
            for (int i = 0; i < ((MenuItemList) menuItems).size; i++) {
                if (((SupportMenuItem) ((MenuItemList) menuItems).itemAt(i)).getGroupId() == groupId) {
                    ((MenuItemList) menuItems).removeAt(i);
                    // Stepping i back re-checks the same index after removeAt, so two adjacent
                    // members of the group are not skipped; with both at 0 and 1, i goes 0, -1,
                    // then 0 again.
                    --i;
                }
            }
        }

        ((MenuBuilder) wrapped).removeGroup(groupId);
    }

    @Override
    public final void removeItem(int id) {
        if (menuItems != null) {
            // Remove items from our list
            for (int i = 0; i < ((MenuItemList) menuItems).size; i++) {
                if (((SupportMenuItem) ((MenuItemList) menuItems).itemAt(i)).getItemId() == id) {
                    ((MenuItemList) menuItems).removeAt(i);
                    // The loop stops at the first cached entry with this id.
                    break;
                }
            }
        }

        ((MenuBuilder) wrapped).removeItem(id);
    }

    @Override
    public final void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        ((MenuBuilder) wrapped).setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public final void setGroupEnabled(int group, boolean enabled) {
        ((MenuBuilder) wrapped).setGroupEnabled(group, enabled);
    }

    @Override
    public final void setGroupVisible(int group, boolean visible) {
        ((MenuBuilder) wrapped).setGroupVisible(group, visible);
    }

    @Override
    public final void setQwertyMode(boolean isQwerty) {
        wrapped.setQwertyMode(isQwerty);
    }

    @Override
    public final int size() {
        // The count comes from the wrapped menu, not from the caches.
        return ((MenuBuilder) wrapped).size();
    }

}
