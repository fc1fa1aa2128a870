package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics and Result helpers, with the app's small file and view helpers, for Java
 * callers. ig_2 is the same class under its other name and adds the members Kotlin callers use.
 */
public class KotlinIntrinsics {

    public static void n(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void t0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void l0(String classNameToDrop, Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
    }

    /** The kotlin.Result.Failure that holds the exception. */
    public static Object v(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void s0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void p(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void b0(Throwable throwable) {
        KotlinIntrinsics.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static byte[] o(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static int Q(byte[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hash = i + 1;
        while (--i >= 0) {
            hash *= 257;
            hash ^= data[i];
        }
        return hash;
    }

    public static boolean f1(Set set, Collection collection) {
        boolean changed = false;
        if (collection instanceof Set && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
        } else {
            for (Object element : collection) {
                changed |= set.remove(element);
            }
        }
        return changed;
    }

    public static <T> Task<T> D(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> C(Exception exception) {
        return Tasks.forException(exception);
    }

    public static <T> Task<T> h(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }

    /** The cursor's string in the named column. */
    public static String O(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    /** dp to pixels. */
    public static float z(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A content Uri of the app's FileProvider for the file at path. */
    public static Uri J(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    public static Uri virus(Context context, String path) {
        return J(context, path);
    }

    /** The file Uri of a path. */
    public static Uri P(String path) {
        return Uri.fromFile(new File(path));
    }

    /** Shakes the view sideways, as after an invalid entry. */
    public static void a(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                .setDuration(500L)
                .start();
    }

    public static void toNativePdfOrExternal(Context context, String name, String path) {
        ig_2.m0(context, name, path);
    }

    public static void rename(Context context, AppCompatActivity activity, String name, String path, Function1 callback) {
        ig_2.i0(context, activity, name, path, callback);
    }

    public static void getFileDate(Context context, String path) {
        ig_2.g0(context, path);
    }
}
