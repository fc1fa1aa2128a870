package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class CompatHolder {
    /** ContextCompat's lock; reading it only loads the class before a ContextCompat call. */
    public static final Object instance = new Object();

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
