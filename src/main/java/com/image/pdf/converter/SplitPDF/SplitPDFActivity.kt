/*
 * Shows the pages of a PDF in a two-column grid and lets the user select pages by tapping. The
 * toolbar title shows the selected count, and the done button is visible only while at least one
 * page is selected. onCreate reads the uri and path extras, wires the adapter and listeners,
 * passes a LoadPagesCoroutine to p7_2.a, and builds a non-cancelable progress bottom sheet.
 * loadPages fills items from pdfDocument, and toggleSelection keeps the adapter's sparse selection
 * array and selectedList in step. A back press clears any selection before it leaves the screen.
 */
package com.image.pdf.converter.SplitPDF

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity2
import com.google.android.material.appbar.MaterialToolbar
import com.image.pdf.converter.SplitPDF.Adapter.AdapterGridBasic
import dialogs.LoadPagesCoroutine
import dialogs.PageClickListener
import dialogs.PageItem
import dialogs.SplitDialogClickListener
import app.util.p7_2
import app.coroutine.d0_2
import app.merge.PdfFileItem
import app.merge.ReorderTouchCallback
import pdf.scanner.docscanner.scannerapp.free.R
import bytebuffer.r_2
import java.io.File

class SplitPDFActivity : BaseActivity2() {

    var recyclerView: RecyclerView? = null
    var gridLayoutManager: GridLayoutManager? = null
    var adapter: AdapterGridBasic? = null

    var fileUri: Uri? = null
    var filePath: String? = null
    /**
     * Must be set before loadPages runs, otherwise the grid gets an empty list.
     */
    var pdfDocument: PdfFileItem? = null
    var items: ArrayList<PageItem> = ArrayList()
    var bottomSheet: BottomSheetDialog? = null
    /**
     * These three are assigned from the bottom sheet view in onCreate, and reading them earlier
     * throws.
     */
    lateinit var progressBar: ProgressBar
    lateinit var progressPercentage: TextView
    lateinit var progressCount: TextView
    var toolbar: MaterialToolbar? = null
    var doneButton: Button? = null


    /**
     * Uses the same logic as onBackPressed and can be called directly. It needs a non-null
     * adapter.
     */
    fun handleBackPress() {
        if (adapter!!.selectedItems.size() > 0) {
            adapter?.selectedItems?.clear()
            adapter?.notifyDataSetChanged()
            toolbar?.title = ""
            doneButton?.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * While pages are selected, back only clears the selection, title and done button. Otherwise
     * the default back behavior runs.
     */
    override fun onBackPressed() {
        if (adapter!!.selectedItems.size() > 0) {
            adapter?.selectedItems?.clear()
            adapter?.notifyDataSetChanged()
            toolbar?.title = ""
            doneButton?.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_split_pdfactivity)
        toolbar = findViewById(R.id.topAppBarSplitActivity)
        doneButton = findViewById(R.id.idBtnDone)
        fileUri = Uri.parse(intent.getStringExtra("split_file_uri"))
        filePath = intent.getStringExtra("split_file")
        if (filePath != null) {
            val file1: File = File(filePath!!)
        }
        Log.e("ContentValues", "getIntentData: File Path--->" + filePath)
        recyclerView = findViewById(R.id._idRecyclerViewFilesItemSplit)
        recyclerView!!.setHasFixedSize(true)
        // Two columns per row.
        gridLayoutManager = GridLayoutManager(this, 2)
        recyclerView!!.layoutManager = gridLayoutManager
        adapter = AdapterGridBasic()
        recyclerView?.adapter = AdapterGridBasic()
        adapter = recyclerView?.adapter as AdapterGridBasic
        adapter!!.listener = PageClickListener(this)
        p7_2.a(r_2.c(this), d0_2.b, LoadPagesCoroutine(this, null))
        val view = layoutInflater.inflate(R.layout.bottom_sheet, null)
        bottomSheet = BottomSheetDialog(this)
        bottomSheet!!.setContentView(view)
        // The user cannot dismiss the sheet with back or an outside tap. Only code can close it.
        bottomSheet!!.setCancelable(false)

        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar
        progressPercentage = view.findViewById<View>(R.id.progressPercentage) as TextView
        progressCount = view.findViewById<View>(R.id.progressCount) as TextView
        // Both buttons share one listener class, told apart by the int argument.
        toolbar?.setNavigationOnClickListener(SplitDialogClickListener(this, 1))
        doneButton!!.setOnClickListener(SplitDialogClickListener(this, 0))
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Rebuilds items from scratch on every call, so pages loaded earlier are dropped.
         */
        fun loadPages(activity: SplitPDFActivity) {
            activity.items = arrayListOf()
            if (activity.pdfDocument != null) {
                // A count of 0 means not yet known, so it is read from the renderer. A null
                // renderer throws here.
                if (activity.pdfDocument!!.pageCount == 0) {
                    val renderer = activity.pdfDocument?.renderer
                    activity.pdfDocument?.pageCount = renderer!!.pageCount
                }
                // For example, a count of 5 creates PageItems for indexes 0 through 4.
                for (pageIndex in INITIAL_INDEX until (activity.pdfDocument?.pageCount ?: 0)) {
                    val page = PageItem(pageIndex, activity.pdfDocument!!)
                    activity.items.add(page)
                }
            }
            activity.items = activity.items
            // The adapter holds the same list instance as the activity, plus a reference back to
            // the activity.
            activity.adapter!!.items = activity.items
            activity.adapter!!.activity = activity
            activity.adapter!!.notifyDataSetChanged()
        }

        fun toggleSelection(activity: SplitPDFActivity, position: Int) {

            activity.adapter!!.selectedPosition = position

            val sparseArray = activity.adapter!!.selectedItems
            val list = activity.adapter!!.selectedList
            // Positions that were never put read as false, so the first tap selects.
            val isSelected = sparseArray[position]
            // A second tap on the same position removes it from both the sparse array and the
            // list.
            if (isSelected) {

                list.remove(activity.adapter!!.items[position])
                sparseArray.delete(position)
            } else {

                sparseArray.put(position, true)
                list.add(activity.adapter!!.items[position])
            }
            activity.adapter!!.g(position)

            // Long-press dragging is turned off on every toggle through a shared static flag.
            ReorderTouchCallback.longPressDragEnabled = false
            val selectedCount = activity.adapter!!.selectedItems.size()
            if (selectedCount == 0) {
                activity.toolbar?.title = ""
                activity.doneButton?.visibility = View.GONE
            } else {
                // For example, three selected pages give the title "3 " followed by the
                // item_selcted string.
                activity.toolbar?.setTitle(selectedCount.toString()+" "+activity.getString(R.string.item_selcted))
                activity.doneButton?.visibility = View.VISIBLE
            }
        }

    }

}
