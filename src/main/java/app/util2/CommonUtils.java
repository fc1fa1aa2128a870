/*
 * Static helpers: null-safe equality, a cursor column lookup that tolerates prefixed or
 * backtick-quoted names, analytics event logging that swallows failures from sending, bitmap
 * copying, toasts, file-URI conversion, hash mixing and null checks on an array prefix.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import checks.ArgumentChecks;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.EncoderBuilder;


import java.io.File;
import java.util.Arrays;
import java.util.List;


import logging.Logger;

import runtime.Results;
import kotlin.Unit;

import text.Strings;

public abstract class CommonUtils {

    /**
     * Identity is tested first, so two nulls are equal; otherwise a null a gives false and a's
     * equals decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    /**
     * Tries the plain name, then the name in backticks, then, on older API levels, a scan of every
     * column name. Throws IllegalArgumentException listing the available columns when nothing
     * matches.
     */
    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int columnIndex = c.getColumnIndex(name);
        if (columnIndex < 0) {
            columnIndex = c.getColumnIndex("`" + name + "`");
            if (columnIndex < 0) {
                // On API 25 and below, look for columns reported with a prefix or in backticks
                if (Build.VERSION.SDK_INT > 25 || name.length() == 0) {
                    columnIndex = -1;
                } else {
                    String[] columnNames = c.getColumnNames();
                    String suffix = "." + name;
                    String quotedSuffix = Strings.join(".", name, "`");
                    int i = 0;
                    // The first column, in order, that matches wins.
                    while (true) {
                        if (i >= columnNames.length) {
                            columnIndex = -1;
                            break;
                        }
                        String columnName = columnNames[i];
                        // Example: for name id, column t.id has length 4, which meets the minimum
                        // of 2 + 2, and ends with .id, so it matches; a column named .id is too
                        // short and is skipped.
                        if (columnName.length() >= name.length() + 2) {
                            if (columnName.endsWith(suffix)) {
                                columnIndex = i;
                                break;
                            } else if (columnName.charAt(0) == '`' && columnName.endsWith(quotedSuffix)) {
                                columnIndex = i;
                                break;
                            }
                        }
                        i++;
                    }
                }
            } else {
                return columnIndex;
            }
        } else {
            return columnIndex;
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Collecting the names for the message may fail; that failure is only logged, so the
        // IllegalArgumentException below is still thrown.
        String availableColumns = "";
        try {
            availableColumns = Arrays.toString(c.getColumnNames());
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns);
    }

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Logs eventName to Firebase Analytics with paramValues in a Bundle. Any Throwable inside the
     * try block is caught, turned into a result and only logged, so analytics failures do not
     * reach the caller.
     */
    public static final void logFirebaseEvent(Context context, String eventName, String... paramValues) {
        Object result;
        ig_2.n(context, "<this>");
        ig_2.n(eventName, "eventName");
        try {
            "Send Firebase event called name:".concat(eventName);
            Object[] logArgs = new Object[0];
            Logger.tree.getClass();
            ArgumentChecks.checkArgs(logArgs);
            Bundle bundle = new Bundle();
            int i = 0;
            for (String value : paramValues) {
                // Example: values a, b and c go under the keys eventName, dev_param_1 and
                // dev_param_2.
                String key = i == 0 ? eventName : "dev_param_" + i;
                bundle.putString(key, value);
                i++;
            }
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ig_2.v(th);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            error.toString();
            Logger.log();
        }
    }

    /**
     * Returns null, or a bitmap with a known config, unchanged; only a bitmap whose config is null
     * is replaced by a mutable RGB_565 copy.
     */
    public static Bitmap ensureArgbConfig(Bitmap bitmap) {
        return (bitmap == null || bitmap.getConfig() != null) ? bitmap : bitmap.copy(Bitmap.Config.RGB_565, true);
    }

    public static Bitmap createEmptyBitmap(Bitmap bitmap) {
        // Same size as the input but in RGB_565, with no pixels copied from it.
        return Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
    }

    /** A short toast of text. */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static final File uriToFile(Uri uri) {
        // Throws IllegalArgumentException when the scheme check fails or the URI has no path.
        if (!ig_2.c(uri.getScheme(), "file")) {
            throw new IllegalArgumentException(("Uri lacks 'file' scheme: " + uri).toString());
        }
        String path = uri.getPath();
        if (path != null) {
            return new File(path);
        }
        throw new IllegalArgumentException(("Uri path is null: " + uri).toString());
    }

    // Murmur3-style mixing of the hash code
    public static int hashOf(Object obj) {
        // Null hashes as 0 and stays 0 through both multiplies and the rotation.
        return (int) (Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * -862048943L), 15) * 461845907L);
    }

    /**
     * Checks only the first i entries and reports the first null index found, for example index 2
     * for {x, y, null} with i of 3.
     */
    public static void requireNonNullElements(int i, Object[] objectsArray) {
        for (int i2 = 0; i2 < i; i2++) {
            if (objectsArray[i2] == null) {
                throw new NullPointerException(EncoderBuilder.concat("at index ", i2));
            }
        }
    }

}
