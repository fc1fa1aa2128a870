package helpers

/** String joining for preference keys. */
object StarViewBinder {
    /** a followed by suffix; a null a reads as "null", as in a Kotlin string template. */
    @JvmStatic
    fun withSuffix(a: String?, suffix: String): String = a + suffix
}
