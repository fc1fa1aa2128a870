package app.share

import android.content.Context
import app.util.DocUtils
import ti.DocumentItem

/** The documents list's sheet actions on a saved PDF: share it, or show its details. */
object ShareUtils {
    @JvmStatic
    fun shareDocumentItem(context: Context, item: DocumentItem) = DocUtils.shareFile(context, item)

    @JvmStatic
    fun showDetailsSheet(context: Context, item: DocumentItem) = DocUtils.showDetailsSheet(context, item)
}
