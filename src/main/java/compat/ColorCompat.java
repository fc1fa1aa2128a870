/*
 * Resolves a color resource to its ARGB int through ContextCompat.getColor.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorCompat {
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
