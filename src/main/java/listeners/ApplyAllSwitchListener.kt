package listeners

import android.widget.CompoundButton
import app.pdfimport.PageRegistry
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity

/**
 * The "apply to all" switch of the filter screen (kind 2) and the scan viewer (kind 3). Switching
 * it on gives every page the filter of the page on show; the filter buttons then keep applying
 * to all pages while it stays on.
 */
class ApplyAllSwitchListener(private val activity: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked || PageRegistry.pages.isEmpty()) return
        when (kind) {
            2 -> {
                val filterActivity = activity as FilterActivity
                val current = PageRegistry.pages[filterActivity.view_pager.currentItem]
                for (page in PageRegistry.pages) {
                    page.filter = current.filter
                    filterActivity.applyFilter(page)
                }
            }
            else -> {
                val viewer = activity as PelveVikActivity
                val current = PageRegistry.pages[viewer.view_pager.currentItem]
                for (page in PageRegistry.pages) {
                    page.filter = current.filter
                    viewer.applyFilterToItem(page)
                }
            }
        }
    }
}

typealias SwitchCheckedListener = ApplyAllSwitchListener
