/*
 * Wraps one action on a history row as a no-argument function. The constructor used fixes the
 * mode: (holder, item) gives mode 0, which passes the row's activity, its itemVM and the item to
 * pi_2.m. (item, holder) gives mode 1, which turns the item's path into a file path and hands it
 * to ig_2.g0.
 */
package app.actions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.docs.DocResult
import app.util.FilePathUtils
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder

class HistoryItemAction private constructor(
    private val mode: Int,
    private val holder: HistoryViewHolder,
    private val item: DocResult
) : () -> Unit {
    override fun invoke() {
        val itemView = holder.itemView;
        when (mode) {
            0 -> {
                val context = itemView.getContext();
                // The cast assumes the row's context is an AppCompatActivity; any other context
                // throws ClassCastException.
                pi_2.m(context as AppCompatActivity, holder.itemVM, item, null)
            }

            else -> {
                val imagePath = item.path
                // Mode 1 does nothing when the item has no path, or when FilePathUtils.getPath
                // returns null for the parsed URI.
                imagePath?.let {
                    val context = itemView.getContext();
                    val uri = Uri.parse(it)
                    val path = FilePathUtils.getPath(context, uri)
                    path?.let { p0 -> ig_2.g0(itemView.getContext(), p0) }
                }
            }
        }
    }

    constructor(item: DocResult, holder: HistoryViewHolder) : this(1, holder, item)

    constructor(holder: HistoryViewHolder, item: DocResult) : this(0, holder, item)
}
