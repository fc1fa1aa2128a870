package app.selection

import androidx.recyclerview.selection.SelectionTracker

/**
 * The home rows' selection tracker, keyed by adapter position.
 */
typealias ItemSelector = SelectionTracker<Long>
