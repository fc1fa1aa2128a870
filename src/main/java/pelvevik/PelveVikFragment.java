/*
 * Shows one page of PageRegistry.pages and fills the filter thumbnails that live in the host
 * activity. openImage makes sure the page has a cropped image, cropping the original with its
 * stored corner points and saving the result to a file if needed. It then sets lastUri and loads
 * the image into the main preview with the filter the host picks, before calling bindPreviewViews.
 * bindPreviewViews looks up each thumbnail in the host, recomputes lastUri from the host pager's
 * current page, and loads that image into every thumbnail with its own filter. Every load goes
 * through loadInto, which reads the shared lastUri, so that field must be set before loadInto is
 * called.
 */
package pelvevik;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.ImageUtils;
import app.util.ScannerHelpers;

import filter.DefaultFilter;
import filters.ParamFilter;
import state.AppState;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import app.premium.ProviderLambda;
import app.pdfimport.PageRegistry;
import app.docs.PageImage;
import crop.CropQuad;
import logging.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import me.pqpo.smartcropperlib.view.CropImageView;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

/**
 * Shows one page of PageRegistry.pages, chosen by getPosition(), in the main preview, and fills
 * the filter thumbnails that live in the host PelveVikActivity.
 */
public class PelveVikFragment extends Fragment {
    public ImageView greyPreview;
    public ImageView bAndWPreview;
    public ImageView polishPreview;
    public ImageView magicPreview;
    public ImageView lightenPreview;
    public ImageView origPreview;

    /**
     * Each thumbnail gets its own transformation instance; origTransform also serves as the second
     * step that loadInto chains after the filter for every view other than the main preview.
     */
    public final ParamFilter lightenTransform = new ParamFilter(2);

    public final ParamFilter magicTransform = new ParamFilter(3);

    public final ParamFilter bAndWTransform = new ParamFilter(0);

    public final DefaultFilter polishTransform = new DefaultFilter();

    public final ParamFilter greyTransform = new ParamFilter(1);

    public final CenterInside origTransform = new CenterInside();

    /**
     * The image URI that every loadInto call loads; openImage sets it and bindPreviewViews
     * overwrites it.
     */
    public Uri lastUri;

    /**
     * Caches the main preview view by its id; onDestroyView empties it so a view from a destroyed
     * hierarchy is not returned.
     */
    public final LinkedHashMap cachedViews = new LinkedHashMap();
    /**
     * getPosition reads this lazily provided value as a Number and converts it to an int.
     */
    public final AppState positionLazy = new AppState(new ProviderLambda(this, 11));

    public final View _$_findCachedViewById(int id) {
        // Only the main preview is ever looked up here
        // Try cache first
        Integer key = R.id.prevImage;
        View cached = (View) this.cachedViews.get(key);
        // Nothing is cached while the fragment has no view or the view lacks prevImage, so a later
        // call tries the lookup again; the id argument is not used.
        if (cached == null) {
            // Try find in fragment's view
            View fragView = getView();
            if (fragView != null) {
                cached = fragView.findViewById(R.id.prevImage);

                // Cache if found
                if (cached != null) {
                    this.cachedViews.put(key, cached);
                }
            }
        }
        return cached;
    }

    public final int getPosition() {
        return ((Number) positionLazy.getValue()).intValue();
    }

