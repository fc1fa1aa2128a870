package app.imagelist

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One image offered or picked on the import screen. The uri is kept as text so that a picked list
 * can travel in an Intent ("SelectedListKey"). selectable false keeps the image out of the
 * viewer's selection, and isValidFormat false keeps it out of the import list; null counts as
 * true for both.
 */
class ImportMeta(@JvmField val id: String, uri: Uri?) : Serializable, Parcelable {

    private var uriText: String? = uri?.toString()

    @JvmField
    var selectable: Boolean? = null

    @JvmField
    var isValidFormat: Boolean? = null

    /** An image file found on the device, known by its store id and path. */
    constructor(id: Long, path: String) : this(id.toString(), Uri.fromFile(java.io.File(path)))

    val uri: Uri?
        get() = uriText?.let { Uri.parse(it) }

    override fun equals(other: Any?): Boolean =
        other is ImportMeta && other.id == id && other.uriText == uriText

    override fun hashCode(): Int = id.hashCode() * 31 + (uriText?.hashCode() ?: 0)

    override fun toString(): String = "ImportMeta(id=$id, uri=$uriText)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(uriText)
        dest.writeValue(selectable)
        dest.writeValue(isValidFormat)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImportMeta> {
            override fun createFromParcel(source: Parcel): ImportMeta {
                val meta = ImportMeta(source.readString()!!, null)
                meta.uriText = source.readString()
                meta.selectable = source.readValue(Boolean::class.java.classLoader) as Boolean?
                meta.isValidFormat = source.readValue(Boolean::class.java.classLoader) as Boolean?
                return meta
            }

            override fun newArray(size: Int): Array<ImportMeta?> = arrayOfNulls(size)
        }
    }
}
