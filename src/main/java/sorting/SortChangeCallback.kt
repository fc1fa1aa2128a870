package sorting

/** The sort dialog's answer (sort by, order) handed to a list screen; kind 1 is the folder screen. */
typealias SortChangeCallback = app.ui.documents.FunctionDispatcher
