/*
 * Shows or hides the file selection screen's continue button, and does nothing while that button
 * is still null.
 */
package app.merge;

import android.view.View;

import com.image.pdf.converter.MergePDF.FileSelectionActivity;

public final class ActivityViewHelper {

    public final FileSelectionActivity activity;

    public ActivityViewHelper(FileSelectionActivity activity) {
        this.activity = activity;
    }

    public void setViewVisible(boolean shouldShow) {
        View view;
        view = this.activity.continueButton;
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button also gives up its layout
            // space.
            view.setVisibility(shouldShow ? 0 : 8);
        }
    }

    public void onSelectionChanged(boolean shouldShow) {
        setViewVisible(shouldShow);
    }
}
