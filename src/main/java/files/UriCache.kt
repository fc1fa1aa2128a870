package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Copies the document behind [uri] into the cache directory under its display name and reports
 * (true, copy, bytes copied) to [onSaved], or (false, null, null) when it cannot be read.
 */
fun saveUriToCache(context: Context, uri: Uri, onSaved: (Boolean, File?, Long?) -> Any?) {
    var copy: File? = null
    var length: Long? = null
    try {
        var name: String? = null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                name = it.getString(0)
            }
        }
        val fileName = File(name ?: uri.lastPathSegment ?: "document.pdf").name
        context.cacheDir.mkdirs()
        val file = File(context.cacheDir, fileName)
        length = context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        copy = file
    } catch (e: Exception) {
        copy = null
    }
    if (copy != null) {
        onSaved(true, copy, length)
    } else {
        onSaved(false, null, null)
    }
}
