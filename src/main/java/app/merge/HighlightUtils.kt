package app.merge

/** Search highlighting of file names: names are compared with their accents stripped. */
object HighlightUtils {
    @JvmField
    val diacriticsRegex = Regex("\\p{InCombiningDiacriticalMarks}+")
}
