/*
 * Builds the list of PDFs to merge from the files returned by a picker, and lets the user reorder
 * them by drag or select them in an action mode. selectedFiles is the same list the adapter
 * displays, so onActivityResult appends to it and then notifies the inserted position.
 * toggleSelection starts the action mode the first time it is needed, keeps its title equal to the
 * number of checked rows, and ends it when none are left.
 */
package com.image.pdf.converter.MergePDF

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseActivity2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.merge.FileListAdapter
import app.merge.MergeActivityClickListener
import app.merge.PdfFileItem
import app.merge.ReorderTouchCallback
import app.merge.SelectionActionModeCallback
import app.merge.TargetHolder
import pdf.scanner.docscanner.scannerapp.free.R

class MergeActivity : BaseActivity2() {

    var selectedFiles: ArrayList<PdfFileItem> = ArrayList()
    var fileAdapter: FileListAdapter? = null
    lateinit var emptyRecyclerView: RecyclerViewEmptySupport
    var itemTouchHelper: ItemTouchHelper? = null
    lateinit var nameInput: EditText
    var progressDialog: BottomSheetDialog? = null
    var actionMode: ActionMode? = null
    var actionModeCallback: SelectionActionModeCallback? = null

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Checked rows live only in checkedStates, so its size is the count. For example, with
         * positions 0 and 2 checked, tapping 2 removes it, leaves a size of 1 and sets the title
         * to "1". Unchecking the last row finishes the action mode.
         */
        fun toggleSelection(activity: MergeActivity, position: Int) {
            // The action mode is created only on the first toggle and reused for later ones.
            if (activity.actionMode == null) {
                activity.actionMode = activity.actionModeCallback?.let {
                    activity.startSupportActionMode(it)
                }
            }
            activity.fileAdapter!!.highlightedPosition = position
            if (activity.fileAdapter!!.checkedStates.get(position, false)) {
                activity.fileAdapter!!.checkedStates.delete(position)
            } else {
                activity.fileAdapter!!.checkedStates.put(position, true)
            }
            activity.fileAdapter!!.notifyItemChanged(position)

            // Selecting turns off long-press dragging through the same static flag that
            // FileSelectionActivity uses.
            ReorderTouchCallback.longPressDragEnabled = false

            val selectedItemCount = activity.fileAdapter!!.checkedStates.size()
            if (selectedItemCount == 0) {
                activity.actionMode!!.finish()
            } else {
                activity.actionMode!!.setTitle("$selectedItemCount")
                activity.actionMode!!.invalidate()
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merge)

        // Create and set up the BottomSheetDialog
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet, null)

        progressDialog = BottomSheetDialog(this).apply {
            setContentView(bottomSheetView)
            setCancelable(false)
        }

        val progressBar = bottomSheetView.findViewById<View>(R.id.progressBar) as ProgressBar
        val progressPercentage = bottomSheetView.findViewById<View>(R.id.progressPercentage) as TextView
        val progressCount = bottomSheetView.findViewById<View>(R.id.progressCount) as TextView

        emptyRecyclerView = findViewById(R.id.idRecycler)
        emptyRecyclerView.setHasFixedSize(true)
        emptyRecyclerView.itemAnimator = DefaultItemAnimator()
        emptyRecyclerView.layoutManager = LinearLayoutManager(this)

        selectedFiles = ArrayList()
        fileAdapter = FileListAdapter().apply {
            // Initialize PDF files to be displayed
            files = selectedFiles
            notifyDataSetChanged()
            listener = SelectionActionModeCallback(this@MergeActivity)
            clickListener = TargetHolder(this@MergeActivity, 1)
        }

        itemTouchHelper = ItemTouchHelper(ReorderTouchCallback(fileAdapter!!))
        itemTouchHelper!!.attachToRecyclerView(emptyRecyclerView)

        emptyRecyclerView.adapter = fileAdapter

        findViewById<Button>(R.id.idSelectPdfFiles).setOnClickListener(MergeActivityClickListener(this, 0))
        findViewById<Button>(R.id.idMergePdfFiles).setOnClickListener(MergeActivityClickListener(this, 1))

        // toggleSelection uses this callback to start the action mode, so it must be set before
        // the first row is toggled.
        actionModeCallback = SelectionActionModeCallback(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val select_notification_img_request = 42

        // Only results for request code 42 that come back with RESULT_OK are handled.
        if (requestCode == select_notification_img_request && resultCode == RESULT_OK) {
            data?.let {
                // Failures while adding the picked files are ignored
                runCatching {
                    // With several files picked, clipData holds them all and each one is appended
                    // in order. For example, three picks with two files already listed notify
                    // positions 2, 3 and 4. A single pick arrives in data instead.
                    if (it.clipData != null) {
                        for (i in 0 until it.clipData!!.itemCount) {
                            val imageUri = it.clipData!!.getItemAt(i).uri

                            selectedFiles.add(PdfFileItem(this, imageUri))
                            fileAdapter?.notifyItemInserted(selectedFiles.size - 1)
                        }
                    } else if (it.data != null) {
                        Log.e("Merge Activity", "onActivityResult: ......")
                        val imageUri = it.data!!

                        selectedFiles.add(PdfFileItem(this, imageUri))
                        fileAdapter?.notifyItemInserted(selectedFiles.size - 1)
                    }
                }
            }
        }
    }
}
