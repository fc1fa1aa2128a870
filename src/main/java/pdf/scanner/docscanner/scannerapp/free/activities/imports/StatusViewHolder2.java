/*
 * Binds one image thumbnail cell in an import grid and sends its clicks either to the import
 * activity or to an image viewer fragment shown over it. bindData looks up the cell's views and
 * loads the image with Glide. It gives the cell and badge activity listeners, then replaces them
 * with fragment listeners when the activity holds an ImageViewerFragment. The static handlers
 * update the shared ImportSource, adapters, pager and count labels for deletes and page clicks,
 * and pass item clicks and long clicks to the activity. checkForSelection paints the card and
 * numbered badge from a SelectionTracker, and bindData attaches a SelectionObserver once per
 * tracker instance.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.imports;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.merge.ActionClickListener;

import app.imagelist.ImportItemAdapter;
import app.imagelist.BaseItemHolder;
import app.imagelist.ImportSource;
import app.imagelist.ImageViewerFragment;
import app.imagelist.ImportMeta;
import imagelist.ImageLoadListener;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.SelectionTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import pdf.scanner.docscanner.scannerapp.free.R;

import pe.f_2;

import app.pdfimport.PageSizeClickListener;
import app.pdfimport.ItemKeyProvider;

import app.batch.work.ClickDispatcher;

import ui.Logger2;

import app.ui.documents.SelectionObserver;

import media.MediaItemClickListener;

public final class StatusViewHolder2 extends BaseItemHolder {

    /**
     * The pattern "hh:mm a" is a 12-hour clock with an AM/PM marker, so 14:05 formats as "02:05
     * PM"; other code reads it through getFormatter.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");

    /**
     * getMySelectionList hands out this same list instance, so every caller shares it.
     */
    private final ArrayList<Long> mySelectionList = new ArrayList<>();

    /**
     * card and checkBox are assigned in bindData; before a bind, checkForSelection reaches the
     * branches that end in throw null, which throws NullPointerException.
     */
    private View card;

    private TextView checkBox;

    /**
     * Holds its own copy of the list given to setOriginalList.
     */
    private ArrayList<ImportMeta> orgArrayList;

    /**
     * The last tracker bindData saw, kept so that rebinding with the same tracker does not add a
     * second observer.
     */
    private SelectionTracker observedTracker;

    public ImageView statusImage;

    public StatusViewHolder2(View view) {
        super(view);
    }

    /**
     * Passes its arguments unchanged to handleDelete, as onDeleteClick does.
     */
    public static void dispatchDelete(ImageViewerFragment ctx, int pos, ImportSource source, ImportMeta data, View itemView, View view) {
        handleDelete(ctx, pos, source, data, itemView, view);
    }

    public static void dispatchPageClick(ImageViewerFragment ctx, ImportMeta data, int pos, View view) {
        handlePageClick(ctx, data, pos, view);
    }

    public static void dispatchItemLongClick(ImportActivity ctx, ImportMeta data, View view) {
        handleItemLongClick(ctx, data, view);
    }

    public static void dispatchItemClick(ImportActivity ctx, int pos, View view) {
        handleItemClick(ctx, pos, view);
    }

    /** The forwarders under the names the shared click listeners call. */
    public static void onDeleteClick(ImageViewerFragment ctx, int pos, ImportSource source, ImportMeta data, View itemView, View view) {
        handleDelete(ctx, pos, source, data, itemView, view);
    }

    public static void onItemLongClick(ImportActivity ctx, ImportMeta data, View view) {
        handleItemLongClick(ctx, data, view);
    }

    public static void onItemClick(ImportActivity ctx, int pos, View view) {
        handleItemClick(ctx, pos, view);
    }

    /**
     * Works in two passes. When the fragment's arguments hold a nonzero typeKey, the image is
     * taken out of the given source's selection, both adapters, the source's image list and the
     * pager adapter, and the pager is moved back to pos. Then, in every case, it leaves the
     * selection of the fragment's own view model, and the select icon, grid cell, count label and
     * total are refreshed.
     */
    private static final void handleDelete(final ImageViewerFragment ctx, final int pos, final ImportSource source, final ImportMeta data, final View itemView, View view) {
        BaseBundle baseBundle = ctx.getArguments();
        if (baseBundle != null) {
            baseBundle.getInt("typeKey");
        }
        Logger2.log();


        BaseBundle bundle = ctx.getArguments();
        // Missing arguments count as type 0, which skips the first pass.
        int orDefault = bundle != null ? bundle.getInt("typeKey") : 0;

        // The list is captured before any removal, and the same object supplies the total at the
        // end, so the total reflects the delete.
        ArrayList<ImportMeta> images = source.images;

        if(orDefault != 0)
        {
            Logger2.log();

            // Remove from the selection
            source.selectedImages.remove(data);

            // Remove from the activity's adapter
            Context context = itemView.getContext();
            // A context other than ImportActivity gives null, which skips the activity adapter.
            ImportActivity importActivity = (ImportActivity) (context instanceof ImportActivity ? context : null);
            if (importActivity != null) {
                ImportItemAdapter adapter = importActivity.getViewModel().adapter;
                if (adapter != null) {
                    adapter.removeItem(data);
                }
            }

            images.remove(data);

            if (ctx.adapter != null) {
                ctx.adapter.removeItem(data);
            }

            if (source.pagerAdapter != null) {
                source.pagerAdapter.removeItem(data);
            }

            // If setting pos throws, the catch moves to the last page at items.size() - 1, for
            // example page 1 when two pages remain.
            try {
                ViewPager2 viewPager2 = ctx.pager;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(pos, false);

                }
            } catch (Throwable th) {
                Object v = ig_2.v(th);
                // Fall back to the last page when the position is no longer valid
                if (f_2.a(v) != null) {
                    try {
                        ImportItemAdapter adapter = source.pagerAdapter;
                        if (adapter != null && adapter.items != null) {
                            int last = adapter.items.size() - 1;
                            ViewPager2 viewPager2 = ctx.pager;
                            if (viewPager2 != null) {
                                viewPager2.setCurrentItem(last, false);
                            }
                        }
                    } catch (Throwable throwable) {
                        ig_2.v(throwable);
                    }
                }
            }
        }
        // The second pass reads the fragment's live view model, which is not necessarily the
        // source passed in.
        ImportSource importSource = (ImportSource)ctx.viewModel.getValue();
        ArrayList<ImportMeta> selectedMainImagesProfilePhotos = importSource.selectedImages;

        // The position is looked up in the view model's image list, and it picks which grid cell
        // is redrawn below.
        int indexOf = importSource.images.indexOf((Object) data);

        selectedMainImagesProfilePhotos.remove((Object) data);

        if(ctx.getActivity() instanceof ImportActivity)
        {
            ImportActivity activity = (ImportActivity)ctx.getActivity();
            ImportItemAdapter adapter2 = activity.getViewModel().adapter;

            if (adapter2 != null) {
                adapter2.removeItem(data);
            }
        }


        ig_2.k((Object) ctx.pager);

        // The image on the pager's current page decides whether the select icon shows as selected.
        int num = ctx.pager.getCurrentItem();

        try {
            ImportItemAdapter importItemAdapter = importSource.pagerAdapter;
            if (importItemAdapter != null && importItemAdapter.items != null) {
                // get throws on an index outside the list, and the try lets the label updates
                // below still run.
                ImportMeta current = (ImportMeta) importItemAdapter.items.get(num);
                if (current != null) {
                    ImageView imageView = ctx.getSelectImageView();
                    if (imageView != null)
                        imageView.setSelected(selectedMainImagesProfilePhotos.contains((Object) current));
                }
            }
        } catch (Throwable throwable) {
            ig_2.v(throwable);
        }

        try {
            RecyclerView.Adapter<?> recyclerAdapter = ctx.adapter;
            if (recyclerAdapter != null)
                recyclerAdapter.notifyItemChanged(indexOf);
        } catch (Throwable throwable) {
            ig_2.v(throwable);
        }

        TextView countText = ctx.getCountText();
        if (countText != null) {
            // The label is the import string followed by the count in parentheses, so three
            // selected images end in "(3)"; with no selection the label is disabled.
            countText.setText((CharSequence)(ctx.getString(R.string.import_string) + "(" + selectedMainImagesProfilePhotos.size() + ")"));
        }
        TextView textView = ctx.getCountText();
        if (textView != null)
            textView.setEnabled(!selectedMainImagesProfilePhotos.isEmpty());
        TextView totalView = null;
        View view2 = ctx.getView();
        if (view2 != null)
            totalView = view2.findViewById(R.id.imageViewerTotalCountTV);
        if (totalView != null) {
            totalView.setText((CharSequence)String.valueOf(images.size()));
        }
    }

    /**
     * Passes 1 and the tapped position to the activity's openItem.
     */
    private static final void handleItemClick(ImportActivity ctx, int pos, View view) {
        ctx.openItem(1, pos);
    }

    private static final void handleItemLongClick(ImportActivity ctx, ImportMeta data, View view) {
        // A long press toggles the image's place in the activity's selection.
        ctx.toggleSelection(data);
    }

    /**
     * Scrolls smoothly to page pos, redraws that grid cell and rewrites the count label from the
     * current selection. It then asks a hosting ImportActivity to refresh its selection.
     */
    private static final void handlePageClick(final ImageViewerFragment ctx, final ImportMeta data, final int pos, View view) {
        ImportSource importSource = (ImportSource)ctx.viewModel.getValue();
        ViewPager2 viewPager2 = ctx.pager;

        if (viewPager2 != null) {
            viewPager2.setCurrentItem(pos, true);
        }

        RecyclerView.Adapter<?> recyclerAdapter = ctx.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyItemChanged(pos);
        }

        TextView countText = ctx.getCountText();
        ArrayList<ImportMeta> mySelectedData = importSource.selectedImages;

        if (countText != null) {
            countText.setText((CharSequence)(ctx.getString(R.string.import_string) + "(" + mySelectedData.size() + ")"));
        }

        TextView textView = ctx.getCountText();
        if (textView != null)
            textView.setEnabled(!mySelectedData.isEmpty());


        FragmentActivity ct = ctx.getActivity();
        ImportActivity importActivity = (ImportActivity)(ct instanceof ImportActivity ? ct : null);

        if(importActivity != null)
            importActivity.refreshSelection();

        Logger2.log();

    }

    /**
     * Produces one of three looks. With a selection and this cell's key in it, the card is
     * selected and the badge is activated with a number. With a selection that excludes this cell,
     * the badge is cleared and both views are turned off. With no selection at all, both views
     * follow isSelected and the badge text is cleared.
     */
    public final void checkForSelection(SelectionTracker selectionTracker, int pos)
    {
        if (selectionTracker == null)
            return;

        if (selectionTracker.hasSelection())
        {
            // Tracker keys are this holder's position as a Long.
            if (selectionTracker.isSelected(Long.valueOf(getPosition()))) {
                View view = this.card;
                if (view == null) {
                    ig_2.t0("card");
                    throw null;
                }
                view.setSelected(true);
                View view2 = this.checkBox;
                if (view2 == null) {
                    ig_2.t0("checkBox");
                    throw null;
                }
                view2.setActivated(true);

                // The badge number is pos + 1, so pos 0 shows "1". Only pos -1 gives i == 0, and
                // then the selection size is shown instead. An empty badge is always filled, and a
                // filled badge is overwritten only when i is not 0.
                int i = pos + 1;
                String.valueOf(i == 0 ? selectionTracker.getSelection().size() : i);
                TextView textView = this.checkBox;
                if (textView == null) {
                    ig_2.t0("checkBox");
                    throw null;
                }
                CharSequence text = textView.getText();

                // An empty badge gets the item's number in the selection
                if (text == null || text.length() == 0) {
                    textView.setText((CharSequence)String.valueOf(i == 0 ? selectionTracker.getSelection().size() : i));
                } else if (i != 0) {
                    textView.setText((CharSequence)String.valueOf(i));
                }
                return;
            }
            else{
                View view3 = this.checkBox;
                if (view3 == null) {
                    ig_2.t0("checkBox");
                    throw null;
                }
                ((TextView)view3).setText((CharSequence)"");
                View ct = this.card;
                if (ct == null) {
                    ig_2.t0("card");
                    throw null;
                }
                ct.setSelected(false);
                View view4 = this.checkBox;
                if (view4 == null) {
                    ig_2.t0("checkBox");
                    throw null;
                }
                view4.setActivated(false);
            }
            return;
        }

        View view5 = this.card;
        if (view5 == null) {
            ig_2.t0("card");
            throw null;
        }
        view5.setSelected(selectionTracker.isSelected(Long.valueOf(getPosition())));

        View view6 = this.checkBox;

        if (view6 != null) {
            view6.setActivated(selectionTracker.isSelected(Long.valueOf(getPosition())));

            View view3 = this.checkBox;
            if (view3 != null) {
                ((TextView)view3).setText((CharSequence)"");
                return;
            }
        }


        ig_2.t0("checkBox");
        throw null;
    }

    public final SimpleDateFormat getFormatter() {
        return this.formatter;
    }

    public final ItemDetailsLookup.ItemDetails<Long> getItemDetails() {
        // Gives the selection library this cell's details, built by ItemKeyProvider around this
        // holder.
        return new ItemKeyProvider(this, 2);
    }

    public final ArrayList<Long> getMySelectionList() {
        return this.mySelectionList;
    }

    public final ArrayList<ImportMeta> getOrgArrayList() {
        return this.orgArrayList;
    }

    public final void setOrgArrayList(ArrayList<ImportMeta> arrayList) {
        this.orgArrayList = arrayList;
    }

    /**
     * After handing the list to the base holder, keeps a new ArrayList copy, so later changes to
     * the caller's list do not show in orgArrayList.
     */
    @Override
    public void setOriginalList(List list) {
        ig_2.n(list, "list");
        super.setOriginalList((List)list);
        list.size();
        Logger2.log();
        this.orgArrayList = new ArrayList(list);
    }

    @Override
    public void bindData(final Object item, final int position, final int positionOfSelectedItem, SelectionTracker selectionTracker, List list) {
        final ImportMeta data = (ImportMeta) item;
        ig_2.n(data, "data");

        // Adding the observer only when the tracker instance changes keeps rebinds from stacking
        // observers on one tracker.
        if (selectionTracker != null && selectionTracker != observedTracker) {
            observedTracker = selectionTracker;
            selectionTracker.addObserver(new SelectionObserver(this,2,selectionTracker));
        }

        final View view = this.itemView;

        View findViewById = view.findViewById(R.id.status_image_view);
        ig_2.m(findViewById, "this.findViewById(R.id.status_image_view)");
        this.statusImage = (ImageView)findViewById;
        findViewById = view.findViewById(R.id.itemBackground);
        ig_2.m(findViewById, "this.findViewById(R.id.itemBackground)");
        this.card = findViewById;
        findViewById = view.findViewById(R.id.status_check);
        ig_2.m(findViewById, "this.findViewById(R.id.status_check)");
        this.checkBox = (TextView)findViewById;
        View ct = this.checkBox;
        if (ct == null) {
            ig_2.t0("checkBox");
            throw null;
        }
        // Raises the badge above the image in its parent's drawing order.
        ct.bringToFront();
        Context context = view.getContext();
        Object object = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_pdf_scan);

        // Glide loads the image's uri without its default animation, and ImageLoadListener is told
        // about the load for this position and item.
        RequestBuilder requestBuilder = Glide.with(view.getContext()).load(data.getUri()).dontAnimate();
        requestBuilder.listener(new ImageLoadListener(this, position, data, 1)).into(this.statusImage);

        ImageView imageView = this.statusImage;
        if (imageView != null) {
            // Clipping to the outline makes the image follow the view's outline shape.
            imageView.setClipToOutline(true);
        }
        else
        ig_2.t0("statusImage");

        Context context1 = view.getContext();

        if(context1 instanceof ImportActivity)
        {
            ImportActivity importActivity = (ImportActivity)context1;

            // In the activity, tapping the cell goes to a ClickDispatcher carrying the position,
            // and tapping the badge goes to an ActionClickListener carrying the item.
            view.setOnClickListener(new ClickDispatcher(position, 3, importActivity));

            TextView selectWarningQty = this.checkBox;
            if(selectWarningQty == null)
            {
                ig_2.t0("checkBox");
                throw null;
            }

            selectWarningQty.setOnClickListener(new ActionClickListener(importActivity, 10, data));
        }

        Context context2 = view.getContext();
        ImportActivity activity = (ImportActivity)(context2 instanceof ImportActivity ? context2 : null);

        FragmentManager supportFragmentManager;
        List list2;
        Object obj2 = null;

        // The newest image viewer fragment, if one is shown
        if(activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null
                && (list2 = supportFragmentManager.getFragments()) != null)
        {
            // Walks backward from the end and stops at the first ImageViewerFragment, leaving null
            // if there is none; with fragments [A, viewer, B] it returns the viewer.
            ListIterator iterator = list2.listIterator(list2.size());
            Object previous;
            do{
                if(!iterator.hasPrevious()){
                    previous = null;
                    break;}
                else
                    previous = iterator.previous();
                }while(!((Fragment)previous instanceof ImageViewerFragment));
            obj2 = previous;
        }

        final ImageViewerFragment imageViewerFragment = (ImageViewerFragment)(obj2 instanceof ImageViewerFragment ? obj2 : null);

        if(imageViewerFragment != null)
        {
            ImportSource mainSource = (ImportSource)imageViewerFragment.viewModel.getValue();
            ArrayList<ImportMeta> imagesSelected = mainSource.selectedImages;


            View ov = this.card;

            if (ov == null) {
                ig_2.t0("card");
                throw null;
            }

            // Only the cell at the pager's current page is highlighted, so with the pager on page
            // 4 only the cell bound at position 4 is selected.
            ov.setSelected(imageViewerFragment.pager != null && imageViewerFragment.pager.getCurrentItem() == position);
            TextView ov2;

            // The badge shows only for images in the fragment's selection; otherwise it is GONE
            // and takes no space.
            if (imagesSelected.contains(data)) {
                ov = this.checkBox;
                if (ov == null) {
                    ig_2.t0("checkBox");
                    throw null;
                }
                ov.setVisibility(View.VISIBLE);
            }
            else{
                ov2 = this.checkBox;
                if (ov2 == null) {
                    ig_2.t0("checkBox");
                    throw null;
                }
            ov2.setVisibility(View.GONE); }

            TextView ov3 = this.checkBox;
            if (ov3 == null) {
                ig_2.t0("checkBox");
                throw null;
            }
            // These listeners replace the activity ones set above, so while a viewer is shown, the
            // badge and cell act on the fragment's pager and ImportSource.
            ov3.setOnClickListener(new PageSizeClickListener(imageViewerFragment, position, mainSource, data, view, 1));

            view.setOnClickListener(new MediaItemClickListener(imageViewerFragment, data, position, 2));
        }

        super.bindData(data, position, positionOfSelectedItem, selectionTracker, list);
    }
}
