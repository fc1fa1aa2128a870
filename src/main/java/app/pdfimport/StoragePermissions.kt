/*
 * Top-level Kotlin names that forward straight to ig_2's statics and keep no state.
 */
package app.pdfimport

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2

/** The storage-permission helpers under the names MainActivityCallback uses (ig_2.X, o0, p0). */
val isTiramisu: Boolean
    get() = ig_2.X()

fun requestStoragePermissionRationale(activity: Activity, launcher: ActivityResultLauncher<String>, permission: String) =
    ig_2.o0(activity, launcher, permission)

/**
 * This takes an Intent launcher rather than a String one, so the denied path launches an Intent.
 */
fun requestStoragePermissionDenied(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
    ig_2.p0(activity, launcher)
