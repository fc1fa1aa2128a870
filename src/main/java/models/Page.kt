package models

/** A page (table_images row) under the name the filter screen uses. */
typealias Page = app.docs.PageImage

typealias DocumentResult = app.docs.DocResult

/** The rows the document query gives for one document id. */
typealias Document = List<app.docs.DocResult>
