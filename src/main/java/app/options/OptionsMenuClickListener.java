/*
 * Dispatches button clicks on the options screen by the mode fixed at construction: values 0 to 12
 * each have a case, and anything else takes the default. Each click reads activity.document, the
 * view model and activity.resultLauncher from the owning OptionsActivity at that moment, so it
 * acts on the activity's current state rather than on a copy. Branches hide the feedback layout,
 * go back, open sheets through DocumentActions, build a PDF from PageRegistry.pages with a
 * PhotoUriCallback to receive the result, or pass the document to pi_2. Some branches run the
 * document through ig_2.k before use, while others skip the work when it is null.
 */
package app.options;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.util.DocumentActions;

import app.docs.DocResult;

import app.pdfimport.PageRegistry;

import androidx.activity.result.ActivityResultLauncher;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

import ui.Logger2;

public final class OptionsMenuClickListener implements android.view.View.OnClickListener {
    /**
     * Chosen by the caller per button. Each value maps to one case below, and unlisted values
     * share the default branch.
     */
    public final int mode;
    public final OptionsActivity activity;

    public OptionsMenuClickListener(OptionsActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OptionsActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    View layout = (ConstraintLayout) activity._$_findCachedViewById(R.id.option_con_FB_layout);
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }
                    break;
                }
            case 1:
                {
                    DocResult document = activity.document;
                    // The document goes through ig_2.k before the sheet opens; this branch has no
                    // null check of its own, unlike cases 4 and 6.
                    ig_2.k(document);
                    DocumentActions.showOptionsSheet(activity, document, activity.getViewModel(), null, null, null,
                            activity.resultLauncher, 28);
                    break;
                }
            case 2:
                {
                    activity.onBackPressed();
                    break;
                }
            case 3:
                {
                    DocResult document = activity.document;
                    ig_2.k(document);
                    ItemsViewModel model = activity.getViewModel();
                    // SaveLocalListener mode 0 receives the save request. Both flags are TRUE
                    // here, while case 4 passes FALSE as the second.
                    SaveLocalListener listener = new SaveLocalListener(activity, 0);
                    ActivityResultLauncher launcher = activity.resultLauncher;
                    DocumentActions.showSaveSheet(activity, document, model, Boolean.TRUE, Boolean.TRUE, listener,
                            launcher);
                    break;
                }
            case 4:
                {
                    DocResult document = activity.document;
                    if (document != null) {
                        ItemsViewModel model = activity.getViewModel();
                        SaveLocalListener listener = new SaveLocalListener(activity, 1);
                        ActivityResultLauncher launcher = activity.resultLauncher;
                        DocumentActions.showSaveSheet(activity, document, model, Boolean.TRUE, Boolean.FALSE,
                                listener, launcher);
                    }
                    break;
                }
            case 5:
                {
                    // The queued pages in PageRegistry.pendingPages are emptied before the screen
                    // is left.
                    PageRegistry.pendingPages.clear();
                    activity.onBackPressed();
                    break;
                }
            case 6:
                {
                    DocResult document = activity.document;
                    if (document != null) {
                        DocumentActions.showOptionsSheet(activity, document, activity.getViewModel(), null, null,
                                null, activity.resultLauncher, 28);
                    }
                    break;
                }
            case 7:
                {
                    // Trace: PhotoUriCallback mode 1 reaches apply's case 1, which calls
                    // onPhotoUri, and there mode 1 falls to the sharing branch, so the new PDF's
                    // URI is shared.
                    DocumentActions.createPdf(activity, activity.document, PageRegistry.pages,
                            activity.getViewModel(), Boolean.TRUE, null, new PhotoUriCallback(activity, 1), 48);
                    break;
                }
            case 8:
                {
                    DocResult document = activity.document;
                    if (document != null) {
                        pi_2.a(activity, document);
                    }
                    break;
                }
            case 9:
                {
                    DocResult document = activity.document;
                    ig_2.k(document);
                    DocumentActions.showOptionsSheet(activity, document, activity.getViewModel(), null,
                            Boolean.TRUE, null, activity.resultLauncher, 20);
                    break;
                }
            case 10:
                {
                    Logger2.debug();
                    DocResult document = activity.document;
                    String pdfPath;
                    if (document != null) {
                        pdfPath = document.path;
                    } else {
                        pdfPath = null;
                    }
                    // Without a stored PDF one is generated first, otherwise the existing one is opened
                    if (pdfPath == null || pdfPath.length() == 0) {
                        // PhotoUriCallback mode 0 opens the created file when its URI arrives, or
                        // stores it on the AppDelegate if the app settings report busy.
                        DocumentActions.createPdf(activity, activity.document, PageRegistry.pages,
                                activity.getViewModel(), Boolean.TRUE, null, new PhotoUriCallback(activity, 0), 48);
                    } else {
                        Logger2.debug();
                        DocResult current = activity.document;
                        String path;
                        // activity.document is read again here. If that read gives null or a null
                        // path, activity.defaultPdfPath is opened instead.
                        if (current == null || (path = current.path) == null) {
                            path = activity.defaultPdfPath;
                        }
                        pi_2.k(activity, path, current, null, 4);
                    }
                    break;
                }
            case 11:
                {
                    // Simulates a click on the View PDF card, so this button runs whatever
                    // listener that card holds. If the card is missing, nothing happens.
                    View card = (CardView) activity._$_findCachedViewById(R.id.optionViewPDF);
                    if (card != null) {
                        card.performClick();
                    }
                    break;
                }
            case 12:
                {
                    DocResult document = activity.document;
                    ig_2.k(document);
                    // SaveLocalListener mode 2 handles saving from this sheet, and the first flag
                    // is TRUE where other sheets pass null.
                    DocumentActions.showOptionsSheet(activity, document, activity.getViewModel(), Boolean.TRUE,
                            null, new SaveLocalListener(activity, 2), activity.resultLauncher, 8);
                    break;
                }
            default:
                {
                    ItemsViewModel model = activity.getViewModel();
                    DocResult document = activity.document;
                    ig_2.k(document);
                    // PhotoUriCallback mode 2 reaches apply's default case, which casts its
                    // argument to String and sets it as the options toolbar title.
                    pi_2.m(activity, model, document, new PhotoUriCallback(activity, 2));
                    break;
                }
        }
    }
}
