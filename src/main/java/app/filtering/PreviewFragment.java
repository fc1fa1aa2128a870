/*
 * Shows one scanned page, chosen by an index, in the fragment's prevImage view and fills filter
 * thumbnails that live in the hosting FilterActivity's layout, loading every image with Glide from
 * the shared previewUri. updatePreview is the main path, reached from onViewCreated and
 * refreshPreview. It checks the index against PageRegistry.pages, crops the page on first use,
 * sets previewUri, loads the main image with the activity's transform for that page, then calls
 * bindPreviewViews. bindPreviewViews resets previewUri to the ViewPager's current page and loads
 * each thumbnail with its own transform. Because load reads previewUri at call time, the uri must
 * be set before each load.
 */
package app.filtering;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.o1_2;

import app.crop.ViewModelStoreLambda;
import app.dispatch.DispatchRunnable;
import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import app.premium.ProviderLambda;
import app.util.ScanUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;


import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

import app.state.AppState;

import app.logging.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

import app.filters.DefaultFilter;
import filters.ParamFilter;

import kotlin.jvm.internal.Reflection;

public final class PreviewFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0 ;
    /**
     * Holds the looked-up prevImage view under its id; onDestroyView empties it so a recreated
     * view is found again instead of the old one.
     */
    public final LinkedHashMap _$_findViewCache;
    /**
     * Source of the page index that currentIndex reads as a Number.
     */
    public final AppState position;

    public ImageView polishPreview;
    public ImageView greyPreview;
    public ImageView lightenPreview;
    public ImageView magicPreview;
    public ImageView bwPreview;
    public ImageView origPreview;

    /**
     * Read by every load call; updatePreview and bindPreviewViews overwrite it before loading, so
     * thumbnails and the main image can show different pages.
     */
    public Uri previewUri;

    /**
     * One transform per thumbnail, made once per fragment and reused on every bind. origTransform,
     * a CenterInside, is also appended after the others on thumbnails.
     */
    public final ParamFilter lightenTransform = new ParamFilter(2);
    public final ParamFilter magicTransform = new ParamFilter(3);
    public final ParamFilter bwTransform = new ParamFilter(0);
    public final DefaultFilter polishTransform = new DefaultFilter();
    public final ParamFilter greyTransform = new ParamFilter(1);
    public final CenterInside origTransform = new CenterInside();

    public PreviewFragment() {
        super();
        this._$_findViewCache = new LinkedHashMap<>();
        this.position = new AppState(new ProviderLambda(this, 7));
        o1_2 ownerProducer = new o1_2(this, 2);
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItemsViewModel.class), (kotlin.jvm.functions.Function0) new ViewModelStoreLambda(ownerProducer, 1), this::getDefaultViewModelCreationExtras, null);
    }

    /** The preview of page index; the index travels in the fragment's arguments. */
    public static PreviewFragment newInstance(int index) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle args = new Bundle();
        args.putInt("positionKeyPreviewGroupFrag", index);
        fragment.setArguments(args);
        return fragment;
    }

    /** Reloads the page after its filter changed. */
    public final void refreshPreview() {
        updatePreview();
    }

    public final int currentIndex() {
        // Calls getValue on each use, so the index is never cached in this fragment.
        return ((Number) this.position.getValue()).intValue();
    }

    public final void updatePreview() {
        // A detached fragment has no activity; stopping here also keeps requireActivity in load
        // from throwing IllegalStateException.
        if (getActivity() == null) return;

        ArrayList<PageImage> pages = PageRegistry.pages;
        int size = pages.size();
        int idx = currentIndex();
        // With three pages, indexes 0 to 2 continue. An index of 3 or -1 notifies a FilterActivity
        // host through onPageMissing and stops without touching the views.
        boolean nopages = !(idx >= 0 && idx < size);
        if (nopages) {
               {
                FragmentActivity act = getActivity();
                FilterActivity fa = act instanceof FilterActivity ? (FilterActivity) act : null;
                if (fa != null) fa.onPageMissing();
            }
            return;
        }

         {
            PageImage pageImg = (PageImage) pages.get(currentIndex());
            // The crop runs only the first time a page without a cropped path is previewed, and
            // its path is stored on the page. Without a FilterActivity host the path stays null.
            if (pageImg.croppedImg == null) {
                FragmentActivity act = getActivity();
                FilterActivity fa = act instanceof FilterActivity ? (FilterActivity) act : null;
                pageImg.croppedImg = fa != null ? ScanUtils.cropToFile(fa, pageImg) : null;
            }
        }

        // Skipped when the fragment's view is absent, since the lookup then yields null.
        if (((ImageView) _$_findCachedViewById(R.id.prevImage)) != null) {
             {
                PageImage pageImg = (PageImage) pages.get(currentIndex());
                String cropped = pageImg.croppedImg;
                // Falls back to the original image path when the page has no cropped path.
                previewUri = Uri.parse(cropped == null ? ((PageImage) pages.get(currentIndex())).originalImg : cropped);

                ImageView previewImage = (ImageView) _$_findCachedViewById(R.id.prevImage);
                ig_2.m(previewImage, "prevImage");
                 {
                    FragmentActivity act = getActivity();
                    FilterActivity fa = act instanceof FilterActivity ? (FilterActivity) act : null;
                    // The transform comes from the activity for this page; a null one makes load
                    // apply none.
                    load(previewImage, fa != null ? fa.getFilterTransform(currentIndex()) : null);
                }
            }
        }

        // Runs even when the main view was absent, so thumbnails still refresh.
        bindPreviewViews();
    }

    public final void bindPreviewViews() {
        FragmentActivity activity = this.getActivity();
        FilterActivity act = activity instanceof FilterActivity ? (FilterActivity) activity : null;
        ImageView autoPreview = act != null ? (ImageView) act._$_findCachedViewById(R.id.autoImagePrev) : null;

        FragmentActivity activity2 = this.getActivity();
        act = activity2 instanceof FilterActivity ? (FilterActivity) activity2 : null;
        // Thumbnails are found in the activity's layout, not this fragment's view. A host that is
        // not a FilterActivity leaves every field null and skips its load.
        this.origPreview = act != null ? (ImageView) act._$_findCachedViewById(R.id.origImagePrev) : null;

        FragmentActivity activity3 = this.getActivity();
        act = activity3 instanceof FilterActivity ? (FilterActivity) activity3 : null;
        this.lightenPreview = act != null ? (ImageView) act._$_findCachedViewById(R.id.lightenImagePrev) : null;

        FragmentActivity activity4 = this.getActivity();
        act = activity4 instanceof FilterActivity ? (FilterActivity) activity4 : null;
        this.greyPreview = act != null ? (ImageView) act._$_findCachedViewById(R.id.greyImagePrev) : null;

        FragmentActivity activity5 = this.getActivity();
        act = activity5 instanceof FilterActivity ? (FilterActivity) activity5 : null;
        this.polishPreview = act != null ? (ImageView) act._$_findCachedViewById(R.id.polishImagePrev) : null;

        FragmentActivity activity6 = this.getActivity();
        act = activity6 instanceof FilterActivity ? (FilterActivity) activity6 : null;
        this.bwPreview = act != null ? (ImageView) act._$_findCachedViewById(R.id.bAndWImagePrev) : null;

        FragmentActivity activity7 = this.getActivity();
        act = activity7 instanceof FilterActivity ? (FilterActivity) activity7 : null;
        ImageView noshadowPreview = act != null ? (ImageView) act._$_findCachedViewById(R.id.noShadowImagePrev) : null;

        FragmentActivity activity8 = this.getActivity();
        act = activity8 instanceof FilterActivity ? (FilterActivity) activity8 : null;
        this.magicPreview = act != null ? (ImageView) act._$_findCachedViewById(R.id.magicImagePrev) : null;

        FragmentActivity activity9 = this.getActivity();
        act = activity9 instanceof FilterActivity ? (FilterActivity) activity9 : null;
        // Thumbnails follow the pager's current page rather than this fragment's own index: if the
        // pager shows page 2 while this fragment holds 1, the thumbnails show page 2.
        int targetPage = act != null ? act.getViewPager().getCurrentItem() : this.currentIndex();

        try {
            // A null cropped path or an index past the list end throws here, and the thumbnails
            // reuse whatever uri updatePreview left.
            this.previewUri = Uri.parse(((PageImage) PageRegistry.pages.get(targetPage)).croppedImg);
        } catch (Throwable ignored) {
            // keep the previous uri when the page or its image is not available
        }

        // Each present thumbnail is clipped to its view outline and then loaded; a missing one is
        // skipped.
        if (origPreview != null) {
            origPreview.setClipToOutline(true);
            this.load(origPreview, origTransform);
        }
        if (lightenPreview != null) {
            lightenPreview.setClipToOutline(true);
            this.load(lightenPreview, lightenTransform);
        }
        if (magicPreview != null) {
            magicPreview.setClipToOutline(true);
            this.load(magicPreview, magicTransform);
        }
        if (polishPreview != null) {
            polishPreview.setClipToOutline(true);
            this.load(polishPreview, polishTransform);
        }
        if (greyPreview != null) {
            greyPreview.setClipToOutline(true);
            this.load(greyPreview, greyTransform);
        }
        if (bwPreview != null) {
            bwPreview.setClipToOutline(true);
            this.load(bwPreview, bwTransform);
        }
    }

    public final void load(ImageView imageView, BitmapTransformation imageTransform) {
        imageView.toString();
        Objects.toString(imageTransform);
        Logger2.log();
        RequestManager requestManager = Glide.with(requireActivity());
        ImageView target = imageView;
        // Clearing first cancels an earlier request for this view, so an older page cannot land
        // after the new one.
        requestManager.clear(target);

        // Uses previewUri as it stands now, so the caller must set it before calling.
        RequestBuilder inline = Glide.with(requireActivity()).load(this.previewUri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // A null transform loads the image unchanged.
        if (imageTransform != null) {
            ImageView compView = (ImageView) _$_findCachedViewById(R.id.prevImage);
            // Identity check against the main preview. The main preview gets the transform alone,
            // while thumbnails get the transform followed by CenterInside.
            if (imageView == compView) {
                inline.transform(imageTransform);
            } else {
                inline.transform(imageTransform, origTransform);
            }
        }

        inline.into(imageView);
    }

    // Only the main preview image is ever looked up, so it is the single cached entry.
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = _$_findViewCache;
        // A miss while the fragment has a view stores the found view. A miss with no view returns
        // null without caching, so a call after onCreateView tries again.
        View v = (View) cache.get(R.id.prevImage);
        if (v == null) {
            View view = getView();
            if (view != null) {
                v = view.findViewById(R.id.prevImage);
                if (v != null) {
                     {
                        cache.put(R.id.prevImage, v);
                    }
                } else return null;
            } else {
                v = null;
            }
        }

        return v;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ig_2.n(inflater, "inflater");
        Logger2.log();
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_preview_group2, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        int idx = this.currentIndex();
        Logger2.log();
        // Drops the reference to the destroyed prevImage view.
        this._$_findViewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        int idx = this.currentIndex();
        // After logging, a runnable built from this fragment and the value 8 is posted with a 50
        // ms delay on a Handler bound to the calling thread's looper.
        Logger2.log();
        (new Handler()).postDelayed(new DispatchRunnable(this, 8), 50L);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ig_2.n(view, "view");
        Log.e("", "alexsss    onViewcreated");
        int processors = Runtime.getRuntime().availableProcessors();
        Runtime.getRuntime().gc();
        Executors.newFixedThreadPool(processors + 1);
        // Filling the previews here, after inflation, lets the prevImage lookup find the view.
        this.updatePreview();
    }

}
