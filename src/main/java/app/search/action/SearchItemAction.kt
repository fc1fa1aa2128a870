/*
 * Runs one of two actions for a search result when invoked with no arguments, and the constructor
 * that built the object fixes which one. The primary constructor leaves mode at 0. The secondary
 * constructor takes the view first, delegates to the primary, and then sets mode to 1. invoke
 * always ends in run, which reads mode to pick the branch.
 */
package app.search.action

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ui.SearchCallback
import app.callbacks.ActionCallback
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import app.docs.DocResult
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet

/**
 * Action for a search result.
 *
 * Two modes:
 *  - mode 0 (primary constructor) — passes [item] to [pi_2.m] with an [ActionCallback]
 *  - mode 1 (secondary constructor) — opens [showDeleteBottomSheet] with a [SearchCallback]
 */
class SearchItemAction(
    private val holder: SearchViewHolder,
    private val item: DocResult,
    private val view: View,
    private val data: Any?,
) : () -> Unit {
    /**
     * This is set only during construction, so each instance keeps one action for its lifetime.
     */
    private var mode: Int = 0

    constructor(
        view: View,
        holder: SearchViewHolder,
        item: DocResult,
        data: Any?
    ) : this(holder, item, view, data) {
        mode = 1
    }

    /**
     * Both branches call run, so the real choice by mode is made there.
     */
    override fun invoke() {
        when (mode) {
            0 -> run()
            else -> run()
        }
    }

    fun run() {
        when (mode) {
            0 -> {
                // The context is cast with as, so a context that is not an AppCompatActivity
                // throws here.
                val activity = holder.itemView.context as AppCompatActivity
                val vm       = holder.itemVM
                pi_2.m(
                    activity,
                    vm,
                    item,
                    ActionCallback(view, 11, data)
                )
            }
            else -> {
                // The delete sheet uses the clicked view's context rather than the holder's, and
                // the callback is built with code 5.
                val ctx = view.context
                showDeleteBottomSheet(
                    ctx,
                    null,
                    null,
                    null,
                    null,
                    SearchCallback(holder, item, view, data, 5)
                )
            }
        }
    }
}
