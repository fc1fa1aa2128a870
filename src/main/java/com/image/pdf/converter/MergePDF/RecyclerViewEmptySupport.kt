package com.image.pdf.converter.MergePDF

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that calls emptyListener whenever its adapter's contents change, so the screen
 * can switch between the list and its empty view.
 */
class RecyclerViewEmptySupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var emptyListener: Function0<*>? = null

    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            emptyListener?.invoke()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            emptyListener?.invoke()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            emptyListener?.invoke()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        getAdapter()?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        emptyListener?.invoke()
    }
}
