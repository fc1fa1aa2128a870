package kotlinx.coroutines.internal

import android.view.View
import app.fileops.MediaScanner
import java.io.File
import ti.DocumentItem

/**
 * The rename sheet's answer for a saved PDF of the documents list: the file on disk takes the new
 * name in place of oldName, the media store is told, and the item keeps the new name and path.
 */
class RenameCallback(
    private val pdfFile: DocumentItem,
    private val oldName: String?,
    private val view: View,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(name: Any?) {
        val newName = name as String
        val path = pdfFile.path ?: return
        val newPath = if (oldName != null) File(File(path).parent, File(path).name.replace(oldName, newName)).path else path
        val renamed = File(newPath)
        if (File(path).renameTo(renamed)) {
            MediaScanner(view.context, renamed)
            pdfFile.name = newName
            pdfFile.path = renamed.path
        }
    }
}
