package pdfutils

import android.app.Activity
import java.io.File
import org.apache.pdfbox.Loader

/**
 * Printing of password-protected PDFs: the print framework reads the file without a password, so
 * an unprotected copy is written first.
 */
object PrintHelper {

    /**
     * Writes a copy of the PDF at [path] opened with [password], without its protection, to
     * [outputFile] (or a print folder in the cache directory, under [name]) and hands (true, copy path, copy) to
     * [onReady]. When the file cannot be opened or written, [onError] gets the failure and
     * [onReady] gets (false, null, null). [onStart] runs before the copy is made.
     */
    @JvmStatic
    fun print(
        activity: Activity,
        path: String?,
        name: String,
        password: String,
        outputFile: File?,
        onStart: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        onReady: (Boolean, String?, File?) -> Any?,
    ) {
        onStart?.invoke()
        val copy = outputFile ?: File(File(activity.cacheDir, "print"), File(name).name.ifEmpty { "print.pdf" })
        try {
            Loader.loadPDF(File(path!!), password).use { document ->
                document.isAllSecurityToBeRemoved = true
                copy.parentFile?.mkdirs()
                document.save(copy)
            }
        } catch (e: Exception) {
            onError?.invoke(e)
            onReady(false, null, null)
            return
        }
        onReady(true, copy.path, copy)
    }
}
