/*
 * Shows the chosen images full screen inside the import activity, with a ViewPager2 for the large
 * pages and the activity's viewer strip for thumbnails. onViewCreated hides the activity's normal
 * app bar and image strip and shows the viewer strip, bottom bar and select row. It also seeds the
 * view model's images and selectedImages lists, gives both adapters the images list and registers
 * an ImportViewerPageListener to keep them in step. onDestroyView reverses those visibility
 * changes. Positions and lists shared with the page listener live in the ImportSource view model,
 * while the count label and select icon are looked up on the host activity each time they are
 * needed.
 */
package app.imagelist;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.o1_2;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.crop.ViewModelStoreLambda;
import app.merge.ActionClickListener;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder2;
import ui.Logger2;
import kotlin.jvm.internal.Reflection;

public final class ImageViewerFragment extends Fragment {
    /**
     * Thumbnail adapter set on the activity's viewerHorizontalRecycler; it is null until
     * onViewCreated runs.
     */
    public ImportItemAdapter adapter;

    /**
     * Null until onViewCreated finds imageViewerViewPager in the inflated layout.
     */
    public ViewPager2 pager;
    public final LinkedHashMap pageCache = new LinkedHashMap();
    /**
     * Lazily holds the ImportSource view model whose positions and lists the page listener also
     * reads and writes.
     */
    public final Lazy viewModel;

    public static final int DEFAULT_TYPE = 0;

    public ImageViewerFragment() {
        final o1_2 manager = new o1_2(this, 3);
        ViewModelStoreLambda factory = new ViewModelStoreLambda(manager, 2);
        // The view model is resolved on the first getValue(); its store comes from
        // factory.resolveStore and its creation extras from this fragment's defaults.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImportSource.class), factory::resolveStore, this::getDefaultViewModelCreationExtras, null);
    }