    // Load bitmap for current page, cache it, present in main preview,
    // and trigger preview loading
    public final void openImage() {
        // A detached fragment does nothing, because the crop and all image loads below need an
        // activity.
        if (getActivity() == null) return;

        ArrayList pages = PageRegistry.pages;
        int index = getPosition();
        // For example, with 3 pages an index of 3 is invalid, so the host adapter is refreshed and
        // no preview is loaded.
        boolean isValidIndex = index >= 0 && index < pages.size();

        if (!isValidIndex) {
            // Index out-of-bounds fallback
            FragmentActivity act = getActivity();
            PelveVikActivity svActivity = act instanceof PelveVikActivity
                    ? (PelveVikActivity) act
                    : null;
            if (svActivity != null) {
                svActivity.refreshAdapter();
            }
            return;
        }

        PageImage item = (PageImage) pages.get(getPosition());
        String currImgUriStr = item.croppedImg;

        // A null croppedImg means the page has no cropped file yet, so the crop is done here on
        // the calling thread.
        if (currImgUriStr == null) {
            // Need to crop
            CropImageView cropView = new CropImageView(requireActivity());
            cropView.setAutoScanEnable(CroppingActivity.autoScanEnable);

            Bitmap bmp = item.originalBitmap;
            // Falls back to decoding the original image from its URI when no bitmap is held in
            // memory.
            if (bmp == null) {
                Uri origUri = Uri.parse(item.originalImg);
                bmp = ScannerHelpers.loadScaledBitmap(origUri, null);
            }
            cropView.setImageToCrop(bmp);

            String verts = item.vertices;
            // Crop points are set only when a vertices string is stored; otherwise the crop uses
            // whatever points the view already holds.
            if ((verts == null || verts.length() == 0) != true) {
                CropQuad quad = item.getVertices();
                PointF tl = quad != null ? quad.topLeft : null;

                CropQuad quadTop = item.getVertices();
                PointF tr = quadTop != null ? quadTop.topRight : null;

                CropQuad quadRight = item.getVertices();
                PointF br = quadRight != null ? quadRight.bottomRight : null;

                CropQuad quadBottom = item.getVertices();
                PointF bl = quadBottom != null ? quadBottom.bottomLeft : null;

                // Corners are truncated to ints, so (12.7, 40.2) becomes (12, 40), and a missing
                // corner becomes a null entry.
                Point[] pts = {
                        tl != null ? new Point((int) tl.x, (int) tl.y) : null,
                        tr != null ? new Point((int) tr.x, (int) tr.y) : null,
                        br != null ? new Point((int) br.x, (int) br.y) : null,
                        bl != null ? new Point((int) bl.x, (int) bl.y) : null
                };

                getPosition();
                Point p0 = pts[0];
                Point p1 = pts[1];
                Point p2 = pts[2];
                Point p3 = pts[3];

                Objects.toString(p0);
                Objects.toString(p1);
                Objects.toString(p2);
                Objects.toString(p3);
                Logger2.log();

                cropView.setCropPoints(pts);
            }

            FragmentActivity ctx = requireActivity();
            Bitmap croppedBmp = cropView.crop();
            // The cropped bitmap is saved to a file, and that file's URI string becomes the page's
            // cropped image.
            Uri fileUri = Uri.fromFile(ImageUtils.saveBitmap(ctx, croppedBmp));
            currImgUriStr = fileUri.toString();
        }

        // Writing the result back means the next openImage for this page skips the crop.
        item.croppedImg = currImgUriStr;

        // The main preview is loaded only once the fragment's view exists; the thumbnails are
        // bound below either way.
        if (((ImageView) _$_findCachedViewById(R.id.prevImage)) != null) {
            // Re-reads the page from the list rather than reusing currImgUriStr.
            Uri currImgUriParsed = Uri.parse(((PageImage) pages.get(getPosition())).croppedImg);
            lastUri = currImgUriParsed;

            ImageView prevImageView = (ImageView) _$_findCachedViewById(R.id.prevImage);

            FragmentActivity host = getActivity();
            PelveVikActivity selectedImageCacheKey;
            if (host instanceof PelveVikActivity) {
                selectedImageCacheKey = (PelveVikActivity) host;
            } else {
                selectedImageCacheKey = null;
            }

            // The host picks the filter for this position. Without a PelveVikActivity host, the
            // transform is null and the image loads unfiltered.
            BitmapTransformation selectedCache = selectedImageCacheKey != null ? selectedImageCacheKey.getFilterForPosition(getPosition()) : null;
            loadInto(prevImageView, selectedCache);
        }

        // After updating, load the previews for side filters
        bindPreviewViews();
    }

