/*
 * Shows the recent-documents list of documents and folders, with sorting, multi-selection, toolbar
 * shortcuts, a PDF picker and native ads. onCreateView builds the view model, adapter and both
 * list observers, and onViewCreated then attaches the selection tracker and the observers and
 * starts loading, so these lateinit fields must be set before any other path reads them. The
 * observers fill files and folders, and getSortedItems sorts those same lists in place, merges
 * them, orders the result with two comparators and filters some document entries out.
 * processResults acts on the adapter's selected items and then clears the selection.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.o0_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.bradetro.line.adsmanager.ADUnitPlacements
import com.google.android.material.datepicker.l_2

import app.util.PrefsUtils
import app.util.ScannerHelpers
import app.util.DocUtils
import app.util.DocumentPageLoader
import app.coroutine.DispatcherHolder
import app.coroutine.PremiumChecker
import app.navigation.AppBridge
import app.docs.CountItemTask
import app.docs.DocResult
import app.docs.Folder
import app.pdfimport.ItemListAdapter
import app.pdfimport.PageRegistry
import app.premium.ProviderLambda
import app.batch.work.SaveCallback
import app.dispatch3.MultiTargetHandler
import app.ui.documents.SelectionObserver
import app.sorting.StarViewBinder
import app.scope.getViewModelScope
import app.state.SelectionState
import app.state.tracker
import app.config.RemoteConfigHolder
import app.results.ActivityResultLambda
import app.launcher.ActivityResultHolder
import app.contract.StartActivityContract
import bytebuffer.LifecycleScopeProvider
import ui.Logger2

import java.util.ArrayList

import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView

class HistoryFragment : Fragment() {
    companion object{
        /**
         * Used both as the handler index of pickFileLauncher and as the key of the document and
         * folder queries in onViewCreated.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Handles each selected item by its type: a DocResult gets its status updated with a null
         * value, and a Folder gets a CountItemTask run on the background dispatcher in the view
         * model's scope. Items of any other type are skipped.
         */
        @JvmStatic
        fun processResults(historyFrag: HistoryFragment, adapter: ItemListAdapter) {
            adapter.selectedItems.forEach { item ->
                val pdf = item as? DocResult
                val folder = item as? Folder


                if (pdf != null) {
                    // Needs itemViewModel to be set, which happens only in onCreateView; an
                    // earlier call throws.
                    historyFrag.itemViewModel.updateDocumentStatus(pdf.docId,null)
                }
                if (folder != null) {
                    val newViewModel = historyFrag.itemViewModel
                    DocUtils.launchCoroutine( newViewModel.getViewModelScope(), DispatcherHolder.backgroundDispatcher, CountItemTask(newViewModel, folder, null))
                }
            }
            // Runs after the loop, so the selection is cleared even when no item matched either
            // type; with no tracker set nothing is cleared.
            adapter.selectionTracker?.clearSelection()
        }
    }

    /**
     * Launchers are registered while fields initialize, during construction, which is before the
     * fragment is created, as registerForActivityResult requires. Each ResultCallbackHandler gets
     * its own index (0, 1, 2).
     */
    @JvmField
    val pickFileLauncher: ActivityResultHolder =
        registerForActivityResult(
            StartActivityContract(),
            ResultCallbackHandler(this,DEFAULT_INDEX)
        )

    val pickFolderLauncher: ActivityResultHolder  =
        registerForActivityResult(
            StartActivityContract(),
            ResultCallbackHandler(this,1)
        )

    /** The create-document picker of an export; its result copies pickedUri there. */
    val pickDocLauncher: ActivityResultHolder get() = pickFileLauncher

    @JvmField
    var pickedUri: Uri? = null
    /**
     * Filled by the list observers; getSortedItems reorders this list in place through
     * tempFolders.
     */
    val folders = mutableListOf<Any>()
    /**
     * Same as folders for document entries; the sorts in getSortedItems reorder it in place.
     */
    val files = mutableListOf<Any>()
    /**
     * Kept so the next onResume can remove the callback it added.
     */
    private var backPressedCallback: o0_2? = null

    val screenResultLauncher: ActivityResultHolder =
        registerForActivityResult(
            StartActivityContract(),
            ResultCallbackHandler(this, 2)
        )

    init {
        registerForActivityResult(StartActivityContract(), ActivityResultLambda(8))
    }

    /**
     * Set in onCreateView; processResults, loadItems and the observers in onViewCreated read it,
     * and reading it before then throws.
     */
    lateinit var itemViewModel: ItemsViewModel

    @JvmName("itemViewModelValue")
    fun getItemViewModel(): ItemsViewModel = itemViewModel

    /** The documents of the list (files), as the list observer fills them. */
    val documents: MutableList<Any> get() = files

    val adapter: ItemListAdapter? get() = historyAdapter

    fun filterItems(sortByKey: Int?, sortByTimeAscDscKey: Int?): ArrayList<Any> = getSortedItems(sortByKey, sortByTimeAscDscKey)
    @JvmField
    var historyAdapter: ItemListAdapter? = null
    /**
     * Both are created in onCreateView and only attached to the document and folder queries in
     * onViewCreated.
     */
    lateinit var itemsListObserver: MultiTargetHandler
    lateinit var folderListObserver: ResultCallbackHandler
    @JvmField
    var selectedItem: DocResult? = null

    /**
     * Sets the sort label, sorts files and folders in place by a code picked from the two keys,
     * merges them and filters the result. Example: sortByKey -1 with no saved preferences gives
     * key 0 and order 4, so the label reads by_time, files are sorted with code 6 and folders with
     * code 12.
     */
    fun getSortedItems(
        sortByKey: Int?,
        sortByTimeAscDscKey: Int?
    ): ArrayList<Any> {

        // A sort key of -1 reads both sort settings from the preferences
        val sortByKey1 = if (sortByKey != -1) sortByKey
        else PreferenceManager.getDefaultSharedPreferences(AppBridge.getApplicationContext())
            .getInt(HistoryFragment::class.java.simpleName + "prefSortByKey", 0)

        // The order key comes from preferences only when sortByKey is -1; a call with sortByKey 1
        // and a null order keeps the order null and skips all sorting below.
        val sortByTimeAscDscKey1 = if (sortByKey == -1) PreferenceManager
            .getDefaultSharedPreferences(AppBridge.getApplicationContext())
            .getInt(HistoryFragment::class.java.simpleName + "prefSortAscDscKey", 4)
        else sortByTimeAscDscKey

        // These are the same list objects as folders and files, not copies, so the sorts below
        // change the fragment's own lists.
        val tempFolders:MutableList<Any> =folders
        val tempFiles:MutableList<Any> =files

        // With either key null no sort runs and the label keeps its text, but the lists are still
        // merged and filtered.
        if (sortByKey1 != null && sortByTimeAscDscKey1 != null) {
            Logger2.trace()
            // requireView throws when the fragment has no view, so this path needs a created view.
            val tvSortTxtTime =
                requireView().findViewById<TextView>(R.id.sort_text)
            tvSortTxtTime.text = when (sortByKey1) {

                0 -> getString(R.string.by_time)
                1 -> getString(R.string.by_name)
                2 -> getString(R.string.by_size)
                else -> "by gggg"

            }


            // Order key 3 picks the first set of sort codes and any other value picks the second.
            // Example: key 1 with order 3 sorts files with code 4; with order 4 it uses code 7.
            // Lists of zero or one item are left unsorted.
            if (sortByTimeAscDscKey1 == 3) {
                when (sortByKey1) {
                    0 -> {
                        if (tempFiles.size> 1) StarViewBinder.applySort(3, tempFiles)
                    }

                    1 -> {
                        if (tempFiles.size> 1) StarViewBinder.applySort(4, tempFiles)
                    }

                    2 -> {
                        if (tempFiles.size> 1) StarViewBinder.applySort(5, tempFiles)
                    }
                }
            } else {
                when (sortByKey1) {
                    0 -> {
                        if (tempFiles.size> 1) StarViewBinder.applySort(6, tempFiles)
                    }

                    1 -> {
                        if (tempFiles.size> 1) StarViewBinder.applySort(7, tempFiles)
                    }

                    2 -> {
                        if (tempFiles.size> 1) StarViewBinder.applySort(8, tempFiles)
                    }
                }
            }

            // Folders use their own codes, 9 to 14, chosen from the same two keys; key 2 with
            // order 3 gives code 11.
            if (sortByTimeAscDscKey1 == 3) {
                when (sortByKey1) {
                    0 -> {
                        if (tempFolders.size > 1) StarViewBinder.applySort(9, tempFolders)
                    }
                    1 -> {
                        if (tempFolders.size > 1) StarViewBinder.applySort(10, tempFolders)
                    }
                    2 -> {
                        if (tempFolders.size > 1) StarViewBinder.applySort(11, tempFolders)
                    }
                }
            } else {
                when (sortByKey1) {
                    0 -> {
                        if (tempFolders.size > 1) StarViewBinder.applySort(12, tempFolders)
                    }
                    1 -> {
                        if (tempFolders.size > 1) StarViewBinder.applySort(13, tempFolders)
                    }
                    2 -> {
                        if (tempFolders.size > 1) StarViewBinder.applySort(14, tempFolders)
                    }
                }
            }
        }

        // Files go before folders here, but the comparator sorts below can change that order.
        val finalList = arrayListOf<Any>().apply {
            // Add files first
            addAll(tempFiles)
            // Append folders separately
            addAll(tempFolders)
        }

        // sortWith is stable, so after the second pass items are ordered by ItemComparator(1) with
        // ties kept in ItemComparator(0) order. Below API 24 the merged order is returned as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            finalList.sortWith(ItemComparator(0))
            finalList.sortWith(ItemComparator(1))
        }

        // Items with docId -5 or pageNum "0" are left out
        val docIdZItems = finalList.filterIsInstance<DocResult>().filter { it.docId == -5 }
        val pageNumZeroItems = finalList.filterIsInstance<DocResult>().filter { it.pageNum == "0" }

        // removeAll drops every element equal to one in these lists; an item that matches both
        // rules is gone after the first call.
        finalList.removeAll(docIdZItems)
        finalList.removeAll(pageNumZeroItems)

        return finalList


    }


    /**
     * Starts ResumeUnfinishedCoroutine in the view model's scope; onViewCreated calls this
     * directly or hands the app a callback instead.
     */
    fun loadItems() {
      try {

            DocUtils.launchWithDefaults(  itemViewModel.getViewModelScope(),  null, 0, { ResumeUnfinishedCoroutine(this@HistoryFragment).run() }, 3  )

        } catch (e: Throwable) {
            PrefsUtils.putBoolean( AppBridge.getApplicationContext(), false )
            itemViewModel.updateDocumentStatus(-5, null)
            PageRegistry.pages.clear()


        }




    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_history, container, false)

        // Scoped to this fragment as owner, so the view model lasts as long as the fragment, not
        // the activity.
        itemViewModel = ViewModelProvider(
            this
        )[ItemsViewModel::class.java]


        view?.let { view ->

            val  recyclerView = view.findViewById<EmptyRecyclerView>(R.id.history_RV)

            // Empty-state setup: help and button hidden, with the no-recent-files text and image
            // shown when the list is empty.
            recyclerView?.let {
                it.setHelpVisibility(false)
                it.setButtonVisibility(false)
                // Set the text of emptyView
                it.mEmptyView?.setText(getString(R.string. no_recent_files))

                it.setEmptyImage(R.drawable.ic_history_empty_img)

            }

        }

        historyAdapter = ItemListAdapter(
            R.layout.saved_single_item_design,
            HistoryViewHolder::class.java, itemViewModel, SaveCallback(this, 2)
        )
        val historyRecyclerView =
            view.findViewById<EmptyRecyclerView>(R.id.history_RV).recyclerView
        val linearLayoutManager = LinearLayoutManager(context)

        historyRecyclerView.layoutManager = linearLayoutManager
        view.findViewById<EmptyRecyclerView>(R.id.history_RV).adapter =
            historyAdapter
        // The adapter starts with an empty list until new items are set.
        historyAdapter?.setItems(ArrayList())
        // Created here but receive data only after onViewCreated attaches them to the queries.
        itemsListObserver = MultiTargetHandler(this, 19, view)

        folderListObserver = ResultCallbackHandler(this, 4)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
       Logger2.trace()
        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed.
        // The one added on an earlier resume is removed first, so callbacks do not pile up.
        backPressedCallback?.remove()
        // Added with the view's lifecycle owner and saved in backPressedCallback, so only one is
        // active at a time.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            o0_2(this, 2).also { backPressedCallback = it }
        )

        (activity as? MainActivity)?.findViewById<com.google.android.material.appbar.MaterialToolbar>(
            R.id.mainTopAppBar
        )?.setOnMenuItemClickListener(ResultCallbackHandler(this, 3))

        // Premium users get the premium menu item and the top and bottom ad containers hidden;
        // other users keep them as they are.
        activity?.let {
            if (PremiumChecker.isPremium(it)) {
                (activity as? MainActivity)?.findViewById<com.google.android.material.appbar.MaterialToolbar>(
                    R.id.mainTopAppBar
                )?.menu?.findItem(R.id.main_premium_menu)?.isVisible = false
                (activity as? MainActivity)?.findViewById<FrameLayout>(R.id.ad_native_bottom)?.visibility =
                    View.GONE
                view?.findViewById<FrameLayout>(R.id.ad_native)?.visibility =
                    View.GONE
                view?.findViewById<ImageView>(R.id.toolbar_ocr_premium)?.visibility =
                    View.GONE
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selectionState = SelectionState()


        // The tracker is built on the inner RecyclerView under the selection id
        // mySelectionHistory1.
        selectionState.tracker = ( ScannerHelpers.setupRecyclerView(view.findViewById<EmptyRecyclerView>(R.id.history_RV).recyclerView,
            "mySelectionHistory1"))
        val actionModeView = this.view?.findViewById<LinearLayout>(R.id.disable_layout)


        actionModeView?.setOnClickListener {
        }

      selectionState.tracker.addObserver(SelectionObserver(this,1,selectionState))

        // processResults clears selections through this adapter field, so it must point at the
        // same tracker.
        historyAdapter?.selectionTracker = selectionState.tracker

        activity?.let {
            // Observing with the view's lifecycle owner removes these observers when this
            // fragment's view is destroyed.
            itemViewModel.getDocumentsByFolder(DEFAULT_INDEX)
                .observe(viewLifecycleOwner, itemsListObserver)

            // Both queries use DEFAULT_INDEX as their key; observing with viewLifecycleOwner
            // detaches them when the view is destroyed.
            itemViewModel.getFoldersByParent(DEFAULT_INDEX)
                .observe(viewLifecycleOwner, folderListObserver)

        }
        (activity?.application as? AppDelegate)?.let {
            // Items load now only when the app has no secondInterstitialAd; otherwise a
            // loadedCallback is stored and nothing loads here.
            if (it.secondInterstitialAd == null) {
                loadItems()
            } else {
                it.loadedCallback = ProviderLambda(this, 9)
            }
        }

        // Each shortcut gets a MainMenuClickListener with its own index, 0 to 9 across this
        // method.
        view.findViewById<TextView>(R.id.toolbar_img_to_pdf)?.setOnClickListener(MainMenuClickListener(this, 2))

        view.findViewById<TextView>(R.id.toolbar_passport)?.setOnClickListener(MainMenuClickListener(this, 3))

        view?.findViewById<TextView>(R.id.toolbar_scanner)?.setOnClickListener(MainMenuClickListener(this, 4))

        view?.findViewById<TextView>(R.id.toolbar_id_card)?.setOnClickListener(MainMenuClickListener(this, 5))

        view.findViewById<TextView>(R.id.toolbar_ocr)
            .setOnClickListener(MainMenuClickListener(this, 6))

        view.findViewById<TextView>(R.id.toolbar_import_pdf)?.setOnClickListener(MainMenuClickListener(this, 7))

        view.findViewById<LinearLayout>(R.id.sort_icon).setOnClickListener(MainMenuClickListener(this, 8))

        activity?.let {
            it.findViewById<LottieAnimationView>(R.id.main_premium_menu_view)?.setOnClickListener(MainMenuClickListener(this, 9))
        }

        view.findViewById<TextView>(R.id.toolbar_create_folder).setOnClickListener(l_2(view, 8))
        view.findViewById<TextView>(R.id.toolbar_add_signature)
            .setOnClickListener(MainMenuClickListener(this, 0))

        view.findViewById<LinearLayout>(R.id.create_folder_icon).setOnClickListener(MainMenuClickListener(this, 1))

        var nativeId: String? = null
        val layoutId: Int


        // The main_native_layout remote value picks the ad position: 1 shows the ad at the top of
        // this view and hides the bottom frame, 2 does the reverse, and any other value loads no
        // ad and leaves both frames as they are.
        val long =
            RemoteConfigHolder.getInstance().getLong("main_native_layout")
        Logger2.trace()
        when (long) {
            1L -> {
                val bottomNativeViewGroup =
                    (activity as MainActivity).findViewById<FrameLayout>(R.id.ad_native_bottom)
                bottomNativeViewGroup.visibility = View.GONE
                // If the fragment is no longer attached, the method stops here, after the bottom
                // frame is hidden and before any ad loads.
                val activityContext = activity ?: return
                nativeId = ADUnitPlacements.MM_HOME_NATIVE_AD
                val adViewGroup = view.findViewById<FrameLayout>(R.id.ad_native)
                layoutId = R.layout.native_ad_main_top
                LifecycleScopeProvider.loadNativeAd(
                    activityContext,
                    adViewGroup,
                    layoutId,
                    nativeId,
                    "show_main_native_ad",
                    null,
                    224
                )

            }

            2L -> {

                val adViewGroup = view.findViewById<FrameLayout>(R.id.ad_native)
                adViewGroup.visibility = View.GONE
                // Same early return as above, after the top frame is hidden.
                val activityContext = activity ?: return
                val bottomNativeViewGroup =
                    (activity as MainActivity).findViewById<FrameLayout>(R.id.ad_native_bottom)
                layoutId = R.layout.native_ad_main
                nativeId = ADUnitPlacements.MM_HOME_NATIVE_AD
                LifecycleScopeProvider.loadNativeAd(
                    activityContext,
                    bottomNativeViewGroup,
                    layoutId,
                    nativeId,
                    "show_main_native_ad",
                    null,
                    224
                )

            }

        }

    }


    /**
     * Handles only request code 1, the code openFilePicker uses; results for any other code are
     * only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
       Logger2.trace()
        Log.e("", "uriFromImport---->>>4 aaaaa")
        when (requestCode) {

            1 -> {
                val uriFromImport = intent?.data
               Logger2.trace()
                // A result with no URI, or a host that is not MainActivity, is ignored.
                uriFromImport?.let { uri ->
                   Logger2.trace()

                    (activity as? MainActivity)?.let { mainActivity ->
                        DocumentPageLoader.handleAppOpenAd(
                            mainActivity,
                            uri,
                            null,
                            null
                        )
                    }
                }
            }


        }

    }


    /**
     * Opens the system document picker for a PDF; the result comes back to onActivityResult with
     * request code 1.
     */
    fun openFilePicker() {
        // Any throw inside, such as a host that is not MainActivity, is caught and dropped, so the
        // picker just does not open.
        runCatching {
            val mainActivity = activity as MainActivity

            // A finishing or destroyed activity gets no picker.
            if (mainActivity.isFinishing || mainActivity.isDestroyed) {
                return@runCatching
            }

            val pickPdf = Intent(Intent.ACTION_OPEN_DOCUMENT)
            pickPdf.addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type with EXTRA_MIME_TYPES set to application/pdf limits the choice to
            // PDF files.
            pickPdf.type = "*/*"
            pickPdf.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))

            (mainActivity.applicationContext as? AppDelegate)?.appOpenManager?.enabled = false
            // Request code 1 must match the branch in onActivityResult.
            startActivityForResult(pickPdf, 1)
        }


    }

    /** The view with this id in the fragment's view, or null when there is no view or no match. */
    @JvmName("_\$_findCachedViewById")
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
