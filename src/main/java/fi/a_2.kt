package fi

/** The import grid's drag-select touch listener under its short name. */
typealias a_2 = app.selection.DragSelectTouchListener
