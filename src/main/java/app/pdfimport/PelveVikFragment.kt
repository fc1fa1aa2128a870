package app.pdfimport

import kotlin.jvm.internal.Ref

/**
 * Receives the document titles that LoadDocumentTitlesTask reads, and keeps them in the dialog's
 * holder so the rename check can compare the typed name with them.
 */
class PelveVikFragment(val titles: Ref.ObjectRef<List<String>>, val kind: Int) : ye.l_2 {
    @Suppress("UNCHECKED_CAST")
    override fun j(p1: Any?): Any {
        titles.element = p1 as List<String>
        return Unit
    }
}
