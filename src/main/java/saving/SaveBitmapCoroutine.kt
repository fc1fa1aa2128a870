package saving

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.pdfimport.ScanQuality
import app.util.ScannerHelpers
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

/**
 * The open-with import's background step for one uri: decodes it, writes it as a JPEG into the
 * cache directory and reports (saved, file, file length) to onSaved. A failed decode or write
 * reports false with the file as it is, so the import's wait for this page still ends.
 */
class SaveBitmapCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val onSaved: (Any?, Any?, Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        context: Context,
        uri: Uri,
        onSaved: (Any?, Any?, Any?) -> Any?,
        continuation: Continuation<*>?
    ) : this(context, uri, onSaved)

    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(context.cacheDir, "import_" + System.currentTimeMillis() + ".jpg")
        val saved = try {
            val bitmap = ScannerHelpers.loadBitmap(uri, ScanQuality.MAX)
            bitmap != null && FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        onSaved(saved, file, file.length())
    }
}
