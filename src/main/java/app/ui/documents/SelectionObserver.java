/*
 * Selection observer that keeps selection-driven UI in step with a SelectionTracker for one of
 * three targets. Per-key events all go through updateSelection, and whole-selection events go
 * through onSelectionChanged; both branch on type. For the two fragment types, the observer reads
 * the current tracker from an ObjectRef and hands it to h9_2.g, together with the adapter's item
 * count and ImportActionLambda or ShareOrExportAction callbacks. It does so only when the
 * fragment's adapter exists and its activity is a MainActivity. HistoryFragment also gets its
 * sorting and disable bars toggled. For a StatusViewHolder2, the observer mirrors each key into
 * the holder's own list and asks the holder to re-check its row against the tracker.
 */
package app.ui.documents;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.actions.HistoryFragment;
import app.actions.ImportActionLambda;
import app.docs.Folder;
import app.pdfimport.ItemListAdapter;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import app.util.h9_2;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsFragment;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder2;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.collections.CollectionsKt;

/**
 * Reacts to selection changes for the target picked by type: 0 DocumentsFragment, 1
 * HistoryFragment, any other StatusViewHolder2. For types 0 and 1 tracker is an ObjectRef; otherwise it
 * is the selection tracker itself.
 */
public final class SelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    /**
     * Fixed at construction; in every method, any value other than 0 and 1 selects the
     * StatusViewHolder2 path.
     */
    public final int type;
    public final Object target;
    /**
     * For the fragment types, trackerRef.element is read anew on every event, so a tracker stored
     * into the ObjectRef after this observer was built is still the one used.
     */
    public final Object tracker;

    public SelectionObserver(Object target, int type, Object tracker) {
        this.type = type;
        this.target = target;
        this.tracker = tracker;
    }

    @Override
    public final void onItemStateChanged(Long key, boolean selected) {
        // The key is unboxed before dispatch, so a null key throws here. Only the
        // StatusViewHolder2 branch uses selected and the key; the fragment branches rebuild from
        // the tracker's whole state.
        int type = this.type;
        long longValue = ((Number) key).longValue();
        switch (type) {
            case 0:
                updateSelection(selected, longValue);
                return;
            case 1:
                updateSelection(selected, longValue);
                return;
            default:
                updateSelection(selected, longValue);
                return;
        }
    }

    @Override
    public final void onSelectionChanged() {
        int type = this.type;
        Object tracker = this.tracker;
        Object target = this.target;
        switch (type) {
            // Type 0 does nothing on whole-selection changes and reacts only through per-key
            // events.
            case 0:
                return;
            case 1: {
                HistoryFragment historyFragment = (HistoryFragment) target;
                ItemListAdapter adapter = historyFragment.historyAdapter;
                // With no adapter yet, nothing is updated, including the two bars.
                if (adapter != null) {
                    ObjectRef trackerRef = (ObjectRef) tracker;
                    adapter.getSelectedItems().size();
                    ArrayList selectedItems = adapter.getSelectedItems();
                    ArrayList selectedFolders = new ArrayList();
                    for (Object item : selectedItems) {
                        if (item instanceof Folder) {
                            selectedFolders.add(item);
                        }
                    }
                    selectedFolders.size();
                    ui.Logger2.log();
                    // currentFolders gathers the Folder entries among the adapter's selected
                    // items. It is also empty when nothing is selected, so the code 3 action is
                    // then still offered.
                    ArrayList currentItems = adapter.getSelectedItems();
                    ArrayList currentFolders = new ArrayList();
                    for (Object item : currentItems) {
                        if (item instanceof Folder) {
                            currentFolders.add(item);
                        }
                    }
                    // Only offered when no folder is among the selected items.
                    ImportActionLambda noFolderAction = currentFolders.isEmpty() ? new ImportActionLambda(adapter, historyFragment, 3) : null;
                    // _$_findCachedViewById may return null; each bar is updated only when it is
                    // found.
                    View view = (ConstraintLayout) historyFragment._$_findCachedViewById(R.id.sorting_layout);
                    if (view != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE. Driven by the tracker's hasSelection(), the
                        // sorting bar and the disable layout are always shown opposite each other.
                        view.setVisibility(!((SelectionTracker) trackerRef.element).hasSelection() ? 0 : 8);
                    }
                    View view2 = (LinearLayout) historyFragment._$_findCachedViewById(R.id.disable_layout);
                    if (view2 != null) {
                        view2.setVisibility(!((SelectionTracker) trackerRef.element).hasSelection() ? 8 : 0);
                    }
                    FragmentActivity activity = historyFragment.getActivity();
                    // A null activity, as getActivity returns for a detached fragment, or any
                    // other activity type skips the h9_2.g call, but the bars have already been
                    // updated.
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    // Slot order is action 4, then the folder-free action 3 or null, then action
                    // 5, which is built with the fragment and adapter in swapped argument order.
                    if (mainActivity != null) {
                        // The tracker is read from trackerRef.element at call time, not held by this
                        // observer.
                        h9_2.g(mainActivity, (SelectionTracker) trackerRef.element, adapter.getItemCount(), new ImportActionLambda(adapter, historyFragment, 4), noFolderAction, new ImportActionLambda(historyFragment, adapter, 5), null);
                    }
                }
                return;
            }
            default: {
                // Forces the row to redraw, then passes the tracker and the index of the holder's
                // position in the selection to checkForSelection.
                StatusViewHolder2 holder = (StatusViewHolder2) target;
                holder.itemView.invalidate();
                SelectionTracker selectionTracker = (SelectionTracker) tracker;
                Selection selection = selectionTracker.getSelection();
                ig_2.m(selection, "tracker.selection");
                // The position is cast to long so it boxes to a Long and can equal the selection's
                // Long keys; an Integer would never match. Example: with keys [3, 7], position 7
                // gives index 1 and position 5 gives -1.
                holder.checkForSelection(selectionTracker, CollectionsKt.indexOf(selection, (long) holder.getPosition()));
                return;
            }
        }
    }

    /**
     * Refresh events are ignored for every type.
     */
    @Override
    public final void onSelectionRefresh() {
    }

    /**
     * Updates the UI after one key changes. Type 1 differs from onSelectionChanged() only in using action codes 0,
     * 1 and 2.
     */
    public final void updateSelection(boolean selected, long key) {
        int type = this.type;
        Object target = this.target;
        Object tracker = this.tracker;
        switch (type) {
            // Type 0 ignores selected and key and rebuilds the action bar from the tracker on each
            // key change; it never touches the bars' visibility.
            case 0: {
                DocumentsFragment documentsFragment = (DocumentsFragment) target;
                ItemListAdapter adapter = documentsFragment.adapter;
                if (adapter != null) {
                    ObjectRef trackerRef = (ObjectRef) tracker;
                    FragmentActivity activity = documentsFragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        // No first action is given; ShareOrExportAction codes 0 and 1 fill the
                        // second and third slots.
                        h9_2.g(mainActivity, (SelectionTracker) trackerRef.element, adapter.getItemCount(), null, new ShareOrExportAction(documentsFragment, adapter, 0), new ShareOrExportAction(documentsFragment, adapter, 1), null);
                    }
                }
                return;
            }
            case 1: {
                // Same steps as type 1 in onSelectionChanged, so per-key and whole-selection
                // events leave the bars and the action bar in the same state.
                HistoryFragment historyFragment = (HistoryFragment) target;
                ItemListAdapter adapter = historyFragment.historyAdapter;
                if (adapter != null) {
                    ObjectRef trackerRef = (ObjectRef) tracker;
                    adapter.getSelectedItems().size();
                    ArrayList selectedItems = adapter.getSelectedItems();
                    ArrayList selectedFolders = new ArrayList();
                    for (Object item : selectedItems) {
                        if (item instanceof Folder) {
                            selectedFolders.add(item);
                        }
                    }
                    selectedFolders.size();
                    ui.Logger2.log();
                    ArrayList currentItems = adapter.getSelectedItems();
                    ArrayList currentFolders = new ArrayList();
                    for (Object item : currentItems) {
                        if (item instanceof Folder) {
                            currentFolders.add(item);
                        }
                    }
                    // Only offered when no folder is among the selected items.
                    ImportActionLambda noFolderAction = currentFolders.isEmpty() ? new ImportActionLambda(adapter, historyFragment, 0) : null;
                    View view = (ConstraintLayout) historyFragment._$_findCachedViewById(R.id.sorting_layout);
                    if (view != null) {
                        // Example: with two rows selected, hasSelection() is true, so
                        // sorting_layout gets 8 and disable_layout gets 0; clearing the selection
                        // swaps them.
                        view.setVisibility(!((SelectionTracker) trackerRef.element).hasSelection() ? 0 : 8);
                    }
                    View view2 = (LinearLayout) historyFragment._$_findCachedViewById(R.id.disable_layout);
                    if (view2 != null) {
                        view2.setVisibility(!((SelectionTracker) trackerRef.element).hasSelection() ? 8 : 0);
                    }
                    FragmentActivity activity = historyFragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        h9_2.g(mainActivity, (SelectionTracker) trackerRef.element, adapter.getItemCount(), new ImportActionLambda(adapter, historyFragment, 1), noFolderAction, new ImportActionLambda(historyFragment, adapter, 2), null);
                    }
                }
                return;
            }
            default: {
                // The holder's list mirrors the tracker's keys without duplicates: a key is added
                // only when absent and removed only when present.
                StatusViewHolder2 holder = (StatusViewHolder2) target;
                // Keep the holder's own selection list in step with the tracker.
                if (selected) {
                    if (!holder.getMySelectionList().contains(key)) {
                        holder.getMySelectionList().add(Long.valueOf(key));
                    }
                } else {
                    if (holder.getMySelectionList().contains(key)) {
                        // Removes by value: the boxed key is matched with equals and is not taken
                        // as an index.
                        holder.getMySelectionList().remove(Long.valueOf(key));
                    }
                }
                SelectionTracker selectionTracker = (SelectionTracker) tracker;
                SelectionTracker defaultTracker = selectionTracker;
                Selection selection = defaultTracker.getSelection();
                ig_2.m(selection, "tracker.selection");
                int index = CollectionsKt.indexOf(selection, (long) holder.getPosition());
                Selection currentSelection = defaultTracker.getSelection();
                if (index == -1) {
                    holder.getMySelectionList().indexOf(key);
                } else {
                    ig_2.m(currentSelection, "tracker.selection");
                    CollectionsKt.indexOf(currentSelection, (long) holder.getPosition());
                }
                ig_2.m(currentSelection, "tracker.selection");
                // Same final step as the default branch of onSelectionChanged, but here the row is
                // not invalidated first.
                holder.checkForSelection(selectionTracker, CollectionsKt.indexOf(currentSelection, (long) holder.getPosition()));
                return;
            }
        }
    }
}
