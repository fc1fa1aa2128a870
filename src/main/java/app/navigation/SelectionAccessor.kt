package app.navigation

import androidx.recyclerview.selection.SelectionTracker

/** The home list's selection tracker, read for its current selection. */
typealias SelectionAccessor = SelectionTracker<Long>
