package helpers

/**
 * The move list's sort orders, applied in place: 15, 16, 17 sort documents by time, name and size
 * ascending, 18, 19, 20 the same descending (app.sorting.StarViewBinder codes 3 to 8).
 */
object StarViewBinder {
    @JvmStatic
    fun sort(mode: Int, list: MutableList<Any>) {
        app.sorting.StarViewBinder.applySort(mode - 12, list)
    }
}
