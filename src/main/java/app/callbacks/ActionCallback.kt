/*
 * One callback object serves many screens: the action code picks the handler, and owner and
 * payload are cast to whatever that branch expects, so a mismatched type throws
 * ClassCastException. invoke casts the incoming value and routes it to one of five handlers, and
 * each handler switches on the same action again to pick its branch. The branches save or crop
 * bitmaps, rename documents, share files, delete or update selected items, copy a document to a
 * picked destination and return a signature file. Any action number not listed in invoke goes to
 * onCompleted.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import com.google.android.material.appbar.MaterialToolbar

import app.ads.PrefsStore
import app.docs.DocDraft
import app.docs.DocResult
import app.docs.Folder
import app.docs.PageImage
import app.attr.SyncItemCount
import app.batch.work.SaveBitmapCoroutine
import app.folder.FolderFragment
import app.pdfimport.ItemListAdapter
import app.pdfimport.PageRegistry
import app.list.ShareOption
import app.logging.Logger2
import app.signature2.ApplyItemProcessing
import app.signature2.SignatureFileTask
import app.signature2.SignatureFragment
import app.ui.documents.DocumentCallbacks
import app.util.DocumentActions
import app.util.FilePathUtils

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.internal.n_2
import kotlinx.coroutines.launch

import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity
import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsFragment
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity
import pdf.scanner.docscanner.scannerapp.free.activities.settings.PdfDisplaySettingsActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity
import pdf.scanner.docscanner.scannerapp.free.copyFileWithDefaults
import pdf.scanner.docscanner.scannerapp.free.shareImages
import pdf.scanner.docscanner.scannerapp.free.view.PdfFile

import java.io.File
import java.util.Objects

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Holds the routing code and the two objects a branch reads; as a one-argument function it can be
 * passed wherever a (Any?) -> Unit is expected.
 */
