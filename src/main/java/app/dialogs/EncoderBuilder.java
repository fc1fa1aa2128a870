package app.dialogs;

import android.content.Context;

/** AlertDialog.Builder under the name the batch edit share task uses. */
public class EncoderBuilder extends app.builder.EncoderBuilder {
    public EncoderBuilder(Context context) {
        super(context);
    }
}
