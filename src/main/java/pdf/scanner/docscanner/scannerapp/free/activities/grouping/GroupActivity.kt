/*
 * Shows one document's pages as a two-column grid that the user can reorder by dragging. Unless
 * the capture mode is ID card or passport, the grid ends with an add tile. The page list lives in
 * the shared PageRegistry.pages; onCreate and onResume copy it into the adapter and append a
 * placeholder PageImage(1, 1) that GroupViewHolder draws as the add tile. moveItem wraps each
 * reorder in a lazy coroutine job and sends it through an unbounded channel to the collector
 * started in init, so swaps are queued in the order they arrive. Leaving with back clears the
 * registry.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.grouping

import app.camera.actions.DocumentType
import android.app.ActivityOptions
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity2
import app.config.RemoteConfigHolder
import bytebuffer.LifecycleScopeProvider
import app.base.ui.SwitchingCallback
import com.bradetro.line.adsmanager.ADUnitPlacements
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.google.android.material.appbar.MaterialToolbar
import androidx.activity.result.contract.ActivityResultContracts
import app.grouping.GroupActionHandler
import grouping.GroupAdapterCallback
import grouping.GroupClickListener
import grouping.GroupDragCallback
import app.grouping.GroupFlowCollector
import grouping.GroupItemCallback
import app.grouping.SwapPagesTask
import app.coroutine.v_2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.DocResult
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.docs.PageImage
import pdf.scanner.docscanner.scannerapp.free.showRateUsSheet
import app.pdfimport.ItemListAdapter
import app.pdfimport.PageRegistry
import ui.Logger2

class GroupActivity : BaseActivity2(), AOAListener {

    val viewModel: ItemsViewModel by viewModels()
    lateinit var adapter: ItemListAdapter
    lateinit var docResult: DocResult

    /**
     * Unbounded, so trySend in moveItem never fails for lack of capacity; it fails only after
     * onDestroy has closed the channel.
     */
    private val imageChannel = Channel<Job>(Channel.UNLIMITED)
    /**
     * Set in onCreate; onResume detaches it from the result of getDocById before attaching it
     * again, so the observer is registered once per resume.
     */
    private lateinit var observerDocId: Observer<List<DocResult>>

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        // Consumes the jobs that moveItem queues
        GlobalScope.launch(block = GroupFlowCollector(imageChannel))
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why these
     * launchers are created as property initializers.
     */
    @JvmField
    val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GroupActionHandler(
                this,
                0
            )
        )
    @JvmField
    val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GroupActionHandler(
                this,
                1
            )
        )
    @JvmField
    val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SwitchingCallback(7)
        )


    /**
     * Both positions must be valid indexes into PageRegistry.pages, and the add tile's position is
     * one past its end. Each page's pageNum becomes its current index; for example, dragging 3
     * onto 1 gives 3 and 1 unless an equal page sits earlier, since indexOf returns the first
     * match.
     */
    fun moveItem(draggedPosition: Int, targetPosition: Int) {

         val pageNum = PageRegistry.pages[draggedPosition]


        pageNum.pageNum = PageRegistry.pages.indexOf(pageNum)


         val pageNum2 = PageRegistry.pages[targetPosition]

        pageNum2.pageNum = PageRegistry.pages.indexOf(pageNum2)

        // LAZY means the swap does not run when created; it waits until the channel's consumer
        // starts or joins it, which keeps the swaps in queue order.
        val message = GlobalScope.launch(
            start = CoroutineStart.LAZY,
            block = SwapPagesTask(this, draggedPosition, targetPosition)
        )
        // After close, trySend returns a failed result instead of throwing, and the result is
        // ignored, so the lazy job is never started.
        imageChannel.trySend(message)


     }


    override fun onDestroy() {
        // Closing lets the collector run the swaps still queued, then end; cancelling would drop them.
        imageChannel.close()
        super.onDestroy()
    }

    /**
     * Empties the shared page list before finishing, so none of this document's pages stay in the
     * registry; onResume also comes here when no pages are left.
     */
    override fun onBackPressed() {



        val options = ActivityOptions.makeCustomAnimation(
            this,
            R.anim.slideinleft,
            R.anim.slideinright
        )
        options.toBundle()


        PageRegistry.pages.clear()


        super.onBackPressed()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group)

        edgeToEdge(findViewById(R.id.outerLayout))

        // Counts the screen openings and offers the rating sheet on the second one
        val onRatingSkipped: () -> Unit = {}
        try {
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            // The count is stored under a string-resource key and reads 0 when absent; a negative
            // stored value skips counting altogether.
            val showCount = defaultSharedPreferences.getInt(getString(R.string.rating_dialogue_show_count), 0)
            if (showCount < 0) {
                onRatingSkipped()
            } else {
                Logger2.log()
                // Example: a stored 1 becomes 2 and shows the sheet; a stored 2 becomes 3, and
                // every later opening stays past 2, so the sheet shows once.
                val newCount = showCount + 1
                defaultSharedPreferences.edit()
                    .putInt(getString(R.string.rating_dialogue_show_count), newCount)
                    .apply()
                val showAtCount: Any = 2
                if (showAtCount == 0.0) {
                    onRatingSkipped()
                } else {
                    Logger2.log()
                    if (newCount == 2) {
                        showRateUsSheet(this)
                    } else {
                        onRatingSkipped()
                    }
                }
            }
        } catch (e: Throwable) {
            e.message
            Logger2.log()
        }

        observerDocId = GroupActionHandler(this, 2)
        val saveLayout = findViewById<ConstraintLayout>(R.id.group_share_save_layout)
        saveLayout?.visibility = View.VISIBLE

        // The launching intent must carry a DocResult under "group_doc_id"; if it is missing, the
        // cast to a non-null type throws.
        docResult = intent.getSerializableExtra("group_doc_id") as DocResult

        findViewById<MaterialToolbar>(R.id.groupTopAppBar).title = docResult.title

        adapter = ItemListAdapter(
            R.layout.item_group, GroupViewHolder::class.java, null,
            GroupItemCallback(this, 0), GroupAdapterCallback(this, 0)
        )
        adapter.setSelectable(false)

        findViewById<MaterialToolbar>(R.id.groupTopAppBar).setNavigationOnClickListener(
            GroupClickListener(
                this,
                0
            )
        )
        findViewById<MaterialToolbar>(R.id.groupTopAppBar).setOnMenuItemClickListener(
            GroupActionHandler(
                this,
                3
            )
        )

        // Initialize views
        findViewById<RecyclerView>(R.id.groupRV).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.groupRV).adapter = adapter

        // The copy keeps the placeholder out of the shared PageRegistry.pages, so only the
        // adapter's list holds it.
        val newList = arrayListOf<PageImage>()
        newList.addAll(PageRegistry.pages)
        Logger2.log()

        // captureMode is an index into DocumentType.values(), and an out-of-range index throws.
        // IDCARD and PASSPORT hide the add button and add no placeholder; any other mode, or null,
        // appends the add tile.
        docResult.captureMode?.let {
            if (DocumentType.values()[it] == DocumentType.IDCARD || DocumentType.values()[it] == DocumentType.PASSPORT) {
                findViewById<ImageButton>(R.id.group_add_image)?.visibility = View.GONE

            } else {
                newList.add(PageImage(1, 1))
            }
        } ?: run {
            newList.add(PageImage(1, 1))
        }

        adapter.setItems(newList)

        // Drag and Drop logic
        ItemTouchHelper(GroupDragCallback(this)).apply {
            attachToRecyclerView(findViewById<RecyclerView>(R.id.groupRV))
        }

        findViewById<ImageButton>(R.id.group_share)?.setOnClickListener(GroupClickListener(this, 1))
        findViewById<ImageButton>(R.id.group_save)?.setOnClickListener(GroupClickListener(this, 2))
        findViewById<ImageButton>(R.id.group_add_image)?.setOnClickListener(
            GroupClickListener(
                this,
                3
            )
        )



        // A value of 1 or 2 picks a native ad layout; any other value, including 0, shows no ad.
        val nativeLayoutType = RemoteConfigHolder.getInstance().getLong("group_native_layout")
        Logger2.log()
        val adLayout = when (nativeLayoutType) {
            1L -> R.layout.native_ad_main_one
            2L -> R.layout.native_ad_main_without_body
            else -> null
        }

        adLayout?.let {
            LifecycleScopeProvider.showNativeAd(
                this,
                findViewById<FrameLayout>(R.id.ad_native),
                it,
                ADUnitPlacements.GROUP_NATIVE_AD,
                null
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Logger2.log()
        Logger2.log()

        // The adapter is created only in onCreate, so this guard skips the rebuild if onResume
        // runs without it.
        if (::adapter.isInitialized) {
            val docs = PageRegistry.pages
            docs.size
            Logger2.log()

            // An empty page list is refilled from PageRegistry.items, which is then cleared. If it
            // is still empty, onBackPressed runs, but this method carries on and sets a list
            // holding only the placeholder.
            if (docs.isEmpty()) {
                val items = PageRegistry.items
                docs.addAll(items)
                items.clear()

                if (docs.isEmpty()) {
                    onBackPressed()
                }
            }

                val list = arrayListOf<PageImage>()
                list.addAll(docs)

                // The same capture-mode rule as in onCreate, so the add tile is rebuilt on every
                // resume.
                docResult.captureMode?.let {
                    if (DocumentType.values()[it] == DocumentType.IDCARD || DocumentType.values()[it] == DocumentType.PASSPORT) {
                    } else {
                        list.add(PageImage(1, 1))
                    }
                } ?: run {
                    list.add(PageImage(1, 1))
                }

                adapter.setItems(list)

        } else {
            Logger2.log()
        }

        viewModel.getDocById(docResult.docId).removeObserver(observerDocId)
        viewModel.getDocById(docResult.docId).observe(this, observerDocId)



        // When v_2.b returns true, the premium badges and the ad container are hidden. Otherwise
        // the badges are shown and the ad container keeps whatever visibility it had.
        if (v_2.b(this)) {
            findViewById<ImageView>(R.id.scan_viewer_premium_ocr)?.visibility = View.GONE
            findViewById<ImageView>(R.id.magic_filter_prem_icon)?.visibility = View.GONE
            findViewById<ImageView>(R.id.b_and_w_filter_prem_icon)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.ad_native)?.visibility = View.GONE

        } else {
            findViewById<ImageView>(R.id.scan_viewer_premium_ocr)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.magic_filter_prem_icon)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.b_and_w_filter_prem_icon)?.visibility = View.VISIBLE
        }
    }
}
