/*
 * Loads a signature thumbnail's image as a Bitmap through Glide, parsing the thumbnail's path as a
 * Uri. combine creates a copy bound to the supplied continuation and returns the bitmap that
 * invokeSuspend produces. The caller therefore receives the decoded image as the block's result,
 * and the whole load happens on the thread that calls combine.
 */
package app.signature2;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.functions.Combiner;


import app.docs.PageThumbnail;

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

import suspending.SuspendBlock;


public final class LoadSignatureBitmap extends SuspendBlock implements Combiner {
    public final SignActivity activity;
    public final PageThumbnail signature;

    public LoadSignatureBitmap(SignActivity signActivity, PageThumbnail signatureEntity, Continuation continuation) {
        super(2, continuation);
        this.activity = signActivity;
        this.signature = signatureEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same activity and thumbnail, so resuming under another continuation
        // loads the same image.
        return new LoadSignatureBitmap(this.activity, this.signature, continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        LoadSignatureBitmap task = (LoadSignatureBitmap) create(obj, (Continuation) obj2);
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Glide.with ties the request to the activity. Integer.MIN_VALUE for both dimensions below
        // asks Glide for the image at its original size.
        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(this.activity).asBitmap().load(Uri.parse(this.signature.path));
        // Blocks until the bitmap has been loaded
        com.bumptech.glide.request.FutureTarget<Bitmap> target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // get() holds the calling thread until loading finishes and throws if the load fails.
        return target.get();
    }
}
