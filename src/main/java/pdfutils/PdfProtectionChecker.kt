package pdfutils

import java.io.File
import java.io.IOException
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException

/**
 * Tells whether a PDF needs a password to open.
 */
class PdfProtectionChecker(val path: String?) {

    /**
     * True when [file] does not open with [password] (or with no password when it is null). A
     * file that is unreadable for any other reason counts as not protected.
     */
    fun isProtected(file: File, password: String?): Boolean {
        return try {
            Loader.loadPDF(file, password ?: "").close()
            false
        } catch (e: InvalidPasswordException) {
            true
        } catch (e: IOException) {
            false
        }
    }
}
