package pdf.scanner.docscanner.scannerapp.free.activities.filtering

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.v_2
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import common.CallbackTarget
import app.pdfimport.PageRegistry
import common.ScanMode
import constants.ScanFilterValues
import androidx.activity.result.contract.ActivityResultContracts
import filters.OriginalFilter
import filters.ParamFilter
import filters.SketchFilter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import h2.g0_2
import kotlinx.coroutines.launch
import listeners.ApplyAllSwitchListener
import models.Document
import models.DocumentQueryCallable
import models.DocumentResult
import models.Page
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import pager.PageChangeCallback
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.Logger
import utils.AppDispatchers
import utils.AppUtils
import app.batch.work.ScrollToViewRunnable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import app.docs.DocDraft
import app.filtering.FilterCallbacks
import app.filtering.FilterClickListener
import app.filtering.FilterPagerAdapter
import app.filtering.FilterSetupTask
import app.filtering.FilterUiCoroutine
import app.filtering.PreviewFragment as PreviewFilterFragment2
import kotlinx.coroutines.CoroutineScope

class FilterActivity : BaseActivity(), AOAListener {


    var isFromCamera = false
    /**
     * When true, onResume loads myPhotoUri into docId instead of marking the activity active.
     */
    var shouldRefresh: Boolean = false
    /**
     * Holds the start page from the intent, or null when the extra was absent (-1).
     */
    var positionId: Int? = null

    // Filter fragments holder which contains the page items that need to be filtered
    lateinit var mAdapter: FilterPagerAdapter

    // View pager for swapping between the pages being filtered
    lateinit var view_pager: ViewPager2

    @JvmField
    var docResult: DocumentResult? = null

    // Document ID of the filter view
    var docId: Int? = null

    // Document loaded for docId
    var document: Document? = null

    // Title of the document
    lateinit var title: String

    // Timestamp used for the default document title
    var timestamp = 0L

    // Photo uri loaded when the activity resumes
    var myPhotoUri: Uri? = null

    var selectedQuality = ScanMode.REGULAR

    var active: Boolean = true

    // Param filter init
    val paramFilter = ParamFilter(4)

    // View model lazy class created and initialized
    val viewModel: ItemsViewModel by viewModels()

    /**
     * Snapshot of the pages that is copied back into PageRegistry.pages on back press and on a
     * cancelled 1234 result, discarding edits. removePage() removes the same index here, so it
     * stays aligned with the registry.
     */
    val initialPages = arrayListOf<Page>()


    /**
     * Launchers are registered as properties so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterCallbacks(this, 2))

    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterCallbacks(this, 3))

    var isFirstLoad = true

    private val documentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterCallbacks(this, 4))

    val uiState by lazy(FilterSetupTask(this, 0))

    // Glide transformations for each filter
    val lightenFilter = ParamFilter(2)
    val originalFilter = OriginalFilter()
    val magicFilter = ParamFilter(3)
    val bwFilter = ParamFilter(0)
    val sketchFilter = SketchFilter()
    val greyFilter = ParamFilter(1)

    /**
     * Application onCreate call
     * Responsible for Application UI creation and initialization of the variables and the functions
     */
    override fun onCreate(savedState: Bundle?) {

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        super.onCreate(savedState)

        setContentView(R.layout.activity_filter)

        edgeToEdge(findViewById(R.id.outerLayout))
        Logger.log()
        Log.e("FilterActivity_Event", "onCreate: --->>>>>>" + isFromAddSign())

        ah_2.g(this, FilterSetupTask(this, 1))

        // Current timestamp
        timestamp = System.currentTimeMillis()

        // Document title set with the timestamp of the document
        title =
            getString(R.string.pdf_scanner) + "_" + SimpleDateFormat("dd_MMM_yy", Locale.US)
                .format(timestamp)

        // Top material app bar and assigning title to the toolbar
        val materialToolbar = findViewById<MaterialToolbar>(R.id.filterTopAppBar)
        materialToolbar.title = title


        // Document ID value assigned to the docId variable
        docId =
            if (intent.getIntExtra("FilterDocId", -1) == -1) null else intent.getIntExtra(
                "FilterDocId",
                -1
            )

        // Request a garbage collection
        Runtime.getRuntime().gc()


        // Fixed thread pool sized to the available processors
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1)

