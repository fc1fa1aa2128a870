/*
 * Runs one bulk action on the items selected in the home list, picked by an integer code fixed
 * when the object is built. Codes 0 and 3 take the selected documents, start one coroutine per
 * document that appends its pages to a shared list, and then open the share-as dialog with
 * callbacks that hold that list and the document list. Codes 1 and 4 copy the selection into
 * AppBridge's shared lists and open the folder picker in move mode. Code 2 and every other value
 * open the delete sheet, and each pair differs only in the mode number given to its callbacks.
 */
package app.actions

import app.docs.DocResult
import app.docs.Folder
import app.navigation.AppBridge
import app.pdfimport.FileDialogs
import app.pdfimport.ItemListAdapter
import app.util2.CommonUtils
import androidx.lifecycle.t0_2
import kotlin.jvm.internal.Ref
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet
import app.util.DocUtils
import qe.e_2

class ImportActionLambda : () -> Unit {
    /**
     * Branch selector read by invoke: 0 and 3 share, 1 and 4 move, and 2 or any other value
     * deletes.
     */
    private val action: Int
    private val selection: ItemListAdapter
    private val fragment: HomeFragment

    constructor(
        fragment: HomeFragment,
        selection: ItemListAdapter,
        action: Int,
    ) {
        this.action = action
        this.selection = selection
        this.fragment = fragment
    }

    /**
     * Same result as the first constructor with the first two arguments in swapped order, so
     * either call order builds an equal object.
     */
    constructor(
        selection: ItemListAdapter,
        fragment: HomeFragment,
        action: Int,
    ) {
        this.action = action
        this.selection = selection
        this.fragment = fragment
    }

    override operator fun invoke() {
        when (action) {
            0 -> {

                // The documents sit in a Ref holder, and the holder itself is what ExportCallback
                // receives.
                val parsedItems = Ref.ObjectRef<List<DocResult>>()
                parsedItems.element = selection.getSelectedItems()
                    .filterIsInstance<DocResult>()

                // ShareCallback gets this same list instance, so it sees every page the launched
                // tasks have appended by the time it reads the list.
                val pagesList = ArrayList<Any>()
                for (item in parsedItems.element) {
                    // One coroutine per document, all in the view model's scope; for two selected
                    // documents, two LoadItemsTask runs each append that document's pages here.
                    DocUtils.launchWithDefaults(
                        CommonUtils.getViewModelScope(fragment.itemViewModel),
                        action = { LoadItemsTask(fragment, item, pagesList).run() }
                    )
                }

                // requireActivity throws if the fragment is detached, and the cast throws if the
                // host activity is not a MainActivity.
                FileDialogs(fragment.requireActivity() as MainActivity).showShareAs(
                    ShareSuccessCallback = ShareCallback(
                        fragment,
                        pagesList,
                        0
                    )::apply,
                    ExportCallback = ExportCallback(
                        fragment,
                        parsedItems,
                        0
                    )::apply,
                    scope = t0_2.b0,
                    launcher = fragment.pickDocLauncher
                )

                // The selection is cleared as soon as the dialog opens; the callbacks use the
                // lists captured above, not the tracker.
                selection.selectionTracker?.clearSelection()
            }

            1 -> {

                val folders = selection.getSelectedItems()
                    .filterIsInstance<Folder>()

                // addAll appends the selected folders and documents to whatever AppBridge's lists
                // already hold.
                AppBridge.folderList.addAll(folders)
                AppBridge.documentList.addAll(
                    selection.getSelectedItems()
                        .filterIsInstance<DocResult>()
                )

                // runCatching swallows any exception here, including requireActivity failing on a
                // detached fragment, and in that case the picker is not launched.
                runCatching {
                    val activity = fragment.requireActivity()
                    var parentId = 0
                    try {
                        // Collects each selected folder's parentId for lastOrNull.
                        val excludeIds = ArrayList<Int>(e_2.m(folders))
                        for (f in folders) {
                            excludeIds.add(f.parentId)
                        }
                        // If the parentIds are 3 and then 7, this gives 7. With no folder
                        // selected, lastOrNull is null, the cast to Number throws, and the catch
                        // keeps 0.
                        parentId = (excludeIds.lastOrNull() as Number).toInt()
                    } catch (e: Throwable) {
                        // no folder selected: keep 0
                    }

                    // canMerge is true only when the selection holds documents and no folders.
                    AppBridge.launchFolderForMove(
                        activity = activity,
                        folderId = parentId,
                        move = true,
                        canMerge = folders.isEmpty(),
                        launcher = fragment.pickFolderLauncher
                    )
                }
            }


            2 -> {
                // Mode 0 tells DeleteConfirmCallback which of the two delete flows this is; the
                // else branch passes 1.
                showDeleteBottomSheet(
                    context = fragment.requireActivity(),
                    onConfirm = DeleteConfirmCallback(fragment, selection, 0)
                )
            }
            // Same flow as code 0, but pages come from LoadFolderItemsTask, both callbacks get
            // mode 1, and t0_2.c0 is passed in place of b0.
            3 -> {

                val parsedItems = Ref.ObjectRef<List<DocResult>>()
                parsedItems.element = selection.getSelectedItems()
                    .filterIsInstance<DocResult>()

                val pagesList = ArrayList<Any>()
                for (item in parsedItems.element) {
                    DocUtils.launchWithDefaults(
                        CommonUtils.getViewModelScope(fragment.itemViewModel),
                        action = { LoadFolderItemsTask(fragment, item, pagesList).run() }
                    )
                }

                FileDialogs(fragment.requireActivity() as MainActivity).showShareAs(
                    ShareSuccessCallback = ShareCallback(
                        fragment,
                        pagesList,
                        1
                    )::apply,
                    ExportCallback = ExportCallback(
                        fragment,
                        parsedItems,
                        1
                    )::apply,
                    scope = t0_2.c0,
                    launcher = fragment.pickDocLauncher
                )

                selection.selectionTracker?.clearSelection()
            }

            // Same steps as code 1, with the same parentId rule and the same canMerge rule.
            4 -> {

                val folders = selection.getSelectedItems()
                    .filterIsInstance<Folder>()

                AppBridge.folderList.addAll(folders)
                AppBridge.documentList.addAll(
                    selection.getSelectedItems()
                        .filterIsInstance<DocResult>()
                )

                runCatching {
                    val activity = fragment.requireActivity()
                    var parentId = 0
                    try {
                        val excludeIds = ArrayList<Int>(e_2.m(folders))
                        for (f in folders) {
                            excludeIds.add(f.parentId)
                        }
                        parentId = (excludeIds.lastOrNull() as Number).toInt()
                    } catch (e: Throwable) {
                        // no folder selected: keep 0
                    }

                    AppBridge.launchFolderForMove(
                        activity = activity,
                        folderId = parentId,
                        move = true,
                        canMerge = folders.isEmpty(),
                        launcher = fragment.pickFolderLauncher
                    )
                }
            }


            else -> {
                // Reached for code 5 and for any value not matched above, including negative ones.
                showDeleteBottomSheet(
                    context = fragment.requireActivity(),
                    onConfirm = DeleteConfirmCallback(fragment, selection, 1)
                )
            }

        }

    }
}
