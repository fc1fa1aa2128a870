/*
 * Routes LiveData emissions, a barcode-scan success and folder toolbar menu clicks through one
 * class whose constructor fixes a target, an integer type and an argument. Only onChanged switches
 * on type: 16, 17, 19, 20 and 21 each cast target and argument to one screen pairing, and every
 * other value, 18 included, is handled as the signature-restore case. onSuccess and
 * onMenuItemClick ignore type and always cast to one fixed pairing each. The caller must therefore
 * build each instance with the pairing that the registered method expects, or the first cast
 * throws ClassCastException. No state is kept between calls beyond the three constructor fields.
 */
package app.dispatch3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import barcode.BarcodeViewModel
import barcode.SaveBarcodeBlock
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import crop.CropPagesFragment
import crop.LoadPagesBlock
import crop.NoPagesBlock
import folders.CreateFolderCallback
import app.folder.FolderFragment
import app.util.p7_2
import home.HomeFragment
import importing.ImportController
import importing.ImportFilesFragment
import importing.ImportItem
import importing.ImportPreviewFragment
import logging.DebugLog
import media.MediaFile
import models.PlacedSignature
import models.SavedSignature
import models.SignatureImage
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import pdf.scanner.docscanner.scannerapp.free.showCreateFolderDialog
import pdf.scanner.docscanner.scannerapp.free.showSortDialog
import pdf.scanner.docscanner.scannerapp.free.transitionOptions
import shared.DeferredAction
import shared.SignatureEvent
import sorting.SortChangeCallback
import tasks.RunActionBlock
import java.util.Objects

/**
 * Callback shared by many call sites; [type] selects what each callback method does
 * with [target] and [argument].
 */
