package dialogs

import android.graphics.Bitmap
import app.merge.PdfFileItem

/** One page of a PDF (split grid, page import), with its bitmap once rendered. */
class PageItem(val pageIndex: Int, val pdfFile: PdfFileItem) {
    var bitmap: Bitmap? = null

    val pageNumber: Int
        get() = pageIndex

    val source: PdfFileItem
        get() = pdfFile
}
