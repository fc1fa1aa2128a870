package actions

import android.content.Context
import app.util.DocUtils.shareFile as shareDocumentFile
import app.util.DocUtils.showDetailsSheet as showDocumentDetails
import ti.DocumentItem

/** The saved-PDF sheet actions of the PDF viewer (DocUtils' share and details sheet). */
object DocumentActions {
    @JvmStatic
    fun showDetailsSheet(context: Context, item: DocumentItem) {
        showDocumentDetails(context, item)
    }

    @JvmStatic
    fun sharePdfFile(context: Context, item: DocumentItem) {
        shareDocumentFile(context, item)
    }
}
