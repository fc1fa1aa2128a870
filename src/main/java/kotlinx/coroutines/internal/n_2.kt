package kotlinx.coroutines.internal

import android.widget.TextView
import app.docs.DocDraft
import app.docs.DocResult
import com.google.android.material.appbar.MaterialToolbar
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

/**
 * Completion of a document saved under a new title, picked by kind: 3 shows the new title on the
 * group screen (title view and toolbar); 4 stores the saved file as the document's path and
 * writes the document row.
 */
class n_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(saved: Any?) {
        when (kind) {
            3 -> {
                val view = first as TextView?
                val name = second as String
                val activity = third as GroupActivity
                view?.text = name
                activity.findViewById<MaterialToolbar>(R.id.groupTopAppBar)?.title = name
            }
            else -> {
                val viewModel = second as ItemsViewModel
                val document = third as DocResult
                if (saved != null) {
                    document.path = saved.toString()
                }
                viewModel.updateImage(DocDraft(document))
            }
        }
    }
}
