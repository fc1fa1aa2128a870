package app.dispatch3

/** One page of a PDF being imported, with its bitmap once rendered: see dialogs.PageItem. */
typealias PageHolder = dialogs.PageItem
