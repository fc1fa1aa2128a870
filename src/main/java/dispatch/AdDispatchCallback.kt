package dispatch

import android.net.Uri
import android.widget.TextView
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder

/**
 * The search rows' result callbacks, by kind: 9 shares the PDF written for the row (target is the
 * SearchViewHolder, the value the PDF's file uri); 10 shows the row's new title (target is the
 * title TextView, the value the title).
 */
class AdDispatchCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> {
                val context = (target as SearchViewHolder).itemView.context
                val subject = context.getString(R.string.app_name) + " " + context.getString(R.string.export_as_pdf)
                pi_2.s(context, subject, context.getString(R.string.share_via), arrayOf(pi_2.h(context, value as Uri)), false)
            }
            else -> (target as TextView).text = value as String
        }
    }
}
