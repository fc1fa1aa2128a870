/*
 * Zero-argument action whose meaning depends on kind, with three untyped slots cast to the types
 * each case expects. Kind 0 runs ad-related callbacks. Kind 1 and the default load a page's
 * cropped image as a bitmap with Glide into a BitmapTargetLoader, for the batch-edit and viewer
 * activities. Kind 2 flips auto crop and posts two crop view updates, and kind 3 opens a delete
 * bottom sheet for a document. getValue runs perform for every kind and returns Unit. Objects of
 * the wrong types for the kind fail with ClassCastException when perform runs.
 */
package app.pdfimport;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.batch.work.BitmapTargetLoader;
import app.callbacks.ActionCallback;
import app.crop.CropFragment;
import app.crop.CropViewUpdater;
import app.docs.PageImage;
import app.functions.ValueSupplier;
import ti.DocumentItem;
import app.ui.documents.DocumentCallbacks;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bradetro.line.adsmanager.ADUnitPlacements;
import com.bradetro.line.adsmanager.ADUnitType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;


import kotlin.jvm.internal.Lambda;

import logging.Logger2;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

import kotlin.Unit;

import com.bumptech.glide.request.BaseRequestOptions;

public final class UiActionRunner extends Lambda<Object> implements ValueSupplier {
    public final int kind;
    /**
     * Slots per kind: 0 takes ad unit type, delegate and optional callback; 1 and the default take
     * activity, page and activity; 2 takes fragment, Boolean and cropping activity; 3 takes view,
     * document and callbacks.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public UiActionRunner(final Object first, final Object second, final Object third, final int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void perform() {
        switch (kind) {
            case 0: {
                final ADUnitType adUnitType = (ADUnitType)first;
                // The splash callback runs only for the splash interstitial, while the callback in
                // third runs for every ad type.
                if (adUnitType == ADUnitPlacements.INTER_SPLASH_AD) {
                    final ValueSupplier splashCallback = ((AppDelegate)second).splashCallback;
                    if (splashCallback != null) {
                        splashCallback.getValue();
                    }
                }
                if (adUnitType == ADUnitPlacements.INTER_SCAN_COMPLETE_AD) {
                    ((AppDelegate)second).getClass();
                }
                final ValueSupplier callback = (ValueSupplier)third;
                if (callback != null) {
                    callback.getValue();
                }
                return;
            }
            case 1: {
                final RequestBuilder request = Glide.with((BatchEditActivity)first).asBitmap();
                final PageImage page = (PageImage)second;
                // DiskCacheStrategy.ALL caches both the source and the transformed result; the
                // viewer branch below sets no strategy and gets Glide's default.
                final BaseRequestOptions options = (RequestBuilder)request.load(Uri.parse(page.croppedImg)).diskCacheStrategy(DiskCacheStrategy.ALL);
                final BatchEditActivity activity = (BatchEditActivity)third;
                final RequestBuilder listener = (RequestBuilder)options.transform(activity.noShadowFilter);
                listener.into(new BitmapTargetLoader(page, activity, 0));
                return;
            }
            case 2: {
                final CropFragment cropFragment = (CropFragment)first;
                // The flag becomes the opposite of the passed Boolean; a null second throws
                // NullPointerException when unboxed.
                cropFragment.autoCropSelected = !(Boolean)second;
                final Activity activity = (CroppingActivity)third;
                // runOnUiThread runs the updater at once when already on the UI thread and queues
                // it otherwise, so whether it sees skipNextCrop cleared depends on the calling
                // thread.
                activity.runOnUiThread(new CropViewUpdater(cropFragment, 3));
                cropFragment.skipNextCrop = false;
                Logger2.log();
                activity.runOnUiThread(new CropViewUpdater(cropFragment, 4));
                return;
            }
            case 3: {
                final Context context = ((View)first).getContext();
                ig_2.m(context, "this.context");
                // Only the ActionCallback is supplied, with kind 3 and the document and callbacks;
                // the nulls and 63 go to the $default variant.
                HelperKt.showDeleteBottomSheet$default(context, null, null, null, null, new ActionCallback((DocumentItem)second, 3, (DocumentCallbacks)third), 63);
                return;
            }
            default: {
                final RequestBuilder request = Glide.with((PelveVikActivity)first).asBitmap();
                final PageImage page = (PageImage)second;
                final BaseRequestOptions options = request.load(Uri.parse(page.croppedImg));
                final PelveVikActivity activity = (PelveVikActivity)third;
                final RequestBuilder listener = (RequestBuilder)options.transform(activity.getNoShadowFilter());
                listener.into(new BitmapTargetLoader(page, activity, 1));
                return;
            }
        }
    }

    @Override
    public final Object getValue() {
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
