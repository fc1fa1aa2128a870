package helpers

/** String joining for preference keys, and the move list's sort orders. */
object StarViewBinder {
    /** a followed by suffix; a null a reads as "null", as in a Kotlin string template. */
    @JvmStatic
    fun withSuffix(a: String?, suffix: String): String = a + suffix

    /**
     * The move list's sort orders, applied in place: 15, 16, 17 sort documents by time, name and size
     * ascending, 18, 19, 20 the same descending (app.sorting.StarViewBinder codes 3 to 8).
     */
    @JvmStatic
    fun sort(mode: Int, list: MutableList<Any>) {
        app.sorting.StarViewBinder.applySort(mode - 12, list)
    }
}
