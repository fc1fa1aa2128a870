package tasks

import android.widget.FrameLayout
import app.docs.Signature2
import docs.MySignatureEntity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import signature.SignatureFragment

/**
 * Adds a placed signature to the fragment's page once its bitmap is ready and the page is laid
 * out. A new placement gets the page size, half the page's width and the bitmap's aspect ratio; a
 * stored one is put back at its percentages.
 */
class ProcessSignatureTask(
    private val fragment: SignatureFragment,
    private val activity: SignActivity,
    private val signature: MySignatureEntity,
    private val given: Signature2?,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Without a placement (a saved signature tapped in the strip) a new one is added to the page.
        val placement = given ?: Signature2(0, 0, fragment.position, null, null, 0, 0, true, 0, 0, 0, 0, signature, null, null)
            .also { activity.getSignatures().add(it) }
        val parent = fragment.requireView().findViewById<FrameLayout>(R.id.parentView)
        val bitmap = signature.bitmap ?: return
        if (placement.pageWidth == 0 || placement.pageHeight == 0) {
            placement.pageWidth = parent.width
            placement.pageHeight = parent.height
        }
        if (placement.width == 0 || placement.height == 0) {
            placement.width = placement.pageWidth / 2
            placement.height = (placement.width * bitmap.height.toFloat() / bitmap.width).toInt()
        }
        placement.widthPer = placement.width * 100.0f / placement.pageWidth
        placement.heightPer = placement.height * 100.0f / placement.pageHeight
        val view = activity.addSignatureView(fragment.position, parent, signature, placement) ?: return
        view.post {
            val maxX = placement.pageWidth - view.width
            val maxY = placement.pageHeight - view.height
            view.moveWithinBounds(maxX * (placement.psX ?: 0f) / 100f, maxY * (placement.psY ?: 0f) / 100f)
            placement.psX = view.perX
            placement.psY = view.perY
            activity.updateDeleteButton(placement.deleteBtnId, view)
            activity.updateResizeButton(placement.resizeBtnId, view)
        }
    }
}
