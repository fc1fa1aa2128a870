/*
 * Runs one of two UI-thread jobs, chosen by which constructor built it: adding processed pages to
 * a document, or showing the password dialog for an imported PDF. Both constructors store their
 * arguments in the same untyped fields, and run casts them back according to kind, so each field's
 * meaning depends on kind. Any kind other than 0 takes the password branch.
 */
package app.grouping

import app.base.ui.PasswordBaseActivity
import base.PasswordConfirmAction
import app.docs.DocResult
import app.docs.PageImage
import app.ui.documents.DocumentCallbacks
import app.functions.ValueSupplier
import androidx.appcompat.app.AppCompatActivity
import host.HostDialog
import importing.ImportPdfFunction
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.database.ImagesTable
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import pdfimport.PasswordCancelAction
import pdfimport.ScanQuality
import ui.ScanSession
import app.util.DocumentActions
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class PdfImportTask : Runnable {
    // 0 adds the loaded images to the document, 1 asks for the password of an imported PDF
    val kind: Int
    val activity: AppCompatActivity
    /**
     * Holds the DocResult for kind 0 and the ValueSupplier for kind 1; items, owner, mode, option
     * and handler likewise hold different types per kind, so a new kind needs matching casts in
     * run.
     */
    val source: Any?
    val items: Any?
    val owner: Any?
    val mode: Any?
    val ref: Ref.ObjectRef<Any?>
    val option: Any?
    val handler: Any?

    constructor(
        activity: AppCompatActivity,
        document: DocResult,
        images: ArrayList<PageImage>,
        viewModel: ItemsViewModel,
        quality: ScanQuality,
        uri: Ref.ObjectRef<Any?>,
        flag: Boolean?,
        callback: DocumentCallbacks
    ) {
        // ImageLoadCoroutine builds this variant with the pages it prepared.
        kind = 0
        this.activity = activity
        source = document
        items = images
        owner = viewModel
        mode = quality
        ref = uri
        option = flag
        handler = callback
    }

    constructor(
        passwordCallback: Ref.ObjectRef<Any?>,
        host: PasswordBaseActivity,
        supplier: ValueSupplier,
        uri: Ref.ObjectRef<Any?>,
        appDelegate: AppDelegate,
        dialog: HostDialog,
        file: File?,
        importFun: ImportPdfFunction
    ) {
        kind = 1
        ref = passwordCallback
        activity = host
        source = supplier
        items = uri
        owner = appDelegate
        mode = dialog
        option = file
        handler = importFun
    }

    override fun run() {
        when (kind) {
            0 -> {
                val document = source as DocResult
                val viewModel = owner as ItemsViewModel
                val quality = mode as ScanQuality
                val flag = option as Boolean?
                val callback = handler as DocumentCallbacks
                val localDocument = DocResult.copyOf(document)
                // For non-REGULAR quality the session is reset and the path is cleared on
                // localDocument only; the document passed to ImageLoadCallbacks is not touched
                // here.
                if (quality != ScanQuality.REGULAR) {
                    ScanSession.reset()
                    localDocument.path = null
                }
                // The two booleans are whether quality differs from REGULAR and a fixed false; the
                // label is empty for REGULAR and otherwise the quality constant's own name.
                DocumentActions.addImages(
                    activity,
                    localDocument,
                    items as ArrayList<ImagesTable>,
                    viewModel,
                    quality != ScanQuality.REGULAR,
                    false,
                    if (quality == ScanQuality.REGULAR) "" else quality.name,
                    ImageLoadCallbacks(activity, ref, flag, callback, document)
                )
            }

            else -> {
                // Requires the activity to be a PasswordBaseActivity; an activity of any other
                // type fails this cast.
                val host = activity as PasswordBaseActivity
                val supplier = source as ValueSupplier?
                val uri = items as Ref.ObjectRef<Any?>
                val appDelegate = owner as AppDelegate
                val dialog = mode as HostDialog
                val file = option as File?
                val importFun = handler as ImportPdfFunction
                val passwordCallback = ref
                // The dialog returned is kept in passwordCallback.element, the same ref that the
                // confirm action receives.
                passwordCallback.element = host.passwordDialog(
                    host,
                    PasswordCancelAction(supplier, uri, appDelegate, dialog),
                    PasswordConfirmAction(host, passwordCallback, file, importFun)
                )
            }
        }
    }
}
