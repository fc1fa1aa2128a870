/*
 * Starts two screens, the filter screen and the PelveVikActivity viewer, with the extras each one
 * reads. The start* functions are plain aliases of the open* ones. Both paths build an explicit
 * Intent and fill it through one shared putExtras step. In that step, each set mask bit turns its
 * argument into a null extra. The capture mode always leaves as an enum name, so the receiving
 * screen never gets a null for it.
 */
package v2

import android.app.Activity
import android.content.Intent
import app.camera.actions.DocumentType
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity

/**
 * Starts the filter screen and the ID-card/passport viewer with the extras they read. mask is the
 * default-argument mask of the call (bit 1 docId, 2 position, 3 parentId, 4 capture mode, 5 the
 * add-sign flag): a defaulted argument goes as null, and a null capture mode as MULTIPLE.
 */
open class CounterPref : app.prefs.CounterPref() {
    companion object {
        @JvmStatic
        fun openFilter(
            activity: Activity, docId: Int?, position: Int?, parentId: Int?,
            documentType: DocumentType?, isFromAddSign: Boolean?, mask: Int,
        ) {
            // An explicit intent names the target class, so only FilterActivity can receive it.
            val intent = Intent(activity, FilterActivity::class.java)
            putExtras(intent, docId, position, parentId, documentType, isFromAddSign, mask)
            activity.startActivity(intent)
        }

        /**
         * Same behaviour as openFilter, kept under a second name for callers that use it.
         */
        @JvmStatic
        fun startFilter(
            activity: Activity, docId: Int?, position: Int?, parentId: Int?,
            documentType: DocumentType?, isFromAddSign: Boolean?, mask: Int,
        ) = openFilter(activity, docId, position, parentId, documentType, isFromAddSign, mask)

        @JvmStatic
        fun openViewer(
            activity: Activity, docId: Int?, parentId: Int?,
            documentType: DocumentType?, isFromAddSign: Boolean?, mask: Int,
        ) {
            val intent = Intent(activity, PelveVikActivity::class.java)
            // The viewer takes no position, so bit 4 is always forced on. For example, mask 0
            // becomes 4 and mask 10 becomes 14, which makes FilterPositionId null whatever is
            // passed.
            putExtras(intent, docId, null, parentId, documentType, isFromAddSign, mask or 4)
            activity.startActivity(intent)
        }

        /**
         * Same behaviour as openViewer, under the viewer's class name.
         */
        @JvmStatic
        fun startPelveVik(
            activity: Activity, docId: Int?, parentId: Int?,
            documentType: DocumentType?, isFromAddSign: Boolean?, mask: Int,
        ) = openViewer(activity, docId, parentId, documentType, isFromAddSign, mask)

        private fun putExtras(
            intent: Intent, docId: Int?, position: Int?, parentId: Int?,
            documentType: DocumentType?, isFromAddSign: Boolean?, mask: Int,
        ) {
            // Worked example: mask 10 (2 or 8) writes FilterDocId and FilterParentId as null and
            // keeps position, capture mode and the add-sign flag as given.
            intent.putExtra("FilterDocId", if (mask and 2 != 0) null else docId)
            intent.putExtra("FilterPositionId", if (mask and 4 != 0) null else position)
            intent.putExtra("FilterParentId", if (mask and 8 != 0) null else parentId)
            val mode = if (mask and 16 != 0) null else documentType
            // Stored as the enum's name string. A mask with bit 16 set and a null documentType
            // both give "MULTIPLE".
            intent.putExtra("crop_capture_mode_id_key", (mode ?: DocumentType.MULTIPLE).name)
            intent.putExtra("isFromAddSignKey", if (mask and 32 != 0) null else isFromAddSign)
        }
    }
}
