package app.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.docs.DocDraft
import app.docs.DocResult
import app.docs.PageImage
import app.navigation.AppContextUtils
import app.pdfimport.PageRegistry
import app.ui.documents.DocumentCallbacks
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import java.io.File

/**
 * A document's PDF and what is done with it: the PDF at the document's path is used when it
 * exists; otherwise it is written from the pages into filesDir and its path stored on the
 * document row. Then it is shared, handed to a save callback, or given to the caller.
 */
object DocumentActions {

    private fun pdfFile(activity: Activity, doc: DocResult): File? =
        doc.path?.let { if (it.startsWith("file:")) File(Uri.parse(it).path!!) else File(it) }?.takeIf { it.exists() && it.length() > 0 }

    private fun pageBitmap(activity: Activity, page: PageImage): Bitmap? {
        val source = page.finalImg ?: page.croppedImg ?: page.originalImg ?: return null
        return activity.contentResolver.openInputStream(Uri.parse(source))?.use { BitmapFactory.decodeStream(it) }
    }

    /** Calls onReady with the document's PDF file, writing it from pages first when needed. */
    private fun withPdf(activity: AppCompatActivity, doc: DocResult, pages: List<PageImage>?, viewModel: ItemsViewModel?, onReady: (File) -> Unit) {
        pdfFile(activity, doc)?.let {
            onReady(it)
            return
        }
        activity.lifecycleScope.launch {
            val pageList = pages ?: viewModel?.getImagesByIdForCrop(doc.docId) ?: emptyList()
            val bitmaps = withContext(Dispatchers.IO) { ArrayList(pageList.mapNotNull { pageBitmap(activity, it) }) }
            val file = File(activity.filesDir, AppContextUtils.buildPdfFileName(doc.title, doc.docId))
            pi_2.f(activity, false, bitmaps, file.absolutePath) {
                // Stored as a file uri, as the app's readers (ExportCallback, HistoryItemAction)
                // parse it; written with an update, which keeps the document's pages.
                doc.path = Uri.fromFile(file).toString()
                viewModel?.updateDocument(DocDraft(doc))
                onReady(file)
            }
        }
    }

