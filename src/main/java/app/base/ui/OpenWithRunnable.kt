/*
 * Turns a list of Parcelables into a filtered Uri list and starts work on it, in one of two modes.
 * Mode 0 filters the list, posts a mode-1 instance carrying the result to the UI thread, and then
 * starts the view model task with that same list. Mode 1 only opens the progress dialog.
 */
package app.base.ui

import android.net.Uri
import android.os.Parcelable
import androidx.activity.v_2
import app.util.ScannerHelpers
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import pdf.scanner.docscanner.scannerapp.free.activities.OpenWithActivity

class OpenWithRunnable private constructor(
    private val list: ArrayList<out Parcelable>,
    private val activity: OpenWithActivity,
    private val kind: Int
) : Runnable {

    /**
     * The two public constructors differ only in argument order: list first gives mode 0, activity
     * first gives mode 1.
     */
    constructor(list: ArrayList<out Parcelable>, activity: OpenWithActivity) : this(list, activity, 0) {}
    constructor(activity: OpenWithActivity, list: ArrayList<out Parcelable>) : this(list, activity, 1) {}

    override fun run() {
        when (kind) {
            0 -> {
                val newList = ArrayList<Uri>(list.size)
                for (parcelable in list) {
                    // Any element that is not a Uri throws ClassCastException here and stops the
                    // whole run.
                    val uri = parcelable as Uri
                    newList.add(uri)
                }
                val filteredList = ArrayList<Uri>()
                for (uri in newList) {
                    if (!ig_2.t(uri.path)) {
                        filteredList.add(uri)
                    }
                }

                activity.runOnUiThread(OpenWithRunnable(activity, filteredList))
                ScannerHelpers.launchViewModelTask(activity, filteredList, null, true)
            }

            else -> {
                // Passes one less than the list size, so three Uris give 2 and an empty list gives
                // -1.
                ScannerHelpers.showProgressDialog(activity, list.size - 1, v_2.f0)
            }
        }
    }
}
