/*
 * Shows the scanned pages held in DataSaver.imagesList, lets the user choose an image filter for
 * each page, and hands the finished document on to the group and options screens. onCreate builds
 * one pager fragment per page and wires numbered PelveVikClickListener and PelveVikCallback
 * handlers. For ID card and passport capture modes, it shows a two-image layout with filter
 * thumbnails instead of the pager. getFilterForPosition turns a page's filter name, or the default
 * filter setting, into a Glide transformation, and loadImageInto applies it. The shared state is
 * DataSaver.imagesList: adapter index i matches imagesList[i] only while refreshAdapter runs after
 * each change to the list.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.scansViewer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.bradetro.line.adsmanager.ADUnitPlacements
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.util.ImageUtils
import app.util.ScannerHelpers

import app.coroutine.PremiumChecker

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.launch

import app.navigation.AppBridge

import me.pqpo.smartcropperlib.view.CropImageView

import com.bumptech.glide.load.resource.bitmap.CenterInside

import app.docs.DocDraft
import app.docs.DocResult
import app.docs.PageImage

import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.slideAnimationBundle
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

import app.pdfimport.BitmapLoadTarget
import data.DataSaver
import data.ScanQuality

import app.camera.actions.DocumentType

import app.settings.ScanFilter

import app.base2.BaseActivity2

import pager.PageChangeCallback

import listeners.SwitchCheckedListener

import app.batch.work.ScrollToViewRunnable

import filters.DefaultFilter
import filters.OriginalFilter
import filters.ParamFilter

import prefs.CounterPref
import app.pelvevik.*
import pelvevik.PelveVikFragment

import ui.Logger2

class PelveVikActivity : BaseActivity2(), AOAListener {

    /**
     * Built lazily on first read from PelveVikInitTask(this, 0), the same task selector that
     * defaultFilter is given.
     */
    val actionHolder by lazy(PelveVikInitTask(this, 0))

    /**
     * Backs both bitmapTransformation and noShadowFilter, so those two getters return this one
     * instance.
     */
    val extraFilter: ParamFilter = ParamFilter(4)
    val viewModel: ItemsViewModel by viewModels()
    /**
     * Activity result launchers have to be registered before the activity reaches STARTED, which
     * is why all three are field initializers; each gets its own PelveVikCallback built with a
     * different integer.
     */
    val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PelveVikCallback(this, 0))
    val optionsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PelveVikCallback(this, 1))
    /**
     * Replaced by onAdResultReady with the quality the user picked; REGULAR until then.
     */
    var cropMode: ScanQuality = ScanQuality.REGULAR
    val interAdLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PelveVikCallback(this, 2))
    @JvmField
    val requestCode: Int = 1000
    val delay: Long = 1000
    /**
     * Both timers use the same 1000 ms delay and differ only in their first argument.
     */
    @JvmField
    val timerTask: ViewerTimer = ViewerTimer(0, delay, this)
    val secondaryTimer: ViewerTimer = ViewerTimer(1, delay, this)
    @JvmField
    var needsRefresh: Boolean = true
    /**
     * Set back to true by onResume whenever it does not open the group screen.
     */
    @JvmField
    var pendingLoad: Boolean = true
    lateinit var mAdapter: ScanPagerAdapter
    /**
     * Holds the FilterPositionId extra, or null when that extra is absent (-1).
     */
    var filterPosition: Int? = null
    lateinit var view_pager: ViewPager2
    /**
     * Assigned in onCreate; reading titleText before that throws because the property is lateinit.
     */
    private lateinit var title: String
    /**
     * Creation time in milliseconds; onCreate formats it into the toolbar title.
     */
    @JvmField
    var timestamp: Long = 0
    /**
     * Read by openGroupAndOptions and getCurrentlyViewingDocument, which both throw
     * UninitializedPropertyAccessException if it is read before it is assigned.
     */
    lateinit var document: DocDraft
    /**
     * Null when the FilterDocId extra is missing; deleteItem and onResume act on it only when it
     * is set.
     */
    @JvmField
    var filterDocId: Int? = null
    @JvmField
    var docResult: DocResult? = null
    /**
     * One instance of each filter is kept and reused by every Glide request, and
     * getFilterForPosition and updateFilterPreviews hand out these same objects.
     */
    val lightenFilter: ParamFilter = ParamFilter(2)
    val magicFilter: ParamFilter = ParamFilter(3)
    val originalFilter: OriginalFilter = OriginalFilter()
    val bAndWFilter: ParamFilter = ParamFilter(0)


    val sketchFilter: DefaultFilter = DefaultFilter()
    val greyFilter: ParamFilter = ParamFilter(1)
    /**
     * Passed as the filter for the original-image tile. loadImageInto also chains it after any
     * filter outside the ID card and passport modes.
     */
    val noOpTransform: CenterInside = CenterInside()
    var position: Int = 0
    @JvmField
    var imageUri: Uri? = null
    var openGroupOnResume: Boolean = false

    /**
     * Each preview stays null until updateFilterPreviews looks it up.
     */
    var bAndWPreview: ImageView? = null
    var lightenPreview: ImageView? = null
    var polishPreview: ImageView? = null
    var greyPreview: ImageView? = null
    var origPreview: ImageView? = null
    var magicPreview: ImageView? = null

    /**
     * Handles only request code 1234 with RESULT_OK, which redraws the filter thumbnails from the
     * first page; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log()

        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            Logger2.log()

            updateFilterPreviews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Cleared before setContentView so that the status bar is shown for this screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        super.onCreate(savedInstanceState)

        Logger2.log()


        setContentView(R.layout.activity_scan_viewer)
        edgeToEdge(findViewById(R.id.outerLayout))


        timestamp = System.currentTimeMillis()

        // With Locale.US, the pattern dd_MMM_yy gives a two-digit day, an English month
        // abbreviation and a two-digit year joined by underscores; the app name string is prefixed
        // with one more underscore.
        val sdf = SimpleDateFormat("dd_MMM_yy", Locale.US)
        val dateStr: String = sdf.format(timestamp)
        title = this.getString(R.string.pdf_scanner) + "_" + dateStr


        findViewById<MaterialToolbar>(R.id.filterTopAppBar).setTitle(title)


        val switchMaterial = findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch)
        // The apply-to-all switch starts hidden, although a checked listener is still attached to
        // it further down.
        switchMaterial?.visibility = View.GONE

        // Get the filter document ID from the intent or set to null if not found
        filterDocId = if (intent.getIntExtra("FilterDocId", -1) != -1) intent.getIntExtra("FilterDocId", -1) else null

        // Only a request to the runtime, which may ignore it.
        Runtime.getRuntime().gc()

        val executor: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1)

        // Initialize ViewPager and its adapter
        view_pager = findViewById(R.id.filterViewPager)
        mAdapter = ScanPagerAdapter(this)
        // Get the list of images
        val images: List<PageImage> = DataSaver.imagesList

        // Get the list of fragments
        val fragments = mAdapter.fragList
        fragments.clear()

        // Create a fragment for each image
        for (i in 0..<images.size) {
            // instantiateFragment receives only the index, so fragment i shows imagesList[i] only
            // while the two lists keep the same order.
            fragments.add(mAdapter.instantiateFragment(i))
        }

        // Notify the adapter that the data set has changed
        mAdapter.notifyDataSetChanged()

        // Set the adapter to the ViewPager
        view_pager.adapter = mAdapter

        Logger2.log()
        if (filterDocId != null) {
            // The observer is bound to this activity's lifecycle, so LiveData delivers updates
            // only while the activity is started and removes the observer on destroy.
            viewModel.getDocumentById(filterDocId!!.toLong()).observe(this, PelveVikCallback(this, 3))
        }

        val groupNextid = findViewById<ImageButton>(R.id.groupNextBtn)
        if (groupNextid != null) {
            groupNextid.setOnClickListener(PelveVikClickListener(this, 0))
        }

        val groupPrevid = findViewById<ImageButton>(R.id.groupPrevBtn)

        if (groupPrevid != null) {
            groupPrevid.setOnClickListener(PelveVikClickListener(this, 1))
        }

        val viewPager = view_pager

        // The counter is 1-based. With three pages and the pager on item 0, it reads 1 of 3.
        findViewById<TextView>(R.id.groupCurrentPageNumTV).text = (viewPager.currentItem + 1).toString()
        findViewById<TextView>(R.id.groupTotalPageNumTV).text = mAdapter.itemCount.toString()

        // Prev is hidden on the first page and Next on the last. With a single page, both are
        // hidden because item 0 is also itemCount - 1. With no pages, itemCount - 1 is -1, so Next
        // stays visible.
        if (viewPager.currentItem == 0) {
            findViewById<ImageButton>(R.id.groupPrevBtn).visibility = View.GONE
        } else {
            findViewById<ImageButton>(R.id.groupPrevBtn).visibility = View.VISIBLE
        }
        if (viewPager.currentItem == mAdapter.itemCount - 1) {
            findViewById<ImageButton>(R.id.groupNextBtn).visibility = View.GONE
        } else {
            findViewById<ImageButton>(R.id.groupNextBtn).visibility = View.VISIBLE
        }

        // Later page changes are handled by PageChangeCallback; the visibility checks above cover
        // only the starting page.
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this, viewPager, 2))

        val switchMaterial1 = findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch)
        switchMaterial1?.setOnCheckedChangeListener(SwitchCheckedListener(this, 3))

        // Keeps up to three pages on each side of the current one created, so nearby filtered
        // pages do not reload while swiping.
        viewPager.offscreenPageLimit = 3
        filterPosition = intent.getIntExtra("FilterPositionId", -1)

        // -1 means the extra was absent. Otherwise ViewPager2.setCurrentItem(int) moves to that
        // page with a smooth scroll.
        if (filterPosition != -1) {
            viewPager.setCurrentItem(filterPosition!!)
        } else {
            filterPosition = null
        }


        findViewById<TextView>(R.id.filterRetake)?.setOnClickListener(PelveVikClickListener(this, 8))

        findViewById<TextView>(R.id.filterRotate)?.setOnClickListener(PelveVikClickListener(this, 9))

        findViewById<AppCompatButton>(R.id.filterDoneBtn)?.bringToFront()


        Logger2.log()
        val ocrButton = findViewById<TextView>(R.id.filterOCR)
        ocrButton?.setOnClickListener(PelveVikClickListener(this, 10))
        findViewById<MaterialToolbar>(R.id.filterTopAppBar)?.setNavigationOnClickListener(PelveVikClickListener(this, 11))
        findViewById<MaterialToolbar>(R.id.filterTopAppBar)?.setOnMenuItemClickListener(PelveVikCallback(this, 4))
        findViewById<TextView>(R.id.filterCrop)?.setOnClickListener(PelveVikClickListener(this, 12))

        findViewById<HorizontalScrollView>(R.id.item_scroll_view)?.postDelayed(PelveVikRunnable(this, 1), 1000)

        findViewById<HorizontalScrollView>(R.id.item_scroll_view)?.isHorizontalScrollBarEnabled = false

        findViewById<TextView>(R.id.filterFilter)?.setOnClickListener(PelveVikClickListener(this, 13))


        findViewById<TextView>(R.id.filterDelete)?.setOnClickListener(PelveVikClickListener(this, 14))
        findViewById<AppCompatButton>(R.id.filterDoneBtn)?.setOnClickListener(PelveVikClickListener(this, 15))





        // The mode comes from the crop_capture_mode_id_key extra. ID card and passport use
        // linLayout with click kinds 16 to 21; every other mode uses the pager with kinds 2 to 7.
        if (cropCaptureMode == DocumentType.IDCARD || cropCaptureMode == DocumentType.PASSPORT) {

            ah_2.g(this, PelveVikInitTask(this, 1))

            // Every page without a cropped image is cropped and saved right here on the main
            // thread and stored back, so the preview loads below find croppedImg already set.
            for (item in DataSaver.imagesList) {
                val string = item.croppedImg ?: cropAndSaveItem(item)
                item.croppedImg = string
            }

            updateFilterPreviews()

            findViewById<RelativeLayout>(R.id.layoutShowImagePreview)?.setOnClickListener(PelveVikClickListener(this, 16))

            findViewById<RelativeLayout>(R.id.lightenImage)?.setOnClickListener(PelveVikClickListener(this, 17))

            findViewById<RelativeLayout>(R.id.polishImage)?.setOnClickListener(PelveVikClickListener(this, 18))

            findViewById<RelativeLayout>(R.id.greyImage)?.setOnClickListener(PelveVikClickListener(this, 19))

            findViewById<RelativeLayout>(R.id.magicImageRL)?.setOnClickListener(PelveVikClickListener(this, 20))

            findViewById<RelativeLayout>(R.id.bAndWImage)?.setOnClickListener(PelveVikClickListener(this, 21))

            // Fires the listener just set on the original-image tile, as if the user had tapped
            // it.
            findViewById<RelativeLayout>(R.id.layoutShowImagePreview)?.performClick()

            findViewById<ConstraintLayout>(R.id.linLayout)?.visibility = View.VISIBLE
            view_pager.visibility = View.GONE
            findViewById<View>(R.id.page_nav_layout)?.visibility = View.GONE
            findViewById<AppCompatButton>(R.id.filterDoneBtn)?.visibility = View.VISIBLE
            findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch)?.visibility = View.GONE





            // The interstitial is requested under the same key, load_scan_complete_inter_ad, that
            // onAdResultReady later checks as a flag.
            updatePreviewImages()
            (application as AppDelegate).loadInterstitial(
                ADUnitPlacements.INTER_SCAN_COMPLETE_AD,
                false,
                "load_scan_complete_inter_ad", androidx.activity.v_2.w0, androidx.activity.v_2.x0
            )
        }

        else {

            // In pager mode the same six tiles get click kinds 2 to 7, and the Done button is
            // hidden.
            findViewById<RelativeLayout>(R.id.layoutShowImagePreview)?.setOnClickListener(PelveVikClickListener(this, 2))


            findViewById<RelativeLayout>(R.id.lightenImage)?.setOnClickListener(PelveVikClickListener(this, 3))

            findViewById<RelativeLayout>(R.id.polishImage)?.setOnClickListener(PelveVikClickListener(this, 4))

            findViewById<RelativeLayout>(R.id.greyImage)?.setOnClickListener(PelveVikClickListener(this, 5))

            findViewById<RelativeLayout>(R.id.magicImageRL)?.setOnClickListener(PelveVikClickListener(this, 6))

            findViewById<RelativeLayout>(R.id.bAndWImage)?.setOnClickListener(PelveVikClickListener(this, 7))

            findViewById<ConstraintLayout>(R.id.linLayout)?.visibility = View.GONE
            view_pager.visibility = View.VISIBLE
            findViewById<View>(R.id.page_nav_layout)?.visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.filterDoneBtn)?.visibility = View.GONE

        }

    }


    /**
     * When openGroupOnResume is set, imageUri and filterDocId must both be non-null or the !!
     * throws; openGroupAndOptions then ends with finishAffinity. The premium icons are hidden for
     * premium users. The OCR icon lookup allows a missing view, but the two filter icon lookups do
     * not.
     */
    override fun onResume() {

        if (openGroupOnResume) {

            openGroupAndOptions(imageUri!!, filterDocId!!)
        } else {
            pendingLoad = true
        }
        Logger2.log()

        updatePreviewImages()
        if (PremiumChecker.isPremium(this)) {
            findViewById<ImageView>(R.id.scan_viewer_premium_ocr)?.visibility = View.GONE
            findViewById<ImageView>(R.id.magic_filter_prem_icon).visibility = View.GONE
            findViewById<ImageView>(R.id.b_and_w_filter_prem_icon).visibility = View.GONE

        } else {
            findViewById<ImageView>(R.id.scan_viewer_premium_ocr)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.magic_filter_prem_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.b_and_w_filter_prem_icon).visibility = View.VISIBLE
        }

        super.onResume()


    }
    override fun onStop() {
        super.onStop()
    }

    /**
     * Resets every RelativeLayout child of filtersRLParent to the unselected drawables, then
     * paints only the tile that matches page.filter. Each tile must hold a ConstraintLayout as its
     * first child, or the cast throws. A filter name outside the six known ones falls back to the
     * default_filter_key setting, and an unknown setting selects the magic tile. For example, a
     * null filter with the setting GREY selects greyImage.
     */
    fun highlightFilterOption(page: PageImage) {

        // Remove colors from all layouts
        for (i in 0 until findViewById<ConstraintLayout>(R.id.filtersRLParent).childCount) {
            val view = findViewById<ConstraintLayout>(R.id.filtersRLParent).getChildAt(i)
            if (view is RelativeLayout) {
                val layout = view
                val childLayout = layout.getChildAt(0)
                val outerrelativelayout: ConstraintLayout = childLayout as ConstraintLayout

                for (i in 0 until outerrelativelayout.childCount) {

                    val childView = outerrelativelayout.getChildAt(i)
                    if (childView is TextView) {
                        val textView = childView
                        textView.background = getDrawable(R.drawable.bottom_round_corner_sec)
                    }
                }
                // Unselected tiles get zero padding. The selected tile gets one pixel on each
                // side, which exposes its primary background as a thin border.
                layout.background = getDrawable(R.drawable.round_corner_sec_bg)
                layout.setPadding(0, 0, 0, 0)

            }
        }
        Logger2.log()

        val selectedLayout = when (page.filter) {
            "ORIGINAL" -> findViewById<RelativeLayout>(R.id.layoutShowImagePreview)
            "LIGHTEN" -> findViewById<RelativeLayout>(R.id.lightenImage)
            "SKETCH" -> findViewById<RelativeLayout>(R.id.polishImage)
            "GREY" -> findViewById<RelativeLayout>(R.id.greyImage)
            "B_and_W" -> findViewById<RelativeLayout>(R.id.bAndWImage)
            "MAGIC" -> findViewById<RelativeLayout>(R.id.magicImageRL)
            else -> {
                // Default filter is "MAGIC" if not specified


                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                val selectedFilter = sharedPreferences.getString(getString(R.string.default_filter_key), "MAGIC")

                when (selectedFilter) {
                    "LIGHTEN" -> findViewById<RelativeLayout>(R.id.lightenImage)
                    "SKETCH" -> findViewById<RelativeLayout>(R.id.polishImage)
                    "GREY" -> findViewById<RelativeLayout>(R.id.greyImage)
                    "B_and_W" -> findViewById<RelativeLayout>(R.id.bAndWImage)
                    "ORIGINAL" -> findViewById<RelativeLayout>(R.id.layoutShowImagePreview)
                    "MAGIC" -> findViewById<RelativeLayout>(R.id.magicImageRL)
                    else -> findViewById<RelativeLayout>(R.id.magicImageRL)
                }
            }

        }
        // Set selected layout to primary color
        if (selectedLayout != null) {
            val scrollView = findViewById<HorizontalScrollView>(R.id.imageEnhanceFilters)
            // Posted so that the scroll runs from the message queue after the current layout work,
            // not in the middle of it.
            scrollView?.post(ScrollToViewRunnable(scrollView, selectedLayout, 2))
            selectedLayout.background = getDrawable(R.drawable.round_corner_bg_primary)
            val innerrelativelayout: ConstraintLayout = selectedLayout.getChildAt(0) as ConstraintLayout
            selectedLayout.setPadding(1, 1, 1, 1)

            // Loop through the child views of the innerrelativelayout
            for (i in 0 until innerrelativelayout.childCount) {
                val girdchildView = innerrelativelayout.getChildAt(i)

                // Check if the child view is a TextView
                if (girdchildView is TextView) {
                    val textView = girdchildView
                    textView.background =
                        getDrawable(R.drawable.bottom_round_corner_primary)
                }
            }
        }
    }

    /**
     * Loads the page's cropped image as a Bitmap with that page's filter, bypassing Glide's disk
     * cache, and hands it to callback through BitmapLoadTarget. When croppedImg is null or empty,
     * it returns without calling back. A page that is not in imagesList gets index -1;
     * getFilterForPosition catches the failed lookup and uses the setting alone.
     */
    fun loadItemThumbnail(item: PageImage, callback: (Bitmap) -> Any?) {

        if (item.croppedImg.isNullOrEmpty()) {
            return
        }

        Glide.with(this).asBitmap()
            .load(Uri.parse(item.croppedImg))
            .transform(getFilterForPosition(DataSaver.imagesList.indexOf(item)))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(BitmapLoadTarget(callback, 3))
    }

    /**
     * page must be an element of DataSaver.imagesList, or indexOf returns -1 and the indexed write
     * throws. The coroutine works on a copy, so setting docId to -5 leaves the listed page
     * untouched; deleteItem and openGroupAndOptions also pass -5 to the view model. Only the two
     * preview images and the tile highlight are redrawn.
     */
    fun applyFilterAndRefresh(page: PageImage) {
        val pageCopy = PageImage(page)
        pageCopy.docId = -5
        viewModel.viewModelScope.launch(block = ItemsUpdateAltContinuation(this, pageCopy))

        // Mark the modified page
        val modifiedPageIndex = DataSaver.imagesList.indexOf(page)
        DataSaver.imagesList[modifiedPageIndex].selected = true

        updatePreviewImages()
        highlightFilterOption(page)
    }

    /**
     * Checks the default_filter_key setting first and keeps it only if valueOf finds a matching
     * ScanFilter constant. A non-null filter string on the page then overrides it. Six names are
     * matched, and anything else, null included, gives originalFilter. For example, the setting
     * GREY with a null page filter gives greyFilter, and a page filter of MAGIC gives magicFilter
     * whatever the setting. An out-of-range index is caught, so the setting decides.
     */
    fun getFilterForPosition(index: Int): BitmapTransformation {

        var finalFilter: String? = null

        // Check the selected filter from shared preferences
        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val selectedFilter = sharedPreferences.getString(getString(R.string.default_filter_key), "")
            finalFilter = selectedFilter?.let { ScanFilter.valueOf(it).name }
        } catch (ignore: Throwable) {
        }

        // Check the selected filter from selected item state
        try {
            val selectedItemFilter = DataSaver.imagesList[index].filter
            if (selectedItemFilter != null) {
                finalFilter = selectedItemFilter
            }
        } catch (ignore: Throwable) {
        }

        Logger2.log()

        // Determine the appropriate filter based on the selected filter
        return when (finalFilter) {
            "MAGIC" -> {
                magicFilter
            }

            "LIGHTEN" -> {
                lightenFilter
            }

            "SKETCH" -> {
                sketchFilter
            }

            "GREY" -> {
                greyFilter
            }

            "B_and_W" -> {
                bAndWFilter
            }

            else -> {
                originalFilter
            }
        }

    }

    /**
     * Same precondition as applyFilterAndRefresh. It also relies on fragList being rebuilt from
     * imagesList, so index i here addresses the fragment for imagesList[i], and that fragment must
     * be a PelveVikFragment.
     */
    fun applyFilterToItem(page: PageImage) {

        val pageCopy = PageImage(page)
        pageCopy.docId = -5
        // Unlike applyFilterAndRefresh, this saves through ItemsUpdateContinuation.
        viewModel.viewModelScope.launch(block = ItemsUpdateContinuation(this, pageCopy))

        val index = DataSaver.imagesList.indexOf(page)
        // Starts an asynchronous Glide load; the fragment reload below does not wait for it to
        // finish.
        cropItemAt(index)

        DataSaver.imagesList[index].selected = true
        val fragment = mAdapter.fragList[index]
        (fragment as PelveVikFragment)
            .loadCurrentPage()
        highlightFilterOption(page)
    }

    /**
     * Reloads the thumbnail of the page at position through loadItemThumbnail with BitmapCallback
     * kind 1. The size check covers only the upper bound, so position must not be negative.
     */
    fun cropItemAt(position: Int) {
        if (!DataSaver.imagesList.isNullOrEmpty() && DataSaver.imagesList.size > position) {
            val pageImage = DataSaver.imagesList[position]
            loadItemThumbnail(pageImage, BitmapCallback(this, pageImage, 1))
        }

    }


    /**
     * The page is removed only when position is in range, but the adapter rebuild and both
     * moveImage calls run either way. moveImage is called with -5 and, when it is set, with
     * filterDocId. When the last page goes, finish() only schedules destruction, so the status
     * update after it still runs.
     */
    fun deleteItem(position: Int) {
        if (!DataSaver.imagesList.isNullOrEmpty() && DataSaver.imagesList.size > position) {
            DataSaver.imagesList.removeAt(position)
        }
        refreshAdapter()
        viewModel.moveImage(-5, position)
        filterDocId?.let {
            viewModel.moveImage(it, position)
        }
        if (DataSaver.imagesList.size == 0) {
            finish()
            filterDocId?.let { viewModel.updateDocumentStatus(it, null) }
        }
    }

    /**
     * Recreates every fragment instead of reporting a single removal, so that fragment i matches
     * imagesList[i] again after a deletion. A fragment that fails to instantiate is skipped, which
     * moves every later fragment down one index. Any other failure stops the rebuild without
     * notifying the adapter.
     */
    fun refreshAdapter() {

        val adapter = mAdapter
        val pageSlideNum = DataSaver.imagesList.size

        val fraglist = adapter.fragList
        try {
            fraglist.clear()
            for (i in 0 until pageSlideNum)
                try {
                    fraglist.add(adapter.instantiateFragment(i))
                } catch (ignore: Throwable) { }
            adapter.notifyDataSetChanged()
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Fills linLayImage1 and linLayImage2 from the first two pages, each with its own filter. A
     * missing crop is made and saved on this thread but not stored back into the page, so the next
     * call repeats it. With no pages nothing loads, and with one page only the first view is
     * filled.
     */
    fun updatePreviewImages() {

        val images: List<PageImage> = DataSaver.imagesList

        if (images.size >= 1) {
            val kImage1ImageView: ImageView = findViewById(R.id.linLayImage1)

            val croppedImg: String = images[0].croppedImg ?: cropAndSaveItem(images[0])

            val croppedImgUri: Uri = Uri.parse(croppedImg)

            loadImageInto(kImage1ImageView, croppedImgUri, getFilterForPosition(0))
        }



        if (images.size >= 2) {

            val kImage1ImageView: ImageView = findViewById(R.id.linLayImage2)

            val croppedImg: String = images[1].croppedImg ?: cropAndSaveItem(images[1])

            val croppedImgUri: Uri = Uri.parse(croppedImg)

            kImage1ImageView.let { loadImageInto(it, croppedImgUri, getFilterForPosition(1)) }
        }

    }

    /**
     * Clears any pending Glide request on the view first, so that an earlier, slower load cannot
     * overwrite the new one. Returns at once when the activity is finishing or destroyed, because
     * Glide.with rejects a destroyed activity. Outside the ID card and passport modes,
     * CenterInside is chained after the filter. Any exception is swallowed.
     */
    fun loadImageInto(imageView: ImageView, uri: Uri, filter: BitmapTransformation?) {

        imageView.toString()
        filter.toString()
        Logger2.log()


        try {

            if (isFinishing || isDestroyed) {
                return
            }

            Glide.with(this).clear(imageView)

            val requestBuilder = Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE)

            // Apply filter if provided
            if (filter != null) {
                if (cropCaptureMode != DocumentType.IDCARD && cropCaptureMode != DocumentType.PASSPORT) {
                    requestBuilder.transform(filter, noOpTransform)
                } else {
                    requestBuilder.transform(filter)
                }
            }

            requestBuilder.into(imageView)

        } catch (ignore: Throwable) {
        }

    }

    /**
     * Read again from the intent on every access. A missing extra gives MULTIPLE, and a string
     * that is not a DocumentType name makes valueOf throw IllegalArgumentException.
     */
    val cropCaptureMode: DocumentType get() {

        val intent = intent

        if (intent != null) {

            val key: String? = intent.getStringExtra("crop_capture_mode_id_key")

            if (key != null) {
                return DocumentType.valueOf(key)
            }
        }

        return DocumentType.MULTIPLE
    }


     /**
      * Runs synchronously. It decodes org_img when the page holds no in-memory bitmap and crops
      * with the same auto-scan setting as CroppingActivity. When crop returns null, it falls back
      * to the uncropped original, and the !! there throws if that decode also fails. The result is
      * saved by ImageUtils.saveBitmap and returned as a file URI string; storing it on the page is
      * left to the caller.
      */
     fun cropAndSaveItem(item: PageImage): String {
        val cropImageView = CropImageView(this)
        cropImageView.setAutoScanEnable(CroppingActivity.autoScanEnabled)

        var originalBitmap = item.originalBitmap


        if (originalBitmap == null) {
            val  uri = Uri.parse(item.org_img)
            originalBitmap = ScannerHelpers.decodeBitmapFromUri(uri, null)

        }


        cropImageView.setImageToCrop(originalBitmap)

        var  croppedBitmap = cropImageView.crop()

        if (croppedBitmap == null) {
            croppedBitmap = item.originalBitmap

            if (croppedBitmap == null) {
                val  uri = Uri.parse(item.org_img)
                croppedBitmap = ScannerHelpers.decodeBitmapFromUri(uri, null)!!
            }
        }

        val  resultUrl = Uri.fromFile(ImageUtils.saveBitmap(this, croppedBitmap)).toString()


        return resultUrl
    }


    /**
     * document must already be assigned. The activities are started in order: MainActivity, then
     * GroupActivity with a DocResult copied from the document, then, for ID card and passport
     * only, OptionsActivity with the uri, docId as a Long and the add-sign flag. finishAffinity
     * then closes this activity and the ones below it in the task that share its affinity.
     */
    fun openGroupAndOptions(uri: Uri, docId: Int) {
        val currentDocument = document

        Logger2.log()

        this.viewModel.updateDocumentStatus(-5, null)

        DataSaver.items.clear()


        val addimageforgrouping = MainActivity.pickerModeSingle

        AppBridge.startMainActivity(this, null)
        val docResult = DocResult(document.docId, document.title, document.timestamp, document.path, document.captureMode)

        val intent = Intent(this, GroupActivity::class.java)

        intent.putExtra("group_doc_id", docResult)

        startActivity(intent, slideAnimationBundle(this@PelveVikActivity))

        if (cropCaptureMode == DocumentType.IDCARD || cropCaptureMode == DocumentType.PASSPORT) {

            val addSignExtra: Boolean? = addSignExtra

            val optionsIntent = Intent(this, OptionsActivity::class.java)
            optionsIntent.apply {
                putExtra("uri_key", uri.toString())
                putExtra("doc_id_key", docId.toLong())
                putExtra("isFromAddSignKey", addSignExtra)
            }
            startActivity(
                optionsIntent,
                slideAnimationBundle(this)
            )

            // The shared counter is advanced only when the application holds a loaded interstitial
            // object.
            if ((application as AppDelegate).interstitialAd != null) {

                CounterPref.incrementCounter(this, 1)
            }
        }

        // Reset on every exit through this method, whatever the capture mode.
        adCounter = 0

        finishAffinity()
    }

    /**
     * Every filter preview is rendered from the first page only. With no pages,
     * PelveVikRunnable(this, 0) is posted on magicPreview after 200 ms and nothing is loaded
     * now. If magicPreview is null, nothing is posted.
     */
    fun updateFilterPreviews() {

        val autoImagePrevImageView = findViewById<ImageView>(R.id.autoImagePrev)

        origPreview = findViewById(R.id.origImagePrev)

        lightenPreview = findViewById(R.id.lightenImagePrev)

        greyPreview = findViewById(R.id.greyImagePrev)

        polishPreview = findViewById(R.id.polishImagePrev)

        bAndWPreview = findViewById(R.id.bAndWImagePrev)

        val noShadowImagePrevImageView = findViewById<ImageView>(R.id.noShadowImagePrev)
        magicPreview = findViewById(R.id.magicImagePrev)


        val images: List<PageImage> = DataSaver.imagesList

        if (images.isEmpty()) {
            magicPreview?.postDelayed( PelveVikRunnable(this,0),200)

            return
        }



        // The crop is made on demand here and, as in updatePreviewImages, not written back to the
        // page.
        var croppedImg = images[0].croppedImg


        if (croppedImg == null) {
            croppedImg  = cropAndSaveItem(images[0])
        }

        val croppedImgUri: Uri = Uri.parse(croppedImg)



        // Clips each preview to its outline, so an outline from a rounded background also rounds
        // the image corners.
        origPreview?.clipToOutline = true

        // Passing noOpTransform as the filter shows the crop with no colour change.
        origPreview?.let { loadImageInto(it, croppedImgUri, noOpTransform) }



        lightenPreview?.clipToOutline = true

        lightenPreview?.let { loadImageInto(it, croppedImgUri, lightenFilter) }



        magicPreview?.clipToOutline = true
        magicPreview?.let { loadImageInto(it, croppedImgUri, magicFilter) }



        polishPreview?.clipToOutline = true
        polishPreview?.let { loadImageInto(it, croppedImgUri, sketchFilter) }



        greyPreview?.clipToOutline = true
        greyPreview?.let { loadImageInto(it, croppedImgUri, greyFilter) }



        bAndWPreview?.clipToOutline = true
        bAndWPreview?.let { loadImageInto(it, croppedImgUri, bAndWFilter) }
    }

    /**
     * The FilterParentId extra, or null when it is absent or stored as -1.
     */
    val filterParentId: Int?
        get() = if (intent.getIntExtra("FilterParentId", -1) == -1) null else intent.getIntExtra("FilterParentId", -1)

    /**
     * false when the intent lacks the extra; null only when there is no intent at all.
     */
    val addSignExtra: Boolean? get() {

        val intent  = intent

        if (intent != null) {

            val key =
                intent.getBooleanExtra("isFromAddSignKey", false)

            return  key

        }

        return  null
    }


    // Members the app.pelvevik helpers use, under their names.

    val viewPager: ViewPager2
        get() = view_pager

    /** The page a retake, crop or OCR acts on. */
    @JvmField
    var unusedIndex: Int = 0

    /** The quarter-turn transform of the rotate button. */
    val bitmapTransformation: BitmapTransformation
        get() = extraFilter

    /**
     * Returns the same extraFilter instance as bitmapTransformation.
     */
    val noShadowFilter: ParamFilter
        get() = extraFilter

    /**
     * Cleared when a page is written; the PDF save waits for it to clear after each page and sets
     * it again, so it starts set.
     */
    @JvmField
    var firstResume: Boolean = true

    /**
     * Accessor view of the firstResume field, so callers using either form see the same value.
     */
    var isFirstResume: Boolean
        get() = firstResume
        set(value) {
            firstResume = value
        }

    /**
     * Reads and writes the lateinit title, so the getter throws before onCreate assigns it.
     */
    var titleText: String
        get() = title
        set(value) {
            title = value
        }

    /** Set once the PDF of the document is written. */
    @JvmField
    var isPremium: Boolean = false

    /**
     * Throws until document has been assigned.
     */
    fun getCurrentlyViewingDocument(): DocDraft = document

    /** The default filter's name from the settings, read on first use. */
    @JvmField
    val defaultFilter = app.runtime.AppState(PelveVikInitTask(this, 0))

    /**
     * Delegates to the companion function, which takes the activity explicitly.
     */
    fun updateFilterButtons() {
        updateFilterButtons(this)
    }

    /**
     * The companion is itself a v2.CounterPref and exposes itself as counterPref. adCounter lives
     * here, so it is shared by all instances of this activity; openGroupAndOptions and
     * onAdResultReady both reset it to zero.
     */
    companion object : v2.CounterPref() {
        @JvmField
        val counterPref: v2.CounterPref = this

        @JvmField
        var adCounter: Int = 0

        /** Deletes the page at position (the delete dialog's confirm). */
        @JvmStatic
        fun deleteItem(pelveVikActivity: PelveVikActivity, position: Int) {
            // Static entry point, so a caller holding only the activity reference can run the
            // instance deleteItem.
            pelveVikActivity.deleteItem(position)
        }

        /** The shared save-progress counter (the filter screen's). */
        @JvmField
        val progressCounter: v2.ProgressCounter = pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity.progressCounter

        /**
         * Stores the chosen quality first. A non-premium user with the ad flag on and isLoad set
         * goes to the premium flow through interAdLauncher; otherwise the ad counter is reset and
         * PelveVikInitTask(…, 3) is passed to ah_2.g.
         */
        @JvmStatic
        fun onAdResultReady(pelveVikActivity: PelveVikActivity, cropMode: ScanQuality, isLoad: Boolean) {


            // Set before either branch runs, so both the premium path and the PelveVikInitTask
            // path see the new quality.
            pelveVikActivity.cropMode = cropMode


            if (!PremiumChecker.isPremium(pelveVikActivity) && PremiumChecker.isFlagEnabled("load_scan_complete_inter_ad") && isLoad) {

                AppBridge.launchPremiumWithDefaults(
                    pelveVikActivity, pelveVikActivity.interAdLauncher, null,
                    12)

            }
            else {

                adCounter = 0

            // The ad counter is reset only on this path; the interAdLauncher path leaves it as it
            // was.
            ah_2.g(pelveVikActivity, PelveVikInitTask(pelveVikActivity, 3))
            }
        }
        /**
         * OCR and Retake are enabled while either preview image is in the selected state and
         * disabled otherwise. Both preview lookups are non-null calls, so both views must exist in
         * the layout.
         */
        @JvmStatic
        fun updateFilterButtons(pelveVikActivity: PelveVikActivity) {

            if (pelveVikActivity.findViewById<ImageView>(R.id.linLayImage2).isSelected || pelveVikActivity.findViewById<ImageView>(R.id.linLayImage1).isSelected) {

                // update btn UI
                pelveVikActivity.findViewById<TextView>(R.id.filterOCR)?.setEnabled(true)
                pelveVikActivity.findViewById<TextView>(R.id.filterRetake)?.setEnabled(true)
            } else {

                // update btn UI
                pelveVikActivity.findViewById<TextView>(R.id.filterOCR)?.setEnabled(false)
                pelveVikActivity.findViewById<TextView>(R.id.filterRetake)?.setEnabled(false)

            }
        }


    }

}
