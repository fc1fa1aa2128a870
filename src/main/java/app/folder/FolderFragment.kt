/*
 * Shows one folder's subfolders and documents in a RecyclerView, and switches the hosting
 * FolderActivity's toolbar and bottom bars between a browse mode and a move mode, based on the
 * static flag FolderActivity.isMoveMode. onCreateView builds the view model, adapter, selection
 * tracker and list observers. loadFolder fills currentFolder, either from the database or as a
 * placeholder when the arguments carry NO_FOLDER. onResume reloads the folder, rewires the
 * activity's buttons and menu, and starts observing the folder and item LiveData, which onPause
 * detaches again. getSortedItems sorts folderList and itemList in place and joins them, folders
 * first, for the adapter.
 */
package app.folder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.selection.SelectionTracker
import app.docs.Folder
import app.listeners.FolderMenuListenerToo
import app.pdfimport.ItemListAdapter
import app.util.ScannerHelpers
import com.google.android.material.appbar.MaterialToolbar
import app.coroutine.d0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import ui.Logger

class FolderFragment : Fragment() {
    @JvmField
    var photoUri: Uri? = null
    /**
     * getSortedItems sorts this list and folderList in place, so the last sort order stays in them
     * until the next sort.
     */
    val itemList = ArrayList<ImageEntity>()
    val folderList = ArrayList<FolderEntity>()

    companion object {
        const val NO_FOLDER = 0

        /** Reloads the folder and shows its list again. */
        suspend fun refreshFolder(fragment: FolderFragment, folderId: Int) {
            // loadFolder is private, but the companion can still call it; a null adapter turns the
            // list update into a no-op. Passing -1 makes getSortedItems use the stored sort
            // settings.
            fragment.loadFolder(folderId)
            fragment.adapter?.setItems(fragment.getSortedItems(-1, -1))
        }
    }

    /**
     * Reads the lateinit itemViewModel, so it throws UninitializedPropertyAccessException if read
     * before onCreateView has run.
     */
    val itemsViewModel: ItemsViewModel get() = itemViewModel

    /** The PDF exported from the selection, copied to the destination the user picks. */
    var exportUri: Uri? = null

    val folder: Folder? get() = currentFolder

    val importLauncher get() = pickImageLauncher

    val activityResultLauncherPDFFile get() = pickFileLauncher

    /**
     * Leaves the selection-mode toolbar; the selection itself stays for the move that follows,
     * which clears it.
     */
    fun exitSelectionMode() {
        // Whether the toolbar actually changes depends on FolderActivity.isMoveMode at the time of
        // the call, because updateMoveLayout reads that flag.
        updateMoveLayout()
    }

    /**
     * Null until onCreateView builds it; the callers shown here reach it through safe calls.
     */
    @JvmField
    var adapter: ItemListAdapter? = null
    /**
     * Set only by loadFolder, which runs in a coroutine, so it can still be null right after
     * onCreateView returns.
     */
    @JvmField
    var currentFolder: Folder? = null

    fun getSortedItems(sortBy: Int?, sortOrder: Int?): ArrayList<Any> {
        // A sortBy of -1 means the sort settings stored in SharedPreferences are used
        val actualSortBy = if (sortBy == null || sortBy != -1) {
            sortBy
        } else {
            activity?.let {
                PreferenceManager.getDefaultSharedPreferences(it)
                    .getInt(FolderFragment::class.java.simpleName + "prefSortByKey", 0)
            } ?: 0
        }

        // The order is taken from preferences only when sortBy is -1, whatever sortOrder holds.
        // For example, (1, 5) sorts by documentTitle in descending order, while (-1, 7) ignores
        // the 7 and reads the stored order, which defaults to 3.
        val actualSortOrder = if (sortBy == -1) {
            activity?.let {
                PreferenceManager.getDefaultSharedPreferences(it)
                    .getInt(FolderFragment::class.java.simpleName + "prefSortAscDscKey", 3)
            } ?: 3
        } else {
            sortOrder
        }

        if (actualSortBy != null && actualSortOrder != null) {
            // Order 3 means ascending and any other value means descending. sortBy 0, 1 and 2 pick
            // creationDate, documentTitle and startEditTimestamp, and any other sortBy leaves the
            // lists as they are.
            when (actualSortOrder) {
                3 -> when (actualSortBy) {
                    0 -> {
                        if (folderList.size > 1) folderList.sortBy { folder -> folder.creationDate }
                    }
                    1 -> {
                        if (folderList.size > 1) folderList.sortBy { folder -> folder.documentTitle }
                    }
                    2 -> {
                        if (folderList.size > 1) folderList.sortBy { folder -> folder.startEditTimestamp }
                    }
                }
                else -> when (actualSortBy) {
                    0 -> {
                        if (folderList.size > 1) folderList.sortByDescending { folder -> folder.creationDate }
                    }
                    1 -> {
                        if (folderList.size > 1) folderList.sortByDescending { folder -> folder.documentTitle }
                    }
                    2 -> {
                        if (folderList.size > 1) folderList.sortByDescending { folder -> folder.startEditTimestamp }
                    }
                }
            }
            when (actualSortOrder) {
                3 -> when (actualSortBy) {
                    0 -> {
                        if (itemList.size > 1) itemList.sortBy { item -> item.creationDate }
                    }
                    1 -> {
                        if (itemList.size > 1) itemList.sortBy { item -> item.documentTitle }
                    }
                    2 -> {
                        if (itemList.size > 1) itemList.sortBy { item -> item.startEditTimestamp }
                    }
                }
                else -> when (actualSortBy) {
                    0 -> {
                        if (itemList.size > 1) itemList.sortByDescending { item -> item.creationDate }
                    }
                    1 -> {
                        if (itemList.size > 1) itemList.sortByDescending { item -> item.documentTitle }
                    }
                    2 -> {
                        if (itemList.size > 1) itemList.sortByDescending { item -> item.startEditTimestamp }
                    }
                }
            }
        }
        // Folders always come before items, however both are sorted.
        val resultList = ArrayList<Any>()
        resultList.addAll(folderList)
        resultList.addAll(itemList)
        return resultList
    }

