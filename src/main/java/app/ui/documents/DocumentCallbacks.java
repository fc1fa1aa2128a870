package app.ui.documents;

import android.content.Context;
import android.net.Uri;

import app.functions.q_2;

/**
 * Callback set for document screens; generateImageFromPdf takes a q_2 callback.
 */
public interface DocumentCallbacks {
    void generateImageFromPdf(Context context, Uri uri, q_2 callback);

    void onClick(Integer num);

    void saveToLocal(String path, String name);

    void update();
}
