package util

import android.content.Context
import android.graphics.Bitmap
import app.util.ImageUtils
import java.io.File

/** Where page bitmaps are stored for the database rows: a JPEG in the app's files directory. */
object DbFileHelper {
    @JvmStatic
    fun getFileToStoreInDB(context: Context, bitmap: Bitmap): File = ImageUtils.saveBitmap(context, bitmap)
}
