/*
 * Handles activity results for a folder fragment, branching on a mode fixed at construction. Mode
 * 0 copies the fragment's exportUri to the URI returned by a create-file result. Mode 1 passes the
 * fragment's folder id to xg_2.Z. Mode 2 passes the import launcher to xg_2.c0, but only when the
 * host is a FolderActivity. Mode 3 runs and then clears the application's pendingAction. Any other
 * mode finishes a move: it clears FolderActivity.moveInProgress, then either starts a merge or
 * gives every selected document and folder the returned folder id.
 */
package app.folder

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.p7_2
import app.coroutine.d0_2
import app.coroutine.n0_2
import app.navigation.xg_2
import app.docs.DocDraft
import app.docs.DocResult
import app.docs.Folder
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.copyFileToUri
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import ui.Logger

// One callback class for several results of FolderFragment; mode selects which one is handled.
class FolderMoveResultHandler(val fragment: FolderFragment, val mode: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                val activityResult = result as ActivityResult
                Log.e("", "Return from Creating File")
                // -1 is Activity.RESULT_OK, so a cancelled or failed result does nothing.
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    if (intent != null) {
                        val data = intent.data
                        // Nothing is copied unless the returned URI and exportUri are both
                        // non-null and the fragment is still attached. exportUri is read again
                        // below and forced with !!.
                        if (data != null && fragment.exportUri != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val uri = fragment.exportUri
                                copyFileToUri(activity, uri!!, data, null, 8)
                            }
                        }
                    }
                }
            }
            1 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val activity = fragment.requireActivity()
                    val folder = fragment.folder
                    // folder?.id passes null when the fragment has no folder.
                    xg_2.Z(activity, 0, null, null, folder?.id, null, null, 108)
                }
            }
            2 -> {
                Logger.log()
                // The safe cast turns this mode into a no-op for any other host activity.
                val folderActivity = fragment.activity as? FolderActivity
                if (folderActivity != null) {
                    xg_2.c0(folderActivity, null, fragment.importLauncher, null, null, 54)
                }
            }
            // The applicationContext cast is unchecked. The action is cleared after it runs, so a
            // later result does not run it again.
            3 -> {
                Logger.log()
                (fragment.activity?.applicationContext as AppDelegate).pendingAction?.invoke()
                (fragment.activity?.applicationContext as AppDelegate).pendingAction = null
            }
            else -> {
                val activityResult = result as ActivityResult
                Log.e("", "Return from Move Laucher")
                // This is reset before the result code is checked, so a cancelled move also clears
                // it.
                FolderActivity.moveInProgress = false
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    // -1 means no target, both when the intent is null and when the extra is
                    // absent.
                    val newFolderId = intent?.getIntExtra("CurrentFolderIdKey", -1) ?: -1
                    Logger.log()
                    val fromMergeKey = intent?.getBooleanExtra("FROM_MERGE_KEY", false) ?: false
                    fragment.exitSelectionMode()
                    // The merge branch takes precedence, so with FROM_MERGE_KEY true,
                    // MergeMoveLambda runs even when the folder id is -1.
                    if (fromMergeKey) {
                        p7_2.i(n0_2.T, d0_2.b, 0, MergeMoveLambda(fragment, newFolderId), 2)
                    } else if (newFolderId != -1) {
                        val folderAdapter = fragment.adapter
                        if (folderAdapter != null) {
                            val selectedItems = folderAdapter.getSelectedItems()
                            selectedItems.size
                            val selectionTracker = folderAdapter.selectionTracker
                            if (selectionTracker != null) {
                                val selection = selectionTracker.selection
                                selection?.size()
                            }
                            Logger.log()
                            // Items that are neither DocResult nor Folder are skipped. Each update
                            // copies the item and replaces only its folder id; for example, a
                            // document in folder 3 moved with id 7 is saved with 7.
                            for (item in selectedItems) {
                                val document = item as? DocResult
                                val folder = item as? Folder
                                if (document != null) {
                                    fragment.itemsViewModel.updateDocument(
                                        DocDraft(
                                            document.id,
                                            document.name,
                                            document.timestamp,
                                            document.path,
                                            newFolderId
                                        )
                                    )
                                }
                                if (folder != null) {
                                    fragment.itemsViewModel.updateFolder(
                                        Folder(
                                            folder.id,
                                            newFolderId,
                                            folder.timestamp,
                                            folder.name
                                        )
                                    )
                                }
                            }
                            // The selection is cleared only after every update has been issued.
                            folderAdapter.selectionTracker?.clearSelection()
                        }
                    }
                }
            }
        }
    }
}
