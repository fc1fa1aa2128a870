package app.merge

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.functions.Reducer
import org.apache.pdfbox.Loader
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import pdf.scanner.docscanner.scannerapp.free.R

/** Small helpers of the merge and split dialogs. */
object Dispatchers {

    @JvmField
    val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /** Focuses view and opens the keyboard for it. */
    @JvmStatic
    fun requestFocus(activity: Activity, view: View?) {
        if (view != null && view.requestFocus()) {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** Marks an empty required field. */
    @JvmStatic
    fun showEmptyError(editText: EditText?) {
        editText?.error = editText?.context?.getString(R.string.please_enter_file_name)
    }

    /**
     * Opens the protected PDF at filePath with password and saves an unprotected copy named
     * fileName in outputDir (the cache when null). onDone gets (true, the copy's path, the copy);
     * a wrong password goes to onInvalidPassword, any other failure to onError, or onDone with
     * false when these are null.
     */
    @JvmStatic
    fun decryptPdf(
        context: Context, filePath: String?, fileName: String?, password: String?,
        outputDir: java.io.File?, onInvalidPassword: Function0<*>?, onError: Function1<Throwable, *>?,
        onDone: Function3<Any?, Any?, Any?, Any?>,
    ) {
        val target = java.io.File(outputDir ?: context.cacheDir, fileName ?: java.io.File(filePath!!).name)
        try {
            org.apache.pdfbox.Loader.loadPDF(java.io.File(filePath!!), password ?: "").use { document ->
                document.isAllSecurityToBeRemoved = true
                document.save(target)
            }
        } catch (e: org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException) {
            if (onInvalidPassword != null) onInvalidPassword.invoke() else onDone.invoke(false, null, null)
            return
        } catch (e: java.io.IOException) {
            if (onError != null) onError.invoke(e) else onDone.invoke(false, null, null)
            return
        }
        onDone.invoke(true, target.path, target)
    }

    /**
     * Opens the PDF at path with password. A protected file that opens is written without its
     * protection to cache/unlocked/name, an unprotected one is used as it is; callback then gets
     * (true, name, file). A wrong password or an unreadable file gives (false, name, null).
     */
    @JvmStatic
    fun openPdf(
        activity: Activity,
        path: String,
        name: String,
        password: String?,
        passwordField: EditText?,
        extra: Any?,
        extra2: Any?,
        callback: Reducer
    ) {
        val source = File(path)
        val result: File? = try {
            Loader.loadPDF(source, password.orEmpty()).use { document ->
                if (!document.isEncrypted) {
                    source
                } else {
                    val folder = File(activity.cacheDir, "unlocked")
                    folder.mkdirs()
                    val copy = File(folder, name)
                    document.setAllSecurityToBeRemoved(true)
                    document.save(copy)
                    copy
                }
            }
        } catch (e: Exception) {
            null
        }
        callback.merge(result != null, name, result)
    }
}
