package app.pdfimport

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.scanner.docscanner.scannerapp.free.MainActivity

class UriImportTask(
    val uriList: List<Uri>,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        // Image loading is moved to Dispatchers.Default so that it runs off the main thread used
        // by lifecycleScope.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Default, LoadImagesCoroutine(uriList, activity, null) as suspend CoroutineScope.() -> Unit)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
