/*
 * Runs UI set-up steps for the cropping screen, with kind choosing the step; some kinds are posted
 * through runOnUiThread or a Handler. Kinds 0, 3, 4, 5 and the default branch bind the next and
 * previous page buttons to a matching pair of CroppingClickListener kinds. Kinds 1 and 2 write the
 * 1-based current page number into the page label. Kind 6 plays the pager hint animation and falls
 * back to a button-binding kind when the pager is missing or the animation set-up throws.
 */
package app.crop;

import android.animation.ValueAnimator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.animation.AnimationUpdateListener;
import listeners.PagerAnimatorListener;
import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import kotlin.Unit;

public final class CroppingRunnable implements Runnable {
    public final int kind;
    public final CroppingActivity activity;

    public CroppingRunnable(CroppingActivity croppingActivity, int kind) {
        this.kind = kind;
        this.activity = croppingActivity;
    }

    /**
     * Each branch looks its views up through the activity's cached finder at run time. A missing
     * button is skipped on its own, so binding the next button does not depend on the previous
     * button existing.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        switch (this.kind) {
            case 0: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                ImageButton imageButton = (ImageButton) this.activity._$_findCachedViewById(R.id.groupNextBtn);
                if (imageButton != null) {
                    // CroppingClickListener kinds 4 and 5 form the forward and back pair; the
                    // other binding branches differ only in which pair they install.
                    imageButton.setOnClickListener(new CroppingClickListener(this.activity, 4));
                }
                ImageButton imageButton2 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupPrevBtn);
                if (imageButton2 != null) {
                    imageButton2.setOnClickListener(new CroppingClickListener(this.activity, 5));
                    return;
                }
                return;
            }
            case 1: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.groupCurrentPageNumTV);
                ViewPager2 pager = this.activity.viewPager;
                // getCurrentItem is 0-based and the label is 1-based: item 0 shows 1 and item 4
                // shows 5. Without a pager, the ternary yields a null Integer and String.valueOf
                // prints "null".
                textView.setText(String.valueOf(pager != null ? Integer.valueOf(pager.getCurrentItem() + 1) : null));
                return;
            }
            case 2: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                // Same label update as kind 1, skipped when the label view is absent.
                TextView textView2 = (TextView) this.activity._$_findCachedViewById(R.id.groupCurrentPageNumTV);
                if (textView2 != null) {
                    ViewPager2 pager = this.activity.viewPager;
                    textView2.setText(String.valueOf(pager != null ? Integer.valueOf(pager.getCurrentItem() + 1) : null));
                    return;
                }
                return;
            }
            case 3: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                // Of the binding branches, only this one wraps its work in try. A throwable is
                // caught and passed to ig_2.v instead of reaching whoever posted the runnable.
                try {
                    ImageButton imageButton3 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupNextBtn);
                    if (imageButton3 != null) {
                        // Installs pair 6 and 7.
                        imageButton3.setOnClickListener(new CroppingClickListener(this.activity, 6));
                    }
                    ImageButton imageButton4 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupPrevBtn);
                    if (imageButton4 != null) {
                        imageButton4.setOnClickListener(new CroppingClickListener(this.activity, 7));
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    ig_2.v(throwable);
                    return;
                }
            }
            case 4: {
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(this.activity, "this$0");
                ImageButton imageButton5 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupNextBtn);
                if (imageButton5 != null) {
                    // Installs pair 8 and 9. This is also the branch kind 6 posts when its
                    // animation set-up throws.
                    imageButton5.setOnClickListener(new CroppingClickListener(this.activity, 8));
                }
                ImageButton imageButton6 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupPrevBtn);
                if (imageButton6 != null) {
                    imageButton6.setOnClickListener(new CroppingClickListener(this.activity, 9));
                    return;
                }
                return;
            }
            case 5: {
                int companionValue = PagerAnimatorListener.companionValue;
                ig_2.n(this.activity, "this$0");
                ImageButton imageButton7 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupNextBtn);
                if (imageButton7 != null) {
                    // Installs pair 10 and 11.
                    imageButton7.setOnClickListener(new CroppingClickListener(this.activity, 10));
                }
                ImageButton imageButton8 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupPrevBtn);
                if (imageButton8 != null) {
                    imageButton8.setOnClickListener(new CroppingClickListener(this.activity, 11));
                    return;
                }
                return;
            }
            case 6: {
                ig_2.n(this.activity, "$this_run");
                ViewPager2 pager = this.activity.viewPager;
                if (pager != null) {
                    // pagerAnimator lives on the activity and is reused between runs, so its old
                    // listeners are removed before new ones are added; otherwise each run would
                    // stack another update and end listener. A run that finds it already playing
                    // leaves it untouched rather than restarting it.
                    ValueAnimator animator = this.activity.pagerAnimator;
                    // Plays the pager hint animation unless it is already running
                    try {
                        if (!animator.isRunning()) {
                            animator.removeAllUpdateListeners();
                            animator.removeAllListeners();
                            // The animation goes from 0 to -20 over 1200 ms. Repeat count 1 with
                            // REVERSE plays it back to 0, about 2400 ms in all.
                            animator.setIntValues(0, -20);
                            animator.setDuration(1200);
                            animator.setRepeatCount(1);
                            animator.setRepeatMode(ValueAnimator.REVERSE);
                            animator.addUpdateListener(new AnimationUpdateListener(this.activity, 2, pager));
                            animator.addListener(new PagerAnimatorListener(this.activity, pager));
                            animator.start();
                        }
                    } catch (Throwable throwable) {
                        // Any throwable from the set-up, including one from a null pagerAnimator,
                        // is logged, and the page buttons are then bound through kind 4 on the UI
                        // thread instead.
                        throwable.getMessage();
                        Logger2.log();
                        this.activity.runOnUiThread(new CroppingRunnable(this.activity, 4));
                    }
                    Logger2.log();
                    // obj only records whether a pager existed: Unit when it did, null when not.
                    // Only null leads to the fallback below.
                    obj = Unit.INSTANCE;
                } else {
                    obj = null;
                }
                if (obj == null) {
                    // With no pager, the default branch (kind 7) binds the buttons on the UI
                    // thread.
                    this.activity.runOnUiThread(new CroppingRunnable(this.activity, 7));
                    return;
                }
                return;
            }
            default: {
                ig_2.n(this.activity, "$this_run");
                ImageButton imageButton9 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupNextBtn);
                if (imageButton9 != null) {
                    // Installs pair 12 and 13, used when kind 6 finds no pager.
                    imageButton9.setOnClickListener(new CroppingClickListener(this.activity, 12));
                }
                ImageButton imageButton10 = (ImageButton) this.activity._$_findCachedViewById(R.id.groupPrevBtn);
                if (imageButton10 != null) {
                    imageButton10.setOnClickListener(new CroppingClickListener(this.activity, 13));
                    return;
                }
                return;
            }
        }
    }
}
