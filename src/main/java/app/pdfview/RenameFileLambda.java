/*
 * Renames the PDF behind a DocumentItem when given a new name, then passes the renamed file to
 * MediaScanner and updates the item's name. If File.renameTo fails, the item is left untouched and
 * the lambda still returns Unit.
 */
package app.pdfview;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.fileops.MediaScanner;

import app.functions.Mapper;

import kotlin.jvm.internal.Lambda;

import app.logging.Logger2;

import ti.DocumentItem;

import pdf.github.barteksc.pdfviewer.PdfActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class RenameFileLambda extends Lambda<Object> implements Mapper {
    public final DocumentItem pdfFile;
    public final String oldName;
    public final PdfActivity activity;

    public RenameFileLambda(DocumentItem pdfFile, String oldName, PdfActivity activity) {
        super(1);
        this.pdfFile = pdfFile;
        this.oldName = oldName;
        this.activity = activity;
    }

    @Override // app.functions.Mapper
    public final Object apply(Object obj) {
        String newName = (String) obj;
        ig_2.n(newName, "a");
        Logger2.log();
        String newPath = null;
        DocumentItem documentItem = this.pdfFile;
        File file = new File((documentItem != null ? documentItem.path : null));
        String oldName = this.oldName;
        // The new path substitutes newName for oldName inside the file name of the current path, so
        // "/docs/a.pdf" with "a" → "b" gives "/docs/b.pdf". A null current path gives an empty string.
        if (oldName != null) {
            String currentPath = documentItem.path;
            // StringsKt.replace with false is case-sensitive and replaces every occurrence, so
            // "aa.pdf" with "a" → "b" gives "bb.pdf". The parent folder stays the same.
            newPath = currentPath != null ? new File(new File(currentPath).getParent(), StringsKt.replace(new File(currentPath).getName(), oldName, newName, false)).getPath() : "";
        }
        File renamedFile = new File(newPath);
        if (!file.renameTo(renamedFile)) {
            return Unit.INSTANCE;
        }
        PdfActivity pdfActivity = this.activity;
        new MediaScanner(pdfActivity, renamedFile);
        // The item's name is set to newName exactly as given, and only after the rename has
        // succeeded.
        if (documentItem != null) {
            documentItem.name = newName;
        }
        return Unit.INSTANCE;
    }
}
