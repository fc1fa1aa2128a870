/*
 * Inflates activity_move_page and keeps its root, toolbar, list and empty-state view. inflate
 * builds the view tree detached, casts the root and finds the three children by id.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import pdf.scanner.docscanner.scannerapp.free.R

/** The view binding of activity_move_page. */
class ActivityMovePageBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val historyEmptyView: LinearLayout,
    @JvmField val moveAppbar: MaterialToolbar,
    @JvmField val moveRV: RecyclerView,
) {
    /**
     * Read-only aliases that return the same objects as moveAppbar and moveRV.
     */
    val toolbar: MaterialToolbar get() = moveAppbar
    val recyclerView: RecyclerView get() = moveRV

    companion object {
        /**
         * Lets Java callers write ActivityMovePageBinding.inflate(inflater) without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMovePageBinding {
            // A null parent means the caller attaches the root. A root that is not a
            // ConstraintLayout throws ClassCastException, and a missing id makes the constructor
            // throw NullPointerException.
            val view = inflater.inflate(R.layout.activity_move_page, null, false)
            return ActivityMovePageBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.history_empty_view),
                view.findViewById(R.id.moveAppbar),
                view.findViewById(R.id.moveRV),
            )
        }
    }
}
