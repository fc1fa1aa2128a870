/*
 * Callback handed to SaveBitmapCoroutine that turns the given File into a page. It builds a file
 * URI, loads a scaled bitmap from it, and appends a PageImage at the index fixed when the callback
 * was built to the shared page list. It writes the URI and bitmap into ObjectRef holders shared
 * with ImportPagesLambda and then sets ScannerHelpers.abandonImportProcess to false, which
 * releases that loop's wait.
 */
package app.pdfimport;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.Unit;
import app.docs.PageImage;
import app.functions.Reducer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import ui.Logger2;
import app.util.ScannerHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class PageLoadLambda extends Lambda<Object> implements Reducer {
    public final ObjectRef uriHolder;
    public final ObjectRef bitmapHolder;
    /**
     * The list size when ImportPagesLambda built this callback, not the size when merge runs.
     */
    public final int pageIndex;
    public final Uri fallbackUri;
    public final ArrayList pageList;

    public PageLoadLambda(
        ObjectRef uriHolder,
        ObjectRef bitmapHolder,
        int pageIndex,
        Uri fallbackUri,
        ArrayList pageList) {
        super(3);
        this.uriHolder = uriHolder;
        this.bitmapHolder = bitmapHolder;
        this.pageIndex = pageIndex;
        this.fallbackUri = fallbackUri;
        this.pageList = pageList;
    }

    @Override
    public final Object merge(Object a, Object b, Object c) {
        ((Boolean) a).booleanValue();
        // b must be a File; a and c are cast to Boolean and Long, so other types throw, but their
        // values do not shape the page.
        File file = (File) b;
        Long extra = (Long) c;
        ig_2.n(file, "b");
        file.exists();
        String path = file.getPath();
        Logger2.log();
        Uri fromFile = Uri.fromFile(file);
        this.uriHolder.element = fromFile;
        ig_2.k(fromFile);
        // The bitmap is loaded from the saved file's URI, not from fallbackUri.
        Bitmap loadScaledBitmap = ScannerHelpers.loadScaledBitmap(fromFile, null);
        this.bitmapHolder.element = loadScaledBitmap;
        Object uri = uriHolder.element;
        Objects.toString(loadScaledBitmap);
        Objects.toString(uri);
        Logger2.log();
        Bitmap bitmap = (Bitmap) this.bitmapHolder.element;
        Uri savedUri = (Uri) this.uriHolder.element;
        // fallbackUri is used only when the holder holds null.
        String uriString = (savedUri == null ? fallbackUri : savedUri).toString();
        PageImage pageImage = new PageImage(pageIndex, 0, uriString, bitmap, null, 948);

        pageList.add(pageImage);
        // Cleared last, after the page is in the list; an exception earlier in merge leaves the
        // flag true and the import loop keeps waiting.
        ScannerHelpers.abandonImportProcess = false;
        return Unit.INSTANCE;
    }
}