        // Init view pager
        view_pager = findViewById<ViewPager2>(R.id.filterViewPager)

        // Pages list which contains all the pages and their data
        val list = PageRegistry.pages

        // Initializing the filter fragment adapter
        mAdapter = FilterPagerAdapter(this)
        val fragmentList = mAdapter.fragments


        // Clear and add Filter Preview fragments to the list
        fragmentList.clear()
        // One fragment per page, created by index. The fragment and page lists must keep the same
        // order and length.
        for (p in list.indices) {
            fragmentList.add(PreviewFilterFragment2.newInstance(p))
        }
        mAdapter.notifyDataSetChanged()

        // Set the adapter for view pager
        view_pager.adapter = mAdapter



        Logger.log()


        // The document arrives asynchronously, so reading the lateinit property before the first
        // emission throws.
        if (docId != null) {
            viewModel.getDocumentById(docId!!.toLong()).observe(this) {
                it.firstOrNull()?.let { row -> document = row; docResult = row }
                // The compiled observer's part: the toolbar (and so the save dialog's name) shows
                // the document's title, and the draft keeps the document's PDF path.
                FilterCallbacks(this, 0).onChanged(it)
            }
        }

        // Observe the highest document id
        val dao = viewModel.documentDao
        // Re-run whenever table_document changes, so the observer always sees the current highest
        // doc_id.
        val query = g0_2.d(0, "SELECT max(doc_id) FROM table_document")
        dao.db.invalidationTracker
            .createLiveData(arrayOf("table_document"), DocumentQueryCallable(dao, query, 0))
            .observe(this, FilterCallbacks(this, 1))

        viewModel


        val groupNextBtn = findViewById<ImageButton>(R.id.groupNextBtn)
        groupNextBtn.setOnClickListener(FilterClickListener(this, 0))
        val groupPrevBtn = findViewById<ImageButton>(R.id.groupPrevBtn)
        groupPrevBtn.setOnClickListener(FilterClickListener(this, 1))


        if (savedState == null) {
            view_pager.currentItem
            Logger.log()

            val pageNumber = findViewById<TextView>(R.id.groupCurrentPageNumTV)
            pageNumber.text = (view_pager.currentItem + 1).toString()
        }

        val totalPages = findViewById<TextView>(R.id.groupTotalPageNumTV)
        totalPages.text = mAdapter.itemCount.toString()

        // The previous button is hidden on the first page and the next button on the last. With a
        // single page both are hidden.
        if (view_pager.currentItem == 0) {
            findViewById<ImageButton>(R.id.groupPrevBtn).visibility = View.GONE
        } else {
            findViewById<ImageButton>(R.id.groupPrevBtn).visibility = View.VISIBLE
        }
        if (view_pager.currentItem == mAdapter.itemCount - 1) {
            findViewById<ImageButton>(R.id.groupNextBtn).visibility = View.GONE
        } else {
            findViewById<ImageButton>(R.id.groupNextBtn).visibility = View.VISIBLE
        }

        view_pager.registerOnPageChangeCallback(PageChangeCallback(this@FilterActivity, view_pager, 1))

