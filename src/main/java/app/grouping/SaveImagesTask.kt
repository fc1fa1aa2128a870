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
            // The toast is shown before any copying, and a failure to show it is ignored so the
            // save still runs.
            runCatching {
                Toast.makeText(
                    ctx,
                    ctx.getString(R.string.saved_to_gallery),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            if (images.isNotEmpty()) {
                val uris = images.map { p ->

                    prepareShareUri(
                        ctx,
                        p,
                        100,
                    )
                }
                // A single try covers every copy: the first exception skips all remaining images
                // and is only printed.
                try {
                    uris.forEach { u ->
                        copyFile(
                            ctx,
                            u,
                            null,
                            null,
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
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
