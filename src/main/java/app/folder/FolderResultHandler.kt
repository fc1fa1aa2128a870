/*
 * Dispatches FolderActivity results by a mode fixed at construction. T stays generic so one class
 * can serve ActivityResult and Boolean permission results. Mode 0 runs and then clears the
 * application's pendingAction. Mode 1 calls xg_2.Z on RESULT_OK. Mode 2 calls xg_2.c0 with the
 * camera launcher when h9_2.h(activity) is true. Any other mode handles a permission grant.
 */
package app.folder

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import app.util.h9_2
import app.navigation.xg_2
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import ui.Logger

// One callback class for several results of FolderActivity; mode selects which one is handled.
class FolderResultHandler<T>(val activity: FolderActivity, val mode: Int) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (mode) {
            0 -> {
                Logger.log()
                (activity.applicationContext as AppDelegate).pendingAction?.invoke()
                (activity.applicationContext as AppDelegate).pendingAction = null
            }
            1 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    xg_2.Z(activity, 0, null, null, 0, null, null, 108)
                }
            }
            2 -> {
                Logger.log()
                if (h9_2.h(activity)) {
                    xg_2.c0(activity, null, activity.cameraLauncher, null, null, 54)
                }
            }
            else -> {
                // This is an unchecked cast: registering this mode for a non-Boolean result throws
                // ClassCastException.
                val granted = result as Boolean
                if (!granted) {
                    val useMediaPermission = ig_2.X()
                    val mediaPermission = "android.permission.READ_MEDIA_IMAGES"
                    // ig_2.X() picks READ_MEDIA_IMAGES when true and WRITE_EXTERNAL_STORAGE
                    // otherwise. When a rationale applies, that same permission goes with
                    // permissionLauncher to ig_2.o0; otherwise ig_2.p0 gets the settings launcher.
                    if (activity.shouldShowRequestPermissionRationale(
                            if (useMediaPermission) "android.permission.READ_MEDIA_IMAGES"
                            else "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        val permission = if (!ig_2.X()) "android.permission.WRITE_EXTERNAL_STORAGE" else mediaPermission
                        ig_2.o0(activity, activity.permissionLauncher, permission)
                    } else {
                        ig_2.p0(activity, activity.settingsLauncher)
                    }
                } else {
                    Logger.log()
                    // A grant reaches xg_2.c0 directly, without the h9_2.h check that mode 2
                    // applies.
                    xg_2.c0(activity, null, activity.cameraLauncher, null, null, 54)
                }
            }
        }
    }
}
