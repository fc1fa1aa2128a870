package app.actions

import app.docs.DocResult
import app.docs.Folder

/**
 * Orders home-list items by kind only, so items of one kind keep their sorted order: mode 0 puts
 * folders before documents, mode 1 documents before folders.
 */
class ItemComparator(private val mode: Int) : Comparator<Any> {
    private fun rank(item: Any): Int {
        val documentFirst = mode == 1
        return when (item) {
            is DocResult -> if (documentFirst) 0 else 1
            is Folder -> if (documentFirst) 1 else 0
            else -> 2
        }
    }

    override fun compare(a: Any, b: Any): Int = rank(a).compareTo(rank(b))
}
