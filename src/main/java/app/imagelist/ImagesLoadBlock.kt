package app.imagelist

import app.media.MediaQuery
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity

/**
 * Reads the device's images from the media store and hands the rows to ImportFileLoader, which
 * posts the images and their albums to the import screen's view model.
 */
class ImagesLoadBlock(private val fragment: AllImagesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.activity as ImportActivity
        MediaQuery(activity).query().use { cursor ->
            ImportFileLoader(cursor, activity, null).k(Unit)
        }
    }
}
