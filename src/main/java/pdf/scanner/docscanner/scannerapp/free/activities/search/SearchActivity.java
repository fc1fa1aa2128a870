/*
 * Runs a search screen that filters the app's folders and documents by title prefix. onCreate gets
 * the ItemsViewModel, refills the items list from Globals.sharedItems, and observes a live folder
 * query and the view model's document list through SearchResultCallback kinds 1 and 2. It then
 * opens the toolbar SearchView, attaches a QueryTextListener, and installs an adapter that starts
 * empty. filterItems, also reached through search, scans every held item and passes the matches to
 * showResults. showResults regroups them as folders, then DocResults, then DocumentItems, and sets
 * that list on the adapter.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.search;

import actions.ItemActionHandler;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.BaseActivity2;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.l_2;

import app.docs.DocResult;
import app.docs.DocumentDao;
import app.docs.Folder;
import app.docs.QueryCallable;

import app.dispatch.DispatchRunnable;

import ti.DocumentItem;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.lifecycle.ViewModelProvider;

import h2.g0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import listeners.QueryTextListener;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView;

import pe.g_2;

import providers.ListProviders;

import app.search.action.SearchResultCallback;

import app.pdfimport.Globals;
import app.pdfimport.ItemListAdapter;

import ui.Logger2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SearchActivity extends BaseActivity2 implements AOAListener {
    public static final int DEFAULT_VALUE = 0;
    /** Read by the result callbacks before they touch the activity. */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onCreate from the activity's ViewModelProvider. Each later use checks it first and
     * ends in throw null if it is missing, so the adapter and the observers are only built once it
     * exists.
     */
    public ItemsViewModel itemViewModel;
    public ItemListAdapter adapter;
    public String searchQuery = "";
    public Uri outputUri;
    /**
     * Registered while the field initialises, which is before the activity starts, as the activity
     * result API requires; its results go to SearchResultCallback kind 0.
     */
    public final ActivityResultLauncher resultLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchResultCallback(this, 0));

    /**
     * Holds the unfiltered list that filterItems scans. onCreate clears it and refills it, so the
     * search only sees what was loaded for this screen.
     */
    public final g_2 items = new g_2(ListProviders.LIST_PROVIDER);

    /** The text last typed in the search box. */
    public String query = "";

    /** Runs the query again, so the list shows changed titles. */
    public final void search(String text) {
        filterItems(text);
    }

    /**
     * Casts the held value to an ArrayList that callers change in place: onCreate clears it and
     * adds to it directly, with no copy.
     */
    public final ArrayList<Object> getItems() {
        return (ArrayList<Object>) this.items.getValue();
    }

    /**
     * Keeps only Folder, DocResult and DocumentItem entries, grouped by type whatever the input
     * order. For example, [doc A, folder B, docResult C] becomes [B, C, A]; any other type is
     * dropped. A null adapter means nothing is shown.
     */
    public final void showResults(ArrayList<Object> arrayList, ItemListAdapter itemListAdapter, String str) {
        ArrayList arrayList2 = new ArrayList();
        if (str == null) {
            str = "";
        }
        new SpannableString(str).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary)), 0, str.length(), 0);
        ArrayList folders = CollectionsKt.filterIsInstanceTo(arrayList, new ArrayList(), Folder.class);
        ArrayList docResults = CollectionsKt.filterIsInstanceTo(arrayList, new ArrayList(), DocResult.class);
        ArrayList documents = CollectionsKt.filterIsInstanceTo(arrayList, new ArrayList(), DocumentItem.class);
        arrayList2.addAll(folders);
        arrayList2.addAll(docResults);
        arrayList2.addAll(documents);
        if (itemListAdapter != null) {
            itemListAdapter.setItems(arrayList2);
        }
    }

    /**
     * Matching is a prefix test on each title, ignoring case. "inv" matches "Invoice 2" but not
     * "My invoice". Each branch ends in continue once it adds an item, so an item is added at most
     * once.
     */
    public final void filterItems(String str) {
        ig_2.n(str, "newText");
        // searchQuery is what a row's delete filters again with
        this.query = this.searchQuery = str;
        "aaaaa------>>a.a>A>--".concat(str);
        Logger2.log();
        // Only the exact empty string clears the results, which brings back the empty "type to
        // search" state. A single space is still searched and matches only titles that begin with
        // a space.
        if (ig_2.c(str, "")) {
            showResults(new ArrayList(), this.adapter, "");
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : getItems()) {
            if (obj instanceof Folder) {
                String lowerCase = ((Folder) obj).title.toLowerCase();
                ig_2.m(lowerCase, "this as java.lang.String).toLowerCase()");
                // The title is already lower case and the test ignores case, so a query of "INV"
                // also matches "invoice".
                if (StringsKt.startsWith(lowerCase, str, true)) {
                    arrayList.add(obj);
                    continue;
                }
            }
            if (obj instanceof DocResult) {
                String lowerCase2 = ((DocResult) obj).title.toLowerCase();
                ig_2.m(lowerCase2, "this as java.lang.String).toLowerCase()");
                if (StringsKt.startsWith(lowerCase2, str, true)) {
                    arrayList.add(obj);
                    continue;
                }
            }
            if (obj instanceof DocumentItem) {
                String title = ((DocumentItem) obj).getTitle();
                boolean matches = false;
                // A DocumentItem with a null title never matches, rather than failing the whole
                // scan.
                if (title != null) {
                    String lowerCase3 = title.toLowerCase();
                    ig_2.m(lowerCase3, "this as java.lang.String).toLowerCase()");
                    matches = StringsKt.startsWith(lowerCase3, str, true);
                }
                if (matches) {
                    arrayList.add(obj);
                }
            }
        }
        showResults(arrayList, this.adapter, str);
    }

    /**
     * Finishes directly without calling super, so back always closes the search screen.
     */
    @Override
    public final void onBackPressed() {
        finish();
        ig_2.R(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search2);
        edgeToEdge(findViewById(R.id.outerLayout), findViewById(R.id.innerLayout));
        this.itemViewModel = (ItemsViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(ItemsViewModel.class);
        // Cleared before the shared items are added, so the list starts from only what follows
        // here.
        getItems().clear();
        ItemsViewModel itemsViewModel = this.itemViewModel;
        if (itemsViewModel == null) {
            ig_2.t0("itemViewModel");
            throw null;
        }
        DocumentDao dao = itemsViewModel.dao;
        // Folders with their child document and child folder counts
        g0_2 folderQuery = g0_2.d(0,
                "SELECT table_folder.title,table_folder.timestamp,table_folder.folder_id,table_folder.parent_id,(SELECT COUNT(*) FROM table_document WHERE table_document.parent_id=table_folder.folder_id) as child_count_document,(SELECT COUNT(*) FROM table_folder as a  WHERE a.parent_id=table_folder.folder_id) as child_count_folder FROM table_folder WHERE parent_id>=0 ORDER BY TITLE DESC");
        // The LiveData reruns the folder query whenever table_document or table_folder changes.
        // The observer is bound to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        dao.database.getInvalidationTracker().createLiveData(new String[]{"table_document", "table_folder"}, false, new QueryCallable(dao, folderQuery, 2)).observe(this, new SearchResultCallback(this, 1));
        ItemsViewModel itemsViewModel2 = this.itemViewModel;
        if (itemsViewModel2 != null) {
            itemsViewModel2.getAllDocuments().observe(this, new SearchResultCallback(this, 2));
            // A snapshot of the shared items taken once at creation; later changes can only come
            // in through the observers above.
            getItems().addAll((ArrayList) Globals.sharedItems.getValue());
            getCurrentFocus();
            EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) _$_findCachedViewById(R.id.rv_all_files);
            if (emptyRecyclerView != null) {
                emptyRecyclerView.setEmptyImage(R.drawable.ic_empty_rv_img);
            }
            EmptyRecyclerView emptyRecyclerView2 = (EmptyRecyclerView) _$_findCachedViewById(R.id.rv_all_files);
            if (emptyRecyclerView2 != null) {
                emptyRecyclerView2.setHelpVisibility(false);
                emptyRecyclerView2.setButtonVisibility(false);
                TextView mEmptyView = emptyRecyclerView2.getMEmptyView();
                if (mEmptyView != null) {
                    mEmptyView.setText(getString(R.string.typetosearch));
                }
            }
            ((MaterialToolbar) _$_findCachedViewById(R.id.searchToolbarID)).setNavigationOnClickListener(new l_2(this, 13));
            // Menu item 0 must carry the search action view. If its action view is not a
            // SearchView, the focus, listener and post steps are all skipped.
            MenuItem item = ((MaterialToolbar) _$_findCachedViewById(R.id.searchToolbarID)).getMenu().getItem(0);
            View actionView = item.getActionView();
            SearchView searchView = actionView instanceof SearchView ? (SearchView) actionView : null;
            // The item is expanded before focus is requested, so the field is open and focused
            // when the screen appears.
            item.expandActionView();
            if (searchView != null) {
                searchView.requestFocus();
            }
            if (searchView != null) {
                searchView.setOnQueryTextListener(new QueryTextListener(this, 1));
            }
            if (searchView != null) {
                searchView.post(new DispatchRunnable(searchView, 11));
            }
            ItemsViewModel itemsViewModel3 = this.itemViewModel;
            if (itemsViewModel3 == null) {
                ig_2.t0("itemViewModel");
                throw null;
            }
            this.adapter = new ItemListAdapter(R.layout.saved_single_item_design, SearchViewHolder.class, itemsViewModel3, new ItemActionHandler(this, 3), null);
            ((EmptyRecyclerView) _$_findCachedViewById(R.id.rv_all_files)).getRecyclerView().setLayoutManager(new LinearLayoutManager(this, 1, false));
            ((EmptyRecyclerView) _$_findCachedViewById(R.id.rv_all_files)).setAdapter(this.adapter);
            ItemListAdapter itemListAdapter = this.adapter;
            if (itemListAdapter != null) {
                // Starts with an empty list, so the empty view with its "type to search" text
                // shows until a query is entered.
                itemListAdapter.setItems(new ArrayList<>());
                return;
            }
            return;
        }
        ig_2.t0("itemViewModel");
        throw null;
    }

    /**
     * Per-instance id-to-view cache used by _$_findCachedViewById. It keeps views for as long as
     * the activity lives.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks a view up by id once and caches it.
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // A failed lookup is not cached, so a view that appears later is still found on the next
        // call.
        if (view == null && (view = findViewById(i)) != null) {
            map.put(i, view);
        }
        return view;
    }
}
