/*
 * Binds one DocumentItem to a saved-document row and keeps the row's controls in step with the
 * selection tracker. bindData first adds an observer to the tracker once for each new tracker. It
 * then sets the check box and icon visibility through checkForViewChange, fills the row with
 * DocUtils.bindSavedItem using the stored listener, and finally calls the base bindData. The
 * listener and the view model come from setUpdatListener and viewModelObject, which store them
 * here and also pass them to the base class.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.documents;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;

import app.pdfimport.BaseViewHolder;
import app.ui.documents.DocumentCallbacks;
import app.ui.documents.ViewHolderObserver;
import app.util.DocUtils;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.recyclerview.selection.SelectionTracker;

import ti.DocumentItem;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

/**
 * ViewHolder class for displaying all the local documents
 *
 */
public final class DocumentsViewHolder extends BaseViewHolder {

    private ItemsViewModel itemVM;
    private DocumentCallbacks listener;
    /**
     * The last tracker an observer was added to; comparing against it stops repeated binds from
     * stacking duplicate observers on the same tracker.
     */
    private SelectionTracker observedTracker;

    public DocumentsViewHolder(View view) {
        super(view);
        ig_2.n(view, "view");
    }

    /**
     * Shows the check box while a selection is active and the share and menu icons otherwise
     */
    public final void checkForViewChange(View view, SelectionTracker tracker, DocumentItem item) {
        // A null tracker hides the check box, and because the next two checks also require a
        // tracker, it hides the share and menu icons too. With a tracker that has a selection,
        // only the check box shows; with an empty selection, only share and menu show.
        boolean isSelectionActive = tracker != null && tracker.hasSelection();
        ((AppCompatCheckBox) view.findViewById(R.id.saved_item_check_box))
                .setVisibility(isSelectionActive? View.VISIBLE : View.GONE);

        boolean b = tracker != null && !tracker.hasSelection();
        ((AppCompatImageButton) view.findViewById(R.id.saved_item_share_icon))
                .setVisibility(b ? View.VISIBLE : View.GONE);
        boolean b1 = tracker != null && !tracker.hasSelection();
        ((AppCompatImageButton) view.findViewById(R.id.saved_item_menu_icon))
                .setVisibility(b1 ? View.VISIBLE : View.GONE);

        ((AppCompatImageButton) view.findViewById(R.id.saved_item_save_icon)).setVisibility(View.GONE);
        ((AppCompatCheckBox) view.findViewById(R.id.saved_item_check_box))
                .setChecked(tracker != null && tracker.isSelected((long) getPosition()));
    }

    @Override
    public void bindData(Object data, int dataUpdateSwitch, int adapterPosition, SelectionTracker selectionTracker) {
        // Bridges the untyped base-class call to the typed overload; data that is not a
        // DocumentItem fails at this cast.
        bindData((DocumentItem) data, dataUpdateSwitch, adapterPosition, selectionTracker);
    }

    public final ItemsViewModel getItemVM() {
        return itemVM;
    }

    public final DocumentCallbacks getListener() {
        return listener;
    }

    public final void setItemVM(ItemsViewModel itemVM) {
        this.itemVM = itemVM;
    }

    public final void setListener(DocumentCallbacks documentCallbacks) {
        this.listener = documentCallbacks;
    }

    @Override
    public void setUpdatListener(DocumentCallbacks listener) {
        ig_2.n(listener, "listener");
        super.setUpdatListener(listener);
        this.listener = listener;
    }

    @Override
    public void viewModelObject(ItemsViewModel itemViewModel) {
        ig_2.n(itemViewModel, "itemViewModel");
        super.viewModelObject(itemViewModel);
        this.itemVM = itemViewModel;
    }

    public void bindData(DocumentItem data, int dataUpdateSwitch, int adapterPosition, SelectionTracker selectionTracker) {
        ig_2.n(data, "data");
        View itemView = this.itemView;
        if (selectionTracker != null && selectionTracker != observedTracker) {
            // One observer per tracker: checkForViewChange reads only the view, the tracker and
            // the position, not the item.
            observedTracker = selectionTracker;
            selectionTracker.addObserver(new ViewHolderObserver(this, itemView, selectionTracker, data));
        }
        ig_2.m(itemView, "this@apply");
        this.checkForViewChange(itemView, selectionTracker, data);
        View itemView1 = this.itemView;
        ig_2.m(itemView1, "itemView");
        // listener stays null until setUpdatListener or setListener has run, and it is passed on
        // as it is.
        DocUtils.bindSavedItem(itemView1, data, listener);
        // The base class binds last, after this row's own views have been set.
        super.bindData(data, dataUpdateSwitch, adapterPosition, selectionTracker);
    }
}