class ActionCallback(
    val owner: Any?,
    val action: Int,
    val payload: Any?,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /** invoke under the name the signature applier calls. */
    fun apply(value: Any?) = invoke(value)

    /**
     * The value's type depends on the action: for example, action 14 with value 2 runs
     * ApplyItemProcessing for position 2, while action 9 expects a Boolean.
     */
    override fun invoke(value: Any?) {
        when (action) {
            1 -> onBitmapReady(value as Bitmap?)
            2, 3, 6, 9 -> onConfirmed(value as Boolean)
            4, 5 -> prepareAndShareImages(value as ShareOption)
            7, 11, 12 -> onNameEntered(value as String)
            8, 10 -> onPhotoUriReady(value as Uri)
            13 -> onBitmapReady(value as Bitmap?)
            14 -> {
                val position = (value as Number).toInt()
                val fragment = owner as SignatureFragment
                val activity = fragment.activity
                if (activity != null) {
                    // Runs on the IO dispatcher in the activity's lifecycleScope, so the work is
                    // cancelled with the activity; a fragment with no activity does nothing.
                    activity.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = { ApplyItemProcessing(payload as SignActivity, position, fragment).run() }
                    )
                }
            }
            else -> onCompleted(value as Throwable?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onBitmapReady(bitmap: Bitmap?) {
        when (action) {
            1 -> {
                val activity = owner as BatchEditActivity
                activity.viewModel.viewModelScope.launch(
                    block = SaveBitmapCoroutine(payload as PageImage?, bitmap, activity)
                )
            }
            else -> {
                Objects.toString(bitmap)
                Logger2.log()
                (owner as PageImage).croppedBitmap = bitmap
                val cb = payload as ((Bitmap?) -> Unit)?
                cb?.invoke(bitmap)
            }
        }
    }

    /**
     * Action 7 renames a group's document, 11 retitles a search result and 12 saves the chosen
     * default page size.
     */
    fun onNameEntered(name: String) {
        when (action) {
            7 -> {
                val activity = owner as GroupActivity
                activity.docResult
                // The title is set before the save or rename, so it stays set even when the rename
                // below fails.
                activity.docResult.title = name
                activity.docResult.toString()
                Logger2.log()
                when {
                    // A document with no stored path has no file to rename yet, so it is saved
                    // under the new title, with the payload text view and the name passed on to
                    // the completion object.
                    activity.docResult.path.isNullOrEmpty() -> {
                        val docResult = activity.docResult
                        val pages = PageRegistry.pages
                        val viewModel = activity.viewModel
                        val view = payload as TextView?
                        DocumentActions.saveDocument(
                            activity, docResult, pages, viewModel, true, null,
                            n_2(view, name, activity, 3)
                        )
                    }

                    else -> {
                        // When the path cannot be resolved from the URI, nothing is renamed or
                        // updated.
                        FilePathUtils.getPath(activity, Uri.parse(activity.docResult.path!!))?.let { oldPath ->
                            val view = payload as TextView?
                            val sourceFile = File(oldPath)
                            // dropLast(4) removes a four-character extension such as ".pdf".
                            // replace swaps that base name within the file name only, and the
                            // parent folder is kept.
                            val newPath = File(sourceFile.parentFile, sourceFile.name.replace(
                                sourceFile.name.dropLast(4),
                                activity.docResult.title, ignoreCase = false
                            )).path
                            // For /docs/Scan.pdf and the title Invoice, Scan is replaced and the
                            // target becomes /docs/Invoice.pdf.
                            val destinationFile = File(newPath)
                            sourceFile.path
                            Logger2.log()
                            destinationFile.exists()
                            destinationFile.path
                            Logger2.log()
                            // renameTo returns false on failure, and then the stored path, the
                            // text view, the toolbar and the database row are left as they were.
                            if (sourceFile.renameTo(destinationFile)) {
                                sourceFile.path
                                Logger2.log()
                                destinationFile.exists()
                                destinationFile.path
                                Logger2.log()
                                // The new location is stored as a file URI so that Uri.parse and
                                // getPath above resolve it on the next rename.
                                activity.docResult.path = Uri.fromFile(destinationFile).toString()
                                view?.text = name
                                activity.findViewById<MaterialToolbar>(R.id.groupTopAppBar)?.title = name
                                // Persists the renamed document through a new DocDraft built from
                                // the updated result.
                                activity.viewModel.update(DocDraft(activity.docResult))
                            } else Logger2.log()
                        }
                    }
                }
            }
            // Only a view whose context is a SearchActivity is handled; any other context does
            // nothing, and runCatching drops any exception.
            11 -> {
                val context = (owner as View).context
                (context as? SearchActivity)?.let { sa ->
                    runCatching {
                        // The item is matched with equals against the payload; only a DocResult
                        // gets the new title, and then the current query is run again.
                        sa.getItems().find { it == payload }?.let { item ->
                            val index = sa.getItems().indexOf(item)
                            if (index in sa.getItems().indices) {
                                (sa.getItems()[index] as? DocResult)?.let { docResult ->
                                    docResult.title = name
                                }
                            }
                        }
                        sa.search(sa.query)
                    }
                }
            }
            else -> {
                "    selected Page   : $name"
                Logger2.log()
                // The else branch serves action 12: the name is stored under the default page size
                // key and shown in the payload text view.
                val activity = owner as PdfDisplaySettingsActivity
                PrefsStore.from(activity).putString(activity.getString(R.string.default_page_size_key), name)
                (payload as TextView).text = name
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun prepareAndShareImages(option: ShareOption) {
        when (action) {
            4 -> {
                // Only a FolderActivity host is used; a detached fragment or any other host does
                // nothing.
                val activity = (owner as FolderFragment).activity as? FolderActivity
                if (activity != null) {
                    shareImages(activity, option.percent, *(payload as List<PageImage>).toTypedArray())
                }
            }
            else -> {
                val fragment = owner as FolderFragment
                try {
                    val activity = fragment.activity
                    if (activity != null) {
                        val subject = fragment.getString(R.string.app_name) + " " +
                            fragment.getString(R.string.export_as_pdf)
                        val title = fragment.getString(R.string.share_via)
                        // The documents arrive wrapped in a Ref.ObjectRef, so its element is read
                        // when the share runs.
                        val docs = (payload as Ref.ObjectRef<*>).element as Iterable<DocResult>
                        val uris = docs.map {
                            // The authority is the package name plus .provider; FileProvider
                            // throws for a file outside its configured paths, and that lands in
                            // the catch below.
                            FileProvider.getUriForFile(
                                fragment.activity!!,
                                fragment.activity?.packageName + ".provider",
                                File(FilePathUtils.getPath(fragment.requireActivity(), Uri.parse(it.path)))
                            )
                        }.toTypedArray()
                        pi_2.s(activity, subject, title, *uris, isImage = false)
                    }
                } catch (e: Throwable) {
                    e.toString()
                    Logger2.log()
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun onCompleted(throwable: Throwable?) {
        when (action) {
            else -> if (throwable == null) {
                val activity = owner as SignaturePadActivity
                val file = payload as File
                // GlobalScope keeps SignatureFileTask running after the activity finishes just
                // below.
                GlobalScope.launch(Dispatchers.IO, block = SignatureFileTask(activity, file))
                val intent = Intent()
                // The caller reads the file path from EXTRA_RESULT_PATH together with RESULT_OK.
                intent.putExtra("EXTRA_RESULT_PATH", file.path)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    /**
     * Each branch acts only when the user confirmed; false does nothing.
     */
    fun onConfirmed(confirmed: Boolean) {
        when (action) {
            2 -> if (confirmed) {
                val fragment = owner as DocumentsFragment
                val adapter = payload as ItemListAdapter
                // map builds a separate list, so clearing the selection next leaves the deletion
                // list intact; every selected item must be a PdfFile.
                val itemsToDelete = adapter.selectedItems.map { it as PdfFile }
                adapter.selectionTracker?.clearSelection()
                itemsToDelete.forEach {
                    if (File(it.path).delete()) {
                        Logger2.log()
                    } else Logger2.log()
                    // update runs inside the loop once the item at the last index has been tried,
                    // whether or not its delete succeeded.
                    if (itemsToDelete.indexOf(it) == itemsToDelete.size - 1)
                        fragment.update()
                }
            }
            3 -> if (confirmed) {
                val file = File((owner as PdfFile).path)
                file.path
                Logger2.log()
                // Only a successful delete notifies the optional payload callbacks.
                if (file.delete()) {
                    file.exists()
                    Logger2.log()
                    (payload as DocumentCallbacks?)?.update()
                } else Logger2.log()
            }

            6 -> if (confirmed) {
                val fragment = owner as FolderFragment
                val adapter = payload as ItemListAdapter
                // Each selected item is checked against both types: a DocResult has its status set
                // to null by docId, a Folder gets its count synced on IO, and an item of neither
                // type is skipped.
                for (item in adapter.selectedItems) {
                    val docResult = item as? DocResult
                    val folder = item as? Folder
                    if (docResult != null) {
                        fragment.itemViewModel.updateDocumentStatus(docResult.docId, null)
                    }
                    if (folder != null) {
                        val model = fragment.itemViewModel
                        model.viewModelScope.launch(Dispatchers.IO, block = SyncItemCount(model, folder))
                    }
                }
                // Cleared after the loop, since the loop reads adapter.selectedItems directly.
                adapter.selectionTracker?.clearSelection()
            }
            else -> if (confirmed) {
                (owner as HistoryViewHolder).itemVM?.deleteDocument(DocDraft(payload as DocResult))
            }
        }
    }

    /**
     * Both branches copy a document to the destination URI returned by a picker: action 8 copies a
     * group's document and the else branch, action 10, copies the options screen's document.
     */
    fun onPhotoUriReady(uri: Uri) {
        when (action) {
            8 -> {
                val result = owner as ActivityResult
                val activity = payload as GroupActivity
                runCatching {
                    // The destination is null when the picker returned no data, and then nothing
                    // is copied. A failed copy is shown as a toast by copyFileWithDefaults.
                    val destinationFileUri = result.data?.data
                    if (destinationFileUri != null) {
                        // The document's own path is preferred; the passed uri is used only when
                        // that path is null.
                        val path = activity.docResult.path ?: uri.toString()
                        val sourceFileUri = Uri.parse(path)
                        copyFileWithDefaults(activity, sourceFileUri, destinationFileUri)
                    }
                }
            }
            else -> {
                val result = owner as ActivityResult
                val activity = payload as OptionsActivity
                // runCatching drops any exception, so a failed parse or copy does not reach the
                // caller.
                runCatching {
                    val destinationFileUri = result.data?.data
                    if (destinationFileUri != null) {
                        // Same fallback as action 8, with the path read from viewBinding, which
                        // may itself be null.
                        val path = activity.viewBinding?.path ?: uri.toString()
                        val sourceFileUri = Uri.parse(path)
                        copyFileWithDefaults(activity, sourceFileUri, destinationFileUri)
                    }
                }
            }
        }
    }
}
