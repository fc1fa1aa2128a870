package selection

/** The home list's selection tracker under this name: androidx SelectionTracker over stable ids. */
typealias SelectionController = androidx.recyclerview.selection.SelectionTracker<Long>