    private fun share(activity: AppCompatActivity, file: File, launcher: ActivityResultLauncher<Intent>?) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val subject = activity.getString(R.string.app_name) + " " + activity.getString(R.string.export_as_pdf)
        if (launcher != null) {
            val intent = Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_SUBJECT, subject)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            launcher.launch(Intent.createChooser(intent, activity.getString(R.string.share_via)))
        } else {
            pi_2.s(activity, subject, activity.getString(R.string.share_via), arrayOf(uri), false)
        }
    }

    private fun finish(activity: AppCompatActivity, doc: DocResult, file: File, save: Boolean?, listener: DocumentCallbacks?, launcher: ActivityResultLauncher<Intent>?) {
        if (save == true && listener != null) {
            listener.saveToLocal(doc.title, Uri.fromFile(file).toString())
        } else {
            share(activity, file, launcher)
        }
    }

    /** Saves (through listener.saveToLocal) or shares the document's PDF; its pages come from the database. */
    @JvmStatic
    @JvmOverloads
    fun openDocument(
        host: AppCompatActivity,
        doc: DocResult,
        viewModel: ItemsViewModel,
        save: Boolean? = false,
        listener: DocumentCallbacks? = null,
        resultHolder1: ActivityResultLauncher<Intent>? = null,
    ) = withPdf(host, doc, null, viewModel) { finish(host, doc, it, save, listener, resultHolder1) }

    @JvmStatic
    fun saveItem(activity: AppCompatActivity, doc: DocResult, viewModel: ItemsViewModel, save: Boolean?, resultHolder: ActivityResultLauncher<Intent>?, listener: DocumentCallbacks?) =
        openDocument(activity, doc, viewModel, save, listener, resultHolder)

    /** The same for the document open on screen, whose pages are PageRegistry.pages. */
    @JvmStatic
    fun exportPdf(activity: AppCompatActivity, doc: DocResult, viewModel: ItemsViewModel?, save: Boolean?, unused: Boolean?, listener: DocumentCallbacks?, launcher: ActivityResultLauncher<Intent>?) =
        withPdf(activity, doc, PageRegistry.pages, viewModel) { finish(activity, doc, it, save, listener, launcher) }

    @JvmStatic
    fun exportPdfWithDefaults(activity: AppCompatActivity, doc: DocResult, viewModel: ItemsViewModel?, save: Boolean?, unused: Boolean?, listener: DocumentCallbacks?, launcher: ActivityResultLauncher<Intent>?, defaultsMask: Int) =
        exportPdf(activity, doc, viewModel, save, unused, listener, launcher)

    @JvmStatic
    fun showSaveSheet(activity: AppCompatActivity, doc: DocResult, viewModel: ItemsViewModel?, save: Boolean?, unused: Boolean?, listener: DocumentCallbacks?, launcher: ActivityResultLauncher<Intent>?) =
        exportPdf(activity, doc, viewModel, save, unused, listener, launcher)

    @JvmStatic
    fun showOptionsSheet(activity: AppCompatActivity, doc: DocResult, viewModel: ItemsViewModel?, save: Boolean?, unused: Boolean?, listener: DocumentCallbacks?, launcher: ActivityResultLauncher<Intent>?, defaultsMask: Int) =
        exportPdf(activity, doc, viewModel, save, unused, listener, launcher)

    /** Writes (or finds) the document's PDF from pages and hands its file uri to callback. */
    @JvmStatic
    @JvmOverloads
    fun saveDocument(
        activity: AppCompatActivity,
        doc: DocResult,
        pages: List<PageImage>?,
        viewModel: ItemsViewModel?,
        first: Boolean?,
        second: Boolean?,
        callback: ((Uri) -> Any?)?,
        defaultsMask: Int = 0,
    ) = withPdf(activity, doc, pages, viewModel) { callback?.invoke(Uri.fromFile(it)) }

    @JvmStatic
    @JvmOverloads
    fun createPdf(activity: AppCompatActivity, doc: DocResult, pages: List<PageImage>?, viewModel: ItemsViewModel?, first: Boolean?, second: Boolean?, callback: ((Uri) -> Any?)?, defaultsMask: Int = 0) =
        saveDocument(activity, doc, pages, viewModel, first, second, callback, defaultsMask)

    @JvmStatic
    fun createDocument(activity: AppCompatActivity, doc: DocResult?, pages: List<PageImage>?, viewModel: ItemsViewModel?, first: Boolean?, second: Boolean?, callback: ((Uri) -> Any?)?) {
        if (doc != null) {
            saveDocument(activity, doc, pages, viewModel, first, second, callback)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun ensureDocument(activity: AppCompatActivity, doc: DocResult, pages: List<PageImage>?, viewModel: ItemsViewModel?, first: Boolean?, second: Boolean?, callback: ((Uri) -> Any?)?, defaultsMask: Int = 0) =
        saveDocument(activity, doc, pages, viewModel, first, second, callback)

    @JvmStatic
    fun openWithPages(activity: AppCompatActivity, doc: DocResult, pages: List<PageImage>?, viewModel: ItemsViewModel?, first: Boolean?, second: Boolean?, callback: ((Uri) -> Any?)?) =
        saveDocument(activity, doc, pages, viewModel, first, second, callback)

    /**
     * The PDF of pages, for sharing or saving. At a reduced quality (scaled; suffix names it) it is
     * written from the pages' scaled bitmaps into the cache, leaving the document's own PDF as it
     * is; otherwise it is the document's PDF. callback gets its content uri.
     */
    @JvmStatic
    fun addImages(activity: AppCompatActivity, doc: DocResult, pages: ArrayList<PageImage>, viewModel: ItemsViewModel?, scaled: Boolean, second: Boolean, suffix: String, callback: (Uri) -> Any?) {
        val onReady: (File) -> Unit = { callback(FileProvider.getUriForFile(activity, activity.packageName + ".provider", it)) }
        if (!scaled) {
            withPdf(activity, doc, pages, viewModel, onReady)
            return
        }
        activity.lifecycleScope.launch {
            val bitmaps = withContext(Dispatchers.IO) { ArrayList(pages.mapNotNull { it.finalBitmap ?: pageBitmap(activity, it) }) }
            val file = File(activity.cacheDir, AppContextUtils.buildPdfFileName(doc.title, doc.docId).removeSuffix(".pdf") + "_" + suffix + ".pdf")
            pi_2.f(activity, false, bitmaps, file.absolutePath) { onReady(file) }
        }
    }
}
