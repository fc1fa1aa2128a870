/*
 * Adapts a framework ActionMode.Callback so it can serve as a support ActionModeCallback. Each
 * support callback first finds or creates an ActionModeWrapper for the support mode and then
 * forwards the call to the framework callback. Menus are wrapped once per MenuBuilder and reused
 * from menuMap, while a clicked item is wrapped anew on every click. Wrappers only build up over
 * time, because none of the shown methods removes entries from either collection.
 */
package app.compat;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import item.SupportMenuItem;
import app.menu.compat.MenuBuilder;
import app.menu.compat.MenuItemWrapper;
import app.menu.compat.MenuWrapper;
import collections.MenuItemList;

public final class ActionModeCallbackWrapper implements ActionModeCallback {

    public final Context context;

    public final ActionMode.Callback callback;

    /**
     * Holds every ActionModeWrapper created so far, and getWrapper scans it linearly to find one.
     */
    public final ArrayList wrappers;

    /**
     * Caches one MenuWrapper per MenuBuilder, so the create and prepare callbacks hand the
     * framework callback the same Menu object for the same builder.
     */
    public final MenuItemList menuMap;

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
        this.wrappers = new ArrayList();
        this.menuMap = new MenuItemList();
    }

    @Override
    public boolean onPrepareActionMode(ActionModeBase actionModeBase, MenuBuilder menuBuilder) {
        ActionModeWrapper wrapper = getWrapper(actionModeBase);
        MenuItemList map2 = this.menuMap;
        // A miss yields null, which causes a MenuWrapper to be built and stored before the
        // callback is forwarded.
        Menu value = (Menu) map2.getOrDefault(menuBuilder, null);
        if (value == null) {
            value = new MenuWrapper(this.context, menuBuilder);
            map2.put(menuBuilder, value);
        }
        return callback.onPrepareActionMode(wrapper, value);
    }

    @Override
    public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
        ActionModeWrapper wrapper = getWrapper(mode);
        // The cast requires the incoming item to implement SupportMenuItem; any other MenuItem
        // throws ClassCastException here.
        MenuItemWrapper value = new MenuItemWrapper(this.context, (SupportMenuItem) item);
        return callback.onActionItemClicked(wrapper, value);
    }

    @Override
    public boolean onCreateActionMode(ActionModeBase actionModeBase, MenuBuilder menuBuilder) {
        ActionModeWrapper wrapper = getWrapper(actionModeBase);
        MenuItemList map2 = this.menuMap;
        Menu value = (Menu) map2.getOrDefault(menuBuilder, null);
        if (value == null) {
            value = new MenuWrapper(this.context, menuBuilder);
            map2.put(menuBuilder, value);
        }
        return callback.onCreateActionMode(wrapper, value);
    }

    @Override
    public void onDestroyActionMode(ActionModeBase actionModeBase) {
        ActionModeWrapper wrapper = getWrapper(actionModeBase);
        callback.onDestroyActionMode(wrapper);
    }

    /**
     * Returns the wrapper already made for this exact mode object, or creates and records a new
     * one, so repeated callbacks for one mode reuse a single ActionModeWrapper.
     */
    public ActionModeWrapper getWrapper(ActionModeBase actionModeBase) {
        ArrayList list;
        int size;
        ActionModeWrapper callbackWrapper2;
        int i;
        ActionModeWrapper callbackWrapper;
        list = this.wrappers;
        size = list.size();
        i = 0;
        while (i < size) {
            callbackWrapper2 = (ActionModeWrapper) list.get(i);
            // The comparison is by reference, so two distinct but equal-looking modes get separate
            // wrappers, and null slots are skipped.
            if (callbackWrapper2 != null && callbackWrapper2.mode == actionModeBase) {
                return callbackWrapper2;
            }
            i++;
        }
        callbackWrapper = new ActionModeWrapper(this.context, actionModeBase);
        list.add(callbackWrapper);
        return callbackWrapper;
    }
}
