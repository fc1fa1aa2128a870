/*
 * An action mode backed by an ActionBarContextView. Title, subtitle and custom view are read from
 * and written to that view. The object owns its own MenuBuilder and registers itself as that
 * menu's presenter callback, so item selections and menu mode changes come back here and are
 * forwarded to the ActionModeCallback. The invalidate method re-runs the callback's prepare step
 * on the same menu. The close method notifies the callback of destruction at most once, guarded by
 * the finished flag.
 */
package app.compat;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import app.menu.compat.MenuBuilder;
import app.menu.compat.MenuPresenterCallback;

public final class SupportActionModeImpl extends ActionModeBase implements MenuPresenterCallback {

    /**
     * The custom view is held weakly, so this mode does not by itself keep the view alive;
     * getCustomView can therefore return null after the view has been collected.
     */
    public WeakReference customViewRef;
    public final ActionBarContextView actionBarView;
    public final ActionModeCallback callback;
    public final Context context;
    /**
     * Becomes true on the first close call; later close calls return without notifying the
     * callback again.
     */
    public boolean finished;
    public final MenuBuilder menu;

    public SupportActionModeImpl(Context context, ActionBarContextView contextView, ActionModeCallback callback) {
        this.context = context;
        this.actionBarView = contextView;
        this.callback = callback;
        // The menu is built with the context view's context, not the context passed to the
        // constructor.
        MenuBuilder menu = new MenuBuilder(contextView.getContext());
        menu.displayMode = 1;
        this.menu = menu;
        // Registering this object routes onMenuItemSelected and onMenuModeChange from the menu
        // back to the ActionModeCallback.
        this.menu.presenterCallback = this;
    }

    @Override
    public void close() {
        if (this.finished) return;
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        WeakReference ref = this.customViewRef;
        return ref != null ? (View) ref.get() : null;
    }

    @Override
    public MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call returns a new inflater tied to the context view's context.
        return new SupportMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        // Passes this mode's own menu so the callback can update the same items it created.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.actionBarView.o0;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void setCustomView(View customView) {
        ActionBarContextView view = this.actionBarView;
        view.setCustomView(customView);
        // Setting a null custom view also drops the weak reference, so getCustomView then returns
        // null.
        this.customViewRef = customView != null ? new WeakReference(customView) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // The resource is resolved with the constructor's context and then routed through the
        // CharSequence overload.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.actionBarView.setTitle(title);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        // A menu mode change first re-prepares the menu through the callback, then calls g() on
        // the context view's W field when that field is set.
        invalidate();
        androidx.appcompat.widget.o_2 presenter = this.actionBarView.W;
        if (presenter != null) {
            presenter.g();
        }
    }

    @Override
    public void setTitleOptional(boolean optional) {
        // The flag is stored on the base class as well as passed to the view, but isTitleOptional
        // reads the view's field rather than this stored value.
        this.titleOptional = optional;
        this.actionBarView.setTitleOptional(optional);
    }
}
