/*
 * Hands the file and a possibly null bitmap to a BitmapFileSaver, which DocUtils.runWithContext
 * runs on DispatcherHolder.background.
 */
package app.signature2

import android.graphics.Bitmap
import app.coroutine.DispatcherHolder
import app.util.DocUtils
import java.io.File

suspend fun saveBitmapCoroutine(
    filteredKey: File,
    finalFilteredBitmap: Bitmap?,
) {
    DocUtils.runWithContext(
        DispatcherHolder.background,
        BitmapFileSaver(
            filteredKey,
            finalFilteredBitmap,
            null
        )
    )
}
