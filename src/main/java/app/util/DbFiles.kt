package app.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** Stores a page bitmap for a database row; see util.DbFileHelper. */
fun Context.getFileToStoreInDB(bitmap: Bitmap): File = util.DbFileHelper.getFileToStoreInDB(this, bitmap)
