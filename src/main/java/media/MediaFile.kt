package media

/** An image the media store holds: id, path, content uri and album (folder) name. */
typealias MediaFile = app.media.MediaItem
