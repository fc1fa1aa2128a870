package app.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AlertDialog.Builder under the name the filter and viewer setup tasks use. */
public class EncoderBuilder extends AlertDialog.Builder {
    public EncoderBuilder(Context context) {
        super(context);
    }
}
