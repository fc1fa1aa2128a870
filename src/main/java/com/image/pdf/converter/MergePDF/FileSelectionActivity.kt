/*
 * Lets the user pick PDF files for merging and then arrange their merge order, using two lists in
 * one screen. The first list, backed by selectionAdapter, shows the loaded files; tapping one goes
 * through toggleSelection, which keeps the selected items, the checked positions and the toolbar
 * title in step. The second list, backed by searchAdapter, holds the merge list and can be
 * reordered by drag. The normalMode and searchMode flags decide which list is visible and what
 * Back does. A loading dialog is shown while a coroutine loads the files, and a non-cancelable
 * bottom sheet reports progress through updateProgress.
 */
package com.image.pdf.converter.MergePDF

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity2
import app.premium.ProviderLambda
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import coroutines.CoroutineLauncher
import app.coroutine.DispatcherHolder
import menu.ExpandListenerWrapper
import app.merge.ActionClickListener
import app.merge.ActivityViewHelper
import app.merge.FileListAdapter
import app.merge.FileListAdapter2
import app.merge.FileListCallback
import app.merge.FileSelectionClickListener
import app.merge.LoadPdfFilesCoroutine
import app.merge.PdfFileItem
import app.merge.ReorderTouchCallback
import app.merge.SearchCloseListener
import app.merge.SearchQueryListener
import app.merge.TargetHolder
import app.merge.ToolbarMenuListener
import pdf.scanner.docscanner.scannerapp.free.R
import bytebuffer.LifecycleScopeProvider

class FileSelectionActivity : BaseActivity2() {
    var recyclerView: RecyclerView? = null

    @JvmField
    var selectionAdapter: FileListAdapter2? = null
    /**
     * selectedFiles is declared here but not touched by the code in this class.
     */
    var selectedFiles: ArrayList<PdfFileItem> = ArrayList()

    var loadingBar: ProgressBar? = null
    lateinit var loadingDialog: Dialog
    var fileItem: PdfFileItem? = null
    var toolbar: MaterialToolbar? = null

    @JvmField
    var continueButton: Button? = null
    @JvmField
    var mergeButton: Button? = null

    /**
     * normalMode starts true, meaning the selection list is showing; once it is false, Back asks
     * for confirmation before leaving.
     */
    var normalMode: Boolean = true

    @JvmField
    var searchResults: ArrayList<PdfFileItem> = ArrayList()
    var searchMode: Boolean = false
    @JvmField
    var searchAdapter: FileListAdapter? = null
    var emptyRecyclerView: RecyclerViewEmptySupport? = null

    @JvmField
    var emptyView: LinearLayout? = null
    var itemTouchHelper: ItemTouchHelper? = null

    var bottomSheet: BottomSheetDialog? = null
    var progressBar: ProgressBar? = null
    var progressPercentage: TextView? = null
    var progressCount: TextView? = null

    @JvmField
    var isLoading = false

