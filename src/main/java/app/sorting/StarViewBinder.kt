package app.sorting

import app.docs.DocResult
import app.docs.Folder
import java.io.File

/**
 * The home list's sort orders, applied in place. Codes 3, 4, 5 sort documents by time, name and
 * size ascending, 6, 7, 8 the same descending; 9, 10, 11 sort folders by time, name and size
 * ascending, 12, 13, 14 descending. A document's size is its PDF's size, or its page count while
 * it has no PDF; a folder has no size of its own and keeps its place.
 */
object StarViewBinder {

    private val byDocTime = compareBy<Any> { (it as DocResult).timestamp }
    private val byDocName = compareBy<Any, String>(String.CASE_INSENSITIVE_ORDER) { (it as DocResult).title.orEmpty() }
    private val byDocSize = compareBy<Any> { docSize(it as DocResult) }
    private val byFolderTime = compareBy<Any> { (it as Folder).timestamp }
    private val byFolderName = compareBy<Any, String>(String.CASE_INSENSITIVE_ORDER) { (it as Folder).title.orEmpty() }
    private val byFolderSize = compareBy<Any> { 0 }

    private fun docSize(doc: DocResult): Long {
        val path = doc.path
        if (path != null) {
            val file = if (path.startsWith("file:")) File(android.net.Uri.parse(path).path!!) else File(path)
            if (file.isFile) return file.length()
        }
        return doc.pageNum?.toLongOrNull() ?: 0L
    }

    @JvmStatic
    fun applySort(code: Int, list: MutableList<Any>) {
        val comparator = when (code) {
            3 -> byDocTime
            4 -> byDocName
            5 -> byDocSize
            6 -> byDocTime.reversed()
            7 -> byDocName.reversed()
            8 -> byDocSize.reversed()
            9 -> byFolderTime
            10 -> byFolderName
            11 -> byFolderSize
            12 -> byFolderTime.reversed()
            13 -> byFolderName.reversed()
            14 -> byFolderSize.reversed()
            else -> return
        }
        list.sortWith(comparator)
    }
}
