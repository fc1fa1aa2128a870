/*
 * Wraps a RecyclerView in a FrameLayout and swaps between the list and an empty state made of a
 * headline, help text, image, group and action button, based on the adapter's item count.
 * setAdapter moves a single EmptyStateObserver from the old adapter to the new one and then calls
 * checkIfEmpty. checkIfEmpty computes emptiness right away but applies the visibilities 50 ms
 * later. The flag and action setters only store state, so their effect shows at the next
 * checkIfEmpty call.
 */
package pdf.scanner.docscanner.scannerapp.free.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.functions.Mapper
import observers.EmptyStateObserver
import java.util.Objects
import pdf.scanner.docscanner.scannerapp.free.R
import ui.Logger

class EmptyRecyclerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context!!, attrs, defStyle) {

    private var isHelpVisible: Boolean = true
    private var isButtonVisible: Boolean = true
    val mEmptyView: TextView?
    private var mAction: Mapper? = null
    val mHelpView: TextView?
    private val mEmptyGroup: Group?
    val mEmptyButton: AppCompatButton?
    val recyclerView: RecyclerView
    /**
     * A single instance is shared across adapters, which is why setAdapter must unregister it
     * before it is reused.
     */
    private val observer: RecyclerView.AdapterDataObserver = EmptyStateObserver(this, 4)
    val mEmptyImageView: AppCompatImageView?


    var isDescAllowedToShow = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToRoot set to true, inflate returns this FrameLayout itself, so the
        // findViewById calls below search its newly added children.
        val view =
            layoutInflater.inflate(
                R.layout.v_empty_recycler_view,
                this,
                true
            ) // this->parent, true->attachToRoot

        mEmptyView = view.findViewById(R.id.tv_empty_view_headline)
        mHelpView = view.findViewById(R.id.tv_help)
        mEmptyGroup = view.findViewById(R.id.group_empty_views)
        mEmptyButton = view.findViewById(R.id.empty_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        mEmptyImageView = view.findViewById(R.id.iv_info)


        // 500 px of bottom padding with clipToPadding off lets the last item scroll clear of the
        // bottom edge while items still draw inside the padding.
        recyclerView.setPadding(0, 0, 0, 500)
        recyclerView.clipToPadding = false


        // The adapter is still null here, so this schedules the empty state.
        checkIfEmpty()


        isDescAllowedToShow = true
    }

    fun checkIfEmpty() {
        runCatching {
            // A null adapter counts as empty. An itemCount of 0 gives true and an itemCount of 3
            // gives false.
            val emptyViewVisibility = recyclerView.adapter?.itemCount?.let { it == 0 } ?: true
            if (mEmptyView != null) {
                // Posting on a null image view is skipped by ?., so no visibility changes at all
                // in that case.
                mEmptyImageView?.postDelayed(
                    {
                        recyclerView.visibility = if (emptyViewVisibility) View.GONE
                        else View.VISIBLE
                        mEmptyView?.visibility = if (emptyViewVisibility && isDescAllowedToShow) View.VISIBLE
                        else View.GONE
                        // The group appears only after setEmptyAction has stored an action.
                        mEmptyGroup?.visibility =
                            if (emptyViewVisibility && mAction != null) View.VISIBLE
                            else View.GONE
                        mEmptyButton?.visibility =
                            if (emptyViewVisibility && isButtonVisible) View.VISIBLE
                            else View.GONE
                        // With no action, this sets a null listener and clears any earlier one.
                        mEmptyButton?.setOnClickListener(
                            mAction?.let { action ->
                                View.OnClickListener { action.apply(it) }
                            }
                        )
                        mHelpView?.visibility =
                            if (emptyViewVisibility && isHelpVisible) View.VISIBLE
                            else View.GONE
                        mEmptyImageView?.visibility =
                            if (emptyViewVisibility) View.VISIBLE
                            else View.GONE

                        mEmptyImageView?.visibility
                        Objects.toString(mEmptyImageView)
                        Logger.log()
                    },
                    50
                )
            }
        }
    }

    /**
     * The old adapter stops reporting to the shared observer before the new adapter is attached,
     * and the view then refreshes.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (recyclerView.adapter != null) {
            recyclerView.adapter!!.unregisterAdapterDataObserver(observer)
        }
        recyclerView.adapter = adapter
        if (adapter != null) adapter.registerAdapterDataObserver(observer)
        checkIfEmpty()
    }

    fun getAdapter(): RecyclerView.Adapter<*>? = recyclerView.adapter

    /** setAdapter and getAdapter as a property, for Kotlin callers. */
    var adapter: RecyclerView.Adapter<*>?
        @JvmName("adapterProperty") get() = getAdapter()
        @JvmName("assignAdapter") set(value) = setAdapter(value)

    /**
     * Both overloads write to the help view, not the headline, and throw if tv_help is missing.
     */
    fun setEmptyText(text: String?) {
        mHelpView!!.setText(text)
    }

    fun setEmptyText(@StringRes id: Int) {
        mHelpView!!.setText(id)
    }

    /**
     * This and setHelpVisibility only store the flag; the views change at the next checkIfEmpty.
     */
    fun setButtonVisibility(visible: Boolean) {
        this.isButtonVisible = visible
    }

    fun setHelpVisibility(visible: Boolean) {
        this.isHelpVisible = visible
    }

    /**
     * Stores the action without refreshing. A drawableResId of 0 sets no start drawable.
     */
    fun setEmptyAction(@DrawableRes drawableResId: Int = 0,
                       @StringRes textResId: Int,
                       action: Mapper) {
        mEmptyButton?.setText(textResId)
        mEmptyButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableResId, 0, 0, 0)
        mAction = action
    }

    fun setEmptyImage(@DrawableRes drawableResId: Int) {
        mEmptyImageView!!.setImageResource(drawableResId)
    }


}