class MultiTargetHandler(
    @JvmField val target: Any?,
    @JvmField val type: Int,
    @JvmField val argument: Any?
) : androidx.lifecycle.Observer<Any?>, OnSuccessListener<Any?>, Toolbar.OnMenuItemClickListener {
    /**
     * Expects target to be an Activity and argument a BarcodeViewModel. The scanned Barcode
     * becomes a record through ah_2.i, which is then handed to SaveBarcodeBlock through p7_2.a and
     * finally passed with "N" to ah_2.t.
     */
    override fun onSuccess(o: Any?) {
        val activity = target as Activity
        val viewModel = argument as BarcodeViewModel
        val barcode = o as Barcode
        Log.e("mBarcodeMGoogle", "Success=" + barcode.rawValue)
        Log.e("mBarcodeType", "A=" + barcode.format)
        val record = ah_2.i(activity, barcode)
        // The format is copied onto the record before SaveBarcodeBlock is built, so the block
        // receives a record that already carries it.
        record.format = barcode.format
        p7_2.a(yh.a_2.c(viewModel), hf.d0_2.b, SaveBarcodeBlock(viewModel, record, null))
        ah_2.t(activity, record, "N")
    }

    /**
     * Each branch casts target, argument and the emitted value for its own type, so a mismatched
     * pairing fails at the first cast of that branch.
     */
    override fun onChanged(o: Any?) {
        when (type) {
            16 -> {
                val fragment = target as CropPagesFragment
                val activity = argument as CroppingActivity
                val granted = o as Boolean?
                DebugLog.trace()
                // The emitted Boolean, which may be null, goes into DeferredAction with mode 2.
                // That action is wrapped in RunActionBlock and launched through p7_2.i with the
                // fragment.
                val action = DeferredAction(fragment, granted, activity, 2)
                p7_2.i(wf.r_2.c(fragment), hf.d0_2.b, 0, RunActionBlock(action, null), 2)
            }

            17 -> {
                val activity = target as CroppingActivity
                // updated is a flag the caller holds across emissions. Once set, it keeps
                // LoadPagesBlock from being launched again by this observer.
                val updated = argument as kotlin.jvm.internal.Ref.BooleanRef
                val pages = o as List<*>
                pages.size
                DebugLog.trace()
                // An empty page list launches NoPagesBlock on every emission. A retake's crop
                // screen keeps the pages its caller holds, with the retaken one that only they hold.
                if (pages.isEmpty()) {
                    p7_2.i(yh.a_2.c(activity.viewModel), hf.d0_2.b, 0, NoPagesBlock(activity, null), 2)
                } else if (!updated.element && activity.retakePosition == null) {
                    updated.element = true
                    p7_2.i(yh.a_2.c(activity.viewModel), hf.d0_2.b, 0, LoadPagesBlock(activity, null), 2)
                }
            }

            19 -> {
                val fragment = target as HomeFragment
                val view = argument as View
                val items = o as List<*>
                // documents is cleared and refilled in place rather than reassigned, so anything
                // else holding this same list sees the new contents.
                val documents = fragment.documents
                documents.clear()
                (documents as MutableList<Any?>).addAll(items)
                // The sort control is hidden only when documents and folders are both empty. For
                // example, no documents but one folder keeps it visible.
                if (documents.isEmpty() && fragment.folders.isEmpty()) {
                    val sortIcon: View = view.findViewById<LinearLayout>(R.id.sort_icon)
                    sortIcon.visibility = View.GONE
                } else {
                    val sortIcon: View = view.findViewById<LinearLayout>(R.id.sort_icon)
                    sortIcon.visibility = View.VISIBLE
                }
                // This filtered result is the one posted to the activity at the end of the branch.
                val visibleItems = fragment.filterItems(1, 3)
                visibleItems.size
                DebugLog.trace()
                val adapter = fragment.adapter
                if (adapter != null) {
                    // The adapter gets filterItems(-1, -1), while the activity receives
                    // filterItems(1, 3); the adapter's comes last, so the sort label shows the
                    // stored choice.
                    adapter.submitItems(fragment.filterItems(-1, -1))
                }
                // postValue delivers later on the main thread, so a fresh ArrayList copy is posted
                // rather than visibleItems itself.
                val activity = fragment.activity as MainActivity
                (activity.homeItems.value as androidx.lifecycle.MutableLiveData<Any?>).postValue(ArrayList(visibleItems))
            }

            20 -> {
                // folderName is a mutable holder shared with the caller. This branch may set it to
                // null, and later emissions then see no folder filter.
                val folderName = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val fragment = argument as ImportFilesFragment
                val files = o as List<MediaFile>
                files.size
                Objects.toString(folderName.element)
                DebugLog.trace()
                // The dialog from fragment.j() is cancelled only if it is showing and the host
                // activity is neither finishing nor destroyed.
                val dialog: Dialog? = fragment.j()
                if (dialog != null && dialog.isShowing) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && !activity.isFinishing) {
                        val currentActivity: Activity? = fragment.activity
                        if (currentActivity != null && !currentActivity.isDestroyed) {
                            fragment.j()?.cancel()
                        }
                    }
                }
                // A non-empty list re-enables the drop-down, rebuilds importItems and the adapter,
                // and hides the empty view. An empty list only shows the empty-state image and
                // text, leaving importItems and the adapter as they were.
                if (!files.isEmpty()) {
                    val importActivity = fragment.activity as? ImportActivity
                    val clickable: Boolean? =
                        (importActivity?.`_$_findCachedViewById`(R.id.importDropDownMenu) as TextView?)?.isClickable
                    Log.e(fragment.logTag, "0InsertDataInAdapter:  --->>> " + clickable)
                    val dropDownMenu =
                        (fragment.activity as? ImportActivity)?.`_$_findCachedViewById`(R.id.importDropDownMenu) as TextView?
                    if (dropDownMenu != null) {
                        dropDownMenu.isClickable = true
                    }
                    (fragment.activity as? ImportActivity)?.importItems?.clear()
                    // Kotlin's String?.equals accepts a null receiver, so an empty holder simply
                    // does not match. Choosing the all-files label resets the holder to null,
                    // meaning no filter.
                    if ((folderName.element as String?).equals(fragment.getString(R.string.all_files), false)) {
                        folderName.element = null
                    }
                    val selectedFolder = folderName.element as String?
                    // Only files of the chosen folder; null means no folder filter.
                    val filtered = selectedFolder?.let { folder ->
                        val matching = ArrayList<MediaFile>()
                        for (file in files) {
                            val fileFolder = file.folderName
                            // Example: with the holder set to Camera and files in Camera, Download
                            // and one with no folder, only the Camera file is kept.
                            if (fileFolder != null && fileFolder == folderName.element) {
                                matching.add(file)
                            }
                        }
                        val items = ArrayList<ImportItem>(matching.size)
                        for (file in matching) {
                            // Each ImportItem pairs the file id with its path converted to a
                            // string.
                            items.add(ImportItem(file.id, file.path.toString()))
                        }
                        items.size
                        DebugLog.trace()
                        (fragment.activity as? ImportActivity)?.importItems?.addAll(items)
                        fragment.adapter?.setItems(items)
                        val menu =
                            (fragment.activity as? ImportActivity)?.`_$_findCachedViewById`(R.id.importDropDownMenu) as TextView?
                        menu?.text = folder
                    }
                    // The let block ends in an assignment, so it yields Unit whenever a folder is
                    // set. filtered is therefore null only when no folder was chosen, and exactly
                    // one of the two fill paths runs.
                    if (filtered == null) {
                        files.size
                        DebugLog.trace()
                        val items = ArrayList<ImportItem>(files.size)
                        for (file in files) {
                            items.add(ImportItem(file.id, file.path.toString()))
                        }
                        (fragment.activity as? ImportActivity)?.importItems?.addAll(items)
                        fragment.adapter?.setItems(items)
                        val menu =
                            (fragment.activity as? ImportActivity)?.`_$_findCachedViewById`(R.id.importDropDownMenu) as TextView?
                        menu?.text = fragment.getString(R.string.all_files)
                    }
                    val emptyView = fragment.`_$_findCachedViewById`(R.id.language_empty_view) as LinearLayout?
                    emptyView?.visibility = View.GONE
                } else {
                    val emptyImage = fragment.`_$_findCachedViewById`(R.id.bsl_no_text_found_iv) as ImageView?
                    emptyImage?.setImageResource(R.drawable.ic_history_empty_img)
                    val emptyText = fragment.`_$_findCachedViewById`(R.id.bsl_no_text_found_tv) as TextView?
                    emptyText?.text = fragment.getString(R.string.no_file_found)
                }
            }

            21 -> {
                val activity = target as ImportActivity
                val controller = argument as ImportController
                // The emitted Boolean decides whether the thumbnail strip scrolls to the newest
                // selection.
                val moveToLast = o as Boolean?
                val bottomBar = activity.`_$_findCachedViewById`(R.id.bottom_bar) as ConstraintLayout?
                if (bottomBar != null) {
                    val selected = controller.adapter?.selectedItems
                    // The bottom bar shows when at least one item is selected, or when an
                    // ImportPreviewFragment is among the activity's fragments. Otherwise it is
                    // hidden.
                    val visible = if (selected != null && !selected.isEmpty()) {
                        true
                    } else {
                        activity.supportFragmentManager.fragments
                            .lastOrNull { it is ImportPreviewFragment } != null
                    }
                    bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
                }
                val countView = activity.`_$_findCachedViewById`(R.id.importCountTV) as TextView?
                if (countView != null) {
                    val label = activity.getString(R.string.import_string)
                    val count: Int? = controller.adapter?.selectedItems?.size
                    // Example: with label L and three selected items, the text reads L(3).
                    countView.text = label + "(" + count + ")"
                }
                // Example: four selected items scroll the horizontal list to position 3, the last
                // selected index.
                if (moveToLast!!) {
                    val selected = controller.adapter?.selectedItems
                    if (selected != null) {
                        val recyclerView =
                            activity.`_$_findCachedViewById`(R.id.importHorizontalRecyclerViewImage) as RecyclerView?
                        recyclerView?.smoothScrollToPosition(selected.size - 1)
                    }
                }
            }

            else -> {
                // signatures are the available images, matched by pageNumber. saved holds the
                // stored placements to rebuild.
                val signatures = target as List<SignatureImage>
                val activity = argument as SignActivity
                val saved = o as List<SavedSignature>?
                for (signature in signatures) {
                    signature.pageNumber
                    DebugLog.trace()
                }
                // Placements are restored only while the activity has none, so a repeated emission
                // does not add the same entries twice.
                if (activity.placedSignatures().isEmpty()) {
                    val placed = activity.placedSignatures()
                    // Each saved entry becomes a PlacedSignature with its number, page, position,
                    // size, drawing flag, page dimensions and size percentages. It is paired with
                    // the image whose pageNumber equals the entry's signatureId.
                    val restored = ArrayList<PlacedSignature>(saved!!.size)
                    for (item in saved) {
                        item.signatureId
                        DebugLog.trace()
                        // Falls back to the first signature when the saved one no longer exists.
                        val match = signatures.firstOrNull { it.pageNumber == item.signatureId }
                        val signature = match ?: signatures.first() as SignatureImage
                        restored.add(
                            PlacedSignature(
                                1101,
                                item.sNo,
                                item.pageNum,
                                item.psX,
                                item.psY,
                                item.width,
                                item.height,
                                item.isDrawingEnable,
                                item.pageWidth,
                                item.pageHeight,
                                1101,
                                1101,
                                signature,
                                item.widthPer,
                                item.heightPer
                            )
                        )
                    }
                    // All rebuilt entries are added in one call, and a single REFRESH event
                    // follows the complete batch.
                    placed.addAll(restored)
                    activity.signatureState().post(SignatureEvent.REFRESH)
                }
                signatures.size
                saved!!.size
                DebugLog.trace()
            }
        }
    }

    /**
     * Expects target to be a FolderFragment. Four toolbar ids are handled, and every click,
     * matched or not, returns true, so each is reported as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as FolderFragment
        val job = argument as hf.t_2
        val itemId = item.itemId
        if (itemId == R.id.folder_sort_menu) {
            val activity = fragment.activity as? FolderActivity
            if (activity != null) {
                // The sort dialog is keyed by the folder screen's class name, the key its list reads back.
                showSortDialog(activity, fragment.javaClass.simpleName, SortChangeCallback(fragment, 1))
            }
        } else if (itemId == R.id.folder_create_menu) {
            val folder = fragment.currentFolder
            // Creating a folder needs the open folder's id, which the callback receives. With no
            // current folder, or a host that is not a FolderActivity, the click does nothing.
            if (folder != null) {
                val folderId = folder.id
                val activity = fragment.activity as? FolderActivity
                if (activity != null) {
                    showCreateFolderDialog(activity, CreateFolderCallback(fragment, folderId))
                }
            }
        } else if (itemId == R.id.folder_rename_menu) {
            // The open folder's new name goes through DispatchLambda 7 (toolbar title and row).
            fragment.currentFolder?.let { folder ->
                pdf.scanner.docscanner.scannerapp.free.showRenameDialog(fragment.requireActivity(), folder.title, 0, app.scanner.callbacks.DispatchLambda(fragment, 7))
            }
        } else if (itemId == R.id.folder_search_menu) {
            DebugLog.trace()
            val context: Context = fragment.requireActivity()
            // SearchActivity starts with transitionOptions as its start options. requireActivity
            // throws IllegalStateException if the fragment is not attached.
            context.startActivity(Intent(context, SearchActivity::class.java), transitionOptions(context))
        }
        return true
    }

}
