package app.signature2

import java.io.File
import kotlinx.coroutines.CoroutineScope
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity

/** Stores a drawn signature's saved file as a MySignature row. */
class SignatureFileTask(private val activity: SignaturePadActivity, private val file: File) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadItemsCoroutine(activity, file)
}
