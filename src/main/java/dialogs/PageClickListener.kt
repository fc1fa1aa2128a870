package dialogs

import com.image.pdf.converter.SplitPDF.SplitPDFActivity

/** A tap on a page of the split grid toggles that page's selection. */
class PageClickListener(val activity: SplitPDFActivity) {
    fun onPageClick(position: Int) {
        SplitPDFActivity.toggleSelection(activity, position)
    }
}
