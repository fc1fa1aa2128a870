package shared

import app.crop.CropFragment
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

/**
 * A crop page's answer to its screen's page event, run from the page's scope. A true event stores
 * the page's crop (corners, cropped file) before the screen goes on.
 */
class DeferredAction(
    private val fragment: CropFragment,
    private val value: Boolean?,
    private val activity: CroppingActivity,
    private val mode: Int,
) {
    fun run() {
        if (value == true) {
            fragment.saveCropResult()
        }
    }
}
