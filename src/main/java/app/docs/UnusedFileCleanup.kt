/*
 * Deletes .jpg and .pdf files in the app's internal files directory whose file URI string is not
 * in the path list from LoadAllImagePathsTask. The list is loaded on Dispatchers.IO first, then
 * the scan and deletes run on the caller's context. Each file has its own runCatching, so one
 * failure does not stop the rest, and the outer runCatching swallows any failure of the whole
 * pass.
 */
package app.docs

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.Logger2

class UnusedFileCleanup(
    private val viewModel: ItemsViewModel,
) {

    suspend fun run() {
        runCatching {
            Logger2.log()
            val allImagePaths = withContext(Dispatchers.IO) { LoadAllImagePathsTask(viewModel).invoke() }

            allImagePaths.size
            Logger2.log()


            // Check and delete stored images and PDFs that no item references
            val folder = viewModel.app.getFilesDir()
            // listFiles() returns null when the directory cannot be read, and then nothing is
            // deleted.
            val allFiles = folder.listFiles()

            allFiles?.size
            Logger2.log()

            allFiles?.forEach { file ->
                runCatching {
                    // This is a substring test with case ignored, so a name such as "A.JPG.tmp"
                    // also qualifies.
                    if (file.path.contains(".jpg", ignoreCase = true) || file.path.contains(".pdf", ignoreCase = true)) {
                        val uri = Uri.fromFile(file)?.toString()
                        val ls = Uri.fromFile(file)?.pathSegments?.lastOrNull()
                        allImagePaths.contains(uri)
                        Logger2.log()
                        if (allImagePaths.contains(uri)) {
                            Logger2.log()
                        } else {
                            file.lastModified()
                            Logger2.log()
                            file.delete()
                        }
                    }
                }
            }

        }
    }
}