    var selectedUri: Uri? = null
    var selectedFileName: String? = null


    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Toggles the tapped row and updates both selectedItems and checkedStates, which are keyed
         * by position, so they must change together. The listener receives true only when more
         * than one item is selected. For example, tapping a third file while two are already
         * checked gives a count of 3, calls onSelectionChanged(true) and sets the title to "3 "
         * followed by the item_selcted string.
         */
        fun toggleSelection(activity: FileSelectionActivity, position: Int) {
            activity.selectionAdapter!!.highlightedPosition = position
            val isSelected = activity.selectionAdapter!!.checkedStates.get(position, false)
            if (isSelected) {
                activity.selectionAdapter!!.selectedItems.remove(activity.selectionAdapter!!.files.get(position))
                activity.selectionAdapter!!.checkedStates.delete(position)
            } else {
                activity.selectionAdapter!!.selectedItems.add(activity.selectionAdapter!!.files.get(position))
                activity.selectionAdapter!!.checkedStates.put(position, true)
            }
            val count = activity.selectionAdapter!!.getSelectedCount()
            if (count > 1) {
                activity.selectionAdapter!!.listener!!.onSelectionChanged(true)
            } else {
                activity.selectionAdapter!!.listener!!.onSelectionChanged(false)
            }
            activity.selectionAdapter!!.notifyItemChanged(position)

            // This static flag turns off long-press dragging on ReorderTouchCallback once a
            // selection is made; the flag is shared with MergeActivity.
            ReorderTouchCallback.longPressDragEnabled = false

            val selectedCount = activity.selectionAdapter!!.getSelectedCount()
            // With nothing selected, the title is cleared instead of showing "0".
            if (selectedCount == 0) {
                activity.toolbar?.title = ""
            } else {
                activity.toolbar?.title =
                    "$selectedCount " + activity.getString(R.string.item_selcted)
            }
        }
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_selection)

        selectedUri = Uri.parse(intent.getStringExtra("selected_file_uri"))
        selectedFileName = intent.getStringExtra("selected_file_name")

        fileItem = PdfFileItem(this, selectedUri!!)

        // Dark-mode detection masks uiMode down to its night bits; dark status bar icons are
        // requested only for light mode.
        val isDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        if (!isDarkMode) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Set light status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // The title is blanked so the toolbar shows only what toggleSelection or onBackPressed set
        // later.
        title = ""

        toolbar = findViewById(R.id.topAppBarFilesActivity)
        setSupportActionBar(toolbar)

        emptyView = findViewById(R.id.idEmptyView)

        loadingDialog = Dialog(this, R.style.CustomAlertDialog)
        // The loading dialog appears before the file load starts, and stays up until a later
        // showLoadingDialog(false, ...) call.
        showLoadingDialog(true, loadingDialog)

        // Because normalMode is true at this point, the add-files item starts hidden.
        toolbar?.menu?.findItem(R.id.addFilesMenu)?.isVisible = !normalMode
        toolbar?.setOnMenuItemClickListener(ToolbarMenuListener(this, 0))

        continueButton = findViewById(R.id.idBtnContinue)
        mergeButton = findViewById(R.id.idBtnMergeFiles)

        recyclerView = findViewById<RecyclerView>(R.id._idRecyclerViewFilesItem)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(applicationContext)
        selectionAdapter = FileListAdapter2()
        recyclerView?.adapter = FileListAdapter2()

        // From here on, selectionAdapter refers to the adapter instance that is attached to the
        // list.
        selectionAdapter = recyclerView?.adapter as FileListAdapter2

        selectionAdapter!!.listener = ActivityViewHelper(this)


        // Loads the PDF files on DispatcherHolder.dispatcher inside the activity's lifecycle
        // scope, reporting through FileListCallback.
        CoroutineLauncher.launchCoroutine(
            LifecycleScopeProvider.scopeOf(this),
            DispatcherHolder.dispatcher,
            LoadPdfFilesCoroutine(this, FileListCallback(this, 3), null)
        )

        // Create and set up the BottomSheetDialog
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet, null)

        // The sheet cannot be cancelled, so the user cannot dismiss it while a progress run is
        // underway.
        bottomSheet = BottomSheetDialog(this).apply {
            setContentView(bottomSheetView)
            setCancelable(false)
        }

        // These views are kept in fields so updateProgress can reach them after onCreate returns.
        progressBar = bottomSheetView.findViewById<View>(R.id.progressBar) as ProgressBar
        progressPercentage = bottomSheetView.findViewById<View>(R.id.progressPercentage) as TextView
        progressCount = bottomSheetView.findViewById<View>(R.id.progressCount) as TextView

        emptyRecyclerView = findViewById(R.id.idRecycler)
        emptyRecyclerView!!.setHasFixedSize(true)
        emptyRecyclerView!!.itemAnimator = DefaultItemAnimator()
        emptyRecyclerView!!.layoutManager = LinearLayoutManager(this)

        searchResults = ArrayList()
        searchAdapter = FileListAdapter()

        searchAdapter!!.clickListener = TargetHolder(this, INITIAL_INDEX)
        // Drag reordering is attached to the merge list only, not to the selection list.
        itemTouchHelper = ItemTouchHelper(ReorderTouchCallback(searchAdapter!!))
        itemTouchHelper!!.attachToRecyclerView(emptyRecyclerView)

        emptyRecyclerView!!.adapter = searchAdapter
        emptyRecyclerView?.emptyListener = ProviderLambda(this, 3)


        continueButton?.setOnClickListener(FileSelectionClickListener(this, 0))

        mergeButton?.setOnClickListener(FileSelectionClickListener(this, 1))

        toolbar?.setNavigationOnClickListener(FileSelectionClickListener(this, 2))
    }

    override fun onDestroy() {
        // The isInitialized check covers the case where onCreate did not reach the dialog's
        // creation. Dismissing before super.onDestroy avoids leaking the dialog window.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroy()
    }


    /**
     * Integer division truncates the percentage; for example, progress 3 of total 8 shows "3/8"
     * and 300/8 = "37%".
     */
    fun updateProgress(progress: Int, total: Int) {
        progressBar!!.progress = progress
        progressCount!!.text = "$progress/$total"
        val percentage = progress * 100 / total
        progressPercentage!!.text = "$percentage%"
    }

    /**
     * The parameter isLoading shadows the field of the same name and decides between showing and
     * finishing the dialog. loadingBar is stored by the showing call so that the finishing call
     * animates the same bar.
     */
    fun showLoadingDialog(isLoading: Boolean, dialog: Dialog?) {
        // A dialog cannot be shown for an activity that is finishing or has no window, so the call
        // does nothing then.
        if (isFinishing || window == null) {
            return
        }

        dialog?.setCancelable(false)
        if (isLoading) {
            dialog?.setContentView(R.layout.loading_files_anim)
            val tvLoadingFiles: TextView? =
                dialog?.findViewById<View?>(R.id.idLoadingTextDialog) as TextView?
            tvLoadingFiles?.bringToFront()
            // The progress bar is looked up only after show(), once the dialog's content is in
            // place.
            dialog?.show()

            loadingBar = dialog?.findViewById<ProgressBar>(R.id.btn_cast_connecting)
            val progressAnimator: ObjectAnimator =
                ObjectAnimator.ofInt(loadingBar, "progress", 0, 20).setDuration(1000)
            progressAnimator.start()

            if (loadingBar?.getProgress()!! == 20) {
                Handler().postDelayed({
                    progressAnimator.duration = 3000
                }, 1000)
            }

        } else {
            // Finishing animates the bar from 50 through 70 to 100 over 500 ms, and the dismiss is
            // delayed by 1000 ms so that this fill can be seen.
            ObjectAnimator.ofInt(loadingBar, "progress", 50, 70, 100).setDuration(500).start()
            val handler = Handler()

            handler.postDelayed({
                dialog?.dismiss()
            }, 1000)
        }
    }

    override fun onBackPressed() {
        // The order of checks matters: leaving the merge list always asks for confirmation, so the
        // search branch runs only while normalMode is still true.
        if (!normalMode) {
            showDeleteConfirmation(FileListCallback(this, 4))
        } else if (searchMode) {
            // Leaving search restores searchResults to the merge list, shows that list instead of
            // the selection list and swaps continue for merge. Setting normalMode to false means a
            // later Back asks for confirmation.
            searchAdapter?.files = searchResults
            searchAdapter?.notifyDataSetChanged()
            emptyRecyclerView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE

            continueButton?.visibility = View.GONE
            mergeButton?.visibility = View.VISIBLE

            searchMode = false
            normalMode = false
            toolbar?.title = getString(R.string.merge_pdf)

            toolbar?.menu?.findItem(R.id.addFilesMenu)?.isVisible = true
            toolbar?.menu?.findItem(R.id.addImages)?.isVisible = searchMode
        } else {
            // Back first clears any selection, resetting the items, the checked states, the
            // listener and the title; only with nothing selected does it close the screen.
            if (selectionAdapter?.getSelectedCount()!! > 0) {
                selectionAdapter?.selectedItems?.clear()
                selectionAdapter?.checkedStates?.clear()
                selectionAdapter?.listener?.onSelectionChanged(false)
                selectionAdapter?.notifyDataSetChanged()
                toolbar?.title = ""
            } else {
                super.onBackPressed()
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.addImages)
        val searchView = menu.findItem(R.id.addImages).actionView as SearchView
        searchView.maxWidth = Int.MAX_VALUE  // Set the maximum width

        // The framework search plate has no public id, so it is looked up by name, and the let
        // block runs only when a view is found.
        val searchPlateId =
            searchView.context.resources.getIdentifier("android:id/search_plate", null, null)
        val searchPlate = searchView.findViewById<View>(searchPlateId)
        searchPlate?.let {
            it.setBackgroundColor(Color.TRANSPARENT)

            // Look up the search text field id (the result is not used)
            it.context.resources.getIdentifier("android:id/search_src_text", null, null)
        }

        searchView.setOnCloseListener(SearchCloseListener())

        searchItem.setOnActionExpandListener(ExpandListenerWrapper(ActivityViewHelper(this)))

        searchView.setOnQueryTextListener(SearchQueryListener(searchView, this))

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.addImages) {
            // Expand the SearchView
            item.expandActionView()

            val searchView = item.actionView as SearchView
            // Setting isIconified to false opens the text field instead of leaving only the icon.
            searchView.isIconified = false  // Expand the SearchView
            searchView.requestFocus()  // Request focus to the SearchView
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Reuses the delete-files layout but fills it with the quit texts. Quit is handled by
     * ActionClickListener with the dialog and this activity, and cancel is handled by the given
     * callback.
     */
    fun showDeleteConfirmation(callback: FileListCallback) {
        val dialogBuilder = MaterialAlertDialogBuilder(this, R.style.MyAlertDialogStyle1)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.bottom_sheet_delete_files, null)
        dialogBuilder.setView(dialogView)

        val dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // The buttons and texts are looked up after show(), when the dialog's view is installed,
        // and null-safe calls skip any view that is not found.
        val cancelBtn = dialog.findViewById<Button>(R.id.btmDeleteCancelBtn)
        val deleteBtn = dialog.findViewById<Button>(R.id.btmDeleteBtn)
        val heading = dialog.findViewById<TextView>(R.id.clear_all_heading)
        val text = dialog.findViewById<TextView>(R.id.clear_all_text)

        heading?.text = getString(R.string.quit_mering_heading)
        text?.text = getString(R.string.quit_mering_Subheading)

        deleteBtn?.text = getString(R.string.quit)

        deleteBtn?.setOnClickListener(ActionClickListener(dialog, 0, this))

        cancelBtn?.setOnClickListener(ActionClickListener(callback, dialog))

    }

}
