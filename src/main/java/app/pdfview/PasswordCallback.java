/*
 * Receives the password the user entered. It records the document as protected with that password,
 * as a Pair of TRUE and the string, and then reopens the same uri at page 0, passing the password
 * on so the file can be displayed.
 */
package app.pdfview;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.Pair;
import kotlin.Unit;
import app.functions.Mapper;
import kotlin.jvm.internal.Lambda;
import app.log.Logger2;

import pdf.github.barteksc.pdfviewer.PdfActivity;

public final class PasswordCallback extends Lambda<Object> implements Mapper {
    
    public final Uri uri;
    public final PdfActivity activity;
    public final boolean retain;
    public final boolean reloadOnly;

    /**
     * The third argument is stored in reloadOnly and the fourth in retain; displayFile receives
     * them in that order.
     */
    public PasswordCallback(PdfActivity pdfActivity, Uri uri, boolean retain, boolean flag2) {
        super(1);
        this.activity = pdfActivity;
        this.uri = uri;
        this.reloadOnly = retain;
        this.retain = flag2;
    }

    @Override
    public final Object apply(Object uris) {
        String str = (String) uris;
        ig_2.n(str, "strBackValue");
        Pair info = new Pair(Boolean.TRUE, str);
        PdfActivity activity = this.activity;
        activity.setProtectedFile(info);
        "abcvfgt------>>>>>>>      passwor::".concat(str);
        Logger2.log();
        // Page 0 is always requested, so reopening after the password starts at the first page.
        activity.displayFile(this.uri, 0, this.reloadOnly, this.retain, str);
        return Unit.INSTANCE;
    }
}
