/*
 * Handles taps on the cropping screen, with the kind given at construction selecting one of
 * fourteen branches on the shared CroppingActivity. Kinds 0 to 3 go back, ask to confirm deleting
 * the current page, open the camera for a retake, or run a BackgroundTask over PageRegistry.pages
 * off the main thread. The remaining kinds come in pairs that step the ViewPager2 forward or back
 * by one page. Each pair is bound to the next and previous buttons by a different CroppingRunnable
 * kind, and the pairs behave alike.
 */
package app.crop;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.base.ui.SwitchingCallback;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.PagerAnimatorListener;
import app.pdfimport.PageRegistry;
import app.background.BackgroundTask;
import util.AppContextUtils;
import mainthread.MainThreadSchedulers;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;

public final class CroppingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values of 13 and above, and negative values, all take the
     * default previous-page branch.
     */
    public final int kind;
    public final CroppingActivity activity;

    public CroppingClickListener(CroppingActivity croppingActivity, int kind) {
        this.kind = kind;
        this.activity = croppingActivity;
    }

    /**
     * Each branch reads the activity's pager and adapter at click time, not at construction, so a
     * listener bound early still sees later changes to them.
     */
    @Override
    public final void onClick(View view) {
        Integer currentItem = null;
        switch (this.kind) {
            case 0: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                // Kind 0 simply defers to the activity's own back handling.
                this.activity.onBackPressed();
                break;
            }
            case 1: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                // Kind 1 only opens the confirmation dialog; the deletion itself lives in
                // CroppingBooleanAction kind 2, which is handed to the helper here.
                HelperKt.showConfirmationDialog(this.activity, null, null, null, null, new CroppingBooleanAction(this.activity, 2), 63);
                break;
            }
            case 2: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                ViewPager2 pager = this.activity.viewPager;
                if (pager != null) {
                    CroppingActivity croppingActivity = this.activity;
                    int initialZero = CameraActivity.initialZero;
                    // A retake position, when set, wins over the pager's current item as the
                    // camera target. With no pager, the click does nothing at all.
                    Integer retakePosition = croppingActivity.getRetakePosition();
                    Intent intent = AppContextUtils.createCameraIntent(croppingActivity,
                            retakePosition != null ? retakePosition.intValue() : pager.getCurrentItem(), null,
                            croppingActivity.getCameraOrigin(), croppingActivity.getCameraMode(),
                            croppingActivity.getCameraGroup(), 4);
                    croppingActivity.cameraLauncher.launch(intent);
                    break;
                }
                break;
            }
            case 3: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                // The done button is made unclickable first, so repeated taps cannot start a
                // second task while one is running.
                AppCompatButton appCompatButton = (AppCompatButton) this.activity._$_findCachedViewById(R.id.cropDoneBtn);
                if (appCompatButton != null) {
                    appCompatButton.setClickable(false);
                }
                ArrayList pages = PageRegistry.pages;
                BackgroundTask task = new BackgroundTask(pages, 3, this.activity);
                // Single.fromCallable defers the work: BackgroundTask runs only once subscribed,
                // and then on a thread of the activity's executorService.
                Single single = Single.fromCallable(task);
                ExecutorService executorService = this.activity.executorService;
                // executorService must be set before this click. When it is null, control does not
                // continue, so nothing is subscribed.
                if (executorService == null) {
                    ig_2.t0("executorService");
                    throw null;
                }
                Scheduler scheduler = Schedulers.io();
                Single subscribedOn = single.subscribeOn(Schedulers.from(executorService));
                Scheduler mainThread = MainThreadSchedulers.mainThread();
                // Results move to the main thread before either callback sees them.
                Single observedOn = subscribedOn.observeOn(mainThread);
                CroppingResultCallback errorCallback = new CroppingResultCallback(this.activity, 3);
                // doOnError sits before onErrorReturn, so CroppingResultCallback kind 3 sees the
                // original throwable first. The SwitchingCallback fallback then replaces the error
                // with a value, which reaches the success consumer like a normal result.
                Single withErrorCallback = observedOn.doOnError(errorCallback);
                SwitchingCallback fallback = new SwitchingCallback(5);
                Single safeSingle = withErrorCallback.onErrorReturn(fallback);
                CroppingResultCallback successCallback = new CroppingResultCallback(this.activity, 4);
                // Subscribing is what starts the work. The returned Disposable is added to the
                // activity's CompositeDisposable so it can be disposed together with the
                // activity's other subscriptions.
                Disposable observer = safeSingle.subscribe(successCallback);
                CompositeDisposable compositeDisposable = this.activity.compositeDisposable;
                if (compositeDisposable == null) {
                    ig_2.t0("compositeDisposable");
                    throw null;
                }
                compositeDisposable.add(observer);
                break;
            }
            case 4: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                CropPagerAdapter crAdapter = this.activity.mAdapter;
                if (crAdapter != null) {
                    // lastIndex is the adapter count minus one, and the pager moves forward only
                    // while the current item is below it. With 4 pages (lastIndex 3), item 1 goes
                    // to 2 and item 3 stays put, so the next button never runs past the end.
                    int lastIndex = crAdapter.getItemCount() - 1;
                    ViewPager2 pager = this.activity.viewPager;
                    if (pager != null) {
                        // currentItem stays null when there is no pager, and the branch then does
                        // not reach setCurrentItem.
                        currentItem = Integer.valueOf(pager.getCurrentItem());
                    }
                    ig_2.k(currentItem);
                    if (lastIndex > currentItem.intValue()) {
                        ViewPager2 pager2 = this.activity.viewPager;
                        if (pager2 != null) {
                            Integer nextItem = pager2.getCurrentItem() + 1;
                            ig_2.k(nextItem);
                            pager2.setCurrentItem(nextItem.intValue());
                            break;
                        }
                    }
                } else {
                    // An unset mAdapter ends the click without moving the pager, instead of
                    // treating the page list as empty.
                    ig_2.t0("mAdapter");
                    throw null;
                }
                break;
            }
            case 5: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                ViewPager2 pager = this.activity.viewPager;
                if (pager != null) {
                    currentItem = Integer.valueOf(pager.getCurrentItem());
                }
                ig_2.k(currentItem);
                // Steps back one page only from item 1 or later, so item 0 is the floor: from 2
                // the pager moves to 1, and from 0 nothing happens.
                if (currentItem.intValue() > 0) {
                    ViewPager2 pager2 = this.activity.viewPager;
                    if (pager2 != null) {
                        Integer previousItem = pager2.getCurrentItem() - 1;
                        ig_2.k(previousItem);
                        pager2.setCurrentItem(previousItem.intValue());
                        break;
                    }
                }
                break;
            }
            // Next-page handler bound by CroppingRunnable kind 3; its bounds and steps match kind
            // 4.
            case 6: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "$this_runCatching");
                CropPagerAdapter crAdapter2 = this.activity.mAdapter;
                if (crAdapter2 != null) {
                    int lastIndex = crAdapter2.getItemCount() - 1;
                    ViewPager2 pager = this.activity.viewPager;
                    if (pager != null) {
                        currentItem = Integer.valueOf(pager.getCurrentItem());
                    }
                    ig_2.k(currentItem);
                    if (lastIndex > currentItem.intValue()) {
                        ViewPager2 pager2 = this.activity.viewPager;
                        if (pager2 != null) {
                            Integer nextItem = pager2.getCurrentItem() + 1;
                            ig_2.k(nextItem);
                            pager2.setCurrentItem(nextItem.intValue());
                            break;
                        }
                    }
                } else {
                    ig_2.t0("mAdapter");
                    throw null;
                }
                break;
            }
            // Previous-page partner of kind 6, also bound by CroppingRunnable kind 3; it has the
            // same floor of 0 as kind 5.
            case 7: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "$this_runCatching");
                ViewPager2 pager = this.activity.viewPager;
                if (pager != null) {
                    currentItem = Integer.valueOf(pager.getCurrentItem());
                }
                ig_2.k(currentItem);
                if (currentItem.intValue() > 0) {
                    ViewPager2 pager2 = this.activity.viewPager;
                    if (pager2 != null) {
                        Integer previousItem = pager2.getCurrentItem() - 1;
                        ig_2.k(previousItem);
                        pager2.setCurrentItem(previousItem.intValue());
                        break;
                    }
                }
                break;
            }
            // Bound with kind 9 by CroppingRunnable kind 4. CroppingRunnable kind 6 also posts
            // kind 4 when its animation set-up throws. It moves forward with the same lastIndex
            // bound as kind 4.
            case 8: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                CropPagerAdapter crAdapter3 = this.activity.mAdapter;
                if (crAdapter3 != null) {
                    int lastIndex = crAdapter3.getItemCount() - 1;
                    ViewPager2 pager = this.activity.viewPager;
                    if (pager != null) {
                        currentItem = Integer.valueOf(pager.getCurrentItem());
                    }
                    ig_2.k(currentItem);
                    if (lastIndex > currentItem.intValue()) {
                        ViewPager2 pager2 = this.activity.viewPager;
                        if (pager2 != null) {
                            Integer nextItem = pager2.getCurrentItem() + 1;
                            ig_2.k(nextItem);
                            pager2.setCurrentItem(nextItem.intValue());
                            break;
                        }
                    }
                } else {
                    ig_2.t0("mAdapter");
                    throw null;
                }
                break;
            }
            // Previous-page partner of kind 8, bound by the same CroppingRunnable kind.
            case 9: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                ViewPager2 pager = this.activity.viewPager;
                if (pager != null) {
                    currentItem = Integer.valueOf(pager.getCurrentItem());
                }
                ig_2.k(currentItem);
                if (currentItem.intValue() > 0) {
                    ViewPager2 pager2 = this.activity.viewPager;
                    if (pager2 != null) {
                        Integer previousItem = pager2.getCurrentItem() - 1;
                        ig_2.k(previousItem);
                        pager2.setCurrentItem(previousItem.intValue());
                        break;
                    }
                }
                break;
            }
            // Bound with kind 11 by CroppingRunnable kind 5; it is a forward step with the same
            // lastIndex bound.
            case 10: {
                int companionValue = PagerAnimatorListener.companionValue;
                ig_2.n(this.activity, "this$0");
                CropPagerAdapter crAdapter4 = this.activity.mAdapter;
                if (crAdapter4 != null) {
                    int lastIndex = crAdapter4.getItemCount() - 1;
                    ViewPager2 pager = this.activity.viewPager;
                    if (pager != null) {
                        currentItem = Integer.valueOf(pager.getCurrentItem());
                    }
                    ig_2.k(currentItem);
                    if (lastIndex > currentItem.intValue()) {
                        ViewPager2 pager2 = this.activity.viewPager;
                        if (pager2 != null) {
                            Integer nextItem = pager2.getCurrentItem() + 1;
                            ig_2.k(nextItem);
                            pager2.setCurrentItem(nextItem.intValue());
                            break;
                        }
                    }
                } else {
                    ig_2.t0("mAdapter");
                    throw null;
                }
                break;
            }
            // Previous-page partner of kind 10, which stops at item 0.
            case 11: {
                int companionValue = PagerAnimatorListener.companionValue;
                ig_2.n(this.activity, "this$0");
                ViewPager2 pager = this.activity.viewPager;
                if (pager != null) {
                    currentItem = Integer.valueOf(pager.getCurrentItem());
                }
                ig_2.k(currentItem);
                if (currentItem.intValue() > 0) {
                    ViewPager2 pager2 = this.activity.viewPager;
                    if (pager2 != null) {
                        Integer previousItem = pager2.getCurrentItem() - 1;
                        ig_2.k(previousItem);
                        pager2.setCurrentItem(previousItem.intValue());
                        break;
                    }
                }
                break;
            }
            // Bound with kind 13 by CroppingRunnable's default branch, which kind 6 posts when
            // there is no pager.
            case 12: {
                ig_2.n(this.activity, "$this_run");
                CropPagerAdapter crAdapter5 = this.activity.mAdapter;
                if (crAdapter5 != null) {
                    int lastIndex = crAdapter5.getItemCount() - 1;
                    ViewPager2 pager = this.activity.viewPager;
                    if (pager != null) {
                        currentItem = Integer.valueOf(pager.getCurrentItem());
                    }
                    ig_2.k(currentItem);
                    if (lastIndex > currentItem.intValue()) {
                        ViewPager2 pager2 = this.activity.viewPager;
                        if (pager2 != null) {
                            Integer nextItem = pager2.getCurrentItem() + 1;
                            ig_2.k(nextItem);
                            pager2.setCurrentItem(nextItem.intValue());
                            break;
                        }
                    }
                } else {
                    ig_2.t0("mAdapter");
                    throw null;
                }
                break;
            }
            // Any kind not matched above, including 13, steps back one page with the same floor of
            // 0.
            default: {
                ig_2.n(this.activity, "$this_run");
                ViewPager2 pager = this.activity.viewPager;
                if (pager != null) {
                    currentItem = Integer.valueOf(pager.getCurrentItem());
                }
                ig_2.k(currentItem);
                if (currentItem.intValue() > 0) {
                    ViewPager2 pager2 = this.activity.viewPager;
                    if (pager2 != null) {
                        Integer previousItem = pager2.getCurrentItem() - 1;
                        ig_2.k(previousItem);
                        pager2.setCurrentItem(previousItem.intValue());
                        break;
                    }
                }
                break;
            }
        }
    }
}
