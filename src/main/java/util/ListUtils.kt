package util

/**
 * Kotlin's toCollection(ArrayList()) under the name its callers use.
 */
object ListUtils {
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