        val switchApplyToAll = findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch)
        switchApplyToAll?.setOnCheckedChangeListener(ApplyAllSwitchListener(this, 2))

        // Keeps up to three pages on each side of the current one alive, so nearby previews are
        // not reloaded on swipe.
        view_pager.offscreenPageLimit = 3

        val retakeButton = findViewById<TextView>(R.id.filterRetake)

        retakeButton.setOnClickListener(FilterClickListener(this, 2))



        findViewById<TextView>(R.id.filterRotate)?.setOnClickListener(FilterClickListener(this, 3))

        // Raised so it draws above overlapping siblings.
        findViewById<AppCompatButton>(R.id.filterDoneBtn)?.bringToFront()

        val filterOCR = findViewById<TextView>(R.id.filterOCR)
        Logger.log()
        filterOCR.setOnClickListener(FilterClickListener(this, 4))




        findViewById<MaterialToolbar>(R.id.filterTopAppBar).setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }


        findViewById<MaterialToolbar>(R.id.filterTopAppBar)
            .setOnMenuItemClickListener(FilterCallbacks(this, 5))


        // Delete button
        val filterDelete = findViewById<TextView>(R.id.filterDelete)
        filterDelete?.setOnClickListener(FilterClickListener(this, 6))

        // Done button
        val filterDonebtn = findViewById<AppCompatButton>(R.id.filterDoneBtn)
        filterDonebtn?.setOnClickListener(FilterClickListener(this, 7))

        // Original filter button
        val layoutShowImagePreview =
            findViewById<RelativeLayout>(R.id.layoutShowImagePreview)
        layoutShowImagePreview?.setOnClickListener(FilterClickListener(this, 8))

        // Lighten filter button
        val lightenImage = findViewById<RelativeLayout>(R.id.lightenImage)
        lightenImage?.setOnClickListener(FilterClickListener(this, 9))

        // Sketch filter button
        val polishImage = findViewById<RelativeLayout>(R.id.polishImage)
        polishImage?.setOnClickListener(FilterClickListener(this, 10))

        // Grey filter button
        val greyImage = findViewById<RelativeLayout>(R.id.greyImage)
        greyImage?.setOnClickListener(FilterClickListener(this, 11))

        // Magic filter button
        val magicImageRL = findViewById<RelativeLayout>(R.id.magicImageRL)
        magicImageRL?.setOnClickListener(FilterClickListener(this, 12))

        // Black and white filter button
        val bAndWImage = findViewById<RelativeLayout>(R.id.bAndWImage)
        bAndWImage?.setOnClickListener(FilterClickListener(this, 13))


        positionId = intent.getIntExtra("FilterPositionId", -1)

        // The extra uses -1 for "no start page". The jump happens after the page change callback
        // is registered, so the callback receives it.
        if (positionId != -1) {
            view_pager.currentItem = positionId as Int
        } else {
            positionId = null
        }

        lifecycleScope.launch(AppDispatchers.io, block = FilterUiCoroutine(this, null) as suspend CoroutineScope.() -> Unit)


        updateApplyAllSwitch()


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success only the current page's fragment is replaced so its preview reloads. Any
        // other result rolls the registry back to the snapshot.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                // Replace the fragment of the current page with a fresh one
                val position = view_pager.currentItem
                val fragments = mAdapter.fragments
                // Removes and re-inserts at the same index, so the list length is unchanged when
                // the position exists.
                if (fragments.isNotEmpty() && fragments.size > position) {
                    fragments.removeAt(position)
                }
                fragments.add(position, PreviewFilterFragment2.newInstance(position))
                mAdapter.notifyItemChanged(position)
            } else {
                val images = PageRegistry.pages
                images.clear()
                images.addAll(initialPages)
            }
        }
    }

    /**
     * Application onDestroy call
     */


    override fun onDestroy() {
        super.onDestroy()

        if (isFinishing) {
            Logger.log()
        } else {
            Logger.log()
        }


    }

    /**
     * Application onPause call
     * Marks the activity as inactive
     */


    override fun onPause() {
        super.onPause()

        // Cleared on pause. onResume sets it again only when no photo result is pending.
        active = false


    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Logger.log()
        // If no title was saved, the timestamp title from onCreate is kept.
        val restoredTitle = savedInstanceState.getString("title", title)

        restoredTitle?.let {
            Logger.log()
            title = it
            findViewById<MaterialToolbar>(R.id.filterTopAppBar).title = title
        }

    }

    /**
     * Application onResume call
     * Loads the pending photo result or marks the activity as active, and updates the premium icons
     */


    override fun onResume() {

        // A pending photo result requires myPhotoUri and docId to be set first. Either being null
        // throws here.
        if (shouldRefresh) {
            val uri = myPhotoUri!!
            val id = docId!!
            lifecycleScope.launch(block = PhotoResultCoroutine(id, this, uri, null))
        } else {
            active = true
        }
        if (AppUtils.isPremium(this)) {
            findViewById<ImageView>(R.id.scan_viewer_premium_ocr).visibility = View.GONE
            findViewById<ImageView>(R.id.magic_filter_prem_icon).visibility = View.GONE
            findViewById<ImageView>(R.id.b_and_w_filter_prem_icon).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.scan_viewer_premium_ocr).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.magic_filter_prem_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.b_and_w_filter_prem_icon).visibility = View.VISIBLE
        }

        // With no pages left there is nothing to filter. onBackPressed() also restores the
        // snapshot.
        if (PageRegistry.pages.isEmpty()) {
            onBackPressed()
        }

        Logger.log()
        // The superclass call comes last, after the premium icons and page check are updated.
        super.onResume()
    }

    /**
     * The title is regenerated from the current time in onCreate. Saving it keeps the original
     * title across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("title", title)
        Logger.log()
        super.onSaveInstanceState(outState)
    }

    /**
     * Invoked when the Application instance is about to stop.
     */


    override fun onStop() {

        super.onStop()

    }

    /**
     * Restores the original pages when leaving the screen.
     */


    override fun onBackPressed() {
        // The registry is reset after the superclass call, discarding unsaved filter changes.
        super.onBackPressed()


        val images = PageRegistry.pages
        images.clear()
        images.addAll(initialPages)


    }


    /**
     * Highlights the filter button that matches the page's filter,
     * falling back to the default filter from the preferences.
     */
    fun updateFilterSelection(page: Page) {
        val childCount = findViewById<ConstraintLayout>(R.id.filtersRLParent).childCount
        for (i in 0 until childCount) {
            val child = findViewById<ConstraintLayout>(R.id.filtersRLParent).getChildAt(i)
            if (child is RelativeLayout) {
                // Each filter button must hold a ConstraintLayout as its first child, or this cast
                // throws.
                val content = child.getChildAt(0) as ConstraintLayout
                for (j in 0 until content.childCount) {
                    val view = content.getChildAt(j)
                    if (view is TextView) {
                        view.background = getDrawable(R.drawable.bottom_round_corner_sec)
                    }
                }
                child.background = getDrawable(R.drawable.round_corner_sec_bg)
                child.setPadding(0, 0, 0, 0)
            }
        }
        Logger.log()
        val selected: RelativeLayout? = when (page.filter) {
            "ORIGINAL" -> findViewById(R.id.layoutShowImagePreview)
            "LIGHTEN" -> findViewById(R.id.lightenImage)
            "SKETCH" -> findViewById(R.id.polishImage)
            "GREY" -> findViewById(R.id.greyImage)
            "B_and_W" -> findViewById(R.id.bAndWImage)
            "MAGIC" -> findViewById(R.id.magicImageRL)
            else -> {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                when (sharedPreferences.getString(getString(R.string.default_filter_key), "MAGIC")) {
                    "LIGHTEN" -> findViewById(R.id.lightenImage)
                    "SKETCH" -> findViewById(R.id.polishImage)
                    "GREY" -> findViewById(R.id.greyImage)
                    "B_and_W" -> findViewById(R.id.bAndWImage)
                    "ORIGINAL" -> findViewById(R.id.layoutShowImagePreview)
                    "MAGIC" -> findViewById(R.id.magicImageRL)
                    else -> findViewById(R.id.layoutShowImagePreview)
                }
            }
        }
        if (selected != null) {
            val scrollView = findViewById<HorizontalScrollView>(R.id.imageEnhanceFilters)
            // Posted so the scroll runs after layout, when the selected view has its final
            // position.
            scrollView?.post(ScrollToViewRunnable(scrollView, selected, 1))
            selected.background = getDrawable(R.drawable.round_corner_bg_primary)
            val content = selected.getChildAt(0) as ConstraintLayout
            // A 1-pixel inset lets the primary background show as an edge around the button
            // content.
            selected.setPadding(1, 1, 1, 1)
            for (i in 0 until content.childCount) {
                val view = content.getChildAt(i)
                if (view is TextView) {
                    view.background = getDrawable(R.drawable.bottom_round_corner_primary)
                }
            }
        }
    }

    /*
    * Shows the apply-to-all switch only when there is more than one page.
    * */

    fun updateApplyAllSwitch() {
        // The switch is hidden only for exactly one page. Any other count, including zero, shows
        // it.
        if (PageRegistry.pages.size == 1) {
            findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch)?.visibility = View.GONE
        } else {
            findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch)?.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the page image as a bitmap with the page's filter applied.
     */

    fun loadPreview(images: Page, indexYiield: (Any?) -> Unit) {
        // The filter is chosen by the page's position in the registry. A page not found there uses
        // the default filter.
        val request = Glide.with(this).asBitmap().load(Uri.parse(images.uri))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(pickFilter(PageRegistry.pages.indexOf(images)))


        request.into(CallbackTarget(indexYiield, 2))
    }


    /**
     * Picks the transformation for the page's filter, falling back to the default filter.
     */


    fun pickFilter(index: Int): BitmapTransformation {

        // A missing key gives "", and an unknown name also makes valueOf throw. Both end as null,
        // which falls through to magicFilter below.
        var filter: String? = try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                this@FilterActivity
            )
            sharedPreferences.getString(
                getString(R.string.default_filter_key),
                ""
            )?.let { ScanFilterValues.valueOf(it).name }
        } catch (e: Throwable) {
            null
        }

        try {
            // The page's own filter overrides the preference. An index of -1 (page not found by
            // indexOf) or out of range throws here and is swallowed, keeping the preference value.
            PageRegistry.pages[index].filter?.let { filter = it }
        } catch (e: Throwable) {
        }
        Logger.log()
        return when (filter) {

            "ORIGINAL" -> {
                originalFilter
            }

            "LIGHTEN" -> {
                lightenFilter
            }

            "GREY" -> {
                greyFilter
            }

            "MAGIC" -> {
                magicFilter
            }

            "B_and_W" -> {
                bwFilter
            }

            "SKETCH" -> {
                sketchFilter
            }

            else -> magicFilter
        }


    }

    /**
     * Errors while building fragments are swallowed, so a failing index leaves the list shorter
     * than the page list.
     */
    fun refreshAdapter() {
        val imageFrags = PageRegistry.pages.size
        val frags = mAdapter.fragments
        try {
            frags.clear()
            for (i in 0 until imageFrags) {
                try {
                    frags.add(PreviewFilterFragment2.newInstance(i))
                } catch (e: Throwable) {
                }
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Throwable) {
        }
    }

    /**
     * A missing extra (-1) is reported as null.
     */
    fun parentId(): Int? {
        return if (intent.getIntExtra("FilterParentId", -1) == -1) null else intent.getIntExtra(
            "FilterParentId",
            -1
        )
    }

    /**
     * Returns null only when the activity has no intent. A missing extra gives false.
     */
    fun isFromAddSign(): Boolean? {

        return if (intent != null) intent.getBooleanExtra("isFromAddSignKey", false) else {
            null
        }

    }


    fun showRatingIfNeeded() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
            this@FilterActivity
        )
        val checkShowCount = sharedPreferences.getInt(
            getString(R.string.rating_dialogue_show_count),
            0
        )
        // A stored count of 0 or 1 is reset to 0. Other values are left unchanged.
        if (checkShowCount in 0..1) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                this@FilterActivity
            )
            sharedPreferences.edit()
                .putInt(getString(R.string.rating_dialogue_show_count), 0).apply()
        }

        // The counter lives in the companion object, so the reset applies to every instance.
        adCounter = 0


        ah_2.g(this, FilterSetupTask(this, 3))


    }


    fun onPageChanged(num: Page) {
        // Copy of the page saved under the placeholder id -5
        val pageCopy = Page(num)
        pageCopy.docId = -5
        viewModel.viewModelScope.launch(block = SavePageCoroutine(this, pageCopy, null))

        val index: Int = PageRegistry.pages.indexOf(num)

        if (PageRegistry.pages.isNotEmpty() && index in 0..<PageRegistry.pages.size) {
            PageRegistry.pages[index].filterApplied = true

            // The fragment list is built one per page index, so the same index is used for both
            // lists. The cast fails if another fragment type is ever added.
            val fragment = mAdapter.fragments[index] as PreviewFilterFragment2

            fragment.refreshPreview()
        }

        updateFilterSelection(num)
    }

    fun step_enhance_filter(tempStep: ScanMode) {
        selectedQuality = tempStep
        val flag = AppUtils.isPremium(this)

        // The interstitial is loaded only for non-premium users.
        if (flag.equals(false)) {
            AppUtils.loadAd("load_scan_complete_inter_ad")
        }

        showRatingIfNeeded()
    }

    /**
     * Removes the same position from the registry and the snapshot. An out-of-range position is
     * skipped in each list rather than throwing.
     */
    fun removePage(position: Int) {
        val localImageFrags = PageRegistry.pages
        if (localImageFrags.isNotEmpty() && localImageFrags.size > position) localImageFrags.removeAt(
            position
        )
        val initialPages = initialPages
        if (initialPages.isNotEmpty() && initialPages.size > position) initialPages.removeAt(
            position
        )
        // Fragments are created by page index, so every later fragment is rebuilt to match the
        // shifted indices.
        refreshAdapter()

        Logger.log()

        viewModel.deletePage(-5, position)

        if (docId != null) {
            viewModel.refreshDocument(docId!!)
            viewModel.deletePage(docId!!, position)
        }
        // If the last image on the grid was removed, end the Activity.
        if (PageRegistry.pages.size == 0) {
            finish()
            if (docId != null) viewModel.deleteDocument(
                docId!!,
                null
            )
        }
        updateApplyAllSwitch()
    }



    /** The draft of the document being saved; FilterSetupTask builds it. */
    @JvmField
    var draft: DocDraft? = null

    /**
     * Cleared when a filtered page is written; the PDF save waits for it to clear after each page
     * and sets it again, so it starts set.
     */
    @JvmField
    var busy: Boolean = true

    var isSaving: Boolean
        get() = busy
        set(value) {
            busy = value
        }

    /** The quarter-turn transform of the rotate button. */
    @JvmField
    val requestOption: BitmapTransformation = paramFilter

    fun viewPager(): ViewPager2 = view_pager

    fun getViewPager(): ViewPager2 = view_pager

    fun getDraft(): DocDraft = draft!!

    fun docDraft(): DocDraft = draft!!

    /** Navigation after the save may run only while the screen is active. */
    val canNavigate: Boolean
        get() = active

    /** A save that finished while paused leaves its navigation for onResume. */
    var pendingNavigation: Boolean
        get() = shouldRefresh
        set(value) {
            shouldRefresh = value
        }

    /** The content uri of the saved PDF. */
    var photoUri: Uri?
        get() = myPhotoUri
        set(value) {
            myPhotoUri = value
        }

    /** The document id; -5 (the draft) once a new document is being saved. */
    var folderId: Int?
        get() = docId
        set(value) {
            docId = value
        }

    fun defaultDocName(): String = getCurrentTitle()

    // Members the Java helpers of app.filtering use.

    /** The title after a rename; the toolbar and the PDF name follow it. */
    @JvmField
    var currentTitle: String? = null

    fun getCurrentTitle(): String = currentTitle ?: title

    /** The document row when the screen edits an existing document. */
    @JvmField
    var currentDoc: DocumentResult? = null

    /** Set once every page of the PDF is written; the save's progress dialog then closes. */
    @JvmField
    var finished: Boolean = false

    /** The pages as they were when the screen opened. */
    @JvmField
    val list: ArrayList<Page> = initialPages

    /** The draft document's creation time. */
    @JvmField
    var draftInfo: Long = System.currentTimeMillis()

    /** The OCR screen's launcher; its result stores the page's OCR id. */
    @JvmField
    val ocrLauncher = galleryLauncher

    /** The default filter's name from the settings, read on first use. */
    @JvmField
    val defaultFilter = app.state.AppState(FilterSetupTask(this, 0))

    fun getTag(): String = "FilterActivity"

    fun getSourceId(): Int? = parentId()

    fun getParentId(): Int? = parentId()

    fun getLaunchArgs(): Boolean? = isFromAddSign()

    fun reloadPages() {
        refreshAdapter()
    }

    /** A preview asked for a page the registry no longer holds: the pager follows the registry. */
    fun onPageMissing() {
        refreshAdapter()
    }

    fun getFilterTransform(index: Int): BitmapTransformation = pickFilter(index)

    /** Loads the page with its filter and hands the bitmap to callback. */
    fun processFileState(page: Page, callback: Function1<Any?, Any?>) {
        loadPreview(page) { callback.invoke(it) }
    }

    /** Stores the page's filter and shows it: the filter buttons call this for each page. */
    fun applyFilter(page: Page) {
        onPageChanged(page)
    }

    companion object : v2.CounterPref() {
        @JvmField
        val counterPref: v2.CounterPref = this

        /** Pages the batch edit save left as they were: unselected, with a filter already. */
        @JvmField
        val skippedCounter = app.prefs.CounterPref()
        /** The companion's counter under the name the PDF page import advances. */
        @JvmField
        val pageCounter: v2.CounterPref = this

        @JvmField
        var adCounter = 0
        var defaultPosition = -1

        /** Shows position (zero-based) in the current-page indicator. */
        @JvmStatic
        fun updateCurrentPage(activity: FilterActivity, position: Int) {
            activity.findViewById<TextView>(R.id.groupCurrentPageNumTV).text = (position + 1).toString()
        }

        /** The quality chosen in the rename dialog (step_enhance_filter). */
        @JvmStatic
        fun applyQuality(activity: FilterActivity, quality: ScanMode) {
            activity.step_enhance_filter(quality)
        }

        /** Pages processed by the running share or save job. */
        @JvmField
        val progressCounter = v2.ProgressCounter()

        /** progressCounter under the name the sign screen's progress poller reads. */
        @JvmField
        val filterProgress: v2.ProgressCounter = progressCounter

        /** progressCounter under the name the PDF import's progress dialog reads and resets. */
        @JvmField
        val counter: v2.ProgressCounter = progressCounter

        /** Pages of the PDF being imported; ScannerHelpers.importPdfPages sets it before the import starts. */
        @JvmField
        var pageCount = 0

        /**
         * The page counter under the name the progress dialogs reset before they show: below -1
         * the import's poller waits for the first page saved before it reads pageCount.
         */
        @JvmField
        val progressState: v2.CounterPref = this

        /** One more page of the running save is stored (the sign screen's SaveSignBitmap). */
        @JvmStatic
        fun notifyPageSaved() {
            progressCounter.update(progressCounter.count + 1)
        }
        @JvmStatic
        fun setCurrentIndex(index: Int) {
            defaultPosition = index
        }
        /** The page the filter screen starts on next. */
        @JvmStatic
        fun setSelectedPosition(position: Int) {
            defaultPosition = position
        }
        @JvmStatic
        fun start(context: android.content.Context, docId: Int?, parentId: Int?, captureMode: app.camera.actions.DocumentType? = null) {
            context.startActivity(android.content.Intent(context, FilterActivity::class.java)
                .putExtra("FilterDocId", docId ?: -1)
                .putExtra("FilterParentId", parentId ?: -1)
                .putExtra("crop_capture_mode_id_key", captureMode?.name))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.log()
        ah_2.g(this, v_2.p0)

    }



}
