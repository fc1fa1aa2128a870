package app.filtering

import android.graphics.Bitmap
import app.docs.PageImage
import kotlin.coroutines.Continuation
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity

/** SaveFilteredImageCoroutine as SignatureApplier starts it. */
class FilteredFilesKeeper(
    item: PageImage,
    bitmap: Bitmap,
    activity: FilterActivity,
    position: Int,
    continuation: Continuation<*>?,
) : SaveFilteredImageCoroutine(item, bitmap, activity, position)
