package app.crop;

import analytics.AnalyticsEvent;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import background.BackgroundSchedulers;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.docs.PageImage;

import executing.ExecutorTaskScheduler;

import app.base.ui.SwitchingCallback;

import java.util.concurrent.ExecutorService;

import mainthread.MainThreadSchedulers;

import observers.ConsumerObserver;

import pdf.scanner.docscanner.scannerapp.free.R;

import scheduling.TaskScheduler;

import sources.CallableSource;
import sources.MapSource;
import sources.SubscribeOnSource;

import app.support.AppBridge;

import tracking.Logger2;

import app.util.DefaultHolders;
import util.Task;

/**
 * Click listener for the crop screen. Kind 0 toggles auto crop, and every other kind rotates the
 * cropped bitmap.
 */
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
        AppBridge sharedHelper = DefaultHolders.sharedHelper;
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
                            // The selection is flipped first, and the label then follows the new
                            // state: selected shows auto, unselected shows no_crop.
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
                    // The analytics event is logged even if the toggle above threw.
                    AnalyticsEvent event = Logger2.event("ImageCropActivity_Event");
                    Object[] args = new Object[0];
                    event.getClass();
                    AnalyticsEvent.log(args);
                    PageImage currentImage = owner.currentImage;
                    if (currentImage != null) {
                        // The cropped bitmap is replaced by a mutable copy of the original, which
                        // discards earlier rotations. A null original leaves croppedBitmap null.
                        Bitmap bitmap = currentImage.originalBitmap;
                        Bitmap copy;
                        if (bitmap != null) {
                            Bitmap.Config config = bitmap.getConfig();
                            ig_2.k(config);
                            copy = bitmap.copy(config, true);
                        } else {
                            copy = null;
                        }
                        currentImage.croppedBitmap = copy;
                    }
                    // This task does no work. Its completion reaches CropResultConsumer kind 2,
                    // which posts CropViewUpdater kind 1 to clear the vertices and rebuild the
                    // view around the fresh copy.
                    Task task = new CallableSource(new EmptyResultCallable(0));
                    ExecutorService executorService = owner.getExecutorService();
                    TaskScheduler scheduler = BackgroundSchedulers.io;
                    Task subscribeOnSource = new SubscribeOnSource(task.observeOn(new ExecutorTaskScheduler(executorService)), MainThreadSchedulers.mainThread(), 0);
                    ConsumerObserver observer = new ConsumerObserver(new CropResultConsumer(owner, 2), sharedHelper);
                    subscribeOnSource.subscribe(observer);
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
                        // BitmapRotateTask kind 1 turns the bitmap by 270 degrees and clears the
                        // vertices. The result then reaches CropResultConsumer kind 1, which
                        // caches a copy and refreshes the view. The analytics event is logged
                        // before this, whether or not the rotation succeeds.
                        Task task = new CallableSource(new BitmapRotateTask(owner, 1));
                        ExecutorService executorService = owner.getExecutorService();
                        TaskScheduler scheduler = BackgroundSchedulers.io;
                        SubscribeOnSource subscribeOnSource = new SubscribeOnSource(task.observeOn(new ExecutorTaskScheduler(executorService)), MainThreadSchedulers.mainThread(), 0);
                        SubscribeOnSource switchedSource = new SubscribeOnSource(subscribeOnSource, new SwitchingCallback(2), 2);
                        Task mappedSource = new MapSource(switchedSource, new SwitchingCallback(3));
                        ConsumerObserver observer = new ConsumerObserver(new CropResultConsumer(owner, 1), sharedHelper);
                        mappedSource.subscribe(observer);
                        owner.getDisposables().add(observer);
                    } catch (Throwable error) {
                        ig_2.v(error);
                    }
                    return;
                }
        }
    }
}
