/*
 * Click handler that starts signing through AppBridge.startSignActivity for the document id fixed
 * at construction, passing the launcher from activity.getSignLauncher().
 */
package app.options;

import android.view.View;

import app.navigation.AppBridge;

import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity;

public final class SignDocumentClickListener implements android.view.View.OnClickListener {
    public final OptionsActivity activity;

    /**
     * Fixed when the listener is created, so a later document change on the activity does not
     * affect it.
     */
    public final long documentId;

    public SignDocumentClickListener(OptionsActivity activity, long j) {
        this.activity = activity;
        this.documentId = j;
    }

    @Override
    public final void onClick(View view) {
        OptionsActivity activity = this.activity;
        AppBridge.startSignActivity(activity, this.documentId, null, activity.getSignLauncher(), 28);
    }
}
