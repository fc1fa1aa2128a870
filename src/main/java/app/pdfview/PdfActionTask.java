/*
 * Runs one PdfActivity action, picked by kind, each time getValue is called, and returns Unit.
 * Kinds 0, 1, 2, 7 and 8 just finish the activity. The other kinds rename, save, export, reload,
 * share, print or show information for the current document. Kind 9 uses two other callbacks to
 * decide what runs once loading completes. Any kind outside 0 to 12 shows document information.
 */
package app.pdfview;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import kotlin.Unit;
import app.merge.Dispatchers;
import ti.DocumentItem;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;
import app.log.Logger2;
import app.docs.DocResult;
import app.util.DocUtils;
import app.util.DocumentPageLoader;

import pdf.github.barteksc.pdfviewer.PdfActivity;
import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

public final class PdfActionTask extends Lambda<Object> implements ValueSupplier {
    
    public final int kind;
    public final PdfActivity activity;
    
    public PdfActionTask(PdfActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final void runAction() {
        PdfActivity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            case 2: {
                activity.finish();
                return;
            }
            case 3: {
                // Passes the view model, the current DocResult and a PdfActivityCallback of kind 0
                // on to pi_2.m.
                ItemsViewModel viewModel = this.activity.getViewModel();
                DocResult file = this.activity.getDocResult();
                ig_2.k(file);
                PdfActivityCallback callback = new PdfActivityCallback(this.activity, 0);
                pi_2.m(this.activity, viewModel, file, callback);
                return;
            }
            case 4: {
                PdfActivity activity4 = this.activity;
                // Falls back to the dummy file when no PDF file is set, so the rename dialog
                // always has a DocumentItem.
                DocumentItem file4 = activity4.getPdfFile();
                if (file4 == null) {
                    file4 = activity4.getDummyPdfFile();
                }
                // The name shown for editing has its extension removed; a missing name stays null.
                String fileName = (file4.name != null) ? activity4.removeExtension(file4.name) : null;
                RenameFileLambda callback4 = new RenameFileLambda(file4, fileName, activity4);
                ig_2.i0(activity4, activity4, fileName, file4.path, callback4);
                return;
            }
            case 5: {
                PdfActivity activity5 = this.activity;
                HelperKt.launchForResult(activity5, activity5.getStartForResult(), activity5.getFileNameStr());
                return;
            }
            case 6: {
                PdfActivity activity6 = this.activity;
                String path = activity6.getFilePathStr();
                // Nothing happens when the activity has no file path.
                if (path != null) {
                    ig_2.m0(activity6, activity6.getFileNameStr(), path);
                }
                return;
            }
            case 7: {
                this.activity.finish();
                return;
            }
            case 8: {
                this.activity.finish();
                return;
            }
            case 9: {
                PdfActivity activity9 = this.activity;
                DocumentItem file9 = activity9.getPdfFile();
                String selectedDocFilePath;
                // Uses the dummy file's path when either the PDF file or its path is null.
                if (file9 == null || (selectedDocFilePath = file9.path) == null) {
                    selectedDocFilePath = activity9.getDummyPdfFile().path;
                }
                Uri fileUri = (selectedDocFilePath != null)
                        ? ig_2.J(activity9, selectedDocFilePath)
                        : null;

                activity9.getFilePathStr();
                Logger2.log();

                // Nothing is reloaded when no Uri could be built from the path.
                if (fileUri == null) {
                    return;
                }

                // A stored password means the file is protected. It goes through decryptPdf with a
                // PdfFileCallback of kind 2, which then opens the resulting File through
                // DocumentPageLoader.
                if (activity9.getProtectedFile().getSecond() != null) {
                    String filePathStr = activity9.getFilePathStr();
                    String fileNameStr = activity9.getFileNameStr();
                    Object pdfPassword = activity9.getProtectedFile().getSecond();
                    ig_2.k(pdfPassword);
                    Dispatchers.decryptPdf(activity9, filePathStr, fileNameStr, (String) pdfPassword, null, null, null,
                            new PdfFileCallback(activity9, 2));
                    return;
                }

                // An unprotected file is loaded directly. The task passed along is kind 8, whose
                // action is finish().
                DocumentPageLoader.loadDocument(activity9, fileUri, Boolean.TRUE, new PdfActionTask(activity9, 8));
                return;
            }
            case 10: {
                this.activity.shareDocument();
                return;
            }
            case 11: {
                // The callback is a PdfActivityCallback of kind 1; the trailing 63 is passed to
                // showDialog unchanged.
                HelperKt.showDialog(this.activity, null, null, null, null,
                        new PdfActivityCallback(this.activity, 1), 63);
                return;
            }
            case 12: {
                this.activity.printPdfFile();
                return;
            }
            default: {
                activity.getDummyPdfFile();
                Long l = activity.getDummyPdfFile().date;
                String selectedDocFilePath = activity.getDummyPdfFile().path;
                
                String fileSize = activity.getFileSizeStr();
                activity.getPdfFile();
                activity.getPdfFile();
                
                Logger2.log();
                // Information is always shown for the dummy file, whatever kind reached this
                // branch.
                DocUtils.showDocumentInfo(activity, activity.getDummyPdfFile());
                return;
            }
        }
    }

    @Override
    public final Object getValue() {
        Unit result = Unit.INSTANCE;
        
        runAction();

        return result;
    }
}
