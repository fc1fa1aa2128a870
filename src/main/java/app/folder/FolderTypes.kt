package app.folder

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.SelectionTracker
import app.docs.DocResult
import app.docs.Folder
import app.docs.FolderRow
import app.navigation.AppContextUtils
import app.navigation.xg_2
import app.pdfimport.CallbackClickListener
import com.google.android.material.appbar.MaterialToolbar
import kotlin.jvm.internal.Ref
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import java.io.File

/** A document row of the folder list. */
typealias ImageEntity = DocResult

/** A subfolder row of the folder list. */
typealias FolderEntity = Folder

/** The folder list's result launchers (modes 0 to 4). */
typealias FolderResultCallback = FolderMoveResultHandler

/** Sort key 0: last modified. */
val DocResult.creationDate: Long get() = timestamp

/** Sort key 1: name. */
val DocResult.documentTitle: String get() = title.orEmpty()

/** Sort key 2 (size): the PDF's length, or the page count while the document has no PDF. */
val DocResult.startEditTimestamp: Long
    get() = path?.let { File(it) }?.takeIf { it.isFile }?.length() ?: (pageNum?.toLongOrNull() ?: 0L)

val Folder.creationDate: Long get() = timestamp

val Folder.documentTitle: String get() = title.orEmpty()

/** A folder has no size of its own, so sorting by size keeps the folders' order. */
val Folder.startEditTimestamp: Long get() = 0L

/** The folder's documents (kind 0) or subfolders (kind 1) changed: the list is rebuilt and sorted. */
class FolderListObserver(private val kind: Int, private val view: View, private val fragment: FolderFragment) :
    Observer<List<Any?>> {
    override fun onChanged(value: List<Any?>) {
        if (kind == 0) {
            fragment.itemList.clear()
            value.forEach { fragment.itemList.add(it as DocResult) }
        } else {
            fragment.folderList.clear()
            value.forEach { fragment.folderList.add(Folder(it as FolderRow)) }
        }
        fragment.adapter?.setItems(fragment.getSortedItems(-1, -1))
    }
}

/**
 * While items are selected, the folder toolbar shows how many and, as on home, the selection's
 * actions replace the gallery/camera bar: share (FolderLaunchAction 0) and delete (1). Without a
 * selection, the folder's title and bar come back.
 */
class SelectionModeListener(
    private val fragment: FolderFragment,
    private val trackerRef: Ref.ObjectRef<Any?>,
    private val folderId: Int,
) : SelectionTracker.SelectionObserver<Long>() {
    override fun onSelectionChanged() {
        val tracker = trackerRef.element as SelectionTracker<*>
        val toolbar = fragment.activity?.findViewById<MaterialToolbar>(R.id.folderAppbar) ?: return
        val activity = fragment.requireActivity()
        activity.findViewById<View>(R.id.selectionLayout)?.visibility = if (tracker.hasSelection()) View.VISIBLE else View.GONE
        if (tracker.hasSelection()) {
            toolbar.title = tracker.selection.size().toString() + " " + fragment.getString(R.string.item_selcted)
            activity.findViewById<View>(R.id.folder_card_gal_cam)?.visibility = View.GONE
            fragment.adapter?.let { adapter ->
                activity.findViewById<View>(R.id.selectionShare)?.setOnClickListener(CallbackClickListener(FolderLaunchAction(adapter, fragment), 1))
                activity.findViewById<View>(R.id.selectionDelete)?.setOnClickListener(CallbackClickListener(FolderLaunchAction(fragment, adapter), 2))
            }
        } else {
            fragment.updateMoveLayout()
        }
    }
}

/** 0: the gallery button imports pictures into this folder; 1: the toolbar's back arrow. */
class FolderActionClickListener(private val fragment: FolderFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> xg_2.c0(fragment.requireActivity() as AppCompatActivity, null, fragment.importLauncher, null, null, 54)
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}

/**
 * (folderId, fragment): the move button picks this folder as the move target and returns it to the
 * caller. (fragment, folderId): the camera button scans into this folder.
 */
class FolderButtonClickListener private constructor(
    private val fragment: FolderFragment,
    private val folderId: Int,
    private val pickTarget: Boolean,
) : View.OnClickListener {
    constructor(folderId: Int, fragment: FolderFragment) : this(fragment, folderId, true)
    constructor(fragment: FolderFragment, folderId: Int) : this(fragment, folderId, false)

    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        if (pickTarget) {
            // The folder itself is the target; a merge returns a document through its row instead.
            val result = Intent().putExtra("CurrentFolderIdKey", folderId).putExtra("FROM_MERGE_KEY", false)
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        } else {
            AppContextUtils.launchCamera(activity, folderId)
        }
    }
}
