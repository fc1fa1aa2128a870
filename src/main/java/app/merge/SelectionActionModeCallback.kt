/*
 * Runs the merge list's contextual action mode over the adapter's checkedStates, keyed by list
 * position. The remove action reads those keys, and finish() then hands control to
 * onDestroyActionMode, which clears them, redraws the list and releases activity.actionMode.
 */
package app.merge

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.image.pdf.converter.MergePDF.MergeActivity
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Action mode of the merge list: a row tap toggles the row, and the mode's remove action takes
 * the checked rows out of the list. Closing the mode clears the checks.
 */
class SelectionActionModeCallback(val activity: MergeActivity) : ActionMode.Callback {

    fun onItemClick(position: Int) {
        if (position >= 0) {
            MergeActivity.toggleSelection(activity, position)
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.mergeRemoveSelected, Menu.NONE, R.string.merge_remove_selected)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId != R.id.mergeRemoveSelected) {
            return false
        }
        val adapter = activity.fileAdapter ?: return false
        val checked = ArrayList<Int>()
        for (index in 0 until adapter.checkedStates.size()) {
            checked.add(adapter.checkedStates.keyAt(index))
        }
        // Removing from the highest position down works because each removal shifts only later
        // rows, so the lower positions still waiting stay valid. With 5 files and rows 1 and 3
        // checked, ascending order would remove 1 and then what was row 4.
        for (position in checked.sortedDescending()) {
            if (position < adapter.files.size) {
                adapter.files.removeAt(position)
            }
        }
        // finish() runs onDestroyActionMode, which clears the checks and calls
        // notifyDataSetChanged, so the removed rows leave the screen there.
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        activity.fileAdapter?.checkedStates?.clear()
        activity.fileAdapter?.notifyDataSetChanged()
        activity.actionMode = null
    }
}
