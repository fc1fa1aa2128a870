/*
 * Handles clicks on the crop screen's auto-crop toggle (kind 0) and rotate button (any other
 * kind). Both paths log an analytics event and run a background task on the owner's executor. They
 * observe the result on the main thread and pass the Boolean to a CropResultConsumer. The
 * subscription is added to the owner's disposables. The toggle rebuilds the cropped bitmap from
 * the original and leads to a refreshed crop view, while the rotate path goes through
 * BitmapRotateTask kind 1 and further consumer steps.
 */
package app.crop;

import analytics.AnalyticsEvent;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.docs.PageImage;

import app.base.ui.SwitchingCallback;

import java.util.concurrent.ExecutorService;

import mainthread.MainThreadSchedulers;

import pdf.scanner.docscanner.scannerapp.free.R;

import tracking.Logger2;

public final class CropClickHandler implements View.OnClickListener {
    public final int kind;
    public final CropFragment owner;

    public CropClickHandler(CropFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextView autoView;
        int kind = this.kind;
        CropFragment owner = this.owner;
        switch (kind) {
            case 0:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    try {
                        autoView = owner.autoCropView;
                        if (autoView != null) {
                            // Selection flips on each tap, and the label follows the new state: a
                            // selected view shows the auto string, an unselected one the no-crop
                            // string. Failures here are caught, so the bitmap reset below still
                            // runs.
                            autoView.setSelected(!autoView.isSelected());
                            if (autoView.isSelected()) {
                                autoView.setText(owner.getString(R.string.auto));
                            } else {
                                autoView.setText(owner.getString(R.string.no_crop));
                            }
                        }
                    } catch (Throwable error) {
                        ig_2.v(error);
                    }
                    AnalyticsEvent event = Logger2.event("ImageCropActivity_Event");
                    Object[] args = new Object[0];
                    event.getClass();
                    AnalyticsEvent.log(args);
                    PageImage currentImage = owner.currentImage;
                    if (currentImage != null) {
                        Bitmap bitmap = currentImage.originalBitmap;
                        Bitmap copy;
                        if (bitmap != null) {
                            Bitmap.Config config = bitmap.getConfig();
                            ig_2.k(config);
                            // A mutable copy in the original's own config replaces the cropped
                            // bitmap, which undoes earlier rotations. With no original bitmap, the
                            // cropped bitmap becomes null.
                            copy = bitmap.copy(config, true);
                        } else {
                            copy = null;
                        }
                        currentImage.croppedBitmap = copy;
                    }
                    // The task does no work; it only moves the flow to the executor and back to
                    // the main thread. There, consumer kind 2 posts a crop-view update that clears
                    // vertices and rebuilds the view.
                    Single task = Single.fromCallable(new EmptyResultCallable(0));
                    ExecutorService executorService = owner.getExecutorService();
                    Scheduler scheduler = Schedulers.io();
                    Single subscribeOnSource = task.subscribeOn(Schedulers.from(executorService)).observeOn(MainThreadSchedulers.mainThread());
                    Disposable observer = subscribeOnSource.subscribe(new CropResultConsumer(owner, 2));
                    owner.getDisposables().add(observer);
                    return;
                }
            default:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    AnalyticsEvent event = Logger2.event("ImageCropActivity_Event");
                    Object[] args = new Object[0];
                    event.getClass();
                    AnalyticsEvent.log(args);
                    try {
                        // Rotation runs off the main thread, and consumer kind 1 then schedules
                        // the follow-up task. The two SwitchingCallback steps sit between the
                        // scheduling and the subscriber, and any exception while building the
                        // chain is caught.
                        Single task = Single.fromCallable(new BitmapRotateTask(owner, 1));
                        ExecutorService executorService = owner.getExecutorService();
                        Scheduler scheduler = Schedulers.io();
                        Single subscribeOnSource = task.subscribeOn(Schedulers.from(executorService)).observeOn(MainThreadSchedulers.mainThread());
                        Single switchedSource = subscribeOnSource.doOnError(new SwitchingCallback(2));
                        Single mappedSource = switchedSource.onErrorReturn(new SwitchingCallback(3));
                        Disposable observer = mappedSource.subscribe(new CropResultConsumer(owner, 1));
                        owner.getDisposables().add(observer);
                    } catch (Throwable error) {
                        ig_2.v(error);
                    }
                    return;
                }
        }
    }
}
