/*
 * Runs the signing step of a scan. A ViewPager2 holds one SignatureFragment per page in
 * ScanSession.pages, a strip lists the saved signatures observed from the signature DAO, and a row
 * of filter tiles sets the current page's filter. Picking a saved signature refreshes the current
 * page's fragment with it, and addSignatureView then builds a draggable view with delete and
 * resize handles in that page's FrameLayout, storing their generated ids on the PlacedSignature so
 * updateSelection and the positioning helpers can find them later. Filter tiles write a name on
 * the page, save a copy under document id -5 and re-render the fragment, and getFilterForPosition
 * maps that name to one of the shared transformation instances. onCreate copies the pages into
 * editedItems, back navigation puts those copies back into the session, and removeSignatureAt
 * removes the same index from placements, pages and copies.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.signature

import adapters.SignatureListAdapter
import ads.InterstitialHelper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity2
import app.databinding.ActivitySignBinding
import app.docs.PageImage
import app.signature2.SignClickListener
import app.signature2.SignStepTask
import base.AppState
import com.bumptech.glide.load.resource.bitmap.Rotate
import billing.Premium
import capture.CaptureMode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.activity.result.contract.ActivityResultContracts
import filters.ImageFilterTransformation
import filters.OriginalTransformation
import filters.SketchTransformation
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FilterType
import navigation.ActivityLauncher
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import pdf.scanner.docscanner.scannerapp.free.slideAnimationBundle
import session.ScanSession
import signing.DraggableListener
import signing.DraggableSignatureView
import signing.SignPagerAdapter
import signing.SignatureFragment
import storage.DocumentEntity
import storage.GroupInfo
import storage.PlacedSignature
import storage.ScanPage
import storage.SignatureEntity
import ui.Logger

/**
 * Implements DraggableListener and sets itself as each signature view's listener in
 * addSignatureView, so touches on placed signatures arrive in onSignatureTouch.
 */
