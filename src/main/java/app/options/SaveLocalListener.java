/*
 * Save callback handed to the options sheets. saveToLocal copies the file at the activity's
 * current document path to activity.saveTarget through HelperKt.saveFileToLocal. The name and
 * extension it receives are not used, and every mode performs the same steps. The other
 * DocumentCallbacks methods have empty bodies.
 */
package app.options;

import android.content.Context;
import android.net.Uri;

import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity;

import app.docs.DocResult;

import app.ui.documents.DocumentCallbacks;

import app.functions.Reducer;

import ui.Logger2;

public final class SaveLocalListener implements DocumentCallbacks {

    /**
     * Callers pass 0, 1 or 2, and saveToLocal treats every value alike.
     */
    public final int mode;
    public final OptionsActivity activity;

    public SaveLocalListener(OptionsActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void saveToLocal(String name, String fileExtension) {
        OptionsActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    Objects.toString(activity.document);
                    Logger2.debug();
                    // The document and its path are read from the activity at call time. If either
                    // is null, nothing is saved and no message is shown.
                    DocResult document = activity.document;
                    if (document != null) {
                        String path = document.path;
                        if (path != null) {
                            HelperKt.saveFileToLocal(activity, activity.saveTarget, path);
                        }
                    }
                    return;
                }
            case 1:
                {
                    Objects.toString(activity.document);
                    Logger2.debug();
                    DocResult document = activity.document;
                    if (document != null) {
                        String path = document.path;
                        if (path != null) {
                            HelperKt.saveFileToLocal(activity, activity.saveTarget, path);
                        }
                    }
                    return;
                }
            default:
                {
                    Objects.toString(activity.document);
                    Logger2.debug();
                    DocResult document = activity.document;
                    if (document != null) {
                        String path = document.path;
                        if (path != null) {
                            HelperKt.saveFileToLocal(activity, activity.saveTarget, path);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Empty body, so calls to it have no effect.
     */
    @Override
    public final void generateImageFromPdf(Context context, Uri file, kotlin.jvm.functions.Function3<Object, Object, Object, kotlin.Unit> onImageBitmapGet) {
    }

    @Override
    public final void onClick(Integer position) {

    }

    @Override
    public final void update() {

    }

}