    /**
     * Returns null when the fragment is detached or hosted by an activity other than
     * ImportActivity, so callers must null-check the result.
     */
    public final TextView getCountText() {
        TextView textView = null;
        ImportActivity activity = null;
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof ImportActivity) {
            activity = (ImportActivity) hostActivity;
        }
        if (activity != null) {
            textView = (TextView) activity._$_findCachedViewById(R.id.importCountTV);
        }
        return textView;
    }

    /**
     * Uses the same lookup rule as getCountText: the result is null unless the fragment is hosted
     * by ImportActivity.
     */
    public final ImageView getSelectImageView() {
        ImageView importSelectIV = null;
        ImportActivity importActivity = null;
        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity instanceof ImportActivity) {
            importActivity = (ImportActivity) hostActivity;
        }

        if (importActivity != null) {
            importSelectIV = (ImageView) importActivity._$_findCachedViewById(R.id.importSelectIV);
        }

        return importSelectIV;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false);
    }

    @Override
    public final void onDestroyView() {
        ImportActivity activity1 = null;
        FragmentActivity targetActivity = this.getActivity();
        if (targetActivity instanceof ImportActivity) {
            activity1 = (ImportActivity) targetActivity;
        }

        // Skipped entirely when the host is not ImportActivity; then only the super call and the
        // cache clear run.
        if (activity1 != null) {
            TextView countView = this.getCountText();

            if (countView != null) {


                countView.setEnabled(true);
            }

            activity1.resumed = false;


            ConstraintLayout clAppbar = (ConstraintLayout) activity1._$_findCachedViewById(R.id.importAppBar);
            if (clAppbar != null) {

                clAppbar.setVisibility(View.VISIBLE);
            }

            RecyclerView rvImage = (RecyclerView) activity1._$_findCachedViewById(R.id.importHorizontalRecyclerViewImage);
            if (rvImage != null) {

                rvImage.setVisibility(View.VISIBLE);
            }

            RecyclerView rvViewer = (RecyclerView) activity1._$_findCachedViewById(R.id.viewerHorizontalRecycler);
            if (rvViewer != null) {


                rvViewer.setVisibility(View.GONE);
            }

            LinearLayout llSelect = (LinearLayout) activity1._$_findCachedViewById(R.id.imageViewerSelect);
            if (llSelect != null) {


                llSelect.setVisibility(View.GONE);
            }

            ConstraintLayout clBottom = (ConstraintLayout) activity1._$_findCachedViewById(R.id.bottom_bar);
            if (clBottom != null) {


                // The bottom bar stays visible only if the activity's own adapter still has items;
                // a null adapter, a null list or an empty list hides it.
                ImportItemAdapter importItemAdapter = activity1.getViewModel().adapter;

                boolean z;
                if (importItemAdapter != null && importItemAdapter.items != null && !(importItemAdapter.items).isEmpty()) {
                    z = true;
                } else {
                    z = false;
                }

                int bottomVisibility = z ? View.VISIBLE : View.GONE;
                clBottom.setVisibility(bottomVisibility);
            }

            Activity activity2 = this.getActivity();
            // The dialog is cancelled only while the activity is neither finishing nor destroyed.
            if (activity2 != null && !activity2.isFinishing()) {
                Activity activity3 = this.getActivity();
                if (activity3 != null && !activity3.isDestroyed()) {
                    Dialog loadingDialog = activity1.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                }
            }
        }

        super.onDestroyView();
        this.pageCache.clear();

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // item_status_2 rows with StatusViewHolder2 make up the thumbnail strip; the pager gets
        // its own adapter further down.
        this.adapter = new ImportItemAdapter(R.layout.item_status_2, StatusViewHolder2.class, null, null);

        this.pager = view.findViewById(R.id.imageViewerViewPager);


        ImportActivity activity1 = null;
        FragmentActivity targetActivity1 = this.getActivity();
        if (targetActivity1 instanceof ImportActivity) {
            activity1 = (ImportActivity) targetActivity1;
        }

        RecyclerView viewerRecycler1 = null;

        if (activity1 != null) {
            viewerRecycler1 = (RecyclerView) activity1._$_findCachedViewById(R.id.viewerHorizontalRecycler);
        }

        if (viewerRecycler1 != null) {


            viewerRecycler1.setAdapter(this.adapter);
        }

        // The first getValue() here creates or fetches the view model; selectedImages and images
        // below are its lists, which are edited in place.
        ImportSource targetActivity = (ImportSource) this.viewModel.getValue();

        ImportActivity activity2 = null;
        FragmentActivity currentActivity = this.getActivity();
        if (currentActivity instanceof ImportActivity) {
            activity2 = (ImportActivity) currentActivity;
        }

        ArrayList selectedImages = targetActivity.selectedImages;

        ArrayList imageList = targetActivity.images;

        ImportActivity activity;
        if (activity2 != null) {
            activity = activity2;

            ConstraintLayout appBar = (ConstraintLayout) activity._$_findCachedViewById(R.id.importAppBar);
            if (appBar != null) {


                appBar.setVisibility(View.GONE);
            }


            RecyclerView imageRecycler = (RecyclerView) activity._$_findCachedViewById(R.id.importHorizontalRecyclerViewImage);
            if (imageRecycler != null) {


                imageRecycler.setVisibility(View.GONE);
            }


            RecyclerView viewerRecycler = (RecyclerView) activity._$_findCachedViewById(R.id.viewerHorizontalRecycler);
            if (viewerRecycler != null) {

                viewerRecycler.setVisibility(View.VISIBLE);
            }


            ConstraintLayout bottomBar = (ConstraintLayout) activity._$_findCachedViewById(R.id.bottom_bar);
            if (bottomBar != null) {

                bottomBar.setVisibility(View.VISIBLE);
            }

            // Seeding runs only on a fresh creation and not after a state restore, because addAll
            // would otherwise append the activity's selection again.
            if (savedInstanceState == null) {
                ArrayList selected = activity.selectedImages;
                selected.size();

                Logger2.log();

                // Worked example, starting from empty lists: an activity selection of [a, b] and
                // activity adapter items [a, b, c] make images [a, b] and selectedImages [a, b,
                // c]; with typeKey 1, images is replaced by [a, b, c].
                imageList.addAll(selected);

                selectedImages.clear();


                ImportActivity viewerActivity = null;

                FragmentActivity hostActivity = this.getActivity();
                if (hostActivity instanceof ImportActivity) {
                    viewerActivity = (ImportActivity) hostActivity;
                }

                if (viewerActivity != null) {


                    ImportItemAdapter adapter2 = viewerActivity.getViewModel().adapter;
                    if (adapter2 != null && adapter2.items != null) {
                        selectedImages.addAll(adapter2.items);

                        Bundle arguments = this.getArguments();
                        // A missing bundle or a missing typeKey gives 0.
                        int type = arguments != null ? arguments.getInt("typeKey") : 0;

                        if (type == 1) {
                            imageList.clear();

                            imageList.addAll(adapter2.items);
                        }
                    }
                }
            }
        }


        ImageView importBack = view.findViewById(R.id.importBack);
        if (importBack != null) {

            importBack.setOnClickListener(new com.google.android.material.datepicker.l_2(this, 10));
        }

        ImportItemAdapter importItemAdapter = new ImportItemAdapter(
                R.layout.item_status_3,
                StatusViewHolder.class,
                null,
                null
        );

        // The pager adapter is stored on the view model, and the page listener reads it from
        // there.
        targetActivity.pagerAdapter = importItemAdapter;


        if (this.pager != null) {

            importItemAdapter = targetActivity.pagerAdapter;

            this.pager.setAdapter(importItemAdapter);
        }

        importItemAdapter = targetActivity.pagerAdapter;
        if (importItemAdapter != null) {
            // Both adapters are given the images list, so a position names the same image in the
            // pager and in the thumbnail strip.
            importItemAdapter.setItems(imageList);
        }

        ImportItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(imageList);
        }

        if (this.pager != null) {
            // Both positions start at the pager's current item, so the listener's first redraw of
            // previousPosition targets that page.
            targetActivity.previousPosition = targetActivity.selectedPosition = this.pager.getCurrentItem();
        }

        if (this.pager != null) {

            // The listener is registered before setCurrentItem, so the jump to the start position
            // is reported to it.
            this.pager.registerOnPageChangeCallback(new ImportViewerPageListener(this, targetActivity, view));
        }

        Bundle currentPosition1 = this.getArguments();

        int startPosition;
        if (currentPosition1 != null) {
            // No arguments give -1; arguments without currentPos give 0 from Bundle.getInt.
            startPosition = currentPosition1.getInt("currentPos");
        } else {
            startPosition = -1;
        }

        Logger2.log();
        ViewPager2 pager1 = this.pager;

        if (pager1 != null) {

            pager1.setCurrentItem(startPosition, false);
        }

        ImportActivity activity3 = null;
        FragmentActivity selectActivity = this.getActivity();
        if (selectActivity instanceof ImportActivity) {
            activity3 = (ImportActivity) selectActivity;
        }

        if (activity3 != null) {
            LinearLayout imageViewerSelect = (LinearLayout) activity3._$_findCachedViewById(R.id.imageViewerSelect);
            if (imageViewerSelect != null) {


                imageViewerSelect.setVisibility(View.VISIBLE);
            }

            if (imageViewerSelect != null) {


                ActionClickListener listener = new ActionClickListener(this, 8, targetActivity);
                imageViewerSelect.setOnClickListener(listener);
            }
        }


        TextView tvCount = this.getCountText();
        if (tvCount != null) {

            // Shows the view model's selection count after seeding; for example, three selected
            // images give the import_string text followed by "(3)".
            tvCount.setText(this.getString(R.string.import_string) + "(" + selectedImages.size() + ")");
        }

        tvCount = this.getCountText();
        if (tvCount != null) {


            boolean z = selectedImages.isEmpty();

            // The label is disabled while the view model's selection is empty.
            tvCount.setEnabled(!z);
        }
    }
}
