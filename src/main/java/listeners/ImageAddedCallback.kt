package listeners

/**
 * Told when ItemsViewModel.addImage has stored a page.
 */
fun interface ImageAddedCallback {
    fun onImageAdded()
}
