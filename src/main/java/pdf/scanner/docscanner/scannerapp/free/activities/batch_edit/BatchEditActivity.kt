/*
 * Shows the pages held in PageRegistry as a two-column grid for batch editing and lets the user
 * pick an image filter from a row of preview tiles. onCreate snapshots the registry into
 * backupPages, connects the toolbar, bottom buttons and filter tiles to BatchEditClickListener
 * instances told apart by an index, and fills the grid. onResume refills the grid with a trailing
 * extra item, restoring the registry from the snapshot if it was emptied. Filter names are plain
 * strings, stored on each PageImage or in the default-filter preference; filterForPage turns them
 * into a transformation and selectFilter into the tile to highlight. selectFilter and
 * resetFilterBackgrounds both expect each tile to be a RelativeLayout whose first child is a
 * ConstraintLayout.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.batch_edit

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity2
import app.batch.work.BatchEditClickListener
import app.batch.work.DefaultFilterLookup
import app.batch.work.LoadItemsCoroutine
import app.batch.work.SaveCallback
import app.batch.work.ScrollToViewRunnable
import app.coroutine.PremiumChecker
import app.docs.DocResult
import app.docs.PageImage
import app.merge.ToolbarMenuListener
import app.pdfimport.ItemListAdapter
import app.pdfimport.PageRegistry
import app.settings.ScanFilter
import app.util.DocUtils
import app.util2.CommonUtils
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.bumptech.glide.load.engine.DiskCacheStrategy
import filters.DefaultFilter
import filters.OriginalFilter
import filters.ParamFilter
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import ui.Logger2

class BatchEditActivity : app.base2.BaseActivity2(), AOAListener {

    /**
     * Scoped to this activity; isReady decides whether back asks for confirmation, and its scope
     * runs the coroutine started by selectFilter.
     */
    val viewModel: ItemsViewModel by viewModels()
    /**
     * Assigned in onCreate; onResume checks isInitialized before using it, but reloadPages does
     * not, so it must not run before onCreate.
     */
    lateinit var adapter: ItemListAdapter

    /**
     * Set only when the launching intent carries a DocResult under "group_doc_id"; every use is
     * guarded by isInitialized.
     */
    lateinit var docResult: DocResult

    /**
     * Preview views are looked up again on each loadPreviewImages call and stay null when the
     * layout lacks the id.
     */
    var lightenImagePrev: ImageView? = null

    var greyImagePrev: ImageView? = null
    var magicImagePrev: ImageView? = null
    var bAndWImagePrev: ImageView? = null
    var polishImagePrev: ImageView? = null

    var origImagePrev: ImageView? = null

    @JvmField
    val lazyFilter = app.core.AppState(DefaultFilterLookup(this, 0))

    /**
     * Each filter is a single instance shared by the preview tiles and by filterForPage, so a
     * preview and a page with the same filter name use the same transformation object.
     */
    val lightenFilter = ParamFilter(2)
    val magicFilter = ParamFilter(3)

    val bAndWFilter = ParamFilter(0)

    val sketchFilter = DefaultFilter()
    val greyFilter = ParamFilter(1)

    @JvmField
    var filterInitialized: Boolean = true
    @JvmField
    var filterSelected: Boolean = false
    /**
     * Besides being the original preview's transformation, loadImageInto appends this to every
     * other transformation it is given.
     */
    val glideOptions = CenterInside()
    val originalFilter = OriginalFilter()

    @JvmField
    val noShadowFilter = ParamFilter(4)

    // copies of the pages, restored in onResume when the registry has been emptied
    @JvmField
    val backupPages = arrayListOf<PageImage>()

    /**
     * Resolves a page's filter name in order: the PageImage's own filter, then the default-filter
     * preference, then MAGIC. Example: preference "GREY" and a page whose filter is null gives
     * greyFilter.
     */
    fun filterForPage(position: Int): BitmapTransformation {

        // valueOf throws on the empty default or any name that is not a ScanFilter constant, and
        // the catch turns that into null.
        val defaultFilter = try {
            val defaultFilter = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.default_filter_key), "")
                ?.let { filterResName ->
                    ScanFilter.valueOf(filterResName).name
                }

            defaultFilter

        } catch (e: Throwable) {
            null
        }

        // An index outside the registry, or an entry that is not a PageImage, falls back to the
        // preference value instead of failing.
        val pageFilter = try {
            (PageRegistry.pages[position] as PageImage).filter ?: defaultFilter
        } catch (e: Throwable) {
            defaultFilter
        }

        Logger2.log()

        // The strings must match the stored names exactly, including the mixed case of "B_and_W";
        // null or an unknown name gives magicFilter.
        return when (pageFilter) {
            "MAGIC" -> magicFilter
            "LIGHTEN" -> lightenFilter
            "SKETCH" -> sketchFilter
            "GREY" -> greyFilter
            "B_and_W" -> bAndWFilter
            "ORIGINAL" -> originalFilter
            else -> magicFilter
        }
    }


    /**
     * Renders each filter tile from the same source image, so the row shows one page under every
     * filter.
     */
    fun loadPreviewImages() {


        val autoImagePrev: ImageView? = findViewById(R.id.autoImagePrev) as ImageView?
        origImagePrev = findViewById(R.id.origImagePrev) as ImageView?
        lightenImagePrev = findViewById(R.id.lightenImagePrev) as ImageView?
        greyImagePrev = findViewById(R.id.greyImagePrev) as ImageView?
        polishImagePrev = findViewById(R.id.polishImagePrev) as ImageView?
        bAndWImagePrev = findViewById(R.id.bAndWImagePrev) as ImageView?
        val noShadowImagePrev: ImageView? = findViewById(R.id.noShadowImagePrev) as ImageView?
        magicImagePrev = findViewById(R.id.magicImagePrev) as ImageView?

        val allImages = PageRegistry.pages
        // The view lookups above still run on an empty registry, so the fields are refreshed even
        // when nothing is drawn.
        if (allImages.isEmpty()) {
            return
        }
        // The last page in the registry is the preview source, and croppedImg is parsed as a Uri
        // string.
        val imageToPreview = Uri.parse((allImages.last() as PageImage).croppedImg)

        origImagePrev?.apply {
            // clipToOutline lets the view's outline shape the bitmap, so images follow the tile's
            // rounded background.
            clipToOutline = true
            loadImageInto(this, imageToPreview, transformation = glideOptions)
        }
        lightenImagePrev?.apply {
            clipToOutline = true
            loadImageInto(this, imageToPreview, transformation = lightenFilter)
        }
        magicImagePrev?.apply {
            clipToOutline = true
            loadImageInto(this, imageToPreview, transformation = magicFilter)
        }

        polishImagePrev?.apply {
            clipToOutline = true
            loadImageInto(this, imageToPreview, transformation = sketchFilter)
        }


        greyImagePrev?.apply {
            clipToOutline = true
            loadImageInto(this, imageToPreview, transformation = greyFilter)
        }

        bAndWImagePrev?.apply {
            clipToOutline = true
            loadImageInto(this, imageToPreview, transformation = bAndWFilter)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When viewModel.isReady, leaving needs confirmation in a bottom sheet; otherwise back acts at
     * once.
     */
    override fun onBackPressed() {
        ActivityOptions.makeCustomAnimation(
            this,
            R.anim.slideinleft,
            R.anim.slideinright
        ).toBundle()

        if (viewModel.isReady) {
            showDeleteBottomSheet(this,
                getString(R.string.are_you_sure),
                this.getString(R.string.crop_back_desc),
                getString(R.string.ok),
                getString(R.string.cancel),
                {
                    when (it) {
                        // Only the positive answer leaves the screen; cancel and any other result
                        // keep the activity open.
                        ModalResult.POSITIVE -> {
                            super.onBackPressed()
                            return@showDeleteBottomSheet Unit
                        }

                        ModalResult.NEGATIVE -> {
                            return@showDeleteBottomSheet Unit
                        }

                        else -> {
                            return@showDeleteBottomSheet Unit
                        }
                    }
                }
            )
        } else {
            super.onBackPressed()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below, since every lookup depends on it.
        setContentView(R.layout.activity_group)

        edgeToEdge(findViewById(R.id.outerLayout))

        // Captured on every creation, since a recreated activity starts with an empty backup.
        run {
            backupPages.clear()
            PageRegistry.pages.forEach { page ->
                backupPages.add(PageImage(page))
            }
        }

        (intent.getSerializableExtra("group_doc_id") as? DocResult)?.let { docResult = it }

        // The toolbar keeps its layout title when no DocResult was passed.
        if (::docResult.isInitialized) findViewById<MaterialToolbar>(R.id.groupTopAppBar).title =
            docResult.title

        // The SaveCallback instance is handed to the adapter as its callback.
        adapter = ItemListAdapter(
            R.layout.item_group,
            BatchEditViewHolder::class.java,
            null, SaveCallback(this, 0), null
        )

        // Selection is turned off, so grid items act as plain entries rather than checkable ones.
        adapter.setSelectionEnabled(false)

        // The same listener class serves every control here; the second argument picks the action,
        // 0 through 10.
        findViewById<MaterialToolbar>(R.id.groupTopAppBar)
            .setNavigationOnClickListener(BatchEditClickListener(this, 0))

        findViewById<TextView>(R.id.filterCrop)?.setOnClickListener(BatchEditClickListener(this, 1))
        findViewById<TextView>(R.id.filterRotate)
            ?.setOnClickListener(BatchEditClickListener(this, 2))
        findViewById<TextView>(R.id.filterFilter)
            ?.setOnClickListener(BatchEditClickListener(this, 3))

        findViewById<AppCompatButton>(R.id.filterDoneBtn)
            ?.setOnClickListener(BatchEditClickListener(this, 4))


        findViewById<MaterialToolbar>(R.id.groupTopAppBar)?.menu?.clear()

        findViewById<RecyclerView>(R.id.groupRV).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.groupRV).adapter = adapter
        // The first fill uses a copy of the registry without the trailing extra item, which
        // onResume adds when it refills.
        val list = arrayListOf<ListItem>()
        list.addAll(PageRegistry.pages)
        adapter.setItems(list)

        findViewById<ConstraintLayout>(R.id.bottomLayout)?.visibility = View.VISIBLE

        // Must run after setContentView so the preview views exist; onResume calls it again to
        // refresh them.
        loadPreviewImages()

        findViewById<RelativeLayout>(R.id.layoutShowImagePreview)
            ?.setOnClickListener(BatchEditClickListener(this, 5))
        findViewById<RelativeLayout>(R.id.lightenImage)
            ?.setOnClickListener(BatchEditClickListener(this, 6))
        findViewById<RelativeLayout>(R.id.polishImage)
            ?.setOnClickListener(BatchEditClickListener(this, 7))
        findViewById<RelativeLayout>(R.id.greyImage)
            ?.setOnClickListener(BatchEditClickListener(this, 8))
        findViewById<RelativeLayout>(R.id.magicImageRL)
            ?.setOnClickListener(BatchEditClickListener(this, 9))
        findViewById<RelativeLayout>(R.id.bAndWImage)
            ?.setOnClickListener(BatchEditClickListener(this, 10))


        // Starts with no tile highlighted; selectFilter later highlights one.
        resetFilterBackgrounds()

        // Observing is tied to this activity's lifecycle, so ToolbarMenuListener only receives
        // updates while the activity is active.
        if (::docResult.isInitialized) viewModel.getDocumentById(docResult.docId)
            .observe(this, ToolbarMenuListener(this, 4))
    }

    override fun onResume() {
        super.onResume()


        if (::docResult.isInitialized) docResult
        Logger2.log()

        if (::adapter.isInitialized) {


            // allImages is the registry list itself, not a copy, so addAll below refills
            // PageRegistry.pages directly.
            var allImages = PageRegistry.pages
            allImages.size
            Logger2.log()

            if (allImages.isEmpty()) {
                allImages.addAll(backupPages)
            }

            // If both the registry and the backup are empty, back handling starts; execution still
            // goes on and the adapter receives only the trailing item.
            if (allImages.isEmpty()) {
                onBackPressed()

            }
            val l = arrayListOf<ListItem>()
            l.addAll(allImages)
            // extra item appended after the pages
            l.add(
                PageImage(
                    true,
                    1,
                )
            )
            adapter.setItems(l)


        } else {
            Logger2.log()
        }

        loadPreviewImages()


        // The native ad container is hidden every time the activity resumes.
        findViewById<FrameLayout>(R.id.ad_native).visibility = View.GONE

        // Premium users see no badges on the MAGIC and B&W tiles; other users see both badges.
        if (PremiumChecker.isPremium(
                this
            )
        ) {

            findViewById<View>(R.id.magic_filter_prem_icon).visibility = View.GONE
            findViewById<View>(R.id.b_and_w_filter_prem_icon).visibility = View.GONE

        } else {
            findViewById<View>(R.id.magic_filter_prem_icon).visibility = View.VISIBLE
            findViewById<View>(R.id.b_and_w_filter_prem_icon).visibility = View.VISIBLE
        }
    }

    /**
     * Starts filtering the given page, marks it selected, and highlights the tile of its current
     * filter or of the default.
     */
    fun selectFilter(page: PageImage) {

        // The coroutine gets a copy carrying docId -5, so the registry entry itself keeps its
        // docId.
        val filterPage = PageImage(page)
        filterPage.docId = -5
        with(DocUtils) {
            CommonUtils.getViewModelScope(viewModel)
                .launchWithDefaults(block = LoadItemsCoroutine(this@BatchEditActivity, filterPage, null))
        }

        // page must be found in PageRegistry.pages by its equals; otherwise indexOf gives -1 and
        // the index access throws.
        PageRegistry.pages.indexOf(page).let {

            (PageRegistry.pages[it] as PageImage).selected = true

        }

        // A full refresh redraws every grid cell so the new selection state is shown.
        adapter.notifyDataSetChanged()

        resetFilterBackgrounds()

        Logger2.log()


        // A null or unknown filter falls back to the preference, whose missing value defaults to
        // "MAGIC"; for example a null filter with no preference highlights magicImageRL.
        val pageFilter =
            page.filter
        val selectedParent: RelativeLayout? = when (pageFilter) {
            "ORIGINAL" -> findViewById(R.id.layoutShowImagePreview)
            "LIGHTEN" -> findViewById(R.id.lightenImage)
            "SKETCH" -> findViewById(R.id.polishImage)
            "GREY" -> findViewById(R.id.greyImage)
            "B_and_W" -> findViewById(R.id.bAndWImage)
            "MAGIC" -> findViewById(R.id.magicImageRL)
            else -> when (PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.default_filter_key), "MAGIC")) {
                "LIGHTEN" -> findViewById(R.id.lightenImage)
                "SKETCH" -> findViewById(R.id.polishImage)
                "GREY" -> findViewById(R.id.greyImage)
                "B_and_W" -> findViewById(R.id.bAndWImage)
                "ORIGINAL" -> findViewById(R.id.layoutShowImagePreview)
                "MAGIC" -> findViewById(R.id.magicImageRL)
                else -> findViewById(R.id.magicImageRL)
            }
        }


        selectedParent?.apply {
            // Posting defers the scroll until after layout, so the tile's position is known when
            // the view scrolls to it.
            this@BatchEditActivity.findViewById<HorizontalScrollView?>(R.id.imageEnhanceFilters)?.let { scrollView ->
                scrollView.post(ScrollToViewRunnable(scrollView, this, 0))
            }

            background = getDrawable(
                R.drawable.round_corner_bg_primary
            )

            // The cast requires the tile's first child to be a ConstraintLayout; any other child
            // type throws ClassCastException.
            val selectedParentChild = (selectedParent.getChildAt(0) as ConstraintLayout)

            // The one-pixel padding lets the primary background show as a border around the tile;
            // resetFilterBackgrounds sets it back to zero.
            setPadding(1, 1, 1, 1)

            for (t in 0 until selectedParentChild.childCount) {
                val childAt = selectedParentChild.getChildAt(t)
                if (childAt is TextView) {
                    childAt.background = getDrawable(
                        R.drawable.bottom_round_corner_primary
                    )


                }
            }

        }

    }

    /**
     * Shared by every preview tile, so each preview loads the same way and differs only in its
     * transformation.
     */
    fun loadImageInto(
        view: ImageView,
        imageToPreview: Uri,
        transformation: BitmapTransformation?,
    ) {
        view.toString()
        transformation.toString()
        Logger2.log()
        // Clearing first cancels any earlier request for this view, so a slower earlier load
        // cannot overwrite the new image.
        Glide.with(this).clear(view)
        // With the disk cache off, an image rewritten under the same Uri is read again instead of
        // being served from the cache.
        val request = Glide.with(this)
            .load(imageToPreview)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        // A null transformation adds no transformation step to the request.
        if (transformation != null) {
            request.transform(transformation, glideOptions)
        }
        request.into(view)
    }

    /**
     * Undoes selectFilter's highlight on every tile: secondary backgrounds for the tile and its
     * labels, and no padding.
     */
    fun resetFilterBackgrounds() {
        for (j in 0 until findViewById<ConstraintLayout>(R.id.filtersRLParent).childCount) {
            val childAt = findViewById<ConstraintLayout>(R.id.filtersRLParent).getChildAt(j)
            // Only RelativeLayout children count as tiles; other children of filtersRLParent are
            // left alone.
            if (childAt is RelativeLayout) {
                val cl = childAt
                val clChild = (cl.getChildAt(0) as ConstraintLayout)

                for (i in 0 until clChild.childCount) {
                    val childAt1 = clChild.getChildAt(i)
                    if (childAt1 is TextView) {
                        childAt1.background = getDrawable(
                            R.drawable.bottom_round_corner_sec
                        )


                    }
                }
                cl.background = getDrawable(
                    R.drawable.round_corner_sec_bg
                )
                cl.setPadding(0, 0, 0, 0)
            }
        }
    }

    companion object {

        const val defaultPosition: Int = 0

        /** Read where the compiled code touched the companion; not a setting. */
        const val DEFAULT_STATE: Int = 0
        const val instanceCount: Int = 0
        /** Read by the progress pollers before they start (ViewUpdateRunnable 3, DialogTaskRunnable 2). */
        const val initiateAdGallery: Int = 0

        /** Shows the pages now in the registry (with the trailing extra item) and their filter previews. */
        @JvmStatic
        fun reloadPages(activity: BatchEditActivity) {
            // Mirrors onResume's refill: registry pages plus one trailing PageImage(true, 1),
            // followed by a preview refresh. Unlike onResume, it does not restore from backupPages
            // when the registry is empty.
            val l = arrayListOf<ListItem>()
            l.addAll(PageRegistry.pages)
            l.add(PageImage(true, 1))
            activity.adapter.setItems(l)
            activity.loadPreviewImages()
        }
    }
}
