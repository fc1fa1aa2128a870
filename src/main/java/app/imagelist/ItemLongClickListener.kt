package app.imagelist

import android.view.View

/** A long press on a row of the import list hands the row's position to onItemLongClick. */
class ItemLongClickListener(val adapter: ImportItemAdapter, val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val listener = adapter.onItemLongClick ?: return false
        listener.apply(position)
        return true
    }
}