class SignActivity : BaseActivity2(), DraggableListener {
    /**
     * Lazy, so the default preferences are only fetched on first use, once the activity has a
     * usable Context.
     */
    val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }
    /**
     * The viewModels delegate keeps one ItemsViewModel across configuration changes, so the
     * placedSignatures list it holds survives recreation of this activity.
     */
    private  val mViewmodel by viewModels<ItemsViewModel>()
    /**
     * Registered as a field initializer because the activity result API requires launchers to be
     * registered before the activity is started; cropLauncher exposes it to the click handlers.
     */
    private val cropContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    }

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }
    }

    /**
     * Registered during construction for the same reason; optionsLauncher exposes it.
     */
    private val optionsActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    }
    /**
     * Assigned in onCreate; pagerAdapter, applyPageFilter and the other methods that read it throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var mAdapter: SignPagerAdapter
    private var signatureAdapter: SignatureListAdapter? = null
    /**
     * Assigned only when the observed document row arrives in onCreate, and only when docId is
     * set; openOptionsAndGroup reads it first, so it throws if called before the row has loaded.
     */
    lateinit var document: DocumentEntity
    /**
     * Set in onCreate from the app name and the creation date, or later through setDocumentTitle.
     */
    private lateinit var title: String
    private var currentAddItem: Int = 0
    @JvmField
    var canShow: Boolean = true
    @JvmField
    var pendingResult: Boolean = false
    @JvmField
    var imageUri: Uri? = null
    /**
     * The activity's creation time in milliseconds, taken in onCreate and formatted into the
     * default title.
     */
    var timestamp: Long = 0L
    @JvmField
    var documentInfo: GroupInfo? = null
    @JvmField
    var docId: Int? = null
    @Volatile
    @JvmField
    var isResumed: Boolean = true
    private var HAS_LOADED = false
    @Volatile
    @JvmField
    var isCropping = false
    @JvmField
    var pendingFilter: ((Any?) -> Unit)? = null
    /** Magic Filter  */
    private val magicFilter = ImageFilterTransformation(3)
    /**
     * Each filter is a single shared instance, so getFilterForPosition returns the same object for
     * every page that uses that filter name.
     */
    private val lightenFilter = ImageFilterTransformation(2)
    private val originalFilter = OriginalTransformation()
    private val bAndWFilter = ImageFilterTransformation(0)
    private val sketchFilter = SketchTransformation()
    private val greyFilter = ImageFilterTransformation(1)
    private val smoothFilter = ImageFilterTransformation(4)
    /**
     * Side of the square resize handle in pixels; addSignatureView sizes the handle with it and
     * positionResizeHandle centres it with half of it, so changing it keeps both in step.
     */
    private val resizeHandleSize = 56
    /**
     * Gap in pixels between a signature and its delete button.
     */
    private val padding = 8
    /**
     * Side of the square delete button in pixels, used both for its layout size and for its offset
     * from the signature.
     */
    private val deleteHandleSize = 56
    /**
     * The page index from the FilterPositionId extra that onCreate opens the pager at; null when
     * the extra was absent.
     */
    private var filterPositionId: Int? = null
    /**
     * Copies of the session pages taken in onCreate; onBackPressed puts them back, and
     * removeSignatureAt removes the same index from here as from the session so positions stay
     * matched.
     */
    private var editedItems   = ArrayList<ScanPage>()
    fun getViewModel() = mViewmodel

    /** The screen's views under the names the app.signature2 click handlers use. */
    val binding: ActivitySignBinding by lazy { ActivitySignBinding.bind(this) }

    /** A quarter turn clockwise: the rotate button (SignClickListener 6) writes the page turned. */
    val unusedFilter = Rotate(90)

    /** The saved default filter's name (SignStepTask 0), given to pages that have no filter when saving. */
    @JvmField
    val defaultFilter = AppState { SignStepTask(this, 0).invoke() }

    /** Starts the camera for a retake (SignClickListener 5). */
    val cropLauncher get() = cropContract

    /** Starts the OCR screen (SignClickListener 7). */
    val optionsLauncher get() = optionsActivityResult

    /**
     * JvmName is needed because this property's default getter would have the same JVM signature
     * as the getFilterParentId function declared below.
     */
    val filterParentId: Int?
        @JvmName("filterParentIdValue") get() = getFilterParentId()

    /**
     * Renamed for the same reason, to avoid clashing with getCropCaptureMode.
     */
    val cropCaptureMode: CaptureMode
        @JvmName("cropCaptureModeValue") get() = getCropCaptureMode()

    /** A filter tile was picked for the page (its filter is already set on it). */
    fun applyFilter(page: PageImage) {
        // Delegates to applyPageFilter, which saves a copy of the page, re-renders its fragment
        // and marks its tile.
        applyPageFilter(page)
    }

    /**
     * Loads the page with its filter and hands the bitmap to callback (SignatureApplier, which
     * draws the page's signatures). Glide is started on the main thread.
     */
    fun processPage(page: PageImage, callback: Function1<Any?, Any?>) {
        // runOnUiThread runs the load at once when already on the main thread and posts it
        // otherwise; the callback fires later, from the Glide target.
        runOnUiThread { loadFilteredBitmap(page) { callback.invoke(it) } }
    }

    /** The page pager's adapter, under the names the app.signature2 helpers use. */
    val pagerAdapter: SignPagerAdapter get() = mAdapter
    /**
     * Returns the same adapter as pagerAdapter.
     */
    val pagerdapter: SignPagerAdapter get() = mAdapter

    /** The saved-signature strip's adapter. */
    val items: SignatureListAdapter? get() = signatureAdapter

    /** The provider uri of the signed PDF being written. */
    var pdfUri: Uri? = null

    /**
     * Set once every placed signature has been stored: isCropping, which the save's progress
     * poller waits for (SignActionRunner sets it at once when no signature was placed).
     */
    var pendingDone: Boolean
        get() = isCropping
        set(value) {
            isCropping = value
        }

    /** The page a retake replaces. */
    var pageCount = 0

    /** The new document's title (PDF Scanner_<date>). */
    fun getDocName(): String = title

    /**
     * Returns the same title as getDocName.
     */
    fun getDocumentTitle(): String = title

    /**
     * title is lateinit, so reading it before onCreate or before this setter has run throws.
     */
    fun setDocumentTitle(value: String) {
        title = value
    }

    /** Set once the signed PDF has been written and the document points at it. */
    @Volatile
    @JvmField
    var hasLoaded = false

    /**
     * The extra defaults to -1, which counts as absent: a FilterParentId of 7 gives 7, a missing
     * extra gives null, and an explicit -1 also gives null.
     */
    fun getFilterParentId(): Int? {
        return if (intent.getIntExtra("FilterParentId", -1) == -1)
            null
        else
            intent.getIntExtra("FilterParentId", -1)
    }

    /**
     * CaptureMode.valueOf throws IllegalArgumentException for a string that matches no constant;
     * when the extra is missing the mode is MULTIPLE.
     */
    fun getCropCaptureMode(): CaptureMode {
        return intent?.getStringExtra("crop_capture_mode_id_key")?.let {
            CaptureMode.valueOf(
                it,
            )
        } ?: CaptureMode.MULTIPLE
    }

    /**SIGNATURE HANDLING */
    fun getSignatures() = getViewModel().placedSignatures

    /**
     * Resets the stored rating counter when it is low, clears the filter screen's selected
     * position, then passes SignStepTask with code 3 to ah_2.g.
     */
    fun showRatingPrompt() {
        val manager = PreferenceManager.getDefaultSharedPreferences(this)
        val t1 = manager.getInt(
            this.getString(R.string.rating_dialogue_show_count),
            0
        )
        // A stored count of 0 or 1 is written back as 0, while any other value, 2 or -1 for
        // example, is left unchanged.
        if (t1 in 0..1) {
            val singleValue = PreferenceManager.getDefaultSharedPreferences(this)
            singleValue.edit().putInt(
                this.getString(R.string.rating_dialogue_show_count),
                0
            ).apply()
        }
        // Resets the filter screen's shared selection to the first entry.
        FilterActivity.setSelectedPosition(0)
        ah_2.g(this, SignStepTask(this, 3))
    }

    /**
     * Called by every DraggableSignatureView this activity created, since addSignatureView sets it
     * as their listener.
     */
    override fun onSignatureTouch(view: DraggableSignatureView, event: MotionEvent) {
        // Any touch event on a signature turns pager swiping back on; the pager is looked up by id
        // on each call.
        findViewById<ViewPager2>(R.id.signViewPager).isUserInputEnabled = true
        // Only the end of a gesture logs and starts the background step; the coroutine runs in
        // viewModelScope on the IO dispatcher, so it is tied to the view model rather than to this
        // activity.
        if (event.action == MotionEvent.ACTION_UP) {
            Logger.log()
            getViewModel().viewModelScope.launch(Dispatchers.IO) {
            }
        }
    }

    /**
     * End of a drag or resize of a placed signature (ActivityTouchListener): pager swiping is
     * switched back on, as after any touch on a signature.
     */
    fun onSignatureTouchEnded(viewId: Int, view: app.signature2.DraggableSignView) {
        findViewById<ViewPager2>(R.id.signViewPager).isUserInputEnabled = true
    }

    /**
     * Precondition: page must be an element of ScanSession.pages, because its index is taken with
     * indexOf and used directly on both the page list and the fragment list.
     */
    fun applyPageFilter(page: ScanPage) {
        // A copy is saved so that changing documentId does not change the session's own page.
        val copy = ScanPage(page)
        // The working copy is stored under id -5, the same id that removeSignatureAt deletes pages
        // from and openOptionsAndGroup clears.
        copy.documentId = -5
        // The save runs asynchronously in viewModelScope, so it can complete after this method has
        // already refreshed the fragment.
        getViewModel().viewModelScope.launch {
            getViewModel().savePage(copy)
        }
        val items = ScanSession.pages
        val index = items.indexOf(page)
        items[index].isSigned = true
        val fragment = mAdapter.fragments[index] as SignatureFragment
        // refresh(null) re-renders the page with its new filter without placing a signature.
        fragment.refresh(null)
        highlightFilter(page)
    }

    /** Shows the handles of the touched signature and hides those of the others */
    fun updateSelection(selected: DraggableSignatureView?) {
        // Walks every placement; runCatching around each one means a failed view lookup for one
        // signature does not stop the others from being updated.
        for (signature in getSignatures()) {
            runCatching {
                // With a selected view, only the placement whose viewId matches its id is marked
                // selected; each of the others loses its handles and its border.
                selected?.let { current ->
                    signature.isSelected = signature.viewId == current.id
                    if (signature.viewId != current.id) {
                        for (id in intArrayOf(signature.deleteId, signature.resizeId)) {
                            findViewById<ImageView>(id)?.visibility = View.GONE
                        }
                        findViewById<DraggableSignatureView>(signature.viewId)?.let {
                            // Colour 0 is fully transparent ARGB, which hides the border while
                            // keeping the paint in use.
                            it.borderPaint.color = 0
                            it.invalidate()
                        }
                    } else {
                        // The selected signature's own view is included here so it is visible as
                        // well as its delete and resize handles.
                        for (id in intArrayOf(signature.deleteId, signature.resizeId, signature.viewId)) {
                            findViewById<ImageView>(id)?.visibility = View.VISIBLE
                        }
                        findViewById<DraggableSignatureView>(signature.viewId)?.let {
                            it.borderPaint.color = Color.parseColor("#2673DD")
                            it.invalidate()
                        }
                    }
                } ?: run {
                    // A null selection deselects every placement and hides all handles and
                    // borders.
                    signature.isSelected = false
                    for (id in intArrayOf(signature.deleteId, signature.resizeId)) {
                        findViewById<ImageView>(id)?.visibility = View.GONE
                    }
                    findViewById<DraggableSignatureView>(signature.viewId)?.let {
                        it.borderPaint.color = 0
                        it.invalidate()
                    }
                }
            }
        }
    }

    /** Places the delete button next to the signature, on the side where there is room */
    /** Puts the delete button buttonId at the signature view's corner (the placer's call). */
    fun attachDeleteButton(buttonId: Int, view: DraggableSignatureView) = positionDeleteButton(buttonId, view)

    /** Puts the resize handle handleId at the signature view's corner (the placer's call). */
    fun attachResizeButton(handleId: Int, view: DraggableSignatureView) = positionResizeHandle(handleId, view)

    /**
     * Moves the delete button with a zero-duration animation, so it jumps to the new spot, then
     * shows it; runCatching keeps a failed lookup from throwing.
     */
    private fun positionDeleteButton(buttonId: Int, view: DraggableSignatureView) {
        runCatching {
            // Chooses the side from the view's perY and perX: perY below 10 with perX above 10
            // puts the button to the left at the same top, for example a view at (200, 300) gives
            // (136, 300); perY and perX both below 10 puts it under the view; every other case,
            // including perX exactly 10, puts it above, at y minus 64.
            val position = if (view.perY < 10.0f && view.perX > 10.0f) {
                Pair(view.x - deleteHandleSize - padding, view.y)
            } else if (view.perY < 10.0f && view.perX < 10.0f) {
                Pair(view.x, view.y + view.height + padding)
            } else {
                Pair(view.x, view.y - deleteHandleSize - padding)
            }
            findViewById<ImageView>(buttonId)?.let {
                it.animate().x(position.first).y(position.second).setDuration(0L).start()
                it.visibility = View.VISIBLE
            }
        }
    }

    /** Places the resize handle on the middle of the signature's right edge */
    private fun positionResizeHandle(handleId: Int, view: DraggableSignatureView) {
        runCatching {
            findViewById<ImageView>(handleId)?.let {
                // The handle's centre sits on the right edge at mid-height: a view at x 100, y 50,
                // width 200 and height 81 gives the handle x 272 and y 62, since 81 / 2 is integer
                // division giving 40.
                it.x = view.x + view.width - resizeHandleSize / 2
                it.y = view.y + view.height / 2 - resizeHandleSize / 2
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns off editing on the fragment of the page currently shown in the pager.
     */
    fun disableCurrentSignature() {
        runCatching {
            val adapter = mAdapter.fragments
            val position = findViewById<ViewPager2>(R.id.signViewPager)?.currentItem

            // Call the custom method on the specific fragment
            val fragment = adapter[position!!] as SignatureFragment
            fragment.setEditable(false)
        }.onFailure {
            Logger.log()
        }
    }

    /** Hide the apply-to-all switch when only one page is left */
    fun updateApplyAllSwitch(){
        val applyAllSwitch=findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch)
        if (ScanSession.pages.size==1)
            applyAllSwitch?.visibility=View.GONE
        else
            applyAllSwitch?.visibility=View.VISIBLE
    }

    /**
     * Rebuilds the fragment list from scratch, one new SignatureFragment per session page with its
     * index under positionKeyPreviewGroupFrag, then tells the pager that everything changed.
     */
    fun refreshPagerAdapter() {
        val adapter=mAdapter
        val itemsNum=ScanSession.pages.size
        val lis=adapter.fragments
        runCatching {
            // The list is cleared in place because it is the adapter's own fragment list.
            lis.clear()
            for(i in 0 until itemsNum){
                runCatching {
                    val fragment=SignatureFragment()
                    val bundle=Bundle()
                    bundle.putInt("positionKeyPreviewGroupFrag",i)
                    fragment.arguments=bundle
                    lis.add(fragment)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Removes the page at idx from the session and from the stored documents; it acts on the
     * activity argument rather than on this instance.
     */
    fun removeSignatureAt(activity: SignActivity, idx: Int) {
            val items = ScanSession.pages
            // Example with pages 0 to 2 and one placement on each: removing page 1 drops the
            // placement on page 1 and renumbers the one on page 2 to page 1.
            if (items.isNotEmpty() && items.size > idx) {
                // The signatures placed on the page are removed, and those on later pages move
                // down one page.
                activity.getSignatures().removeAll {
                    it.pageIndex == idx
                }
                activity.getSignatures().forEach { if (it.pageIndex > idx) it.pageIndex -= 1 }
                items.removeAt(idx)
                // The same index is removed from the back-navigation copies so that they stay
                // matched with the session pages.
                activity.editedItems.removeAt(idx)

            }
            // The pager is rebuilt and the total-page label updated after the lists change, so
            // both reflect the new page count.
            activity.refreshPagerAdapter()
            activity.findViewById<TextView>(R.id.groupTotalPageNumTV)?.text = items.size.toString()
            // The page is deleted from the working copy stored under id -5, then from the stored
            // document when one exists, and that document is refreshed.
            activity.getViewModel()
                .deletePage(-5, idx)

            //deleting item from the database
        activity.docId?.let {
            activity.getViewModel()
                .deletePage(it, idx)
            activity.getViewModel().refreshDocument(it)
        }
            // finish() does not end this method, so the document is still cleared and the switch
            // still updated after the last page is removed.
            if (items.size == 0) {
                activity.finish()
                activity.docId?.let { activity.getViewModel().clearDocument(it, null) }
            }
        activity.updateApplyAllSwitch()
    }

    /**
     * Returns null and adds nothing when the saved signature has no bitmap; otherwise adds three
     * views to the page layout: the signature, its delete button and its resize handle.
     */
    fun addSignatureView(
        pageIndex: Int,
        layout: FrameLayout,
        signature: SignatureEntity,
        placed: PlacedSignature?
    ): DraggableSignatureView? {
        val bitmap = signature.bitmap ?: return null
        val signatureView = DraggableSignatureView(this)
        val deleteButton = ImageView(this)
        val resizeButton = ImageView(this)
        resizeButton.setImageResource(R.drawable.ic_resize)
        resizeButton.setBackgroundResource(R.drawable.circle_shape)
        resizeButton.setPadding(8, 8, 8, 8)
        resizeButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.primary)
        deleteButton.setImageResource(R.drawable.ic_delete)
        deleteButton.setBackgroundResource(R.drawable.round_corner_bg_primary)
        deleteButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.white1)
        deleteButton.setPadding(8, 8, 8, 8)
        deleteButton.elevation = 12.0f
        deleteButton.layoutParams = ViewGroup.LayoutParams(deleteHandleSize, deleteHandleSize)
        resizeButton.layoutParams = ViewGroup.LayoutParams(resizeHandleSize, resizeHandleSize)
        // Ids are generated at runtime and written to the placement, which is how updateSelection
        // and the positioning helpers later find these views by id.
        signatureView.id = View.generateViewId()
        deleteButton.id = View.generateViewId()
        resizeButton.id = View.generateViewId()
        placed?.viewId = signatureView.id
        placed?.deleteId = deleteButton.id
        placed?.resizeId = resizeButton.id
        layout.addView(signatureView)
        layout.addView(deleteButton)
        layout.addView(resizeButton)
        // The delete icon removes the placement and renumbers the page's others (as SignatureViewPlacer wires it).
        deleteButton.setOnClickListener(dialogs.DialogClickListener(this, placed, layout, signatureView, deleteButton, resizeButton, 3))
        // Width-to-height ratio of the signature bitmap, used to derive the height of a new
        // placement and stored on the view.
        val ratio = bitmap.width.toFloat() / bitmap.height
        // A stored placement restores its saved parent size and signature size; a new one takes
        // half the layout's width and derives the height from the ratio, so a 400 by 100 bitmap in
        // a 1080-pixel-wide layout gets 540 by 135. A layout that has not been measured yet has
        // width 0.
        val parentWidth = placed?.parentWidth ?: layout.width
        val parentHeight = placed?.parentHeight ?: layout.height
        val width = placed?.width ?: (parentWidth / 2)
        val height = placed?.height ?: (width / ratio).toInt()
        signatureView.ratio = ratio
        val params: ViewGroup.LayoutParams
        // addView above already gave the view default FrameLayout params, so the else branch
        // normally runs and resizes those params in place; assigning them again makes the view
        // request a new layout.
        if (signatureView.layoutParams == null) {
            params = ViewGroup.LayoutParams(width, height)
            signatureView.layoutParams = params
        } else {
            params = signatureView.layoutParams
            params.width = width
            params.height = height
        }
        signatureView.layoutParams = params
        // The start position is always the origin, so both startX and startY are 0.
        val point = Point(0, 0)
        signatureView.parentWidth = parentWidth.toFloat()
        signatureView.parentHeight = parentHeight.toFloat()
        signatureView.startX = point.x
        signatureView.startY = point.y
        signatureView.listener = this
        Glide.with(this).load(bitmap).into(signatureView)
        // Posted so that it runs after the layout pass, when the view's x, y, width and height are
        // known and the handles can be placed from them.
        signatureView.post {
            updateSelection(signatureView)
            positionDeleteButton(deleteButton.id, signatureView)
            positionResizeHandle(resizeButton.id, signatureView)
        }
        return signatureView
    }

    /** Marks the filter of the given page in the filter strip */
    fun highlightFilter(page: ScanPage) {
        val childCount = findViewById<ConstraintLayout>(R.id.filtersRLParent).childCount
        for (i in 0 until childCount) {
            val child = findViewById<ConstraintLayout>(R.id.filtersRLParent).getChildAt(i)
            if (child is RelativeLayout) {
                // Assumes that each tile's first child is a ConstraintLayout; any other child type
                // throws ClassCastException here.
                val group = child.getChildAt(0) as ConstraintLayout
                for (j in 0 until group.childCount) {
                    val label = group.getChildAt(j)
                    if (label is TextView) {
                        label.background = getDrawable(R.drawable.bottom_round_corner_sec)
                    }
                }
                child.background = getDrawable(R.drawable.round_corner_sec_bg)
                child.setPadding(0, 0, 0, 0)
            }
        }
        Logger.log()
        // A name not in this list, null included, falls back to the saved default filter
        // preference, and to MAGIC when that preference is missing or unknown.
        val selected: RelativeLayout? = when (page.filterName) {
            "ORIGINAL" -> findViewById(R.id.layoutShowImagePreview)
            "LIGHTEN" -> findViewById(R.id.lightenImage)
            "SKETCH" -> findViewById(R.id.polishImage)
            "GREY" -> findViewById(R.id.greyImage)
            "B_and_W" -> findViewById(R.id.bAndWImage)
            "MAGIC" -> findViewById(R.id.magicImageRL)
            else -> {
                val defaultFilter = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getString(R.string.default_filter_key), "MAGIC")
                when (defaultFilter) {
                    "LIGHTEN" -> findViewById(R.id.lightenImage)
                    "SKETCH" -> findViewById(R.id.polishImage)
                    "GREY" -> findViewById(R.id.greyImage)
                    "B_and_W" -> findViewById(R.id.bAndWImage)
                    "ORIGINAL" -> findViewById(R.id.layoutShowImagePreview)
                    "MAGIC" -> findViewById(R.id.magicImageRL)
                    else -> findViewById(R.id.magicImageRL)
                }
            }
        }
        if (selected != null) {
            val scrollView = findViewById<HorizontalScrollView>(R.id.imageEnhanceFilters)
            // Posted so that the scroll uses the tile's left position after layout.
            scrollView?.post {
                scrollView.smoothScrollTo(selected.left, 0)
            }
            selected.background = getDrawable(R.drawable.round_corner_bg_primary)
            val group = selected.getChildAt(0) as ConstraintLayout
            // A one-pixel padding lets the primary background show as a border around the selected
            // tile.
            selected.setPadding(1, 1, 1, 1)
            for (i in 0 until group.childCount) {
                val label = group.getChildAt(i)
                if (label is TextView) {
                    label.background = getDrawable(R.drawable.bottom_round_corner_primary)
                }
            }
        }
    }

    /**
     * Loads the page image as a bitmap with its filter applied and passes it to callback; nothing
     * is called when the load fails or is cleared.
     */
    fun loadFilteredBitmap(page: ScanPage, callback: (Bitmap) -> Unit) {
        Glide.with(this)
            .asBitmap()
            .load(Uri.parse(page.uri))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(getFilterForPosition(ScanSession.pages.indexOf(page)))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * The per-page filter name wins over the saved default, and anything unrecognised ends on the
     * magic filter.
     */
    fun getFilterForPosition(position: Int): BitmapTransformation {
        var filterValue: String? = null
        try {
            //Finding global first
            filterValue = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(
                    this.getString(R.string.default_filter_key), ""
                )
                ?.let { FilterType.valueOf(it).name }
        } catch (_: Throwable) {
        }
        // finding specifically for the current item next
        try {
            // A position outside the list throws here and is caught, leaving the global value in
            // place.
            val filterItem = ScanSession.pages[position].filterName
            if (filterItem != null)
                filterValue = filterItem
        } catch (_: Throwable) {
        }
        Logger.log()
        // Examples: default GREY with no page filter gives greyFilter; a page filter SKETCH gives
        // sketchFilter whatever the default is; an empty default and no page filter gives
        // magicFilter.
        return when (filterValue) {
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
     * Uses REQUEST_CODE_SIGNATURE_EDITOR, so that onActivityResult rebuilds the pager when
     * RESULT_OK comes back with that code.
     */
    fun launchSignatureEditor() {
        Logger.log()
        ActivityLauncher.startForResult(
            this,
            REQUEST_CODE_SIGNATURE_EDITOR,
            docId,
            getFilterParentId(),
            true
        )
    }

    /**
     * Reads document before anything else, so it throws when the document row has not been
     * observed yet.
     */
    fun openOptionsAndGroup(uri: Uri, id: Int) {

        val doc = document
        Logger.log()
        // Clears the working copy under -5 and the saved session pages before leaving the signing
        // flow.
        getViewModel().clearDocument(-5, null)
        ScanSession.savedPages.clear()
        // finishAffinity closes this task's activities, but this instance can still start new
        // ones, so MainActivity, GroupActivity and OptionsActivity are started in that order, and
        // OptionsActivity ends up on top.
        finishAffinity()
        FilterActivity.setSelectedPosition(0)
        MainActivity.start(this, slideAnimationBundle())
        val options = GroupInfo(
            doc.folderId,
            doc.id,
            doc.name,
            doc.createdAt
        )
        val intent = Intent(this, GroupActivity::class.java)
        intent.putExtra("group_doc_id", options)
        startActivity(intent, slideAnimationBundle())
        val intent2 = Intent(this, OptionsActivity::class.java)
        intent2.putExtra("uri_key", uri.toString())
        // The id is sent as a long under doc_id_key, the same form in which onCreate reads it.
        intent2.putExtra("doc_id_key", id.toLong())
        // The cast selects the Serializable overload, so the extra is present with a null value.
        intent2.putExtra("isFromAddSignKey", null as Serializable?)
        startActivity(intent2, slideAnimationBundle())
        val applicationContext = getApplication() as AppDelegate
        // The interstitial is shown only when the application has an ad manager.
        if (applicationContext.adManager != null) {
            InterstitialHelper.show(this, 1)
        }
    }

    /**
     * Order matters: the layout is set before any view lookup, the page copies are taken before
     * anything can edit the pages, and mAdapter is created before the listeners that read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign)
        edgeToEdge(findViewById(R.id.outerLayout))
        timestamp = System.currentTimeMillis()
        // The date is formatted as dd_MMM_yy with the US locale, so the month abbreviation is in
        // English whatever the device language.
        title =
            this.getString(R.string.pdf_scanner) + "_" + SimpleDateFormat(
                "dd_MMM_yy",
                Locale.US
            ).format(timestamp)
        // A missing extra gives -1 and so a null docId; any other value is narrowed from long to
        // Int.
        this.docId = if (intent.getLongExtra("doc_id_key", -1L)==-1L)
            null
        else
            intent.getLongExtra("doc_id_key", -1L).toInt()
        // Copies are made with the ScanPage copy constructor, so later edits to the session pages
        // do not reach these copies.
        for (i in ScanSession.pages) {
            editedItems.add(ScanPage(i))
        }
        Logger.log()
        /** Observe the stored document */
        docId?.let {
            // The observer is bound to this activity's lifecycle; each delivery with at least one
            // row replaces documentInfo and document with its first row.
            getViewModel().getDocumentById(it.toLong())
                .observe(this@SignActivity) { row ->
                    row?.firstOrNull()?.let { found -> documentInfo = found; document = DocumentEntity(found) }
                }
        }
        /**SIGNATURE SETUP */
        /**SIGNATURE ADAPTER initialization and setup
         *  callbacks are implemented here */
        signatureAdapter=SignatureListAdapter { signature ->
            val position = findViewById<ViewPager2>(R.id.signViewPager).currentItem
            (mAdapter.fragments[position] as SignatureFragment).refresh(signature)
        }
        /** DEFAULT PAGER ADAPTER */
        mAdapter = SignPagerAdapter(
            this
        )

        val pager: ViewPager2 = findViewById<ViewPager2>(R.id.signViewPager)
        pager.adapter = mAdapter
        // The adapter gets the live session list, the same list that removeSignatureAt and the
        // filter tiles change.
        mAdapter.setPages(ScanSession.pages)

        /** SIGNATURE RECYCLerview setup **/
        findViewById<RecyclerView>(R.id.signRecyclerview).adapter = signatureAdapter
        findViewById<MaterialToolbar>( R.id.signTopAppBar)?.setNavigationOnClickListener {
            finish()
        }
        // Observe the saved signatures
        getViewModel().signatureDao.getAllSignatures().observe(
            this@SignActivity
        ) {
            // A null list is ignored; an empty one shows the empty-state image and text instead of
            // the strip.
            val list = it as ArrayList<SignatureEntity>?
            if (list == null)
                return@observe
            if (list.isEmpty()) {
                findViewById<AppCompatImageView>(R.id.emptySignImage).visibility = View.VISIBLE
                findViewById<TextView>(R.id.emptySignText).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.signRecyclerview).visibility = View.GONE
            } else {
                findViewById<AppCompatImageView>(R.id.emptySignImage).visibility = View.GONE
                findViewById<TextView>(R.id.emptySignText).visibility = View.GONE
                findViewById<RecyclerView>(R.id.signRecyclerview).visibility = View.VISIBLE
            }

            signatureAdapter?.items = list
            signatureAdapter?.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.signAddNew)?.setOnClickListener {
            launchSignatureEditor()
        }


        /**GROUP LAYOUT SETUP **/
        findViewById<ImageButton>(R.id.groupNextBtn).setOnClickListener {
            // ViewPager2 clamps an out-of-range item, so pressing next on the last page, or
            // previous on the first, stays on that page.
            pager.currentItem = pager.currentItem + 1
        }

        findViewById<ImageButton>(R.id.groupPrevBtn).setOnClickListener {
            pager.currentItem = pager.currentItem - 1
        }
        // Keeps one page on each side of the current page created.
        pager.offscreenPageLimit = 1
        // The initial counter and arrow visibility follow the same rules as onPageSelected below;
        // with a single page both arrows are hidden.
        findViewById<TextView>(R.id.groupCurrentPageNumTV).text = (pager.currentItem + 1).toString()
        findViewById<TextView>(R.id.groupTotalPageNumTV).text = mAdapter.itemCount.toString()
        if (pager.currentItem == 0) {
            findViewById<ImageButton>(R.id.groupPrevBtn).visibility=View.GONE
        } else {
            findViewById<ImageButton>(R.id.groupPrevBtn).visibility=View.VISIBLE
        }
        if (pager.currentItem == mAdapter.itemCount-1) {
            findViewById<ImageButton>(R.id.groupNextBtn).visibility=View.GONE
        } else {
            findViewById<ImageButton>(R.id.groupNextBtn).visibility=View.VISIBLE
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<TextView>(R.id.groupCurrentPageNumTV).text = (position + 1).toString()
                findViewById<ImageButton>(R.id.groupPrevBtn).visibility =
                    if (position == 0) View.GONE else View.VISIBLE
                findViewById<ImageButton>(R.id.groupNextBtn).visibility =
                    if (position == mAdapter.itemCount - 1) View.GONE else View.VISIBLE
                // getOrNull skips the filter highlight when the session list is shorter than the
                // pager position.
                ScanSession.pages.getOrNull(position)?.let { highlightFilter(it) }
            }
        })
        findViewById<AppCompatButton>(R.id.signDoneBtn)?.setOnClickListener(SignClickListener(this, 4))
        /**Adjust apply to all switch**/
        findViewById<SwitchMaterial>(R.id.switchApplyToAllSwitch)?.setOnCheckedChangeListener { _, _ ->
        }

        /**Adjust apply to all switch ends**/
        /**Group sign, filter, filter, delete listeners**/
        findViewById<TextView>(R.id.filterRetake)?.setOnClickListener{
                launchSignatureEditor()
        }
        findViewById<TextView>(R.id.filterRotate)?.setOnClickListener(SignClickListener(this, 6))
        findViewById<TextView>(R.id.filterOCR)?.setOnClickListener(SignClickListener(this, 7))
        findViewById<MaterialToolbar>(R.id.signTopAppBar)
            ?.setNavigationOnClickListener {
                finish() // Handle navigation click
            }
        findViewById<MaterialToolbar>(R.id.signTopAppBar)?.setOnMenuItemClickListener {
                // Returning true marks every menu click as handled.
                menuItem -> true
        }

        /** Clear menu from the top appbar */
        findViewById<MaterialToolbar>(R.id.signTopAppBar)?.menu?.clear()
        findViewById<TextView>(R.id.filterCrop)?.setOnClickListener {
        }

        findViewById<HorizontalScrollView>(R.id.item_scroll_view)?.isHorizontalScrollBarEnabled = false


        findViewById<TextView>(R.id.filterFilter)?.setOnClickListener(SignClickListener(this, 10))

        findViewById<TextView>(R.id.filterSignature)?.setOnClickListener {
            launchSignatureEditor()
        }

        findViewById<TextView>(R.id.filterDelete)?.setOnClickListener {
            // Deletes the page currently shown, through the same path as every other page removal.
            removeSignatureAt(this, pager.currentItem)
        }

        /** Group sign, filter, filter, delete listeners ends**/
        /**Filter swipe up listeners***/
        findViewById<RelativeLayout>(R.id.layoutShowImagePreview)?.setOnClickListener {
            // Each tile indexes the live session list with the pager position, writes its filter
            // name on that page, then saves and re-renders it through applyPageFilter.
            val page = ScanSession.pages[pager.currentItem]
            page.filterName = "ORIGINAL"
            applyPageFilter(page)
        }

        findViewById<RelativeLayout>(R.id.lightenImage)?.setOnClickListener {
            val page = ScanSession.pages[pager.currentItem]
            page.filterName = "LIGHTEN"
            applyPageFilter(page)
        }

        findViewById<RelativeLayout>(R.id.polishImage)?.setOnClickListener {
            val page = ScanSession.pages[pager.currentItem]
            page.filterName = "SKETCH"
            applyPageFilter(page)
        }

        findViewById<RelativeLayout>(R.id.greyImage)?.setOnClickListener {
            val page = ScanSession.pages[pager.currentItem]
            page.filterName = "GREY"
            applyPageFilter(page)
        }

        findViewById<RelativeLayout>(R.id.magicImageRL)?.setOnClickListener {
            val page = ScanSession.pages[pager.currentItem]
            page.filterName = "MAGIC"
            applyPageFilter(page)
        }

        findViewById<RelativeLayout>(R.id.bAndWImage)?.setOnClickListener {
            val page = ScanSession.pages[pager.currentItem]
            page.filterName = "B_and_W"
            applyPageFilter(page)
        }
        /**Filter swipe up ends ***/

        lifecycleScope.launch {
        }
        // The listener above is already registered, so jumping to this page without animation
        // still updates the counter, the arrows and the filter tile.
        filterPositionId = intent.getIntExtra("FilterPositionId", -1)
        if (filterPositionId != -1)
            findViewById<ViewPager2>(R.id.signViewPager).setCurrentItem(filterPositionId!!, false)
        else
            filterPositionId = null
        /**Adjust apply to all switch**/
        updateApplyAllSwitch()

    }

    /**
     * Results arrive here only for launches made with startActivityForResult request codes, such
     * as the signature editor opened by launchSignatureEditor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SIGNATURE_EDITOR -> {
                if (resultCode == RESULT_OK) {
                    // A new signature from the editor means the page fragments are rebuilt so that
                    // they show it.
                    refreshPagerAdapter()
                }

            }
            REQUEST_CODE_CROP_EDITOR -> {
                if (resultCode == RESULT_OK) {
                    // Refresh the pages after a short delay
                    Handler().postDelayed({
                        refreshPagerAdapter()
                    }, 500)
                }
            }
        }
    }

    /**
     * super finishes the activity first; the session pages are then replaced with the copies from
     * onCreate, so filter and signing changes to those pages are discarded, while pages removed
     * here stay removed, since their copies were removed too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ScanSession.pages.clear()
        for (i in editedItems) {
            ScanSession.pages.add(i)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paused screens report that nothing may be shown over them.
        canShow = false
    }

    override fun onResume() {
        // A pending result leaves the signing flow right away through openOptionsAndGroup;
        // otherwise showing is allowed again.
        if (pendingResult)
            openOptionsAndGroup(imageUri!!, docId!!)
        else canShow = true

        // Premium users get the premium markers on OCR and on the magic and black-and-white
        // filters hidden, and everyone else sees them; this is checked again on every resume.
        val hideOCR = Premium.isPremium(this)
        if (hideOCR) {
            findViewById<View>(R.id.scan_viewer_premium_ocr).visibility = View.GONE
            findViewById<View>(R.id.magic_filter_prem_icon).visibility=View.GONE
            findViewById<View>(R.id.b_and_w_filter_prem_icon).visibility=View.GONE
        } else {
            findViewById<View>(R.id.scan_viewer_premium_ocr).visibility = View.VISIBLE
            findViewById<View>(R.id.magic_filter_prem_icon).visibility=View.VISIBLE
            findViewById<View>(R.id.b_and_w_filter_prem_icon).visibility=View.VISIBLE
        }
        super.onResume()
    }

    /** A signature view was touched: it becomes the selected one and the pager stops swiping. */
    fun onSignViewPressed(view: DraggableSignatureView) {
        updateSelection(view)
    }

    /**
     * Passes the release to onSignatureTouch, which turns swiping back on and handles the end of
     * the gesture.
     */
    fun onSignViewReleased(view: DraggableSignatureView, event: MotionEvent) {
        onSignatureTouch(view, event)
    }

    /**
     * Same placement rule as attachDeleteButton.
     */
    fun updateDeleteButton(buttonId: Int, view: DraggableSignatureView) {
        positionDeleteButton(buttonId, view)
    }

    /**
     * Same placement rule as attachResizeButton.
     */
    fun updateResizeButton(handleId: Int, view: DraggableSignatureView) {
        positionResizeHandle(handleId, view)
    }

    fun selectSignature(selected: DraggableSignatureView?) {
        updateSelection(selected)
    }

    /** The page at the pager's position is shown: its filter is marked in the strip. */
    fun onPageShown(page: ScanPage) {
        highlightFilter(page)
    }
    /** The placements on the pages; the view model keeps them across recreation. */
    fun placedSignatures(): ArrayList<app.docs.Signature2> = getViewModel().placedSignatures

    /**
     * A new SignatureState is built on every call.
     */
    fun signatureState(): shared.SignatureState = shared.SignatureState(this)

    /**
     * The two private request codes must differ, because onActivityResult routes results by code:
     * 101 schedules a delayed pager rebuild, and 1234 rebuilds at once.
     */
    companion object {

        const val DEFAULT_FLAG: Int = 0
        private const val REQUEST_CODE_CROP_EDITOR = 101
        private const val REQUEST_CODE_SIGNATURE_EDITOR = 1234
    }
}
