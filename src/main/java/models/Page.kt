package models

/** A page (table_images row) under the name the filter screen uses. */
typealias Page = app.docs.PageImage

typealias DocumentResult = app.docs.DocResult

/** The document the screen was opened with. */
typealias Document = app.docs.DocResult
