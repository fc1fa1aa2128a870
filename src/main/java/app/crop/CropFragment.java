/*
 * Shows one scanned page in a crop view and turns the user's four corner points into a saved
 * cropped image. The page comes from the shared PageRegistry.pages list at the index given by the
 * "position_key" argument. loadCurrentImage fills currentImage and its bitmaps. setupCropView fits
 * a bitmap into the crop view and then either applies the stored vertices or crops at once through
 * saveCropResult. saveCropResult writes the vertices, the cropped file path and the selected flag
 * back into the registry. onResume runs a background task on the fragment's executor, delivers its
 * result on the main thread, and keeps the subscription in a disposable bag that onDestroy clears.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.v_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.o1_2;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;

import androidx.fragment.app.FragmentViewModelLazyKt;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.DocUtils;
import app.util.ImageUtils;
import app.util.ScannerHelpers;

import app.coroutine.DispatcherHolder;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.navigation.AppBridge;

import me.pqpo.smartcropperlib.view.CropImageView;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

import app.pdfimport.PageRegistry;
import app.pdfimport.ScanQuality;

import app.dispatch3.MultiTargetHandler;

import app.geometry.CropVertices;
import core.AppState;
import mainthread.MainThreadSchedulers;
import app.docs.PageImage;
import app.premium.ClickRouter;
import app.premium.ProviderLambda;
import kotlin.jvm.internal.Reflection;
import app.util2.CommonUtils;

import bytebuffer.LifecycleScopeProvider;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ui.Logger2;

public final class CropFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;

    /**
     * When true, the next restoreCropPoints call only resets this flag and leaves the crop points
     * as they are. setupCropView also takes it as a reason to crop at once instead of applying
     * stored vertices.
     */
    public boolean skipNextCrop;
    /**
     * Auto-crop toggle state saved in onPause and put back in onResume, since the toggle view
     * belongs to the activity and is fetched again each time; null counts as not selected.
     */
    public Boolean autoCropSelected;
    public TextView rotateView;
    public TextView autoCropView;
    public ImageView placeholderView;
    /**
     * Index of this fragment's page in PageRegistry.pages, read in loadCurrentImage;
     * restoreCropPoints and saveCropResult check it against the list size before indexing.
     */
    public int position;
    public PageImage currentImage;
    /**
     * Built by saveCropResult from position, vertices, original path and the new cropped file
     * path, just before the save coroutine is launched.
     */
    public PageImage editedImage;
    /**
     * Keyed by view id; _$_findCachedViewById fills it and onDestroyView empties it.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * While true, setupCropView applies the stored vertices again once a CroppingActivity host
     * reports a current page.
     */
    public boolean shouldRefreshPoints = true;

    {
        new MutableLiveData();
    }

    public final AppState executorLazy = new AppState(v_2.m0);
    public final AppState disposablesLazy = new AppState(v_2.l0);
    public final ClickRouter placeholderClickListener = new ClickRouter(6);
    /**
     * Attached in onResume to the activity's auto-crop view; the rotate handler below is attached
     * the same way to the rotate view.
     */
    public final CropClickHandler autoCropClickListener = new CropClickHandler(this, 0);
    public final CropClickHandler rotateClickListener = new CropClickHandler(this, 1);
    /**
     * ItemsViewModel whose store is resolved through ViewModelStoreLambda, using this fragment's
     * default creation extras. loadCurrentImage refills the registry from its selectedItems on
     * failure, and saveCropResult launches the save coroutine in its scope.
     */
    public final Lazy<ItemsViewModel> itemsViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItemsViewModel.class), new ViewModelStoreLambda(new o1_2(this, 1), 0)::resolveStore, this::getDefaultViewModelCreationExtras, null);

    /**
     * Replaces currentImage.croppedBitmap with a mutable copy of a mutable copy, each in the
     * source's own config. Without a current image nothing changes, and a null croppedBitmap stays
     * null.
     */
    public final void cacheBitmapCopy() {
        Bitmap result = null;
        PageImage old = this.currentImage;
        Bitmap source = old != null ? old.croppedBitmap : null;
        Bitmap bitmapCopy;
        if (source != null) {
            Bitmap.Config sourceConfig = source.getConfig();
            ig_2.k(sourceConfig);
            bitmapCopy = source.copy(sourceConfig, true);
        } else {
            bitmapCopy = null;
        }
        PageImage v2 = this.currentImage;
        if (v2 != null) {
            if (bitmapCopy != null) {
                PageImage pageImage = this.currentImage;
                Bitmap cropped = pageImage != null ? pageImage.croppedBitmap : null;
                Bitmap.Config config = cropped != null ? cropped.getConfig() : null;
                ig_2.k(config);
                result = bitmapCopy.copy(config, true);
            }
            // Assigned even when no copy was made, which is how a null source leaves croppedBitmap
            // null.
            v2.croppedBitmap = result;
        }
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposablesLazy.getValue();
    }

    /**
     * Executor that onResume's background task subscribes on.
     */
    public final ExecutorService getExecutorService() {
        Object value = this.executorLazy.getValue();
        ig_2.m(value, "<get-executorService>(...)");
        return (ExecutorService) value;
    }

    /**
     * Sets currentImage from the registry slot at position and makes sure it has an original
     * bitmap, loading it from originalImg when it has none. It then rebuilds croppedBitmap from
     * that original through AppBridge.scaleAndRotateBitmap at the original's own width and height.
     * Because it runs again from onCreate, onViewCreated and onResume, each call replaces whatever
     * croppedBitmap held before.
     */
    public final void loadCurrentImage() {
        // Without arguments there is no position, so currentImage and position keep their earlier
        // values.
        if (getArguments() == null) {
            return;
        }
        this.position = requireArguments().getInt("position_key");
        try {
            // An empty registry leaves no page to show, so the host is asked to go back instead.
            if (PageRegistry.pages.isEmpty()) {
                Logger2.log();
                ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            this.currentImage = PageRegistry.pages.get(this.position);
            if (this.currentImage != null) {
                if (this.currentImage.originalBitmap == null) {
                    PageImage pageImage = this.currentImage;
                    ig_2.k(pageImage);
                    Bitmap config = PageRegistry.pages.get(this.position).originalBitmap;
                    if (config == null) {
                        PageImage pageImage2 = this.currentImage;
                        ig_2.k(pageImage2);
                        Uri uri = Uri.parse(pageImage2.originalImg);
                        ig_2.m(uri, "parse(image!!.org_img)");
                        // A null quality is passed here, whereas setupCropView loads finalImg with
                        // ScanQuality.LOW.
                        config = ScannerHelpers.loadScaledBitmap(uri, null);
                    }
                    pageImage.originalBitmap = config;
                }
                PageImage pageImage3 = this.currentImage;
                ig_2.k(pageImage3);
                Bitmap config2 = pageImage3.originalBitmap;
                if (config2 != null) {
                    PageImage pageImage4 = this.currentImage;
                    ig_2.k(pageImage4);
                    boolean newBitmap = CroppingActivity.processing;
                    pageImage4.croppedBitmap = AppBridge.scaleAndRotateBitmap(config2, config2.getWidth(), config2.getHeight(), 0);
                }
                PageImage pageImage5 = this.currentImage;
                ig_2.k(pageImage5);
                Objects.toString(pageImage5.croppedBitmap);
                Logger2.log();
            }
        } catch (Throwable e) {
            PageRegistry.pages.clear();
            PageRegistry.pages.addAll(((ItemsViewModel) this.itemsViewModelLazy.getValue()).selectedItems);
            e.printStackTrace();
            Objects.toString(((ItemsViewModel) this.itemsViewModelLazy.getValue()).selectedItems);
            Logger2.log();
        }
    }

    /**
     * Writes the page's stored vertices into the crop view as four integer points in the order
     * top-left, top-right, bottom-right, bottom-left; a missing corner is passed as null.
     * Coordinates are truncated toward zero, so (10.7, 3.2) becomes (10, 3). An out-of-range
     * position does nothing, and a pending skipNextCrop is consumed instead of applying points.
     */
    public final void restoreCropPoints() {
        if (PageRegistry.pages.isEmpty() || this.position >= PageRegistry.pages.size() || this.position < 0) {
            return;
        }
        if (this.skipNextCrop) {
            this.skipNextCrop = false;
            return;
        }
        Point[] arrayOfPoints = new Point[4];
        CropVertices corners = PageRegistry.pages.get(this.position).getVertices();
        PointF corner;
        arrayOfPoints[0] = corners != null && (corner = corners.topLeft) != null ? new Point((int) corner.x, (int) corner.y) : null;
        corners = PageRegistry.pages.get(this.position).getVertices();
        arrayOfPoints[1] = corners != null && (corner = corners.topRight) != null ? new Point((int) corner.x, (int) corner.y) : null;
        corners = PageRegistry.pages.get(this.position).getVertices();
        arrayOfPoints[2] = corners != null && (corner = corners.bottomRight) != null ? new Point((int) corner.x, (int) corner.y) : null;
        corners = PageRegistry.pages.get(this.position).getVertices();
        arrayOfPoints[3] = corners != null && (corner = corners.bottomLeft) != null ? new Point((int) corner.x, (int) corner.y) : null;
        Objects.toString(arrayOfPoints[0]);
        Objects.toString(arrayOfPoints[1]);
        Objects.toString(arrayOfPoints[2]);
        Objects.toString(arrayOfPoints[3]);
        Logger2.log();
        ((CropImageView) _$_findCachedViewById(R.id.iv_crop)).setCropPoints(arrayOfPoints);
    }

    /**
     * Fills the crop view for currentImage. croppedBitmap is copied into originalBitmap, a display
     * bitmap is chosen and fitted to the view, and then either the stored vertices are applied or,
     * with none stored or skipNextCrop set, the crop is saved at once. The coroutine launched on
     * the default dispatcher at the start is cancelled at the end, and any failure in between is
     * logged and still reaches that cancel.
     */
    public final void setupCropView() {
        Job setupJob = DocUtils.launchWithDefaults(LifecycleScopeProvider.scopeOf(this), DispatcherHolder.defaultDispatcher, 0, new CropCoroutine(null), 2);
        try {
            requireArguments().getInt("position_key");
            Logger2.log();
            PageImage pageImage = this.currentImage;
            if (pageImage != null) {
                Bitmap cropped = pageImage.croppedBitmap;
                Bitmap croppedCopy;
                if (cropped != null) {
                    Bitmap.Config croppedConfig = cropped.getConfig();
                    ig_2.k(croppedConfig);
                    croppedCopy = cropped.copy(croppedConfig, true);
                } else {
                    croppedCopy = null;
                }
                // From here on originalBitmap holds a copy of croppedBitmap, and saveCropResult
                // falls back to it when cropping fails.
                pageImage.originalBitmap = croppedCopy;
            }
            Bitmap config = null;
            PageImage pageImage2 = this.currentImage;
            if (pageImage2 != null) {
                config = pageImage2.croppedBitmap;
            }
            // The bitmap is chosen in this order: croppedBitmap, then the finalImg file at LOW
            // quality, then originalBitmap, then the originalImg file at default quality.
            if (config == null) {
                PageImage pageImage3 = this.currentImage;
                if (pageImage3 != null && pageImage3.finalImg != null) {
                    Uri uri = Uri.parse(pageImage3.finalImg);
                    ig_2.m(uri, "parse(it)");
                    config = ScannerHelpers.loadScaledBitmap(uri, ScanQuality.LOW);
                }
                if (config == null) {
                    PageImage pageImage4 = this.currentImage;
                    if (pageImage4 != null) {
                        config = pageImage4.originalBitmap;
                    }
                    if (config == null) {
                        Uri uri2 = Uri.parse(pageImage4 != null ? pageImage4.originalImg : null);
                        ig_2.m(uri2, "parse(it)");
                        Bitmap bitmap = ScannerHelpers.loadScaledBitmap(uri2, null);
                        ig_2.k(bitmap);
                        config = bitmap;
                    }
                }
            }
            CropImageView imageView = (CropImageView) _$_findCachedViewById(R.id.iv_crop);
            // A missing crop view gives a 1x1 target; scaleBitmap keeps the aspect ratio inside
            // whatever size is passed.
            int cropWidth = imageView != null ? imageView.getWidth() : 1;
            CropImageView imageView2 = (CropImageView) _$_findCachedViewById(R.id.iv_crop);
            Bitmap bitmap2 = scaleBitmap(config, cropWidth, imageView2 != null ? imageView2.getHeight() : 1);
            bitmap2.getHeight();
            bitmap2.getWidth();
            TextView textView = this.autoCropView;
            ig_2.k(textView != null ? Boolean.valueOf(textView.isSelected()) : null);
            Logger2.log();
            CropImageView cropImageView = (CropImageView) _$_findCachedViewById(R.id.iv_crop);
            if (cropImageView != null) {
                TextView textView2 = this.autoCropView;
                Boolean isSelected = textView2 != null ? Boolean.valueOf(textView2.isSelected()) : null;
                ig_2.k(isSelected);
                // Auto scan in the crop view is on exactly when the auto-crop toggle is not
                // selected.
                cropImageView.setAutoScanEnable(!isSelected.booleanValue());
            }
            CropImageView imageView1 = (CropImageView) _$_findCachedViewById(R.id.iv_crop);
            if (imageView1 != null) {
                imageView1.setImageToCrop(bitmap2);
            }
            PageImage pageImage5 = this.currentImage;
            Logger2.log();
            PageImage pageImage6 = this.currentImage;
            String vertices = pageImage6 != null ? pageImage6.vertices : null;
            // Without stored vertices there is nothing to restore, so the crop view's current
            // points are saved right away. skipNextCrop is not reset here; a later
            // restoreCropPoints call consumes it.
            if ((vertices == null || vertices.length() == 0) || this.skipNextCrop) {
                Logger2.log();
                saveCropResult();
            } else {
                Point[] arrayOfPoints = new Point[4];
                CropVertices corners = PageRegistry.pages.get(this.position).getVertices();
                PointF corner;
                arrayOfPoints[0] = corners != null && (corner = corners.topLeft) != null ? new Point((int) corner.x, (int) corner.y) : null;
                corners = PageRegistry.pages.get(this.position).getVertices();
                arrayOfPoints[1] = corners != null && (corner = corners.topRight) != null ? new Point((int) corner.x, (int) corner.y) : null;
                corners = PageRegistry.pages.get(this.position).getVertices();
                arrayOfPoints[2] = corners != null && (corner = corners.bottomRight) != null ? new Point((int) corner.x, (int) corner.y) : null;
                corners = PageRegistry.pages.get(this.position).getVertices();
                arrayOfPoints[3] = corners != null && (corner = corners.bottomLeft) != null ? new Point((int) corner.x, (int) corner.y) : null;
                Objects.toString(arrayOfPoints[0]);
                Objects.toString(arrayOfPoints[1]);
                Objects.toString(arrayOfPoints[2]);
                Objects.toString(arrayOfPoints[3]);
                Logger2.log();
                CropImageView imageView3 = (CropImageView) _$_findCachedViewById(R.id.iv_crop);
                if (imageView3 != null) {
                    imageView3.setCropPoints(arrayOfPoints);
                }
            }
            // A page already marked selected, which saveCropResult does, gets its stored vertices
            // applied again.
            if (!PageRegistry.pages.isEmpty() && this.position < PageRegistry.pages.size() && this.position >= 0 && ig_2.c(PageRegistry.pages.get(this.position).selected, Boolean.TRUE)) {
                restoreCropPoints();
            }
            FragmentActivity host = getActivity();
            // Only a CroppingActivity host reports a current page; with any other host this step
            // is skipped.
            CroppingActivity it = host instanceof CroppingActivity ? (CroppingActivity) host : null;
            if (it != null) {
                Number currentItem = it.getCurrentPage();
                if (currentItem != null) {
                    currentItem.intValue();
                    Logger2.log();
                    if (this.shouldRefreshPoints) {
                        Logger2.log();
                        restoreCropPoints();
                    }
                }
            }
        } catch (Throwable e) {
            e.toString();
            Logger2.log();
        }
        setupJob.cancel(null);
    }

    /**
     * Reads the crop view's four points into the page's vertices, crops the image, saves the
     * result through ImageUtils.saveBitmap and stores the file URI in croppedImg. It then launches
     * SaveCropCoroutine and marks the page selected in its registry slot. A failure anywhere is
     * logged and the remaining steps are skipped.
     */
    public final void saveCropResult() {
        try {
            PageImage pageImage = this.currentImage;
            if (pageImage != null) {
                // Crop view indexes 0 to 3 map to top-left, top-right, bottom-right and
                // bottom-left, the same order restoreCropPoints writes them in.
                Point point = ((CropImageView) _$_findCachedViewById(R.id.iv_crop)).getCropPoints()[0];
                ig_2.m(point, "iv_crop.cropPoints[0]");
                PointF topLeft = new PointF(point);
                Point point1 = ((CropImageView) _$_findCachedViewById(R.id.iv_crop)).getCropPoints()[1];
                ig_2.m(point1, "iv_crop.cropPoints[1]");
                PointF topRight = new PointF(point1);
                Point point2 = ((CropImageView) _$_findCachedViewById(R.id.iv_crop)).getCropPoints()[2];
                ig_2.m(point2, "iv_crop.cropPoints[2]");
                PointF bottomRight = new PointF(point2);
                Point point3 = ((CropImageView) _$_findCachedViewById(R.id.iv_crop)).getCropPoints()[3];
                ig_2.m(point3, "iv_crop.cropPoints[3]");
                PointF bottomLeft = new PointF(point3);
                pageImage.setVertices(new CropVertices(topLeft, topRight, bottomRight, bottomLeft));
            }
            PageImage loggedImage = this.currentImage;
            Logger2.log();
            PageImage image = this.currentImage;
            if (image != null) {
                Bitmap bitmap;
                try {
                    bitmap = ((CropImageView) _$_findCachedViewById(R.id.iv_crop)).crop();
                } catch (Exception e) {
                    bitmap = null;
                }
                image.cropResult = bitmap == null ? image.originalBitmap : bitmap;
                FragmentActivity host = requireActivity();
                ig_2.m(host, "requireActivity()");
                Bitmap result = image.cropResult;
                ig_2.k(result);
                String croppedPath = image.croppedImg = Uri.fromFile(ImageUtils.saveBitmap(host, result)).toString();
                int pos = this.position;
                PageImage current = this.currentImage;
                String originalImg = current != null ? current.originalImg : null;
                String vertices = image.vertices;
                this.editedImage = new PageImage(pos, -5, vertices, originalImg, croppedPath, 64);
                // Launched in the view model's scope, so the save is not tied to this fragment's
                // lifecycle.
                DocUtils.launchWithDefaults(CommonUtils.getViewModelScope((ItemsViewModel) this.itemsViewModelLazy.getValue()), null, 0, new SaveCropCoroutine(this, null), 3);
            }
            PageImage updated = this.currentImage;
            if (updated != null) {
                // Setting selected makes setupCropView apply the stored vertices again on its next
                // run.
                updated.selected = Boolean.TRUE;
            }
            if (updated != null) {
                if (!PageRegistry.pages.isEmpty()) {
                    int size = PageRegistry.pages.size();
                    int pos = this.position;
                    // The registry slot is replaced only when position is in range; otherwise the
                    // changes live only on currentImage.
                    if (pos >= 0 && pos < size) {
                        PageRegistry.pages.set(pos, updated);
                    }
                }
            }
            Logger2.log();
        } catch (Throwable e) {
            e.getMessage();
            Logger2.log();
        }
    }

    /**
     * Fits the bitmap inside newWidth by newHeight while keeping its aspect ratio, with filtering.
     * For example, 2000x1000 into 500x500 scales by 0.25 and gives 500x250.
     */
    public static Bitmap scaleBitmap(Bitmap original, int newWidth, int newHeight) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0.0f, 0.0f, original.getWidth(), original.getHeight()), new RectF(0.0f, 0.0f, newWidth, newHeight), Matrix.ScaleToFit.CENTER);
        Bitmap bitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
        ig_2.m(bitmap, "createBitmap(bitmap, 0, …, bitmap.height, m, true)");
        return bitmap;
    }

    // Only the crop view is looked up and cached here, whatever id is passed.
    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(R.id.iv_crop);
        View cross = (View) linkedHashMap.get(valueOf);
        if (cross == null) {
            View view = getView();
            cross = view != null ? view.findViewById(R.id.iv_crop) : null;
            // The entry is stored only when found, so a lookup before the view exists is tried
            // again on the next call.
            if (cross != null) {
                linkedHashMap.put(valueOf, cross);
            }
        }
        return cross;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        CroppingActivity activity;
        super.onCreate(bundle);
        Logger2.log();
        loadCurrentImage();
        FragmentActivity host = getActivity();
        if (host instanceof CroppingActivity) {
            activity = (CroppingActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            FragmentActivity host2 = requireActivity();
            MultiTargetHandler callback = new MultiTargetHandler(this, 16, activity);
            // The observer is bound to this fragment as owner, so it is removed when this
            // fragment is destroyed.
            activity.pageEvents.observe(this, callback);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ig_2.n(inflater, "inflater");
        Logger2.log();
        return inflater.inflate(R.layout.fragment_crop, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release all pending subscriptions without disposing the container itself, so the bag
        // still accepts later additions.
        getDisposables().clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger2.log();
        TextView textView = this.autoCropView;
        this.autoCropSelected = textView != null ? Boolean.valueOf(textView.isSelected()) : null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        int pos = this.position;
        Logger2.log(pos);
        loadCurrentImage();
        CroppingActivity cropAct = (CroppingActivity) getActivity();
        this.rotateView = (TextView) (cropAct != null ? cropAct._$_findCachedViewById(R.id.cropRotate) : null);
        CroppingActivity activity = (CroppingActivity) getActivity();
        TextView textView = (TextView) (activity != null ? activity._$_findCachedViewById(R.id.cropAutoCropTV) : null);
        this.autoCropView = textView;
        if (textView != null) {
            // A null saved state leaves the toggle unselected.
            textView.setSelected(ig_2.c(this.autoCropSelected, Boolean.TRUE));
        }
        View view = this.rotateView;
        if (view != null) {
            // Setting the listeners on each resume points the activity's shared views at this
            // fragment's handlers.
            view.setOnClickListener(this.rotateClickListener);
        }
        View view2 = this.autoCropView;
        if (view2 != null) {
            view2.setOnClickListener(this.autoCropClickListener);
        }
        this.placeholderView = new ImageView(getActivity());
        ImageView imageView = this.placeholderView;
        imageView.setOnClickListener(this.placeholderClickListener);
        View view3 = this.autoCropView;
        // A selected toggle shows the auto label; otherwise it shows no_crop.
        if (view3 == null || !view3.isSelected()) {
            TextView me = this.autoCropView;
            if (me != null) {
                me.setText(getString(R.string.no_crop));
            }
        } else {
            TextView textView2 = this.autoCropView;
            if (textView2 != null) {
                textView2.setText(getString(R.string.auto));
            }
        }
        BitmapRotateTask loader = new BitmapRotateTask(this, 0);
        Single source = Single.fromCallable(loader);
        ExecutorService executor = getExecutorService();
        Scheduler scheduler = Schedulers.io();
        // Work runs on this fragment's executor, and results are observed on the main thread,
        // where views may be touched.
        Single subscribedSource = source.subscribeOn(Schedulers.from(executor));
        Scheduler mainScheduler = MainThreadSchedulers.mainThread();
        Single observedSource = subscribedSource.observeOn(mainScheduler);
        CropResultConsumer consumer = new CropResultConsumer(this, 0);
        Disposable observer = observedSource.subscribe(consumer, error -> Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show());
        // Kept in the bag so that onDestroy's clear disposes it.
        getDisposables().add(observer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger2.log();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ig_2.n(view, "view");
        Logger2.log();
        loadCurrentImage();
        Runtime.getRuntime().gc();
        this.placeholderView = new ImageView(requireActivity());
        CroppingActivity activity = (CroppingActivity) getActivity();
        this.rotateView = (TextView) (activity != null ? activity._$_findCachedViewById(R.id.cropRotate) : null);
        CroppingActivity activity2 = (CroppingActivity) getActivity();
        this.autoCropView = (TextView) (activity2 != null ? activity2._$_findCachedViewById(R.id.cropAutoCropTV) : null);
        CropImageView imageView = (CropImageView) _$_findCachedViewById(R.id.iv_crop);
        if (imageView != null) {
            CroppingActivity activity3 = (CroppingActivity) getActivity();
            imageView.setViewPager2(activity3 != null ? activity3.viewPager : null, new ProviderLambda(this, 6));
        }
        loadCurrentImage();
        PageImage pageImage = this.currentImage;
        if (pageImage != null && pageImage.croppedBitmap != null) {
            CropImageView imageView2 = (CropImageView) _$_findCachedViewById(R.id.iv_crop);
            if (imageView2 != null) {
                imageView2.post(new CropViewUpdater(this, 0));
            }
        }
    }

    /** Read by CroppingResultCallback where the compiled code touched the companion; not a setting. */
    public static final int companionValue = 0;
}
