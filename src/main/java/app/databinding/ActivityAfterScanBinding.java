/*
 * Holds the views of the after-scan screen: the toolbar, the scan text and its copy, open and
 * share actions. Whoever inflates activity_after_scan finds these views and passes them in; this
 * class looks nothing up.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of activity_after_scan.
 */
public final class ActivityAfterScanBinding {
    public final ConstraintLayout rootView;
    public final TextView scanCopy;
    public final TextView scanOpen;
    public final TextView scanShare;
    public final TextView scanText;
    public final MaterialToolbar scanTopAppBar;

    /**
     * Stores each reference exactly as given, with no null checks.
     */
    public ActivityAfterScanBinding(ConstraintLayout rootView, TextView scanCopy, TextView scanOpen, TextView scanShare, TextView scanText, MaterialToolbar scanTopAppBar) {
        this.rootView = rootView;
        this.scanCopy = scanCopy;
        this.scanOpen = scanOpen;
        this.scanShare = scanShare;
        this.scanText = scanText;
        this.scanTopAppBar = scanTopAppBar;
    }

    /**
     * Returns the layout's top-level ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
