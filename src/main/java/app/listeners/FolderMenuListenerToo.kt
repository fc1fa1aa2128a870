package app.listeners

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.folder.FolderFragment
import app.folder.UpdateItemLambda
import app.ui.documents.FunctionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity
import pdf.scanner.docscanner.scannerapp.free.showCreateFolderDialog
import pdf.scanner.docscanner.scannerapp.free.showSortDialog

/** The folder toolbar's menu: sort the list, search, or create a subfolder of the current folder. */
class FolderMenuListenerToo(
    private val fragment: FolderFragment,
    private val kind: Int,
    private val scope: CoroutineScope,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = fragment.requireActivity()
        when (item.itemId) {
            R.id.folder_sort_menu -> showSortDialog(activity, FolderFragment::class.java.simpleName, FunctionDispatcher(fragment, 1))
            R.id.folder_search_menu -> activity.startActivity(Intent(activity, SearchActivity::class.java))
            R.id.folder_create_menu -> showCreateFolderDialog(activity) { name, timestamp ->
                scope.launch { UpdateItemLambda(fragment, name as String, timestamp as Long, fragment.currentFolder?.folderId ?: FolderFragment.NO_FOLDER)(this) }
            }
        }
        return true
    }
}
