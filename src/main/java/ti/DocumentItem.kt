package ti

import java.io.Serializable

/**
 * A saved PDF file as the documents list shows it: its name, path, date, size text, last change
 * and page count.
 */
class DocumentItem(
    @JvmField var name: String?,
    @JvmField var path: String?,
    @JvmField var date: Long?,
    @JvmField var size: String?,
    @JvmField var modified: Long?,
    @JvmField var pageCount: Int,
) : Serializable {
    var title: String?
        get() = name
        set(value) {
            name = value
        }

    val timestamp: Long?
        get() = date
}
