/*
 * Loads a stored OCR row for OcrFragment. It reads the row by id on the IO dispatcher, then, only
 * when a row is found, loads the image named by the row as a scaled bitmap. Finally it records the
 * id on the hosting OcrActivity.
 */
package app.ocr

import android.net.Uri
import com.canhub.cropper.ocr.OcrActivity
import com.canhub.cropper.ocr.OcrFragment
import app.util.ScannerHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OcrResultLoader(
    private val fragment: OcrFragment,
    private val ocrId: Int?,
) {
    suspend fun run() {
        val vm = fragment.viewModel
        // A null ocrId throws here, before any database read.
        val id = ocrId!!
        // DB read off main thread
        fragment.ocrResult =
            withContext(Dispatchers.IO) { vm.getOcrResultSuspend(id) }

        fragment.ocrResult?.let { res ->
            res.bitmap = withContext(Dispatchers.IO) {
                ScannerHelpers.loadScaledBitmap(
                    Uri.parse(res.name),
                    null
                )
            }
        }
        (fragment.activity as OcrActivity).setOcrResultId(ocrId)
    }
}

/** The id of the OCR row the screen hands back when it closes. */
internal fun OcrActivity.setOcrResultId(id: Int?) {
    ocrResultId = id
}
