package app.imagelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.Album
import app.media.MediaItem

/**
 * State of the import screen that outlives recreation: the picked images (adapter), the album
 * shown (selectedTitle), and what the media loader found.
 */
class ImportViewModel : ViewModel() {

    @JvmField
    var adapter: ImportItemAdapter? = null

    @JvmField
    var selectedTitle: String? = null

    @JvmField
    val mediaItems = MutableLiveData<List<MediaItem>>()

    @JvmField
    val albums = MutableLiveData<List<Album>>()

    /** The albums found, which the album menu lists. */
    val statusLiveData: MutableLiveData<List<Album>>
        get() = albums

    /** The images found, which the image grid shows. */
    val resultLiveData: MutableLiveData<List<MediaItem>>
        get() = mediaItems
}
