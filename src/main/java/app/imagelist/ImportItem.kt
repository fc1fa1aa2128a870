package app.imagelist

/** The import list's item under the adapter's name. */
typealias ImportItem = ImportMeta
