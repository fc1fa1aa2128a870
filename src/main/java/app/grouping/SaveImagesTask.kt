package app.grouping

import android.widget.Toast
import app.pdfimport.PageRegistry
import app.docs.DocResult
import app.docs.PageImage
import pdf.scanner.docscanner.scannerapp.free.copyFile
import pdf.scanner.docscanner.scannerapp.free.prepareShareUri
import pdf.scanner.docscanner.scannerapp.free.shareImages
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.util.ScanQuality

class SaveImagesTask(
    private val model: ItemsViewModel,
    private val document: DocResult,
    private val toGallery: Boolean?,
    private val context: android.content.Context,
    private val imageItem: ScanQuality,
) {
    suspend fun run() {
        var imgs: List<PageImage> = PageRegistry.pages
        // When the shared registry is empty, this falls back to the stored pages of this document.
        if (imgs.isEmpty()) imgs = model.getPageCount(document.id)
        val ctx = context
        if (toGallery == true) {                     // Save to gallery branch
            val images = imgs.toTypedArray()
            var failed = false
            if (images.isNotEmpty()) {
                // Each image has its own try around preparing and copying it, so one failing image
                // does not skip the remaining ones.
                images.forEach { p ->
                    try {
                        val u = prepareShareUri(
                            ctx,
                            p,
                            100,
                        )
                        copyFile(
                            ctx,
                            u,
                            null,
                            null,
                        )
                    } catch (e: Exception) {
                        failed = true
                        e.printStackTrace()
                    }
                }
            }
            // The toast is shown after copying, only when every image was saved, and a failure to
            // show it is ignored.
            if (!failed) runCatching {
                Toast.makeText(
                    ctx,
                    ctx.getString(R.string.saved_to_gallery),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } else {
            // Any toGallery value other than true, including null, shares the pages at the chosen
            // quality percent instead.
            shareImages(
                ctx,
                imageItem.percent,
                *imgs.toTypedArray(),
            )
        }
    }
}
