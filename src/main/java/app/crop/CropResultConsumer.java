/*
 * Main-thread handlers for the Boolean results of the crop screen's background tasks. The value is
 * never read; only the kind decides what happens. Kind 0 reattaches the owner's stored click
 * listeners. Kind 1 follows a rotation by scheduling BitmapRotateTask kind 2 with consumer kind 3.
 * Kinds 2 and 3 post a CropViewUpdater (kind 1 or 2) to the crop image view. Together these form
 * the tail of the rotate chain: rotate, cache a copy, then set up the crop view again.
 */
package app.crop;

import android.view.View;
import android.widget.Toast;

import callbacks.ResultListener;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;

import mainthread.MainThreadSchedulers;

import me.pqpo.smartcropperlib.view.CropImageView;

import pdf.scanner.docscanner.scannerapp.free.R;

import kotlin.Unit;
import results.ResultUtils;

public final class CropResultConsumer implements ResultListener {
    public final int kind;
    public final CropFragment owner;

    public CropResultConsumer(CropFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onError(Object obj) {
        int kind = this.kind;
        CropFragment owner = this.owner;
        switch (kind) {
            case 0:
                {
                    Boolean value = (Boolean) obj;
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    try {
                        View view = owner.placeholderView;
                        if (view != null) {
                            // Each view gets back the listener the owner holds for it. A missing
                            // view is skipped rather than failing, and a thrown error is caught
                            // here.
                            view.setOnClickListener(owner.placeholderClickListener);
                        }
                        View view2 = owner.rotateView;
                        if (view2 != null) {
                            view2.setOnClickListener(owner.rotateClickListener);
                        }
                        View view3 = owner.autoCropView;
                        if (view3 != null) {
                            view3.setOnClickListener(owner.autoCropClickListener);
                        }
                    } catch (Throwable error) {
                        ig_2.v(error);
                    }
                    return;
                }
            case 1:
                {
                    Boolean value = (Boolean) obj;
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    Object outcome;
                    try {
                        Single task = Single.fromCallable(new BitmapRotateTask(owner, 2));
                        ExecutorService executorService = owner.getExecutorService();
                        Scheduler scheduler = Schedulers.io();
                        Single subscribeOnSource = task.subscribeOn(Schedulers.from(executorService)).observeOn(MainThreadSchedulers.mainThread());
                        // Success moves on to consumer kind 3. A failure inside the task shows a
                        // short toast on the main thread.
                        Disposable observer = subscribeOnSource.subscribe(new CropResultConsumer(owner, 3), error -> Toast.makeText(owner.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show());
                        CompositeDisposable disposables = owner.getDisposables();
                        if (disposables != null) {
                            disposables.add(observer);
                        }
                        outcome = Unit.INSTANCE;
                    } catch (Throwable error) {
                        outcome = ig_2.v(error);
                    }
                    // The toast appears only when building or subscribing the pipeline threw.
                    // Otherwise the outcome is Unit.INSTANCE.
                    if (ResultUtils.exceptionOrNull(outcome) != null) {
                        Toast.makeText(owner.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 2:
                {
                    Boolean value = (Boolean) obj;
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    try {
                        // A missing crop view skips the update, and lookup errors are caught.
                        CropImageView contentView = (CropImageView) owner._$_findCachedViewById(R.id.iv_crop);
                        if (contentView != null) {
                            // Posting to the view defers the update until the view's queue runs
                            // it. Updater kind 1 clears the vertices, marks the page selected and
                            // rebuilds the crop view.
                            contentView.post(new CropViewUpdater(owner, 1));
                        }
                    } catch (Throwable error) {
                        ig_2.v(error);
                    }
                    return;
                }
            default:
                {
                    Boolean value = (Boolean) obj;
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    try {
                        CropImageView contentView = (CropImageView) owner._$_findCachedViewById(R.id.iv_crop);
                        if (contentView != null) {
                            // Updater kind 2 only calls setupCropView, so after a rotation the
                            // view is rebuilt from the rotated bitmap without resetting page
                            // state.
                            contentView.post(new CropViewUpdater(owner, 2));
                        }
                    } catch (Throwable error) {
                        ig_2.v(error);
                    }
                    return;
                }
        }
    }
}
