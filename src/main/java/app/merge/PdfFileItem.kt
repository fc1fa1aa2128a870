package app.merge

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import pdfengine.PdfDocumentReader

/**
 * One PDF picked for merging, splitting or importing: its display name and size, a local file
 * holding its bytes, and the renderer state used to draw its pages.
 */
class PdfFileItem(val context: Context, private val fileUri: Uri?) {

    @JvmField
    var name: String? = null

    @JvmField
    var size: Long = 0L

    @JvmField
    var pageCount: Int = 0

    @JvmField
    var descriptor: ParcelFileDescriptor? = null

    @JvmField
    var currentPage: PdfRenderer.Page? = null

    @JvmField
    var document: PdfDocumentReader? = null

    private var localFile: File? = null

    private var pdfRenderer: PdfRenderer? = null

    init {
        if (fileUri != null) {
            if (fileUri.scheme == "content") {
                context.contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (nameIndex >= 0) name = cursor.getString(nameIndex)
                        if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
                    }
                }
            } else if (fileUri.path != null) {
                val file = File(fileUri.path!!)
                name = file.name
                size = file.length()
            }
            if (name == null) name = fileUri.lastPathSegment
        }
    }

    val fileName: String?
        get() = name

    fun getUri(): Uri? = fileUri

    /**
     * A file: URI is its own file. Any other URI is copied once, on first use, into a new file of
     * the cache directory, so documents that share a display name keep their own copies.
     */
    fun getFile(): File {
        localFile?.let { return it }
        val file = if (fileUri != null && fileUri.scheme != "content" && fileUri.path != null) {
            File(fileUri.path!!)
        } else {
            val copy = File.createTempFile("picked", ".pdf", context.cacheDir)
            copyTo(copy)
            copy
        }
        localFile = file
        return file
    }

    val path: String
        get() = getFile().path

    val renderer: PdfRenderer?
        get() {
            if (pdfRenderer == null) {
                descriptor = ParcelFileDescriptor.open(getFile(), ParcelFileDescriptor.MODE_READ_ONLY)
                pdfRenderer = PdfRenderer(descriptor!!)
            }
            return pdfRenderer
        }

    private fun copyTo(target: File): Boolean {
        val uri = fileUri ?: return false
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return false
            input.use { source -> FileOutputStream(target).use { source.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Copies the PDF into target (the import's cache copy) and tells whether it is password
     * protected: true when it opens only with a password, which the import then asks for. A copy
     * that fails or does not start with the PDF header is reported to onInvalid and gives false.
     */
    fun save(target: File, onInvalid: Function0<*>?): Boolean {
        val copied = if (localFile != null && localFile!!.path == target.path && target.exists()) {
            true
        } else if (fileUri != null && fileUri.scheme != "content" && fileUri.path == target.path) {
            target.exists()
        } else {
            copyTo(target)
        }
        val valid = copied && target.length() > 4 &&
            target.inputStream().use { String(ByteArray(5).also { header -> it.read(header) }, Charsets.US_ASCII) } == "%PDF-"
        if (!valid) {
            onInvalid?.invoke()
            return false
        }
        localFile = target
        return !opens(target, null)
    }

    /** True when the document at uri opens with password (null: no password). */
    fun canOpen(uri: Uri?, password: String?): Boolean {
        val file = if (uri == null || uri == fileUri) getFile() else File(uri.path ?: return false)
        return opens(file, password)
    }

    /** True when the file at path is protected and does not open with password. */
    fun checkPassword(path: String, password: String?): Boolean = !opens(File(path), password)

    private fun opens(file: File, password: String?): Boolean = try {
        Loader.loadPDF(file, password ?: "").close()
        true
    } catch (e: InvalidPasswordException) {
        false
    } catch (e: Exception) {
        true
    }
}