    /** Reloads the page on show, after its filter or crop changed. */
    public final void loadCurrentPage() {
        openImage();
    }

    /**
     * Thumbnails belong to the host activity, so each lookup yields null when the host is not a
     * PelveVikActivity, and that preview's load below is then skipped.
     */
    public final void bindPreviewViews() {
        PelveVikActivity previewHost;

        // Auto preview
        FragmentActivity ctx1 = getActivity();
        if (ctx1 instanceof PelveVikActivity) {
            previewHost = (PelveVikActivity) ctx1;
        } else {
            previewHost = null;
        }
        if (previewHost != null) {
            previewHost._$_findCachedViewById(R.id.autoImagePrev);
        }

        // Orig
        FragmentActivity ctx2 = getActivity();
        PelveVikActivity origHost;
        if (ctx2 instanceof PelveVikActivity) {
            origHost = (PelveVikActivity) ctx2;
        } else {
            origHost = null;
        }
        ImageView origImageView = origHost != null ? (ImageView) origHost._$_findCachedViewById(R.id.origImagePrev) : null;
        this.origPreview = origImageView;

        // Lighten
        FragmentActivity ctx3 = getActivity();
        PelveVikActivity lightenHost;
        if (ctx3 instanceof PelveVikActivity) {
            lightenHost = (PelveVikActivity) ctx3;
        } else {
            lightenHost = null;
        }
        ImageView lightenImageView = lightenHost != null ? (ImageView) lightenHost._$_findCachedViewById(R.id.lightenImagePrev) : null;
        this.lightenPreview = lightenImageView;

        // Grey
        FragmentActivity ctx4 = getActivity();
        PelveVikActivity greyHost;
        if (ctx4 instanceof PelveVikActivity) {
            greyHost = (PelveVikActivity) ctx4;
        } else {
            greyHost = null;
        }
        ImageView greyImageView = greyHost != null ? (ImageView) greyHost._$_findCachedViewById(R.id.greyImagePrev) : null;
        this.greyPreview = greyImageView;

        // Polish
        FragmentActivity ctx5 = getActivity();
        PelveVikActivity polishHost;
        if (ctx5 instanceof PelveVikActivity) {
            polishHost = (PelveVikActivity) ctx5;
        } else {
            polishHost = null;
        }
        ImageView polishImageView = polishHost != null ? (ImageView) polishHost._$_findCachedViewById(R.id.polishImagePrev) : null;
        this.polishPreview = polishImageView;

        // B&W
        FragmentActivity ctx6 = getActivity();
        PelveVikActivity bAndWHost;
        if (ctx6 instanceof PelveVikActivity) {
            bAndWHost = (PelveVikActivity) ctx6;
        } else {
            bAndWHost = null;
        }
        ImageView bAndWImageView = bAndWHost != null ? (ImageView) bAndWHost._$_findCachedViewById(R.id.bAndWImagePrev) : null;
        this.bAndWPreview = bAndWImageView;

        // No Shadow
        FragmentActivity ctx7 = getActivity();
        PelveVikActivity noShadowHost;
        if (ctx7 instanceof PelveVikActivity) {
            noShadowHost = (PelveVikActivity) ctx7;
        } else {
            noShadowHost = null;
        }
        if (noShadowHost != null) {
            noShadowHost._$_findCachedViewById(R.id.noShadowImagePrev);
        }

        // Magic
        FragmentActivity ctx8 = getActivity();
        PelveVikActivity magicHost;
        if (ctx8 instanceof PelveVikActivity) {
            magicHost = (PelveVikActivity) ctx8;
        } else {
            magicHost = null;
        }
        ImageView magicImageView = magicHost != null ? (ImageView) magicHost._$_findCachedViewById(R.id.magicImagePrev) : null;
        this.magicPreview = magicImageView;

        // Fetch current index
        FragmentActivity ctx9 = getActivity();
        PelveVikActivity viewerActivity;
        if (ctx9 instanceof PelveVikActivity) {
            viewerActivity = (PelveVikActivity) ctx9;
        } else {
            viewerActivity = null;
        }
        // The host pager's current page wins over this fragment's own position; for example, if
        // this fragment holds page 1 while the pager shows page 2, the thumbnails show page 2.
        int selectedIndex = viewerActivity != null ? viewerActivity.getViewPager().getCurrentItem() : getPosition();

        Uri uriHolder = lastUri;
        Uri resUri;
        // If the index is out of range or the page URI cannot be parsed, the previous lastUri is
        // kept.
        try {
            resUri = Uri.parse(((PageImage) PageRegistry.pages.get(selectedIndex)).croppedImg);
        } catch (Throwable e) {
            resUri = uriHolder;
        }
        lastUri = resUri;

        // Load each preview input
        ImageView currOrigPreview = this.origPreview;
        if (currOrigPreview != null) {
            // Clipping confines each thumbnail's image to the view's outline.
            currOrigPreview.setClipToOutline(true);
            loadInto(currOrigPreview, origTransform);
        }
        ImageView currLightenPreview = this.lightenPreview;
        if (currLightenPreview != null) {
            currLightenPreview.setClipToOutline(true);
            loadInto(currLightenPreview, lightenTransform);
        }
        ImageView currMagicPreview = this.magicPreview;
        if (currMagicPreview != null) {
            currMagicPreview.setClipToOutline(true);
            loadInto(currMagicPreview, magicTransform);
        }
        ImageView currPolishPreview = this.polishPreview;
        if (currPolishPreview != null) {
            currPolishPreview.setClipToOutline(true);
            loadInto(currPolishPreview, polishTransform);
        }
        ImageView currGreyPreview = this.greyPreview;
        if (currGreyPreview != null) {
            currGreyPreview.setClipToOutline(true);
            loadInto(currGreyPreview, greyTransform);
        }
        ImageView currBAndWPreview = this.bAndWPreview;
        if (currBAndWPreview != null) {
            currBAndWPreview.setClipToOutline(true);
            loadInto(currBAndWPreview, bAndWTransform);
        }
    }

