/*
 * Serves as the home fragment's shared callback for activity results, LiveData updates and toolbar
 * menu clicks. The constructor index picks the behaviour for the first two. For results, index 0
 * copies the fragment's pickedUri to the URI returned when a file is created. Index 1 applies a
 * move result to the selected history items, or starts ItemMoveTask for merges. Any other index
 * runs and clears the application's closedCallback. For LiveData, index 4 rebuilds the folder
 * list, refreshes the history adapter and posts the sorted items to the gallery LiveData. Any
 * other index stores the first DocResult of a list as the selected item. Menu clicks ignore the
 * index.
 */
package app.actions

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.t0_2
import app.docs.DocDraft
import app.docs.DocResult
import app.docs.Folder
import app.docs.FolderRow
import app.logging.Logger2
import app.navigation.SelectionAccessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.copyFileWithDefaults
import pdf.scanner.docscanner.scannerapp.free.transitionOptions
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity

class ResultCallbackHandler(private val f: HomeFragment, private val index: Int) :
    ActivityResultCallback<ActivityResult>, Observer<kotlin.Any?>, Toolbar.OnMenuItemClickListener {
    override fun onActivityResult(value: ActivityResult) {
        when (index) {
            0 -> {
                val activityResult: ActivityResult = value as ActivityResult
                Log.e("", "Return from Creating File")
                // Nothing is copied unless the result is OK, carries both an Intent and a data
                // URI, and the fragment still holds a pickedUri.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    val uri = data?.data

                    if (data != null && uri != null) {
                        val pickedUri = f.pickedUri
                        if (pickedUri != null) {
                            pickedUri.toString()
                            uri.toString()
                            Logger2.log()

                            copyFileWithDefaults(
                                f.requireActivity(),
                                f.pickedUri!!,
                                uri,
                                t0_2.d0,
                                4
                            )
                        }
                    } else {
                        Logger2.log()
                    }
                }
            }

            1 -> {
                val activityResult = value as ActivityResult
                val resultCode = activityResult.resultCode
                Log.e("", "Return from Move Laucher  -->" + resultCode + "---> ")
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("TAG", "2bindData: ")
                    val intent = activityResult.data
                    // A missing intent or extra gives -1, which the else-if below treats as no
                    // target, so plain moves are skipped. A merge result still runs ItemMoveTask
                    // with -1.
                    val targetFolderId = intent?.getIntExtra("CurrentFolderIdKey", -1) ?: -1
                    val fromMerge =
                        if (intent != null) intent.getBooleanExtra("FROM_MERGE_KEY", false) else false

                    Logger2.log()
                    if (fromMerge) {
                        // ItemMoveTask runs on the IO dispatcher in GlobalScope, off the main
                        // thread and apart from the fragment's lifecycle.
                        GlobalScope.launch(Dispatchers.IO) {
                            ItemMoveTask(f, targetFolderId).run()
                        }
                    } else if (targetFolderId != -1) {
                        val groupedDocuments = f.historyAdapter
                        if (groupedDocuments != null) {
                            val selectedItems = groupedDocuments.getSelectedItems()
                            selectedItems.size
                            val tracker = groupedDocuments.selectionTracker
                            if (tracker != null) {
                                (tracker as SelectionAccessor).selection?.size()
                            }
                            Logger2.log()
                            // Each entry is tested as both DocResult and Folder. A DocResult is
                            // saved as a DocDraft carrying targetFolderId. A Folder is rebuilt
                            // with targetFolderId as its second constructor argument. Entries of
                            // neither type are skipped.
                            for (a1 in (selectedItems as Iterable<kotlin.Any?>)) {
                                val d = a1 as? DocResult
                                val d_ = a1 as? Folder
                                if (d != null) {
                                    val viewModel1 = f.getItemViewModel()
                                    viewModel1.updateImage(
                                        DocDraft(
                                            d.docId,
                                            d.title,
                                            d.timestamp,
                                            d.path,
                                            targetFolderId
                                        )
                                    )
                                }
                                if (d_ != null) {
                                    val viewModel1 = f.getItemViewModel()
                                    viewModel1.collectState(
                                        Folder(
                                            d_.folderId,
                                            targetFolderId,
                                            d_.timestamp,
                                            d_.title
                                        )
                                    )
                                }
                            }
                            // The selection is cleared only after every selected entry has been
                            // handed to the view model.
                            val tracker2 = groupedDocuments.selectionTracker
                            tracker2?.clearSelection()
                        }
                    }
                } else {
                    Log.e("TAG", "3bindData: ")
                }
            }

            else -> {
                Logger2.log()
                (f.activity?.applicationContext as AppDelegate).closedCallback?.invoke()
                (f.activity?.applicationContext as AppDelegate).closedCallback =
                    null
            }
        }
        return Unit
    }

    override fun onChanged(value: kotlin.Any?) {
        when (index) {
            4 -> {
                // Index 4 expects a list of FolderRow. Each row is wrapped in a Folder and
                // replaces the fragment's folder list before either sort reads it.
                val it = value as List<*>
                val folders = f.folders
                folders.clear()
                val arraylist = arrayListOf<Any>()
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val row = iterator.next() as FolderRow;
                    arraylist.add(Folder(row))
                }
                folders.addAll(arraylist)
                val sortedItems = f.getSortedItems(1, 3)
                sortedItems.size
                Logger2.log()
                // After the gallery list's sort, so the sort label shows the stored choice.
                val groupedDocuments = f.historyAdapter
                if (groupedDocuments != null) {
                    groupedDocuments.setItems(f.getSortedItems(-1, -1))
                }
                // galleryModeLazy creates the LiveData on first access. Setting value directly
                // relies on running on the main thread, where LiveData observers are called.
                val liveData = (f.activity as MainActivity).galleryModeLazy.value
                liveData.value = ArrayList<kotlin.Any?>(sortedItems)
            }

            else -> {
                val result = value as List<*>
                // An empty list leaves selectedItem unchanged.
                if (!result.isEmpty()) {
                    f.selectedItem = result[0] as DocResult
                }
            }
        }
        return Unit
    }

    override fun onMenuItemClick(item: MenuItem): kotlin.Boolean {
        val itemId = item.itemId
        // Only the more and search items act. The premium item and any other id are still reported
        // as handled by returning true.
        if (itemId != R.id.main_premium_menu) {
            if (itemId == R.id.main_more_menu) {
                (f.requireActivity() as MainActivity).showAddOptionsDialog(false)
            } else if (itemId == R.id.main_search_menu) {
                val context = f.requireActivity() as MainActivity
                context.startActivity(
                    Intent(context, SearchActivity::class.java),
                    transitionOptions(context)
                )
            }
        }
        return true
    }
}
