package app.crop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The block CropFragment.saveCropResult launches in the view model's scope: SaveItemLambda's hand-off of editedImage. */
class SaveCropCoroutine(
    val fragment: CropFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SaveItemLambda(fragment)()
    }
}
