/*
 * Keeps an EmptyRecyclerView's empty state in step with its adapter: every change callback, whole
 * or ranged, including inserts, removals, moves and refreshes, calls checkIfEmpty, which decides
 * what is shown.
 */
package observers

import androidx.recyclerview.widget.RecyclerView
import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView

/**
 * Re-checks a list's empty state whenever its adapter's items change.
 */
class EmptyStateObserver(private val view: EmptyRecyclerView, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = view.checkIfEmpty()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = view.checkIfEmpty()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = view.checkIfEmpty()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = view.checkIfEmpty()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = view.checkIfEmpty()
}
