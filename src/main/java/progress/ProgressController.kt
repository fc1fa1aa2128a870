package progress

/** The import grid's drag-select listener, which the import screen stops (reset) when it stops. */
typealias ProgressController = app.selection.DragSelectTouchListener
