package app.merge

/** The drag-start listener of the merge lists is the screen's TargetHolder. */
typealias ActivityDragStartListener = TargetHolder
