package menu;

import android.view.MenuItem;

import app.merge.ActivityViewHelper;

/**
 * The search action's expand listener on FileSelectionActivity: the continue button is hidden
 * while the search field is open and shown again when it closes.
 */
public final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final ActivityViewHelper helper;

    public ExpandListenerWrapper(ActivityViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        this.helper.setViewVisible(false);
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        this.helper.setViewVisible(true);
        return true;
    }
}
