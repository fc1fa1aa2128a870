/*
 * Builds the signature pad's intent from nullable ids and starts it for a result.
 */
package navigation

import android.app.Activity
import android.content.Intent
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity

/** Starts the signature pad for a result, carrying the document it signs. */
object ActivityLauncher {
    @JvmStatic
    fun startForResult(activity: Activity, requestCode: Int, docId: Int?, parentId: Int?, isFromAddSign: Boolean) {
        val intent = Intent(activity, SignaturePadActivity::class.java)
        // docId is stored as a Long and parentId as an Int; a null id adds no extra.
        docId?.let { intent.putExtra("doc_id_key", it.toLong()) }
        parentId?.let { intent.putExtra("FilterParentId", it) }
        intent.putExtra("isFromAddSignKey", isFromAddSign)
        activity.startActivityForResult(intent, requestCode)
    }
}
