package pager

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.pdfimport.PageRegistry
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity

/**
 * Page changes of the filter screen (kind 1) and the scan viewer (kind 2): the one-based page
 * counter, the previous/next buttons (hidden on the first/last page) and the filter highlighted
 * for the page on show.
 */
class PageChangeCallback(
    private val activity: Activity,
    private val pager: ViewPager2,
    private val kind: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val count = pager.adapter?.itemCount ?: 0
        activity.findViewById<TextView>(R.id.groupCurrentPageNumTV)?.text = (position + 1).toString()
        activity.findViewById<TextView>(R.id.groupTotalPageNumTV)?.text = count.toString()
        activity.findViewById<ImageButton>(R.id.groupPrevBtn)?.visibility = if (position == 0) View.GONE else View.VISIBLE
        activity.findViewById<ImageButton>(R.id.groupNextBtn)?.visibility = if (position == count - 1) View.GONE else View.VISIBLE
        if (position !in PageRegistry.pages.indices) return
        val page = PageRegistry.pages[position]
        when (kind) {
            1 -> (activity as FilterActivity).updateFilterSelection(page)
            else -> (activity as PelveVikActivity).highlightFilterOption(page)
        }
    }
}