    // Clears any pending load on the view, then loads the current image with the given transformation
    public final void loadInto(ImageView view, BitmapTransformation transform) {
        view.toString();
        Objects.toString(transform);
        Logger2.log();

        com.bumptech.glide.RequestManager imgTarget = com.bumptech.glide.Glide.with(requireActivity());
        // Clearing first cancels any pending request for this view, so a late result from an
        // earlier load cannot replace the new image.
        imgTarget.clear(view);

        com.bumptech.glide.RequestBuilder req = com.bumptech.glide.Glide.with(requireActivity()).load(lastUri)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

        // A null transform loads the image with no transformation at all.
        if (transform != null) {
            // The main preview gets only its filter, while thumbnails get the filter followed by
            // CenterInside, applied in that order.
            if (view == (ImageView) _$_findCachedViewById(R.id.prevImage)) {
                req.transform(transform);
            } else {
                req.transform(transform, origTransform);
            }
        }

        req.into(view);
    }

    @Override
    public void onCreate(Bundle s) {
        super.onCreate(s);
        Logger2.log();
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
        View outView;
        Logger2.log();

        // The container is passed for layout parameters only; the fragment manager attaches the
        // view.
        outView = i.inflate(R.layout.fragment_preview_group2, c, false);
        return outView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached main preview so the next view hierarchy is looked up fresh.
        cachedViews.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPosition();
        Logger2.log();
        // onResume rebinds only the thumbnails; the main preview is reloaded through onViewCreated
        // or loadCurrentPage.
        bindPreviewViews();
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        Log.e("", "robinsss    onViewcreated");

        Runtime rt = Runtime.getRuntime();
        // Requests a garbage collection before openImage may decode and crop large bitmaps; the
        // runtime treats this only as a hint.
        rt.gc();

        // This runs after the view exists, so the prevImage lookup inside openImage can succeed.
        openImage();
    }

}
