package importing

/** The import screen's state holder: the picked images' adapter and the shown album. */
typealias ImportController = app.imagelist.ImportViewModel

/** The full-screen preview of the import screen's images. */
typealias ImportPreviewFragment = app.imagelist.ImageViewerFragment
