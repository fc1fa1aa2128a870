/*
 * Binds one image item of an import grid. Each bind looks up the item's views and wires the
 * full-view button. It then shows the item's place in the current selection as a number badge, and
 * loads the image through either a subsampling viewer or Glide, depending on the view type in the
 * layout. The selection number comes from matching the id at this holder's layout position in the
 * all-images adapter against the ids held by the activity's view-model adapter. A full-view tap
 * passes through DialogClickListener and handleFullViewClick into onViewerClick, which opens the
 * activity's image viewer.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.imports;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.imagelist.BaseItemHolder;
import app.imagelist.ImageRequestListener;
import app.imagelist.ImportItemAdapter;
import app.imagelist.ImportMeta;

import app.merge.DialogClickListener;

import androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails;
import androidx.recyclerview.selection.SelectionTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.R;

import kotlin.collections.CollectionsKt;

import app.pdfimport.ItemKeyProvider;

import ui.Logger2;

public final class StatusViewHolder extends BaseItemHolder
{
    /**
     * Badge that shows the selection number; it is activated while the item is selected.
     */
    private TextView checkBox;

    public View statusImage;

    private CardView card;

    public StatusViewHolder(View view)
    {
        super(view);
    }

    /**
     * The views are looked up again on every bind, so the fields always point at the current
     * itemView.
     */
    public void bindData(ImportMeta data, int position, int itemCount, SelectionTracker tracker, List<ImportMeta> items)
    {
        View itemRoot = itemView;
        this.statusImage = itemRoot.findViewById(R.id.status_image_view);

        card = (CardView) itemRoot.findViewById(R.id.itemBackground);

        checkBox = (TextView) itemRoot.findViewById(R.id.status_check);

        // Raises the badge above its sibling views so the image never covers it.
        checkBox.bringToFront();

        View fullViewButton = (ImageButton) itemRoot.findViewById(R.id.fullView);
        // Some layouts have no fullView button, so the listener is only attached when one is
        // found.
        if (fullViewButton != null)
        {
            fullViewButton.setOnClickListener(new DialogClickListener(this, itemRoot, data, 10));
        }

        View holderView = this.itemView;
        // Uses the layout position rather than the adapter position passed in as the position
        // argument.
        checkForSelection1(holderView, data, getLayoutPosition());

        View imageView = this.statusImage;

        if (imageView instanceof SubsamplingScaleImageView)
        {
            Logger2.log();
            // With no uri the scale view keeps whatever it showed before, but the dpi limit below
            // is still applied.
            if (data.getUri() != null)
            {
                SubsamplingScaleImageView scaleView = (SubsamplingScaleImageView) this.statusImage;

                Uri uri = data.getUri();

                scaleView.setImage(ImageSource.uri(uri));
            }
            ((SubsamplingScaleImageView) this.statusImage).setMaximumDpi(50);
        }
        else if (imageView instanceof ImageView)
        {
            // The listener receives this holder, the position and the data, so it can act on a
            // load result for this exact item.
            RequestBuilder request = Glide.with(itemView.getContext()).load(data.getUri()).dontAnimate().listener((com.bumptech.glide.request.RequestListener) new ImageRequestListener(this, position, data, 0));

            request.into((ImageView) this.statusImage);
        }

        // Clips the image to the view's outline, so a shaped background also trims the picture.
        this.statusImage.setClipToOutline(true);

        // Runs the base binding only after this holder has set up its own views.
        super.bindData(data, position, itemCount, tracker, items);
    }

    @Override
    public void bindData(Object item, int position, int itemCount, SelectionTracker tracker, List items)
    {
        // Typed bridge for the generic base call; an item that is not an ImportMeta throws
        // ClassCastException here.
        this.bindData((ImportMeta) item, position, itemCount, tracker, items);
    }

    public final ItemDetails<Long> getItemDetails()
    {
        return new ItemKeyProvider(this, 1);
    }

    public final void onViewerClick(View view, ImportMeta data)
    {
        Context context = view.getContext();
        ImportActivity activity = context instanceof ImportActivity ? (ImportActivity) context : null;
        if (activity != null)
        {
            // A true resumed flag means the viewer was already requested, so later taps only log.
            if (activity.resumed)
            {
                Logger2.log();
            }
            else
            {
                // The flag is set before the viewer opens, so a quick second tap cannot open it
                // again.
                activity.resumed = true;
                Logger2.log();
                ImportItemAdapter selectionAdapter = activity.getViewModel().adapter;
                if (selectionAdapter != null)
                {
                    ArrayList selectedItems = selectionAdapter.items;
                    if (selectedItems != null)
                    {
                        Iterator iterator = selectedItems.iterator();
                        while (iterator.hasNext())
                        {
                            ImportMeta selected = (ImportMeta) iterator.next();
                            String id = selected.id;
                            Logger2.log();
                        }
                    }
                }

                activity.getSupportFragmentManager().getFragments().size();

                List fragments = activity.getSupportFragmentManager().getFragments();

                // last throws NoSuchElementException when the activity has no fragments.
                CollectionsKt.last(fragments).getClass().toString();
                Logger2.log();

                activity.showImageViewer(0, getPosition());
            }
        }
    }

    // Called by the full-view click listener.
    public static void handleFullViewClick(StatusViewHolder holder, View itemRoot, ImportMeta data, View clicked)
    {
        onFullViewClick(holder, itemRoot, data, clicked);
    }

    /**
     * Forwards the tapped item root, not the clicked button, to onViewerClick.
     */
    private static final void onFullViewClick(StatusViewHolder holder, View itemRoot, ImportMeta data, View clicked)
    {
        holder.onViewerClick(itemRoot, data);
    }

    /**
     * An index of -1 marks the item unselected: the card and badge are cleared and the text is
     * emptied. Otherwise the badge shows a 1-based number, so index 2 is shown as "3".
     */
    private final void checkForSelection(SelectionTracker tracker, int index)
    {
        if (index == -1)
        {
            View view = this.card;

            view.setSelected(false);
            view = this.checkBox;

            view.setActivated(false);
            view = this.checkBox;
            ((TextView) view).setText("");

        }
        else {
            View cardView = this.card;

            cardView.setSelected(true);

            View checkView = this.checkBox;

            checkView.setActivated(true);
            checkView = this.checkBox;
            ((TextView) checkView).setText(String.valueOf(index + 1));
        }
    }

    // Shows the selection number of the item at the given position, matched by id.
    private final void checkForSelection1(View view, ImportMeta data, int position)
    {
        // A negative position, such as -1 before the holder is laid out, skips the check.
        if (position < 0)
        {
            return;
        }
        Context context = view.getContext();

        ArrayList selectedItems = null;

        ImportActivity activity = context instanceof ImportActivity ? (ImportActivity) context : null;

        if (activity != null)
        {
            try
            {
                ImportItemAdapter allAdapter = activity.getAllImagesFragment().adapter;
                ArrayList allItems;
                if (allAdapter != null)
                {
                    allItems = allAdapter.items;
                }
                else
                {
                    allItems = null;
                }

                ImportItemAdapter selectionAdapter = activity.getViewModel().adapter;
                if (selectionAdapter != null)
                {
                    selectedItems = selectionAdapter.items;
                }

                // Returns when the full list is null or empty, or is too short for this position;
                // with 5 items, position 5 returns.
                if ((allItems != null && !allItems.isEmpty() ? 0 : 1) != 0 || allItems.size() <= position)
                {
                    return;
                }

                allItems.size();
                if (selectedItems != null)
                {
                    selectedItems.size();
                }

                String id = data.id;
                Logger2.log();

                // The id is taken from the full list at this position, while data.id is only
                // logged.
                String currentId = ((ImportMeta) allItems.get(position)).id;

                // If either the id or the selection list is null, the card and badge are left as
                // they were.
                if (currentId != null && selectedItems != null) {
                    ArrayList selectedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));

                    Iterator iterator = selectedItems.iterator();

                    while (iterator.hasNext()) {
                        selectedIds.add(((ImportMeta) iterator.next()).id);
                    }

                    // Gives the first match in selection order, or -1 when the id is not selected.
                    int selectionIndex = selectedIds.indexOf(currentId);
                    checkForSelection(getTracker(), selectionIndex);
                }
            }
            catch (Throwable e) {
                ig_2.v(e);
            }
        }
    }
}
