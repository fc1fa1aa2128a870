package importing

/** The import list's item, as the file list of the import screen builds it. */
typealias ImportItem = app.imagelist.ImportMeta
