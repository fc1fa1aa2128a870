package app.signature2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

/**
 * The save's step after the pages were prepared (SignActionRunner 1, in AppDao's scope): the
 * placed signatures are stored as table_signature rows of the document (UpdateSignItems), which
 * marks them done.
 */
class ImportViewModelState(
    private val activity: SignActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateSignItems(activity).run()
    }
}
