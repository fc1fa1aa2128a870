package viewer

import app.pdfview.PdfActionTask
import pdf.github.barteksc.pdfviewer.PdfActivity

/**
 * A viewer action as a plain callback: runs PdfActionTask's action of the same kind.
 */
class RenameCallback(private val activity: PdfActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        PdfActionTask(activity, kind).runAction()
    }
}
