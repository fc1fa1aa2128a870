/*
 * One-argument callback for PdfActivity whose behaviour is chosen by mode at construction. Mode 0
 * takes a title string, shows it on the top app bar when one exists and starts a PdfShowTask in
 * the view model's scope. Any other mode takes a confirmation flag. When the flag is true, it
 * deletes the document's file and finishes the activity once its backing record is cleaned up.
 */
package app.pdfview;

import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.DocUtils;

import app.coroutine.DispatcherHolder;

import app.util2.CommonUtils;

import app.docs.DocDraft;
import app.docs.DocResult;

import app.functions.Mapper;

import app.pdfimport.PageRegistry;

import kotlin.jvm.internal.Lambda;

import app.logging.Logger2;

import ti.DocumentItem;

import pdf.github.barteksc.pdfviewer.PdfActivity;

import java.io.File;
import kotlin.Unit;

public final class PdfActivityCallback extends Lambda<Object> implements Mapper {
    public final int mode;
    public final PdfActivity activity;

    public PdfActivityCallback(PdfActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.functions.Mapper
    public final Object apply(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        int currentMode = mode;
        PdfActivity activity = this.activity;
        switch (currentMode) {
            case 0:
                String title = (String) obj;
                ig_2.n(title, "it");
                Toolbar topAppBar = activity.getTopAppBar();
                if (topAppBar != null) {
                    topAppBar.setTitle(title);
                }
                // The task is launched on DispatcherHolder.DISPATCHER even when the toolbar is
                // absent, so the show task runs whether or not the title could be set.
                DocUtils.launchWithDefaults(CommonUtils.getViewModelScope(activity.getViewModel()), DispatcherHolder.DISPATCHER, 0, new PdfShowTask(activity, null), 2);
                return unit;
            default:
                boolean confirmed = ((Boolean) obj).booleanValue();
                if (confirmed) {
                    Uri pathUri = activity.getPathUri();
                    String path;
                    // The uri's path wins; the stored path string is used only when there is no
                    // uri or the uri has no path component.
                    if (pathUri == null || (path = pathUri.getPath()) == null) {
                        path = activity.getFilePathStr();
                    }
                    if (new File(path).delete()) {
                        Logger2.log();
                        DocumentItem pdfFile = activity.getPdfFile();
                        if (pdfFile != null) {
                            String filePath = pdfFile.path;
                            // When a pdfFile exists, its own file must be gone too before
                            // finishing: deleted here, or above when the uri is that same file.
                            if (new File(filePath).delete() || !new File(filePath).exists()) {
                                Logger2.log();
                                activity.finish();
                            } else {
                                Logger2.log();
                            }
                        } else {
                            // Without a pdfFile, a draft built from the doc result is saved and
                            // the shared page registry is emptied before finishing. With no doc
                            // result either, the activity stays open.
                            DocResult docResult = activity.getDocResult();
                            if (docResult != null) {
                                activity.getViewModel().saveDraft(new DocDraft(docResult));
                                PageRegistry.pages.clear();
                                activity.finish();
                            }
                        }
                    } else {
                        // When the first delete fails, nothing else is touched and the activity
                        // stays open.
                        Logger2.log();
                    }
                }
                return unit;
        }
    }
}
