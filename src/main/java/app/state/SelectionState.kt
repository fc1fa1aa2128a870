package app.state

import androidx.recyclerview.selection.SelectionTracker
import kotlin.jvm.internal.Ref

/**
 * The holder of a list's selection tracker: a Kotlin ObjectRef, which SelectionObserver reads
 * (kinds 0 and 1) as trackerRef.element.
 */
typealias SelectionState = Ref.ObjectRef<SelectionTracker<Long>>

var SelectionState.tracker: SelectionTracker<Long>
    get() = element
    set(value) {
        element = value
    }
