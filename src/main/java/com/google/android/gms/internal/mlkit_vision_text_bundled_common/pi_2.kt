package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.background.ExportTask
import app.camera.actions.DocumentType
import app.docs.DocDraft
import app.docs.DocResult
import app.functions.ValueSupplier
import app.navigation.AppContextUtils
import app.options.PdfCreationTask
import items.DocumentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pdf.github.barteksc.pdfviewer.PdfActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import java.io.File
import kotlin.coroutines.CoroutineContext

/** App helpers: open, share, rename and write documents. */
object pi_2 {
    /** Opens the PDF viewer on uri. */
    @JvmStatic
    fun c(context: Context, uri: Uri?, docResult: DocResult?, item: DocumentItem?) {
        PdfActivity.start(context, uri, docResult, item)
    }

    /** Opens the PDF viewer on a uri string; the mask marks the arguments the caller left out. */
    @JvmStatic
    fun k(context: Context, uri: String, docResult: DocResult?, item: DocumentItem?, defaultsMask: Int) {
        c(context, Uri.parse(uri), docResult, item)
    }

    /** Opens the document's PDF, at its stored path. */
    @JvmStatic
    fun n(activity: AppCompatActivity, viewModel: ItemsViewModel?, docResult: DocResult) {
        c(activity, Uri.parse(docResult.path), docResult, null)
    }

    /**
     * Opens the camera to add pages to the document. Its pages (the shown page list) wait in
     * PageRegistry.items, which the camera leaves alone when it starts its own list empty; the
     * filter screen's save puts them before the new pages.
     */
    @JvmStatic
    fun a(activity: Activity, docResult: DocResult) {
        app.pdfimport.PageRegistry.items.clear()
        app.pdfimport.PageRegistry.items.addAll(app.pdfimport.PageRegistry.pages)
        val mode = docResult.captureMode?.let { DocumentType.values()[it] }
        activity.startActivity(
            AppContextUtils.buildCameraIntent(activity, null, docResult.docId, docResult.parentId, mode, null, 0)
        )
    }

    /** The share chooser for PDFs; fileUris: the uris are file uris, shared as the app's FileProvider uris. */
    @JvmStatic
    fun s(context: Context, subject: String?, title: String?, uris: Array<Uri>, fileUris: Boolean?) {
        if (fileUris == true) return s(context, subject, title, uris.map { h(context, it) }.toTypedArray(), false)
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris.toList()))
        }
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, title))
    }

    /** s for content uris given one by one; isImage is the callers' name for fileUris (they pass false). */
    @JvmStatic
    @JvmName("shareAll")
    fun s(context: Context, subject: String?, title: String?, vararg uris: Uri, isImage: Boolean? = false) {
        s(context, subject, title, arrayOf(*uris), isImage)
    }

    /** The app's FileProvider uri for the file at uri's path. */
    @JvmStatic
    fun h(context: Context, uri: Uri): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", File(uri.path!!))

    /** bitmap scaled to fit inside width x height, keeping its aspect ratio. */
    @JvmStatic
    fun o(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val scaledWidth = maxOf(1, (bitmap.width * scale).toInt())
        val scaledHeight = maxOf(1, (bitmap.height * scale).toInt())
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
    }

    /**
     * Writes bitmaps as the pages of a PDF at path (PdfCreationTask, in the background), then runs
     * onDone.
     */
    @JvmStatic
    fun f(activity: Activity, showProgress: Boolean?, bitmaps: ArrayList<Bitmap>, path: String, onDone: ValueSupplier?) {
        PdfCreationTask(bitmaps, activity, File(path), onDone, ExportTask(activity, null)).execute()
    }

    /** Asks for a new title for the document, stores it and hands it to callback. */
    @JvmStatic
    fun m(activity: AppCompatActivity, viewModel: ItemsViewModel?, docResult: DocResult, callback: ((String) -> Any?)?) {
        val editText = EditText(activity)
        editText.setText(docResult.title)
        editText.setSelection(editText.text.length)
        AlertDialog.Builder(activity)
            .setView(editText)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                val title = editText.text.toString().trim()
                if (title.isNotEmpty()) {
                    docResult.title = title
                    // An update: INSERT OR REPLACE would delete the row first, and its pages with it.
                    viewModel?.updateDocument(DocDraft(docResult))
                    Toast.makeText(activity, R.string.rename_successfully, Toast.LENGTH_SHORT).show()
                    callback?.invoke(title)
                }
            }
            .show()
    }

    /** A scope on the given context (kotlinx CoroutineScope(context)). */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
