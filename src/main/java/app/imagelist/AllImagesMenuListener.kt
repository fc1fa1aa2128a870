package app.imagelist

import android.view.MenuItem
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * An entry of the import screen's album menu: the grid shows that album's images, or every image
 * for the "all files" entry.
 */
class AllImagesMenuListener(private val fragment: AllImagesFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val title = item.title.toString()
        fragment.setSelectedTitle(if (title == fragment.getString(R.string.all_files)) null else title)
        fragment.observeResult(title)
        return true
    }
}
