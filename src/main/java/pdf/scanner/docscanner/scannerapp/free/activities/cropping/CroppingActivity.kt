/*
 * Runs the crop screen for the scanned pages held in PageRegistry.pages. A ViewPager2 shows one
 * crop page per registry entry, or a single fragment for the parent id when one is passed. Most
 * intent extras (capture mode, batch mode, add-sign flag) are read again on every call, while
 * docId is copied into a field in onCreate and the parent id is read once, lazily. onCreate builds
 * the pager and, when the registry is empty, loads the pages for docId from the database; onResume
 * rebuilds the pager from the registry and leaves when it is empty. Back presses may ask for
 * confirmation, and removeItemAt deletes one page from the registry, pendingCrops and the database
 * together.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.cropping

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import com.google.android.material.appbar.MaterialToolbar
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import app.scanner.callbacks.DispatchLambda
import app.base2.BaseActivity2
import app.navigation.AppBridge
import app.base.ui.SwitchingCallback
import app.camera.actions.DocumentType
import app.coroutine.DispatcherHolder
import app.coroutine.PremiumChecker
import app.crop.CropPagerAdapter
import app.crop.CroppingBooleanAction
import app.crop.CroppingClickListener
import crop.CroppingLambda
import app.crop.CroppingResultCallback
import app.crop.CroppingRunnable
import crop.PageChangeCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dispatch3.MultiTargetHandler
import app.docs.PageImage
import events.AnalyticsEvent
import logs.Logger2
import app.pdfimport.DialogDismissListener
import app.pdfimport.DismissDialogClickListener
import app.pdfimport.PageRegistry
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util2.CommonUtils
import app.util.DocUtils
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet

class CroppingActivity : BaseActivity2(), AOAListener {

    /**
     * Set in onCreate from the crop_doc_id_key extra; it stays null when the extra is missing or
     * equals -1.
     */
    var docId: Int? = null

    /**
     * Null until onCreate looks it up, so every use goes through a safe call.
     */
    @JvmField
    var viewPager: ViewPager2? = null
    /**
     * Created in onCreate. onResume and removeItemAt reset its item count to the registry size, so
     * neither may run before onCreate has set it, or lateinit access throws.
     */
    lateinit var mAdapter: CropPagerAdapter
    /**
     * A fixed pool of processor count plus one threads, created in onCreate; for example, 8 cores
     * give 9 threads.
     */
    lateinit var executorService: ExecutorService
    /**
     * Created in onCreate and disposed in onDestroy.
     */
    lateinit var compositeDisposable: CompositeDisposable
    var scanCount = 0
    /**
     * Starts at -1, below any valid pager index.
     */
    var currentIndex = -1

    val viewModel: ItemsViewModel by viewModels()

    /**
     * Registered while the activity is being constructed, because the result API requires
     * registration before the activity starts. Other classes reach it as cameraLauncher.
     */
    private val cropLauncher = registerForActivityResult(
        StartActivityForResult(),
        CroppingResultCallback(this, 0)
    )

    /**
     * Exposed as pageEvents. onCreate observes it with SwitchingCallback(4), tied to this
     * activity's lifecycle.
     */
    private val backDispatcher = MutableLiveData<Any?>()

    override fun onBackPressed() {
        val list = PageRegistry.pages

        // With no pages there is nothing to discard, so the default back handling runs and no
        // dialog is shown.
        if (list.isEmpty()) {
            super.onBackPressed()
            return
        }

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val isFromDiscardDialog = sharedPreferences.getBoolean("isFromDiscardDialog", false)
        // When this stored flag is set, each page is rebuilt as a PageImage under document id -5
        // with its final image and filter cleared. Each copy is inserted in its own coroutine on
        // the view model scope.
        if (isFromDiscardDialog) {
            list.forEach {
                val newPageImage = PageImage(it)
                newPageImage.docId = -5
                newPageImage.finalImg = null
                newPageImage.filter = null
                DocUtils.launchWithDefaults(CommonUtils.getViewModelScope(viewModel),
                    block = {
                        viewModel.insertImage(newPageImage)
                    })
            }
        }

        // An existing document without a selected page and without pending items needs confirmation
        val finishDocument = run {
            // Example: docId 7, no parent id and an empty PageRegistry.items give true; a null
            // docId gives false.
            val posId = docId
            if (posId != null && posId != -1) {
                val parId = parentId()
                (parId == null || parId == -1) && PageRegistry.items.isEmpty()
            } else {
                false
            }
        }

        // Example: a MULTIPLE capture outside batch mode that is not finishing a document goes
        // straight back, while an OCR capture always asks first.
        val shouldShowDialog = finishDocument ||
                isBatchMode() == true ||
                captureMode() == DocumentType.IDCARD ||
                captureMode() == DocumentType.PASSPORT ||
                captureMode() == DocumentType.SINGLE ||
                captureMode() == DocumentType.OCR

        if (!shouldShowDialog) {
            super.onBackPressed()
            return
        }

        // The sheet's answer goes to CroppingBooleanAction(this, 0); the default back handling is
        // not called from this path.
        showDeleteBottomSheet(
            this,
            getString(R.string.are_you_sure),
            getString(R.string.crop_back_desc),
            getString(R.string.ok), getString(R.string.cancel),
            CroppingBooleanAction(this, 0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate and before the layout is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_croping)
        val outerLayout = findViewById<View>(R.id.outerLayout)
        edgeToEdge(outerLayout)

        captureMode().toString()
        Logger2.log()

        // For ID cards and passports, a user who is not premium gets the premium screen launched,
        // but the crop setup below still runs.
        if (captureMode() == DocumentType.IDCARD || captureMode() == DocumentType.PASSPORT) {
            if (!PremiumChecker.isPremium(this)) {
                AppBridge.launchPremiumWithDefaults(this)
            }
        }

        ah_2.g(this, CroppingLambda(this, 0))
        backDispatcher.observe(this, SwitchingCallback(4))

        viewPager = findViewById(R.id.viewPager)
        mAdapter = CropPagerAdapter(this)

        val isNewDocCreated = Ref.BooleanRef()
        // Document -5 is observed for the activity's lifetime. The handler receives the
        // BooleanRef, a mutable box that starts false, so it can keep a flag across emissions.
        viewModel.getDocumentById(-5).observe(this, MultiTargetHandler(this, 17, isNewDocCreated))

        // With a parent id the screen edits one page: page navigation and the delete menu item are
        // hidden and swiping is turned off. Without a parent id, navigation and swiping are turned
        // back on. parentId is cached, so exactly one of the two branches runs.
        if (parentId() != null){
            Logger2.log()
            findViewById<View>(R.id.page_nav_layout)?.visibility = View.GONE
            val toolbar = findViewById<MaterialToolbar>(R.id.cropTopAppBar)
            val deleteMenuItem = toolbar?.menu?.findItem(R.id.crop_delete_menu)
            deleteMenuItem?.isVisible = false
            viewPager?.isUserInputEnabled = false
        }
        if (parentId() == null) {
            findViewById<View>(R.id.page_nav_layout)?.visibility = View.VISIBLE
            viewPager?.isUserInputEnabled = true
        }

        // Example: an extra of 12 gives docId 12, while a missing extra defaults to -1 and becomes
        // null.
        docId = intent.getIntExtra("crop_doc_id_key", -1)
            .takeIf { it != -1 }

        Logger2.tag("ImageCropActivity_Event")
        AnalyticsEvent.debug()

        Runtime.getRuntime().gc()

        executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1)
        compositeDisposable = CompositeDisposable()

        findViewById<TextView>(R.id.groupCurrentPageNumTV)
            .post(CroppingRunnable(
                this, 1
            ))
        val groupTotalPageNumTV = findViewById<TextView>(R.id.groupTotalPageNumTV)
        // Set before the adapter is attached. The label is set again later in onCreate and once
        // more after the database load.
        groupTotalPageNumTV.text = mAdapter.itemCount.toString()

        viewPager?.adapter = mAdapter
        // Keeps up to three pages on each side of the shown page alive.
        viewPager?.offscreenPageLimit = 3

        findViewById<MaterialToolbar>(R.id.cropTopAppBar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<MaterialToolbar>(R.id.cropTopAppBar).setOnMenuItemClickListener(CroppingResultCallback(this, 2))

        // The label follows the view's selected state: "auto" when selected, "no crop" otherwise.
        if (findViewById<TextView>(R.id.cropAutoCropTV).isSelected) {
            findViewById<TextView>(R.id.cropAutoCropTV).text = getString(R.string.auto)
        } else {
            findViewById<TextView>(R.id.cropAutoCropTV).text = getString(R.string.no_crop)
        }

        // The delete action is hidden for ID cards, passports and single-page edits; onResume also
        // hides it in batch mode.
        if (captureMode() == DocumentType.IDCARD || captureMode() == DocumentType.PASSPORT || parentId() != null) {
            findViewById<TextView>(R.id.cropDelete)?.visibility = View.GONE
        }

        findViewById<TextView>(R.id.cropDelete)?.setOnClickListener(CroppingClickListener(this, 1))

        Log.e("ImageCropActivity_Event", "onCreate: --->>>>>>" + isFromAddSign())

        findViewById<TextView>(R.id.cropRetake)?.setOnClickListener(CroppingClickListener(this, 2))

        findViewById<AppCompatButton>(R.id.cropDoneBtn)?.setOnClickListener(CroppingClickListener(this, 3))

        findViewById<TextView>(R.id.groupCurrentPageNumTV).post(CroppingRunnable(
            this, 2
        ))
        findViewById<TextView>(R.id.groupTotalPageNumTV)?.text = mAdapter.itemCount.toString()

        viewPager?.let { vp ->
            Logger2.tag("ImageCropActivity_Event")
            AnalyticsEvent.debug()
            vp.registerOnPageChangeCallback(PageChangeCallback(this, vp))
        }

        // An existing document skips the auto-crop question. For a new scan the extra defaults to
        // true; when it is false, CroppingBooleanAction(this, 3) is told false at once and no
        // dialog is shown.
        if (docId != null && docId != -1) {
            runOnUiThread(CroppingRunnable(
                this, 0
            ))
        } else {
            val showAutoCropDialog: Boolean =
                intent?.getBooleanExtra("crop_show_auto_dialog_key", true) == true

            val callback = CroppingBooleanAction(this, 3)

            if (!showAutoCropDialog) {
                callback.onConfirmed(false)
            } else if (!isFinishing) {
                // Only a fresh start shows the sheet. When the activity is recreated from saved
                // state, CroppingRunnable 3 runs instead and the sheet is not shown again.
                if (savedInstanceState == null) {
                    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() +
                            File.separator + getString(R.string.app_name)

                    val d = BottomSheetDialog(this)
                    d.setContentView(R.layout.auto_no_crop_dialog_layout)
                    // The confirm button's listener receives the dialog. Any dismissal, whether by
                    // the button or otherwise, reaches the callback through the dismiss listener
                    // and DispatchLambda 5.
                    d.findViewById<Button>(R.id.autoNoCropConfirmBtnID)?.setOnClickListener(
                        DismissDialogClickListener(d)
                    )
                    d.setOnDismissListener(
                        DialogDismissListener(DispatchLambda(callback, 5), 0, d)
                    )
                    if (isFinishing) {
                        if (window?.isActive == true)
                            d.show()
                    } else {
                        d.show()
                    }
                } else {
                    runOnUiThread(CroppingRunnable(
                        this, 3
                    ))
                }
            }
        }

        Logger2.tag("ImageCropActivity_Event")
        // Counted before the database load, so with an empty registry the pager starts at zero
        // pages and is reset once loading finishes.
        val pageCount = PageRegistry.pages.size
        AnalyticsEvent.debug()

        val parentId = parentId()
        // A single fragment for the parent id replaces all pages. notifyDataSetChanged is needed
        // because the fragment list is edited directly.
        if (parentId != null) {
            mAdapter.fragments.clear()
            mAdapter.fragments.add(AppBridge.newPositionFragment(parentId))
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.resetItems(pageCount)
        }

        // An empty registry is filled from the database on the IO dispatcher, using docId, which
        // may be null; the pages are added and the pager rebuilt on the main thread.
        if (PageRegistry.pages.isEmpty()) {
            Logger2.tag("ImageCropActivity_Event")
            AnalyticsEvent.debug()
            DocUtils.launchWithDefaults(
                CommonUtils.getViewModelScope(viewModel),
                DispatcherHolder.io,
                block = {
                    val pages = viewModel.getImagesByIdForCrop(docId)
                    runOnUiThread {
                        PageRegistry.pages.addAll(pages)
                        // In single-page mode the pager keeps its one fragment, and only the total
                        // label is refreshed.
                        if (parentId == null) {
                            mAdapter.resetItems(PageRegistry.pages.size)
                        }
                        findViewById<TextView>(R.id.groupTotalPageNumTV)?.text = mAdapter.itemCount.toString()
                    }
                },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // compositeDisposable is lateinit, so this depends on onCreate having run.
        compositeDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()

        // Unlike onCreate, this check also hides the delete action in batch mode.
        if (captureMode() == DocumentType.IDCARD || captureMode() == DocumentType.PASSPORT ||
            parentId() != null || isBatchMode() == true
        ) {
            Logger2.log()
            findViewById<TextView>(R.id.cropDelete)?.visibility = View.GONE
        }

        val list = PageRegistry.pages
        // An empty registry closes the screen: onBackPressed takes its first branch, runs the
        // default back handling and shows no dialog.
        if (list.isEmpty()) {
            onBackPressed()
            return
        }

        captureMode().toString()
        Logger2.log()
        val parentId = parentId()
        if (parentId != null) {
            mAdapter.fragments.clear()
            mAdapter.fragments.add(AppBridge.newPositionFragment(parentId))
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.resetItems(list.size)
        }

        findViewById<TextView>(R.id.groupTotalPageNumTV).text = mAdapter.itemCount.toString()
        // Makes the done button clickable again on every resume.
        findViewById<AppCompatButton>(R.id.cropDoneBtn)?.isClickable = true
        Runtime.getRuntime().gc()
    }

    override fun onStop() {
        Runtime.getRuntime().gc()
        super.onStop()
    }

    fun intentParentId(): Int? {
        // Example: an extra of 4 gives 4, while a missing extra gives null.
        return intent.getIntExtra("crop_parent_id_key", -1)
            .takeIf { it != -1 }
    }

    /**
     * Read from the intent once, on first use. Later calls return that same value even if the
     * activity's intent is replaced.
     */
    private val parentHolder: Int? by lazy { intentParentId() }

    fun parentId(): Int? = parentHolder

    val documentType: DocumentType get() = captureMode()

    /**
     * Camera-facing aliases: origin is the parent id, mode is the capture mode and group is the
     * add-sign flag.
     */
    fun getCameraOrigin(): Int? = parentId()

    fun getCameraMode(): DocumentType = captureMode()

    fun getCameraGroup(): Boolean? = isFromAddSign()

    /**
     * The same launcher object as cropLauncher, exposed as a field for Java callers.
     */
    @JvmField
    val cameraLauncher = cropLauncher

    /**
     * Null only when there is no intent; a missing extra gives false.
     */
    fun isFromAddSign(): Boolean? = intent?.getBooleanExtra("isFromAddSignKey", false)

    /**
     * Null only when there is no intent; a missing extra gives false.
     */
    fun isBatchMode(): Boolean? = intent?.getBooleanExtra("crop_batch_mode_key", false)

    /**
     * Read on every call. A missing extra gives MULTIPLE, and a name that matches no DocumentType
     * constant makes valueOf throw IllegalArgumentException.
     */
    fun captureMode(): DocumentType =
        intent?.getStringExtra("crop_capture_mode_id_key")?.let { DocumentType.valueOf(it) }
            ?: DocumentType.MULTIPLE

    /**
     * Kept index-aligned with PageRegistry.pages, since removeItemAt removes the same index from
     * both lists.
     */
    val pendingCrops = ArrayList<PageImage>()

    /**
     * Registered at construction like cropLauncher and exposed as ocrLauncher.
     */
    private val refreshLauncher =
        registerForActivityResult(StartActivityForResult(), CroppingResultCallback(this, 1))

    private val animator = ValueAnimator()

    /** The swipe-hint animator (CroppingRunnable 6); each animated step moves the pager dragStep px. */
    @JvmField
    val pagerAnimator = animator

    val dragStep = 20

    companion object {
        var firstRun = true

        /** The auto-crop toggle: new crop views scan for the page edges while it is on. */
        @JvmField
        var autoScanEnable = true

        /** Read by the crop helpers where the compiled code touched the companion; not a setting. */
        @JvmField
        val companionFlag = false

        /** companionFlag under the name the batch edit screen's crop button reads. */
        @JvmField
        val enabled = companionFlag
        /** companionFlag under the name the filter screen's result callback reads. */
        @JvmField
        val launchFlag = companionFlag
        /** companionFlag under the name the PDF viewer's crop launcher reads. */
        @JvmField
        val isOpen = companionFlag

        /**
         * Reads and writes autoScanEnable, so both names share one value.
         */
        var autoScanEnabled: Boolean
            get() = autoScanEnable
            set(value) {
                autoScanEnable = value
            }

        /** Crops page retakeId of the scan again (the scan viewer's crop button). */
        @JvmStatic
        fun startCropping(
            context: android.content.Context,
            requestCode: Int,
            docId: Int?,
            retakeId: Int?,
            parentId: Int?,
            captureMode: DocumentType?,
            isFromAddSign: Boolean?,
        ) = app.navigation.AppContextUtils.launchCropping(context, requestCode, docId, retakeId, parentId, captureMode, isFromAddSign)

        /** Crops every page of document docId again (ID cards and passports). */
        @JvmStatic
        fun startCroppingDocument(
            context: android.content.Context,
            requestCode: Int,
            docId: Int?,
            parentId: Int?,
            batchMode: Boolean?,
            captureMode: DocumentType?,
            isFromAddSign: Boolean?,
        ) = app.navigation.AppContextUtils.launchBatchCropping(context, requestCode, docId, parentId, batchMode, captureMode, isFromAddSign, 0)

        /** Deletes page i (the delete dialog's confirm). */
        @JvmStatic
        fun deletePage(activity: CroppingActivity, i: Int) = removeItemAt(activity, i)

        /** Closes the crop screen after a discard. */
        @JvmStatic
        fun finishCropping(activity: CroppingActivity) = activity.finish()

        /** Read by CropFragment where the compiled code touched the companion; not a setting. */
        @JvmField
        val processing = companionFlag

        /**
         * Removes index i from the registry and from pendingCrops, then moves image -5 at i. If
         * docId is set and PageRegistry.items is empty, it also removes the image by docId and
         * moves it at i, then resizes the pager. Any throwable, such as an index past the end of
         * pendingCrops after the registry removal, resets the pager to the registry size instead.
         * Example: with three pages, i = 1 leaves two pages and a pager of two.
         */
        @JvmStatic
        fun removeItemAt(activity: CroppingActivity, i: Int) {
            Logger2.log()
            try {
                val pages = PageRegistry.pages
                pages.removeAt(i)
                activity.pendingCrops.removeAt(i)
                activity.viewModel.moveImage(-5, i)
                activity.docId?.let { pos ->
                    if (PageRegistry.items.isEmpty()) {
                        activity.viewModel.removeImageById(pos)
                        activity.viewModel.moveImage(pos, i)
                    }
                }
                activity.mAdapter.resetItems(pages.size)
            } catch (ev: Throwable) {
                activity.mAdapter.resetItems(PageRegistry.pages.size)
            }
            // Runs after either path, so a page already removed before a failure still counts.
            // Example: deleting the only page leaves zero, which clears the document status when
            // docId is set and PageRegistry.items is empty, then finishes the screen.
            if (PageRegistry.pages.size <= 0) {
                activity.docId?.let { pos ->
                    if (PageRegistry.items.isEmpty()) {
                        activity.viewModel.updateDocumentStatus(pos, null)
                    }
                }
                activity.finish()
            }
        }
    }


    /** The page being edited alone (parent id), or null. */
    val editMode: Int?
        get() = parentId()

    /** Whether the crop started from adding a signature. */
    val entrySource: Boolean?
        get() = isFromAddSign()

    /** Pages added to an existing document: the crop returns to the caller instead of going on. */
    val isAddingPages: Boolean?
        get() = isBatchMode()

    /** The page being retaken, or null. */
    val retakePosition: Int?
        get() = intent?.getSerializableExtra("crop_retake_id_key") as Int?

    /** The OCR screen's launcher; its result goes back to the home screen. */
    val ocrLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
        get() = refreshLauncher

    /** Copies of the pages as they came in; discarding the edits (back, confirmed) restores them. */
    @JvmField
    val pagesBackup = PageRegistry.pages.mapTo(ArrayList()) { PageImage(it) }

    /** The document being edited (docId), or null for a new scan. */
    val editPosition: Int?
        get() = docId

    /** Whether restored pages stay registered after a discard: pages added to an existing document. */
    fun getKeepPages(): Boolean? = isBatchMode()

    /** The page events the crop pages observe (CropFragment's MultiTargetHandler 16). */
    @JvmField
    val pageEvents = backDispatcher

    /** The pager's shown page, or null without a pager. */
    val currentPage: Int?
        get() = viewPager?.currentItem
}
