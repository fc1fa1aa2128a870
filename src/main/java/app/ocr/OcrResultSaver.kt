/*
 * Finishes an OCR save for OcrFragment. With an ocr_id it launches countRowsById on the view model
 * scope without waiting. With a held result it stores the value of countSignatures as that
 * result's id and hands the id to OcrActivity.
 */
package app.ocr

import com.canhub.cropper.ocr.OcrActivity
import com.canhub.cropper.ocr.OcrFragment
import app.util2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OcrResultSaver(
    private val fragment: OcrFragment,
) {
    suspend fun run() {
        fragment.ocr_id?.let { id ->
            val vm = fragment.viewModel
            val scope = CommonUtils.getViewModelScope(vm)
            // Not joined, so it may still be running when run returns.
            scope.launch(Dispatchers.IO) {
                vm.countRowsById(id.toInt())
            }
        }

        // Stores the row id returned by the database call on the current result
        fragment.ocrResult?.let { res ->
            val vm = fragment.viewModel
            val current = fragment.ocrResult!!
            res.id = withContext(Dispatchers.IO) {
                vm.countSignatures(
                    current
                )
            }.toInt()
        }
        (fragment.activity as OcrActivity).setOcrResultId(fragment.ocrResult?.id)
    }
}
