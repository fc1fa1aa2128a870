/*
 * Serializable image-file record whose identity rests on name alone: equals, hashCode and toString
 * ignore path, size and dates. The date property formats createdDate as a relative time span.
 */
package pdf.scanner.docscanner.scannerapp.free.utils

import android.text.format.DateUtils
import java.io.Serializable

data class ImageFile(
    var name: String?,
    var path: String?,
    var createdDate: Long?,
    var size: String?,
    var time: String? = null,
    var type: String? = null
) : Serializable {

    val date: String?
        get() = createdDate?.let {
            // A failure in formatting yields null rather than throwing.
            Result.runCatching {
                DateUtils.getRelativeTimeSpanString(
                    it,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )?.toString()
            }.getOrNull()
        }

    override fun equals(other: Any?): Boolean = other is ImageFile && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name.orEmpty()
}
