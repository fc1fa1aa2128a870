/*
 * Observer for the move screen. Each emitted document list refills the activity's items, leaving
 * out the document whose docId matches the activity's lazily loaded PageImage. It then sorts the
 * items, switches between the list and the empty view, shows or hides the sort menu item, and
 * hands the sorted list to the adapter. The same object listens to the toolbar menu and opens the
 * sort dialog for the sort item.
 */
package app.move;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.List;

import app.docs.DocResult;
import app.docs.PageImage;
import app.ui.documents.FunctionDispatcher;
import app.pdfimport.ItemListAdapter;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.move.MovePageActivity;

public final class MoveFolderObserver implements Observer, Toolbar.OnMenuItemClickListener {
    public final MovePageActivity activity;

    public MoveFolderObserver(MovePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List<DocResult> list = (List) obj;
        int i = MovePageActivity.DEFAULT_FILTER;
        MovePageActivity movePageActivity = this.activity;
        ig_2.n(movePageActivity, "this$0");
        ig_2.n(list, "itemList");
        // Items are cleared first so that repeated emissions replace the list rather than append
        // to it.
        movePageActivity.items.clear();
        List<DocResult> unselectedItems = new ArrayList<>();
        for (DocResult doc : list) {
            PageImage image = (PageImage) movePageActivity.folderItemsLazy.getValue();
            // With no PageImage every document is kept. If it has docId 5, the document with docId
            // 5 is dropped and all the others stay.
            if (image == null || doc.docId != image.docId) {
                unselectedItems.add(doc);
            }
        }
        movePageActivity.items.addAll(unselectedItems);
        List<Object> sortedItems = movePageActivity.getSortedItems(-1, -1);
        // True when the sorted list has at least one entry.
        boolean isEmpty = sortedItems.isEmpty() ^ true;
        View recyclerViewHolder = movePageActivity.getBinding().moveRV;
        ig_2.m(recyclerViewHolder, "binding.moveRV");
        // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the list and the empty view is
        // shown.
        recyclerViewHolder.setVisibility(isEmpty ? 0 : 8);
        View viewHolder = movePageActivity.getBinding().historyEmptyView;
        ig_2.m(viewHolder, "binding.historyEmptyView");
        viewHolder.setVisibility((isEmpty ^ true) ? 0 : 8);
        Menu menu = movePageActivity.getBinding().moveAppbar.getMenu();
        MenuItem item = menu != null ? menu.findItem(R.id.folder_sort_menu) : null;
        // Sorting is offered only when there is something to sort; a null menu or a missing item
        // skips this step.
        if (item != null) {
            item.setVisible(isEmpty);
        }
        ItemListAdapter itemListAdapter = movePageActivity.itemsAdapter;
        if (itemListAdapter != null) {
            itemListAdapter.setItems(sortedItems);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = MovePageActivity.DEFAULT_FILTER;
        MovePageActivity movePageActivity = this.activity;
        ig_2.n(movePageActivity, "this$0");
        if (menuItem.getItemId() == R.id.folder_sort_menu) {
            HelperKt.showSortDialog(movePageActivity, "MovePageActivity", new FunctionDispatcher(movePageActivity, 4));
        }
        // Returns true for every item, including items other than the sort item, which do nothing
        // here.
        return true;
    }
}
