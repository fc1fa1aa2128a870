package app.ui.documents;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Callback set for document screens; generateImageFromPdf takes a three-argument callback.
 */
public interface DocumentCallbacks {
    void generateImageFromPdf(Context context, Uri uri, Function3<Object, Object, Object, Unit> callback);

    void onClick(Integer num);

    void saveToLocal(String path, String name);

    void update();
}
