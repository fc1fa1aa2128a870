// Stands in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer.PDFView; the library is
// served by no Maven registry and its Pdfium core is native-only). It opens the document with
// android.graphics.pdf.PdfRenderer, or with the PdfiumCore stand-in (PDFBox) when a password is
// given, renders each page on a worker thread to a bitmap fitted to the view width, and shows the
// pages in a scrolling list (vertical, or horizontal with swipeHorizontal). Load, page changes and
// errors go to the listeners of the PdfViewBuilder. Single-letter members keep the names the
// scroll handle (app.pdfview2.PdfScrollHandle) calls.
package pdf.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.LruCache
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdfview.PdfViewBuilder
import app.touch.ScrollHandle
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private interface Document {
        val pageCount: Int
        fun pageWidth(index: Int): Int
        fun pageHeight(index: Int): Int
        fun render(index: Int, bitmap: Bitmap)
        fun close()
    }

    /** PdfRenderer owns the descriptor and closes it with itself; one page is open at a time. */
    private class RendererDocument(descriptor: ParcelFileDescriptor) : Document {
        private val renderer = PdfRenderer(descriptor)
        override val pageCount: Int get() = renderer.pageCount

        private fun <T> withPage(index: Int, block: (PdfRenderer.Page) -> T): T {
            val page = renderer.openPage(index)
            try {
                return block(page)
            } finally {
                page.close()
            }
        }

        override fun pageWidth(index: Int) = withPage(index) { it.width }
        override fun pageHeight(index: Int) = withPage(index) { it.height }
        override fun render(index: Int, bitmap: Bitmap) = withPage(index) {
            // PdfRenderer leaves the background transparent.
            bitmap.eraseColor(Color.WHITE)
            it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }

        override fun close() = renderer.close()
    }

    /** Pdfium keeps the descriptor for the life of the document. */
    private class PdfiumDocument(
        context: Context,
        private val descriptor: ParcelFileDescriptor,
        password: String,
        private val annotations: Boolean,
    ) : Document {
        private val core = PdfiumCore(context)
        private val document = core.newDocument(descriptor, password)
        override val pageCount: Int get() = core.getPageCount(document)

        override fun pageWidth(index: Int): Int {
            core.openPage(document, index)
            return core.getPageWidth(document, index)
        }

        override fun pageHeight(index: Int): Int {
            core.openPage(document, index)
            return core.getPageHeight(document, index)
        }

        override fun render(index: Int, bitmap: Bitmap) {
            core.openPage(document, index)
            core.renderPageBitmap(document, bitmap, index, 0, 0, bitmap.width, bitmap.height, annotations)
        }

        override fun close() {
            core.closeDocument(document)
            descriptor.close()
        }
    }

    private class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    private val list = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context)
    private val adapter = PageAdapter()
    private val worker: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "PDFView-render").apply { isDaemon = true }
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val bitmaps = object : LruCache<Int, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: Int, value: Bitmap) = value.byteCount
    }
    private val rendering = HashSet<Int>()
    private var document: Document? = null
    private var pageWidths = IntArray(0)
    private var pageHeights = IntArray(0)
    private var config: PdfViewBuilder? = null
    private var spacingPx = 0
    private var loadId = 0
    private var scrollFromHandle = false

    /** Zero-based page shown in the middle of the view. */
    var currentPage = 0
        private set
    var pageCount = 0
        private set
    var scrollHandle: ScrollHandle? = null
        private set

    /** The library's swipeVertical: true unless the builder asked for horizontal swiping. */
    @JvmField
    var r0 = true

    init {
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.setBackgroundColor(Color.LTGRAY)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onListScrolled()
            }
        })
        addView(list, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Starts loading the builder's document in place of the one shown. */
    fun load(builder: PdfViewBuilder) {
        recycle()
        config = builder
        r0 = !builder.swipeHorizontal
        layoutManager.orientation = if (r0) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
        spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, builder.spacing.toFloat(), resources.displayMetrics
        ).toInt()
        list.setBackgroundColor(if (builder.nightMode) Color.BLACK else Color.LTGRAY)
        val id = loadId
        val appContext = context
        worker.execute {
            try {
                val opened = openDocument(appContext, builder)
                val count = opened.pageCount
                val widths = IntArray(count) { opened.pageWidth(it) }
                val heights = IntArray(count) { opened.pageHeight(it) }
                mainHandler.post {
                    if (id == loadId) showDocument(opened, widths, heights) else worker.execute { opened.close() }
                }
            } catch (t: Throwable) {
                mainHandler.post {
                    if (id == loadId) builder.onErrorListener?.invoke(t)
                }
            }
        }
    }

    /** Runs on the worker. Failures carry the messages Pdfium gives, which the viewer screen reads. */
    private fun openDocument(context: Context, builder: PdfViewBuilder): Document {
        val descriptor = builder.documentSource.open(context)
        val password = builder.password
        try {
            return if (password != null) {
                PdfiumDocument(context, descriptor, password, builder.annotationRendering)
            } else {
                RendererDocument(descriptor)
            }
        } catch (e: PdfPasswordException) {
            descriptor.close()
            throw PdfPasswordException("Password required or incorrect password")
        } catch (e: Exception) {
            descriptor.close()
            throw IOException("File not in PDF format or corrupted", e)
        }
    }

    private fun showDocument(opened: Document, widths: IntArray, heights: IntArray) {
        val builder = config ?: return
        document = opened
        pageWidths = widths
        pageHeights = heights
        pageCount = widths.size
        adapter.notifyDataSetChanged()
        builder.scrollHandle?.let {
            it.setupLayout(this)
            scrollHandle = it
        }
        builder.onLoadCompleteListener?.loadComplete(pageCount)
        jumpTo(builder.defaultPage)
    }

    /** Scrolls to the zero-based page (clamped to the document) and reports it as current. */
    fun jumpTo(page: Int) {
        if (pageCount == 0) {
            return
        }
        val target = page.coerceIn(0, pageCount - 1)
        layoutManager.scrollToPositionWithOffset(target, 0)
        showPage(target)
    }

    private fun showPage(page: Int) {
        currentPage = page
        scrollHandle?.setPageNum(page + 1)
        config?.onPageChangeListener?.onPageChanged(page, pageCount)
    }

    private fun onListScrolled() {
        if (pageCount == 0) {
            return
        }
        val middle = list.findChildViewUnder(list.width / 2f, list.height / 2f)
        val page = if (middle == null) RecyclerView.NO_POSITION else list.getChildAdapterPosition(middle)
        if (page != RecyclerView.NO_POSITION && page != currentPage) {
            showPage(page)
        }
        if (!scrollFromHandle) {
            scrollHandle?.setScroll(positionOffset())
        }
    }

    private fun scrollOffset() =
        if (r0) list.computeVerticalScrollOffset() else list.computeHorizontalScrollOffset()

    private fun scrollRange() = if (r0) {
        list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
    } else {
        list.computeHorizontalScrollRange() - list.computeHorizontalScrollExtent()
    }

    private fun positionOffset(): Float {
        val range = scrollRange()
        return if (range <= 0) 0f else scrollOffset().toFloat() / range
    }

    /** The library's documentFitsView: nothing to scroll. */
    fun h(): Boolean = scrollRange() <= 0

    /** The library's setPositionOffset: scrolls to a fraction of the whole document. */
    fun r(progress: Float, moveHandle: Boolean) {
        val delta = (scrollRange() * progress).toInt() - scrollOffset()
        scrollFromHandle = !moveHandle
        try {
            if (r0) list.scrollBy(0, delta) else list.scrollBy(delta, 0)
        } finally {
            scrollFromHandle = false
        }
    }

    /** Stops a fling of the page list. */
    fun stopFling() {
        list.stopScroll()
    }

    /** The library's performPageSnap, which acts only when page snapping is on; no builder here turns it on. */
    fun p() {
    }

    /** Page size in the list: the view width, and the height that keeps the page's proportions. */
    private fun pageWidthPx(): Int = if (list.width > 0) list.width else resources.displayMetrics.widthPixels

    private fun pageHeightPx(page: Int): Int =
        (pageWidthPx().toLong() * pageHeights[page] / maxOf(1, pageWidths[page])).toInt().coerceAtLeast(1)

    private fun renderPage(page: Int, width: Int, height: Int) {
        val doc = document ?: return
        if (!rendering.add(page)) {
            return
        }
        val id = loadId
        val annotations = config?.annotationRendering ?: false
        worker.execute {
            try {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                doc.render(page, bitmap)
                mainHandler.post {
                    if (id == loadId) {
                        rendering.remove(page)
                        bitmaps.put(page, bitmap)
                        (list.findViewHolderForAdapterPosition(page)?.itemView as? ImageView)?.setImageBitmap(bitmap)
                    }
                }
            } catch (t: Throwable) {
                mainHandler.post {
                    if (id == loadId) {
                        rendering.remove(page)
                        config?.onPageErrorListener?.onPageError(page, t)
                    }
                }
            }
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount() = pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.FIT_XY
            // A tap on a page is a tap on the viewer.
            image.setOnClickListener { this@PDFView.performClick() }
            return PageHolder(image)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val image = holder.itemView as ImageView
            val width = pageWidthPx()
            val height = pageHeightPx(position)
            image.layoutParams = RecyclerView.LayoutParams(width, height).apply {
                if (r0) bottomMargin = spacingPx else rightMargin = spacingPx
            }
            image.colorFilter = if (config?.nightMode == true) NIGHT_FILTER else null
            val bitmap = bitmaps.get(position)
            if (bitmap != null && bitmap.width == width && bitmap.height == height) {
                image.setImageBitmap(bitmap)
            } else {
                image.setImageBitmap(null)
                image.setBackgroundColor(Color.WHITE)
                renderPage(position, width, height)
            }
        }
    }

    /** Drops the document shown; its renderer closes on the worker after the renders queued before. */
    private fun recycle() {
        loadId++
        val old = document
        document = null
        pageCount = 0
        currentPage = 0
        pageWidths = IntArray(0)
        pageHeights = IntArray(0)
        bitmaps.evictAll()
        rendering.clear()
        adapter.notifyDataSetChanged()
        (scrollHandle as? View)?.let { removeView(it) }
        scrollHandle = null
        if (old != null) {
            worker.execute { old.close() }
        }
    }

    override fun onDetachedFromWindow() {
        recycle()
        super.onDetachedFromWindow()
    }

    private companion object {
        val NIGHT_FILTER = ColorMatrixColorFilter(
            floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f,
            )
        )
    }
}
