/*
 * Shows the documents from ItemsViewModel in a RecyclerView, with the toolbar's folder search and
 * create items hidden. onCreate sets up the view binding and an ItemListAdapter using
 * HistoryViewHolder rows. It then registers a MoveFolderObserver on the allDocuments LiveData, and
 * a second MoveFolderObserver serves as the toolbar menu listener. Both observers receive this
 * activity. The public items list and getSortedItems let such helpers sort the current items by a
 * given or saved sort choice and get back a separate list.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.move

import android.preference.PreferenceManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.pdfimport.ItemListAdapter
import app.base2.BaseActivity2
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import databinding.ActivityMovePageBinding
import helpers.StarViewBinder
import app.move.MoveFolderObserver
import app.move.MovePageLazyValue
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel

class MovePageActivity : BaseActivity2() , AOAListener{

    val binding by lazy { ActivityMovePageBinding.inflate(layoutInflater) }
    private lateinit var itemsListObserver: MoveFolderObserver
    @JvmField var itemsAdapter: ItemListAdapter? = null
    @JvmField val items = ArrayList<Any>()

    val itemsViewModel : ItemsViewModel by viewModels()
    /**
     * Both properties use viewModels() for the same class with the default key, so they resolve to
     * the same ItemsViewModel instance in this activity's ViewModelStore.
     */
    val sharedItemsViewModel : Lazy<ItemsViewModel> = viewModels()

    /**
     * Built by MovePageLazyValue on first access only, not during onCreate.
     */
    @JvmField val folderItemsLazy: Lazy<Any?> = lazy(MovePageLazyValue(this, 1))

    companion object {
        const val DEFAULT_FILTER = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        edgeToEdge(binding.root)

        itemsListObserver = MoveFolderObserver(this)
        itemsAdapter = ItemListAdapter(R.layout.saved_single_item_design, HistoryViewHolder::class.java)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // This listener is a new MoveFolderObserver, distinct from the itemsListObserver instance
        // registered on the LiveData below.
        binding.toolbar.setOnMenuItemClickListener(MoveFolderObserver(this))
        // The safe calls leave these lines doing nothing when the toolbar has no menu or the items
        // are not found.
        binding.toolbar.menu?.findItem(R.id.folder_search_menu)?.isVisible = false
        binding.toolbar.menu?.findItem(R.id.folder_create_menu)?.isVisible = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = itemsAdapter
        // Observing with this activity as lifecycle owner means updates arrive only while it is at
        // least started, and the observer is removed when it is destroyed.
        itemsViewModel.allDocuments.observe(this,itemsListObserver)
    }

    @Suppress("UNCHECKED_CAST")
    fun getSortedItems(preSortBy: Int?, preSortAscDesc: Int?): ArrayList<Any> {
        // A sort-by of -1 means: use the saved sort settings
        val sortBy : Int? = if (preSortBy == -1) {
            PreferenceManager.getDefaultSharedPreferences(this).getInt("MovePageActivityprefSortByKey", 0)
        } else {
            preSortBy
        }
        // The order also switches on preSortBy == -1, not on preSortAscDesc. For example,
        // getSortedItems(-1, 5) ignores the 5 and reads both saved values, which default to 0 and
        // 3.
        val sortAscDesc : Int? = if (preSortBy == -1) {
            PreferenceManager.getDefaultSharedPreferences(this).getInt("MovePageActivityprefSortAscDscKey", 3)
        } else {
            preSortAscDesc
        }

        // sortedItems is the same list object as items, not a copy, so whatever the sort calls do
        // to it happens to items itself.
        val sortedItems = items
        // A null field or order skips sorting, and the items come back in their current order.
        if (sortBy!=null && sortAscDesc!=null) {
            // Order 3 maps fields 0, 1 and 2 to codes 15, 16 and 17; any other order maps them to
            // 18, 19 and 20. For example, field 1 with order 3 gives 16, and with order 4 gives
            // 19. A field outside 0..2 leaves the list unsorted.
            if (sortAscDesc == 3) {
                when (sortBy) {
                    0 -> {
                        // Lists with zero or one item skip the call in every branch.
                        if (sortedItems.size > 1) {
                            StarViewBinder.sort(
                                15,
                                sortedItems
                            )
                        }
                    }

                    1 -> {
                        if (sortedItems.size > 1) {
                            StarViewBinder.sort(
                                16,
                                sortedItems
                            )
                        }
                    }

                    2 -> {
                        if (sortedItems.size > 1) {
                            StarViewBinder.sort(
                                17,
                                sortedItems
                            )
                        }
                    }
                }
            } else {
                when (sortBy) {
                    0 -> {
                        if (sortedItems.size > 1) {
                            StarViewBinder.sort(
                                18,
                                sortedItems
                            )
                        }
                    }

                    1 -> {
                        if (sortedItems.size > 1) {
                            StarViewBinder.sort(
                                19,
                                sortedItems
                            )
                        }
                    }

                    2 -> {
                        if (sortedItems.size > 1) {
                            StarViewBinder.sort(
                                20,
                                sortedItems
                            )
                        }
                    }


                }
            }
        }
        // A new ArrayList is returned, so the caller can add or remove entries without changing
        // items, though the elements themselves are shared.
        val sortedList = ArrayList<Any>()
        sortedList.addAll(sortedItems)
        return sortedList
    }

}
