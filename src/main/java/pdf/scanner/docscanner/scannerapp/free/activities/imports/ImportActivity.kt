/*
 * Lets the user pick device images to import as pages. A MediaQuery loader fetches ImportMeta
 * entries and onLoadFinished hands them to the AllImagesFragment grid. Picks live in
 * viewModel.adapter, which backs the horizontal strip; its selectedCount LiveData drives the
 * import button's label and enabled state. toggleSelection adds a pick through the adapter or
 * removes it through updateStatus. showImageViewer swaps an ImageViewerFragment into the same
 * container on the back stack. Back unwinds in steps: close the viewer, then drop an album filter,
 * then clear the picks, and only then leave.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.imports

import analytics.AnalyticsEvent
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity2
import app.camera.actions.DocumentType
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import app.imagelist.AllImagesFragment
import app.imagelist.ImageViewerFragment
import app.imagelist.ImportItemAdapter
import app.imagelist.ImportMeta
import app.imagelist.ImportViewModel
import kotlinx.coroutines.runBlocking
import app.media.MediaQuery
import pdf.scanner.docscanner.scannerapp.free.R
import progress.ProgressController
import ui.Logger2

/**
 * Holds the chosen images in viewModel.adapter, which outlives recreation, and imports them as
 * pages when the import button is tapped.
 */
class ImportActivity : BaseActivity2(), AOAListener, LoaderManager.LoaderCallbacks<List<ImportMeta>> {

    @JvmField
    var resumed = false
    val viewModel: ImportViewModel by viewModels()

    /** The images the image grid offers (all files, or the chosen album's). */
    val importItems = ArrayList<ImportMeta>()
    @JvmField
    var loadingDialog: Dialog? = null
    @JvmField
    var documentId : Int? = null
    /**
     * The same id starts the loader in onCreate and destroys it in onDestroy.
     */
    val CAMERA_LOADER_ID = 1

    @JvmField
    val storageType: String = "Internal"
    val selectionsList = ArrayList<ImportMeta>()
    /** selectionsList under the name the image viewer fragment reads. */
    @JvmField
    val selectedImages: ArrayList<ImportMeta> = selectionsList
    var progressController: ProgressController? = null

    // Capture mode passed in by the caller, MULTIPLE when none is given
    val cropMode: DocumentType
        get() {
            // Enum valueOf throws IllegalArgumentException when the extra is not the exact name of
            // a DocumentType constant.
            val mode = intent?.getStringExtra("crop_capture_mode_id_key")
            return if (mode != null) DocumentType.valueOf(mode) else DocumentType.MULTIPLE
        }

    val retakeId: Int
        get() = intent.getIntExtra("ImportRetakeId", -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import)

        edgeToEdge(findViewById(R.id.outerLayout), findViewById(R.id.innerLayout))

