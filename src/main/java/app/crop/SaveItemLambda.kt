package app.crop

/**
 * Coroutine body that hands the fragment's current page to its view model.
 */
internal class SaveItemLambda(
    private val fragment: CropFragment,
) {
    /**
     * Throws NullPointerException if croppedImage is still null; the trailing callback does
     * nothing.
     */
    suspend operator fun invoke() {
        fragment.itemsViewModelLazy.value.addImageOrSuspend(
            fragment.editedImage!!,
            false
        ) { }
    }
}
