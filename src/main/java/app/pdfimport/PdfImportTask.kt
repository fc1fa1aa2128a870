/*
 * Imports the pages of a PDF as a new document. It inserts an empty document to get its id, then
 * renders each of the first maxPages pages to a bitmap, writes it to a file and makes a page
 * record pointing at that file. Each page is reloaded through Glide with the user's default scan
 * filter, and the filtered bitmap goes to a BitmapLoadTarget wrapping a SaveBitmapAction, which
 * gets the page, document, view model and callback. As a suspend function type, an instance can be
 * passed directly as a coroutine block.
 */
package app.pdfimport

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.preference.PreferenceManager
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import app.util.getFileToStoreInDB
import kotlinx.coroutines.CoroutineScope
import app.settings.ScanFilter
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.docs.DocDraft
import app.docs.PageImage
import s0.formatName
import app.base.ui.BaseActivity
import si.PdfSource
import app.dispatch3.PageHolder
import ui.ImageLog
import zh.ParamFilter
import zh.DefaultFilter
import zh.SketchFilter
import kotlin.Lazy
import kotlin.coroutines.Continuation

class PdfImportTask(
    private val pdfSource: PdfSource,
    private val maxPages: Int,
    private val context: BaseActivity,
    private val viewModel: Lazy<ItemsViewModel>,
    private val callback: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is accepted and ignored.
     */
    constructor(
        pdfSource: PdfSource,
        maxPages: Int,
        context: BaseActivity,
        viewModel: Lazy<ItemsViewModel>,
        callback: (Any?) -> Any?,
        continuation: Continuation<*>?
    ) : this(pdfSource, maxPages, context, viewModel, callback)


    suspend fun run() {
        // Step 1: Reset the shared registry
        PageRegistry.items.clear()

        // Step 2: Create a base document for import
        val now = System.currentTimeMillis()
        val name = pdfSource.name ?: formatName("ImportedFile", now)
        val document = DocDraft(name, now, null, 0)

        // The document must be stored first because every page below carries its generated id.
        viewModel.value.insertDocument(document).toInt().apply {
            document.docId = this
        }

        // Step 3: Load each page
        repeat(maxPages) { index ->
            val page = PageHolder(index, pdfSource)
            page.toString()
            ImageLog.log()
            // loadPageBitmap yields null for a page number at or beyond the page count, and on any
            // error while rendering.
            if (page.bitmap == null) {
                page.bitmap = loadPageBitmap(page)
            }

            val existedBitmap = page.bitmap!!

            val filepath = context.getFileToStoreInDB(existedBitmap).toUri().toString()
            existedBitmap.toString()
            ImageLog.log()

            val loadedImage = PageImage(
                index, document.docId, filepath, existedBitmap, existedBitmap
            )

            val shared = PreferenceManager.getDefaultSharedPreferences(context)
            val defaultFilterKey = context.getString(R.string.default_filter_key)
            val filterName = shared.getString(defaultFilterKey, ScanFilter.MAGIC.name)
            // ScanFilter.valueOf expects the stored name to match a constant exactly; with no
            // stored value MAGIC is used.
            val filter = (filterName?.let { ScanFilter.valueOf(it) } ?: ScanFilter.MAGIC).name

            // The user's default filter is set here, and the transform below resolves it by name;
            // unrecognised names fall back to ParamFilter(3).
            loadedImage.filter = filter
            loadedImage.croppedImg = filepath

            val saveAction = SaveBitmapAction(
                loadedImage, context, callback, document, viewModel, index
            )

            // No disk cache is written or read for these loads, so every page is decoded from its
            // file and filtered afresh.
            val rd = Glide.with(context)
                .asBitmap()
                .load(Uri.parse(loadedImage.croppedImg))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(
                    *arrayOf<Transformation<Bitmap>>(
                        when (
                            (try {
                                loadedImage.filter ?: "MAGIC"
                            } catch (e: Throwable) {
                                "MAGIC"
                            }).apply { ImageLog.log() }
                        ) {
                            "MAGIC" -> ParamFilter(3)
                            "LIGHTEN" -> ParamFilter(2)
                            "SKETCH" -> SketchFilter()
                            "GREY" -> ParamFilter(1)
                            "B_and_W" -> ParamFilter(0)
                            "ORIGINAL" -> DefaultFilter()
                            else -> ParamFilter(3)
                        }
                    )
                )
            rd.into(BitmapLoadTarget(saveAction, 0))
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    private fun loadPageBitmap(page: PageHolder): Bitmap? {
        val source = page.source
        val pageNumber = page.pageNumber

        return runCatching {

            // Read the page count once
            if (source.pageCount == 0) {
                source.pageCount = source.renderer!!.pageCount
            }

            // Check bounds
            if (pageNumber < source.pageCount) {
                // Close the previously opened page
                source.currentPage?.close()

                // Open new page
                source.currentPage = source.renderer!!.openPage(pageNumber)

                val width = source.currentPage?.width!!
                val height = source.currentPage?.height!!

                val targetDpi = 96
                val pdfDpi = 72
                val maxSize = 512

                ImageLog.log()

                // Scale from PDF points to pixels
                val resw = (width * targetDpi) / pdfDpi
                val resh = (height * targetDpi) / pdfDpi

                // Halve the resolution while both halves stay above the limit
                var sampleSize = 1
                // For 816 by 1056 pixels the halves are 528 and 408, so sampleSize stays 1. For
                // 1632 by 2112 they are 1056 and 816: one doubling gives 2 and an 816 by 1056
                // bitmap.
                if (resh > maxSize || resw > maxSize) {
                    val middleX = resh / 2
                    val middleY = resw / 2
                    while (middleX / sampleSize >= maxSize && middleY / sampleSize >= maxSize) {
                        sampleSize *= 2
                    }
                }
                ImageLog.log()
                // Return bitmap
                return@runCatching Bitmap.createBitmap(resw / sampleSize, resh / sampleSize, Bitmap.Config.ARGB_8888).apply {
                    this.setHasAlpha(false)
                    this.eraseColor(Color.WHITE)
                }.also { source.currentPage!!.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }

            }
            null
        }.getOrNull()
    }
}
