/*
 * Reducer callback that turns one bitmap from a list into a stored page. It sets the shared
 * FilterActivity page counter to the page index. It then writes the bitmap to a file through
 * DbFileHelper and appends a PageImage holding that file's URI to the shared ActionHolder.pages
 * list. The first argument is the page index and the third is the ArrayList of Bitmap.
 */
package app.pdfimport;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

import kotlin.Unit;
import app.docs.PageImage;
import app.functions.Reducer;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Lambda;
import ui.Logger2;
import util.DbFileHelper;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

public final class AddPageLambda extends Lambda<Object> implements Reducer {
    public final AppCompatActivity activity;

    public AddPageLambda(AppCompatActivity hostActivity) {
        // Arity 3 passed to Lambda matches the three arguments of merge.
        super(3);
        this.activity = hostActivity;
    }

    // Stores the bitmap at the given page of the list and adds it as a new page
    @Override
    public final Object merge(Object a, Object b, Object c) {
        final int page = ((Number) a).intValue();
        ((Number) b).intValue();

        ArrayList list = (ArrayList) c;
        ig_2.n(list, "list");
        FilterActivity.pageCounter.setIntValue(page);
        list.size();
        Logger2.log();
        // page must be a valid index into the list; an out-of-range value throws here after the
        // page counter has already been set, and nothing is added.
        Object obj = list.get(page);
        ig_2.m(obj, "list[page]");
        Bitmap bitmap = (Bitmap) obj;
        AppCompatActivity activity = this.activity;
        String uriString = Uri.fromFile(DbFileHelper.getFileToStoreInDB(activity, bitmap)).toString();
        ig_2.m(uriString, "fromFile(getFileToStoreInDB(bmp)).toString()");
        // The same bitmap fills both bitmap slots of the new PageImage.
        ActionHolder.pages.add(new PageImage(page, 0, uriString, bitmap, bitmap, 820));
        return Unit.INSTANCE;
    }
}
