package grouping

import app.grouping.GroupResultMapper
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity

/** The group screen's buttons: app.grouping.GroupClickListener. */
typealias GroupClickListener = app.grouping.GroupClickListener

/** Drag to reorder the pages: app.grouping.PageReorderCallback. */
typealias GroupDragCallback = app.grouping.PageReorderCallback

/** The page holders' listener (the add tile): app.grouping.GroupDocumentCallbacks. */
typealias GroupItemCallback = app.grouping.GroupDocumentCallbacks

/** A tapped page: GroupResultMapper of the same kind (0 opens the sign screen at that page). */
class GroupAdapterCallback(private val activity: GroupActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        GroupResultMapper(activity, kind).j(position)
    }
}