        // Built non-cancelable with the waiting layout, so the user cannot dismiss it.
        loadingDialog = Dialog(this)
        loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.round_corner_bg_2))
        loadingDialog?.setCancelable(false)
        loadingDialog?.setContentView(R.layout.dialog_waiting)

        // The drop-down stays unclickable until onLoadFinished has delivered the media list.
        findViewById<TextView>(R.id.importDropDownMenu)?.setClickable(false)
        Log.e("TAG", "1InsertDataInAdapter:  --->>> ${findViewById<TextView>(R.id.importDropDownMenu)?.isClickable}",)

        // initLoader reuses an existing loader with this id across recreation and redelivers its
        // last result to onLoadFinished.
        LoaderManager.getInstance(this).initLoader(CAMERA_LOADER_ID, null, this)

        if (savedInstanceState == null) {
            // Runs only on a fresh start; on recreation the picks kept in the ViewModel are left
            // alone.
            viewModel.adapter?.setItems(arrayListOf())  // Clear old data if there's no saved state
        }

        if (savedInstanceState == null) {
            // Added only on first creation; after recreation the fragment manager restores the
            // existing fragment, and adding it again would stack a second grid.
            val fragment: Fragment = AllImagesFragment()
            val arguments = Bundle()
            arguments.putString("param1", null)
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .replace(findViewById<FrameLayout>(R.id.fragment_import).id, fragment, "importFrag${null}")
                .commit()
        }

        val viewModel = viewModel

        findViewById<ImageView>(R.id.importBack)?.setOnClickListener {
            finish()
        }

        Logger2.log()

        documentId = intent.getIntExtra("ImportDocID", -1)
        // The -1 default is mapped to null, so "no document" is always null.
        if (documentId == -1) {
            documentId = null
        }

        if (viewModel.adapter == null) {
            viewModel.adapter = ImportItemAdapter(R.layout.item_status_2, StatusViewHolder2::class.java)
        }

        // Keep the import button in step with the selection
        viewModel.adapter?.selectedCount?.observe(this) {
            // The label counts adapter items, not selectedCount's value; the LiveData only
            // triggers the refresh. With 3 picks it reads the import string plus "(3)".
            findViewById<TextView>(R.id.importCountTV)?.text =
                getString(R.string.import_string) + "(${viewModel.adapter?.items?.size ?: 0})"
            findViewById<TextView>(R.id.importCountTV)?.isEnabled = viewModel.adapter?.items?.isNotEmpty() ?: false
        }
        findViewById<RecyclerView>(R.id.importHorizontalRecyclerViewImage).adapter = viewModel.adapter

        // Consumes clicks on the bottom bar
        findViewById<ConstraintLayout>(R.id.bottom_bar)?.setOnClickListener {
        }

        // not for these import scenario
        if (cropMode == DocumentType.SINGLE || cropMode == DocumentType.OCR || cropMode == DocumentType.PASSPORT || retakeId != -1) {
            // In these modes, or when retaking a page, the button is gone, so the batch import
            // below cannot be triggered.
            findViewById<TextView>(R.id.importCountTV).setVisibility(View.GONE)
        }

        findViewById<TextView>(R.id.importCountTV)?.let {
            // Imports the picked images as pages (ActionClickListener 9), then returns RESULT_OK.
            it.setOnClickListener(app.merge.ActionClickListener(viewModel, 9, this))
        }

        if (savedInstanceState == null) {
            // Get the fragment manager
            val fragmentManager = supportFragmentManager
            if (fragmentManager.fragments.isNotEmpty()) {
                // The safe cast makes this run only when the first attached fragment is the grid.
                val allImagesFragment = fragmentManager.fragments[0] as? AllImagesFragment
                if (allImagesFragment != null) {
                    allImagesFragment.setupPopupMenu()
                }
            }
        }
    }

    fun getAllImagesFragment(): AllImagesFragment {
        // Callers need an AllImagesFragment attached; with none, firstOrNull gives null and the
        // non-null cast throws.
        return supportFragmentManager.fragments.filterIsInstance<AllImagesFragment>().firstOrNull() as AllImagesFragment
    }

    /**
     * Unpicks status: refreshes the grid so its mark clears, removes it from the strip, then
     * updates the button's enabled state.
     */
    fun updateStatus(status: ImportMeta) {
        val viewModel = viewModel
        val allImagesFragment = supportFragmentManager.fragments.findLast { it is AllImagesFragment } as? AllImagesFragment
        // If we find the item in the AllImagesFragment, update the UI
        if (allImagesFragment != null) {
            val indexOfItem = allImagesFragment.adapter?.items?.indexOf(status)
            if (indexOfItem != null) {
                allImagesFragment.adapter?.notifyDataSetChanged()
            }
        }
        try {
            viewModel.adapter?.removeItem(status)
            runOnUiThread {
                // Posted to the UI thread so the view is touched safely even when the caller is on
                // another thread.
                findViewById<TextView>(R.id.importCountTV).setEnabled(viewModel.adapter?.items?.isNotEmpty() ?: false)
            }
        } catch (e: Throwable) {
            // A failure while removing is reported to analytics instead of crashing the screen.
            AnalyticsEvent.report()
        }
    }

    /** Opens the viewer at the position: type 1 on the picked images, 0 on the grid's. */
    fun openItem(type: Int, position: Int) {
        showImageViewer(type, position)
    }

    /** Picks the image, or unpicks it when it is picked already. */
    fun toggleSelection(item: ImportMeta) {
        // Membership uses ImportMeta equality, so tapping a picked image again unpicks it.
        if (viewModel.adapter?.items?.contains(item) == true) {
            updateStatus(item)
        } else {
            viewModel.adapter?.addItem(item, this)
        }
    }

    /** Shows the picked images again in the strip, and their count on the import button. */
    fun refreshSelection() {
        viewModel.adapter?.notifyDataSetChanged()
        // Setting the value fires the observer from onCreate, which rewrites the label; it is true
        // whenever any image is picked.
        viewModel.adapter?.selectedCount?.value = viewModel.adapter?.items?.isNotEmpty()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<ImportMeta>> {
        Logger2.log()
        return MediaQuery(this)
    }

    override fun onLoadFinished(loader: Loader<List<ImportMeta>>, data: List<ImportMeta>?) {
        findViewById<TextView>(R.id.importDropDownMenu)?.setClickable(false)
        // runBlocking runs the block on the calling thread to completion before the drop-down is
        // made clickable again.
        runBlocking {
            // With 1500 entries only the first 1000 pass on. If an album is chosen (the drop-down
            // text is not all_files), they go through the fragment's observeResult; otherwise they
            // replace the grid's items directly.
            if (data != null && data.size > 1000) {
                // Only the first 1000 entries are handed on
                val firstThousandPhotosCopy = data.take(1000)

                if (findViewById<TextView>(R.id.importDropDownMenu)?.text != this@ImportActivity.getString(R.string.all_files)){
                    (supportFragmentManager.fragments.findLast { it is AllImagesFragment } as? AllImagesFragment)
                        ?.observeResult(firstThousandPhotosCopy)
                }
                else {
                    getAllImagesFragment().adapter.setItems(ArrayList(firstThousandPhotosCopy))
                }
            }
            Logger2.log()
        }

        findViewById<TextView>(R.id.importDropDownMenu)?.setClickable(true)

        Log.e("TAG", "1InsertDataInAdapter:  --->>> ${findViewById<TextView>(R.id.importDropDownMenu)?.isClickable}",)
    }

    override fun onLoaderReset(loader: Loader<List<ImportMeta>>) {
    }

    override fun onDestroy() {
        // Destroying the loader releases its query and stops any further onLoadFinished calls.
        LoaderManager.getInstance(this).destroyLoader(CAMERA_LOADER_ID)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        resumed = false
    }

    override fun onStop() {
        super.onStop()
        // Null-safe: nothing happens while no controller has been set.
        progressController?.reset()
    }

    fun showImageViewer(type: Int, selectedPosition: Int) {
        val viewerFragment = ImageViewerFragment()
        val bundle = Bundle()
        Logger2.log()
        bundle.putInt("typeKey", type)
        bundle.putInt("currentPos",selectedPosition)
        viewerFragment.arguments = bundle
        // Replaces the grid in the shared container and adds it to the back stack, so back pops to
        // the grid; "typeKey" and "currentPos" tell the viewer which list and page to show.
        supportFragmentManager.beginTransaction()
            .replace(findViewById<FrameLayout>(R.id.fragment_import).id, viewerFragment, "imageViewerFrag")
            .addToBackStack("backStackStateName")
            .commit()
    }

    override fun onBackPressed() {
        Logger2.log()

        // With the viewer on top, super pops the back stack and brings the grid back.
        if (supportFragmentManager.fragments.firstOrNull() is ImageViewerFragment) {
            super.onBackPressed()
        } else if (findViewById<TextView>(R.id.importDropDownMenu)?.text != this@ImportActivity.getString(R.string.all_files)) {
            // A folder is selected: reset the list fragment first
            Logger2.log()
            (supportFragmentManager.fragments.findLast { it is AllImagesFragment } as? AllImagesFragment)?.setSelectedTitle(null)
            (supportFragmentManager.fragments.findLast { it is AllImagesFragment } as? AllImagesFragment)?.observeResult(null)
        }
        else if (!viewModel.adapter?.items.isNullOrEmpty()){
            // Clear the current selection before leaving
            viewModel.adapter?.setItems(arrayListOf())

            // Setting false fires the observer, so the button returns to "(0)" and disabled.
            viewModel.adapter?.selectedCount?.value = false
            (supportFragmentManager.fragments.findLast { it is AllImagesFragment } as? AllImagesFragment)
                ?.adapter?.notifyDataSetChanged()
        }
        else{
            // Reached only with no viewer, no album filter and no picks.
            super.onBackPressed()
        }
     }

    companion object {
        /** Read by ClickRouter where the compiled code touched this companion; not a setting. */
        @JvmField
        val initialState = 0
    }
}
