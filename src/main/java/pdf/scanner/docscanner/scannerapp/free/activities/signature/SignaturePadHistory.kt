package pdf.scanner.docscanner.scannerapp.free.activities.signature

import android.graphics.Bitmap
import com.github.gcacace.signaturepad.views.SignaturePad
import java.util.WeakHashMap

/**
 * Stroke-by-stroke undo and redo for the gcacace SignaturePad, which has neither. The drawing is
 * kept as a snapshot taken before each stroke (null for an empty pad).
 */
private class PadHistory {
    val undone = ArrayList<Bitmap?>()
    val redone = ArrayList<Bitmap?>()
}

private val histories = WeakHashMap<SignaturePad, PadHistory>()

private val SignaturePad.history: PadHistory
    get() = histories.getOrPut(this) { PadHistory() }

private fun SignaturePad.snapshot(): Bitmap? = if (isEmpty) null else transparentSignatureBitmap

private fun SignaturePad.restore(drawing: Bitmap?) {
    if (drawing == null) clear() else signatureBitmap = drawing
}

/** Called when a stroke starts: the drawing before it becomes the undo step, and redo is lost. */
fun SignaturePad.recordStroke() {
    history.undone.add(snapshot())
    history.redone.clear()
}

/** Takes back the last stroke. */
fun SignaturePad.undo() {
    val steps = history.undone
    if (steps.isEmpty()) return
    history.redone.add(snapshot())
    restore(steps.removeAt(steps.size - 1))
}

/** Puts back the last stroke taken back. */
fun SignaturePad.redo() {
    val steps = history.redone
    if (steps.isEmpty()) return
    history.undone.add(snapshot())
    restore(steps.removeAt(steps.size - 1))
}
