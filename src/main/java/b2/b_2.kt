package b2

import android.content.Context
import android.database.Cursor
import androidx.loader.content.AsyncTaskLoader
import app.imagelist.ImportMeta
import app.media.MediaQuery
import app.navigation.AppContextUtils

/**
 * The import screen's media loader: it runs MediaQuery's store query off the main thread and
 * delivers the images found as an import list, in the query's order.
 */
abstract class b_2(context: Context) : AsyncTaskLoader<List<ImportMeta>>(context) {

    private var images: List<ImportMeta>? = null

    /** The media store rows that MediaQuery selects. */
    fun query(): Cursor? {
        val query = this as MediaQuery
        return context.contentResolver.query(query.contentUri, query.projection, query.selection, query.selectionArgs, query.sortOrder)
    }

    override fun loadInBackground(): List<ImportMeta> {
        val found = ArrayList<ImportMeta>()
        query().use { cursor ->
            while (cursor != null && cursor.moveToNext()) {
                val item = AppContextUtils.readMediaItem(cursor)
                found.add(ImportMeta(item.id, item.path.toString()))
            }
        }
        return found
    }

    override fun onStartLoading() {
        val loaded = images
        if (loaded != null) deliverResult(loaded) else forceLoad()
    }

    override fun deliverResult(data: List<ImportMeta>?) {
        images = data
        super.deliverResult(data)
    }
}