    /**
     * The launchers are property initializers because registerForActivityResult has to be called
     * before the fragment is created. Each callback gets its own integer code to tell the results
     * apart.
     */
    @JvmField
    val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FolderResultCallback(this, 0)
    )

    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FolderResultCallback(this, 1)
    )

    val subscriptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FolderResultCallback(this, 2)
    )

    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FolderResultCallback(this, 3)
    )

    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FolderResultCallback(this, 4)
    )

    lateinit var itemViewModel: ItemsViewModel
    lateinit var itemsListObserver: FolderListObserver
    lateinit var folderListObserver: FolderListObserver
    /**
     * Holds the LiveData objects observed in onResume, so that onPause can detach exactly those.
     */
    private val observedLists = ArrayList<LiveData<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_folder, container, false)
        // Scoped to this fragment, so the view model survives configuration changes.
        itemViewModel = ViewModelProvider(this)[ItemsViewModel::class.java]
        // The key is the same one onResume reads; if the arguments are missing, the fragment falls
        // back to NO_FOLDER.
        val currentFolderId = arguments?.getInt("CURRENT_FRAG_FOLDER_KEY") ?: NO_FOLDER

        // Runs in the activity's scope, not the fragment's, so the load is not cancelled when only
        // this fragment's view goes away.
        activity?.lifecycleScope?.launch {
            loadFolder(currentFolderId)
        }

        adapter = ItemListAdapter(
            R.layout.saved_single_item_design,
            HistoryViewHolder::class.java,
            itemViewModel,
            screenListener = { folder ->
                lifecycleScope.launch { (folder as Folder).folderId = itemViewModel.insertFolder(folder) }
            })

        view.findViewById<RecyclerView>(R.id.folder_RV).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.folder_RV).adapter = adapter

        // Code 0 observes items and code 1 observes folders; onResume attaches them to the
        // matching LiveData.
        itemsListObserver = FolderListObserver(0, view, this)
        folderListObserver = FolderListObserver(1, view, this)

        // Holder shared with the selection listener so it can reach the tracker
        val trackerHolder = Ref.ObjectRef<Any?>()
        val tracker = ScannerHelpers.setupRecyclerView(
            view.findViewById<RecyclerView>(R.id.folder_RV),
            "mySelectionHistory"
        )
        trackerHolder.element = tracker
        tracker.addObserver(SelectionModeListener(this@FolderFragment, trackerHolder, currentFolderId))

        // Set selection tracker for adapter
        adapter?.selectionTracker = tracker as SelectionTracker<Long>

        return view
    }

    private suspend fun loadFolder(currentFolderId: Int) {
        // With no folder id, a placeholder Folder titled with the move string is made in memory,
        // and its folderId is forced back to NO_FOLDER.
        if (currentFolderId == NO_FOLDER) {
            currentFolder = Folder(
                0,
                123L,
                getString(R.string.move)
            ).apply {
                folderId = NO_FOLDER
            }
            updateMoveLayout()
        } else {
            val model = itemViewModel
            // The lookup runs on the context d0_2.b, and this method suspends until the lookup
            // returns.
            currentFolder = withContext(d0_2.b) {
                model.getFolderById(currentFolderId)
            }
            updateMoveLayout()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onPause() {
        super.onPause()
        // Matches the observers added in onResume; clearing the list lets the next onResume add
        // them again without doubles.
        observedLists.forEach { list -> list.removeObservers(viewLifecycleOwner) }
        observedLists.clear()
    }
    override fun onResume() {
        super.onResume()

        val currentFolderId = arguments?.getInt("CURRENT_FRAG_FOLDER_KEY") ?: NO_FOLDER
        Logger.logMessage()

        activity?.lifecycleScope?.launch {
            val folderActivity = activity as? FolderActivity
            val intent: Intent? = folderActivity?.intent
            // Defaults to -1 when the extra is missing, and is null when the host is not a
            // FolderActivity or has no intent.
            val currentFolderIdFromActivity: Int? = intent?.getIntExtra("CurrentFolderIdKey", -1)


            val moveBtn = (activity as? FolderActivity)?.findViewById<Button>(R.id.folderMoveBTN)
            // The move button is disabled only when the activity's folder id equals this
            // fragment's folder id. For example, 5 and 5 disable it, while -1 and 5 enable it.
            moveBtn?.isEnabled = currentFolderIdFromActivity == null || currentFolderIdFromActivity != currentFolderId

            // Reloads on every resume, so the title and the LiveData below use the latest folder
            // record.
            loadFolder(currentFolderId)
            val folderId = currentFolder?.folderId
            Logger.logMessage()

            (activity as? FolderActivity)?.findViewById<MaterialToolbar>(R.id.folderAppbar)?.let { folderActivityAppBar ->
                folderActivityAppBar.title = if (FolderActivity.isMoveMode) getString(R.string.move) else currentFolder?.title
            }
            (activity as? FolderActivity)?.findViewById<MaterialToolbar>(R.id.folderAppbar)?.let { toolbar ->
                toolbar.setNavigationOnClickListener(FolderActionClickListener(this@FolderFragment, 1))
            }
            (activity as? FolderActivity)?.findViewById<Button>(R.id.folderMoveBTN)?.let { moveButton ->
                moveButton.setOnClickListener(FolderButtonClickListener(currentFolderId, this@FolderFragment))
            }

            (activity as? FolderActivity)?.findViewById<MaterialToolbar>(R.id.folderAppbar)?.let { toolbar ->
                toolbar.menu.findItem(R.id.folder_sort_menu).isVisible = !FolderActivity.isMoveMode
                // Sort and search are hidden while in move mode and shown again when it is off.
                toolbar.menu.findItem(R.id.folder_search_menu).isVisible = !FolderActivity.isMoveMode
            }

            (activity as? FolderActivity)?.findViewById<MaterialToolbar>(R.id.folderAppbar)?.setOnMenuItemClickListener(
                FolderMenuListenerToo(this@FolderFragment, 18, this)
            )

            // If no folder was loaded, neither list is observed. The fragment's view is the
            // lifecycle owner.
            currentFolder?.let { folder ->
                viewLifecycleOwnerLiveData.value?.let { owner ->
                    val folders = itemViewModel.listFolders(folder.folderId)
                    // Both LiveData objects are keyed by the folder's id; the placeholder folder
                    // uses NO_FOLDER.
                    val items = itemViewModel.getFilteredItems(folder.folderId)
                    observedLists.add(folders)
                    observedLists.add(items)
                    // Folders go to observer code 1 and items to code 0, tied to the view's
                    // lifecycle so they stop when the view is destroyed.
                    folders.observe(owner, folderListObserver)
                    items.observe(owner, itemsListObserver)
                }
            }
            // Runs after the observers are attached; runOnUiThread makes sure the refresh happens
            // on the main thread.
            activity?.runOnUiThread { (adapter as? ItemListAdapter)?.notifyDataSetChanged() }
        }


        // These listeners are set right away, outside the coroutine, so they are in place before
        // the folder finishes loading.
        activity?.findViewById<AppCompatImageButton>(R.id.mainGallery)?.setOnClickListener(
            FolderActionClickListener(this@FolderFragment, 0)
        )
        activity?.findViewById<AppCompatImageButton>(R.id.mainCamera)?.setOnClickListener(
            FolderButtonClickListener(this@FolderFragment, currentFolderId)
        )
    }



    fun updateMoveLayout() {
        val addButtonsLayout = ((activity) as? FolderActivity)?.findViewById<LinearLayout>(R.id.moveLayout)
        // Move mode shows the move layout and hides the gallery and camera card, and browse mode
        // does the reverse. When the host is not a FolderActivity, nothing changes.
        addButtonsLayout?.visibility =  if (FolderActivity.isMoveMode) View.VISIBLE else View.GONE
        val bottomBarOfFolf = ((activity) as? FolderActivity)?.findViewById<CardView>(R.id.folder_card_gal_cam)
        bottomBarOfFolf?.visibility = if (FolderActivity.isMoveMode) View.GONE else View.VISIBLE
        (activity as? FolderActivity)?.findViewById<MaterialToolbar>(R.id.folderAppbar)?.title = if (FolderActivity.isMoveMode) getString(R.string.move)
                    else currentFolder?.title
    }
}
