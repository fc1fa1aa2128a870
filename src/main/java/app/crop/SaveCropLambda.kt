package app.crop

import app.docs.PageImage
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity

/**
 * Coroutine body that hands [item] to the activity's view model.
 */
internal class SaveCropLambda(
    private val activity: CroppingActivity,
    private val item: PageImage,
) {
    suspend operator fun invoke() {
        // Same hand-off as the fragment path, but the page comes from the caller instead of a
        // fragment.
        activity.viewModel.addImageOrSuspend(
            item,
            false
        ) { }
    }
}
