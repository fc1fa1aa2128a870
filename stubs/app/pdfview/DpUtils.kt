// Stand-in for AndroidPdfViewer's util.Util.getDP (a library no Maven registry serves).
package app.pdfview

import android.content.Context
import android.util.TypedValue

object DpUtils {
    /** dp converted to whole pixels at the display density. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
