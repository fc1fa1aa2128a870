/*
 * Two-argument callback whose i(first, second) behaviour is chosen by type. Types 0, 1 and 2, and
 * any type other than 0 to 3, read both arguments as numbers and re-sort the list shown by target.
 * The targets are, in that order, a DocumentsFragment, a FolderFragment, a HistoryFragment or a
 * MovePageActivity, and each gets its sorted items through its ItemListAdapter. Type 3 reads a
 * name and a number and hands an InsertFolderTask for MainActivity's ItemsViewModel to p7_2.i.
 * Every call returns Unit.INSTANCE.
 */
package app.ui.documents;

import app.actions.HistoryFragment;
import app.actions.InsertFolderTask;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import app.folder.FolderFragment;
import app.util.p7_2;
import app.coroutine.d0_2;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsFragment;
import pdf.scanner.docscanner.scannerapp.free.activities.move.MovePageActivity;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import app.pdfimport.ItemListAdapter;
import app.functions.p_2;
import kotlin.Unit;

public final class FunctionDispatcher extends ze.h_2 implements p_2 {
    public final int type;
    /**
     * The runtime class of target must match type; a mismatch fails with ClassCastException when
     * the target is first used.
     */
    public final Object target;

    public FunctionDispatcher(Object target, int type) {
        super(2);
        this.type = type;
        this.target = target;
    }

    /**
     * When the target's adapter is null the screen is not updated, although for type 0 the sort of
     * selectedDocs has already run.
     */
    public final void applySort(int sortBy, int sortOrder) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ui.Logger2.log();
                DocumentsFragment documentsFragment = (DocumentsFragment) target;
                // Sorts selectedDocs in place through the fragment and then hands that same list
                // to the adapter, while the other targets supply their list from getSortedItems.
                documentsFragment.sortDocuments(sortBy, sortOrder, documentsFragment.selectedDocs);
                ItemListAdapter itemListAdapter = documentsFragment.adapter;
                if (itemListAdapter != null) {
                    itemListAdapter.setItems(documentsFragment.selectedDocs);
                    return;
                }
                return;
            case 1:
                ui.Logger2.log();
                FolderFragment folderFragment = (FolderFragment) target;
                ItemListAdapter folderAdapter = folderFragment.adapter;
                if (folderAdapter != null) {
                    folderAdapter.setItems(folderFragment.getSortedItems(sortBy, sortOrder));
                    return;
                }
                return;
            case 2:
                ui.Logger2.log();
                HistoryFragment historyFragment = (HistoryFragment) target;
                ItemListAdapter historyAdapter = historyFragment.historyAdapter;
                if (historyAdapter != null) {
                    historyAdapter.setItems(historyFragment.getSortedItems(sortBy, sortOrder));
                    return;
                }
                return;
            // Through i this branch is reached only for types other than 0 to 3, since type 3
            // never calls applySort.
            default:
                ui.Logger2.log();
                MovePageActivity movePageActivity = (MovePageActivity) target;
                ItemListAdapter itemsAdapter = movePageActivity.itemsAdapter;
                if (itemsAdapter != null) {
                    itemsAdapter.setItems(movePageActivity.getSortedItems(sortBy, sortOrder));
                    return;
                }
                return;
        }
    }

    /**
     * For the sort types both arguments must be Numbers; anything else throws ClassCastException
     * before sorting starts.
     */
    @Override
    public final Object i(Object first, Object second) {
        kotlin.Unit unit = Unit.INSTANCE;
        int type = this.type;
        switch (type) {
            case 0:
                applySort(((Number) first).intValue(), ((Number) second).intValue());
                return unit;
            case 1:
                applySort(((Number) first).intValue(), ((Number) second).intValue());
                return unit;
            case 2:
                applySort(((Number) first).intValue(), ((Number) second).intValue());
                return unit;
            case 3:
                final String name = (String) first;
                // The second argument may be any Number; longValue narrows it, so a fractional
                // value is truncated before it reaches the task.
                long longValue = ((Number) second).longValue();
                ig_2.n(name, "name");
                // For type 3 the target must be a MainActivity, and its getItemsViewModel result
                // must be an ItemsViewModel.
                ItemsViewModel itemsViewModel = (ItemsViewModel) ((MainActivity) this.target).getItemsViewModel();
                // The task receives the view model, the name and the number, and it is handed to
                // p7_2.i along with yh.a_2.c of the view model and d0_2.b.
                p7_2.i(yh.a_2.c(itemsViewModel), d0_2.b, 0, new InsertFolderTask(itemsViewModel, name, longValue, null), 2);
                return unit;
            default:
                applySort(((Number) first).intValue(), ((Number) second).intValue());
                return unit;
        }
    }
}
