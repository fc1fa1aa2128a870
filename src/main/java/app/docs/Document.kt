package app.docs

/** The table_document row under the name ShareFileContinuation uses. */
typealias Document = DocDraft
