/*
 * Serves three callback roles for the cropping screen, with kind choosing the branch inside each.
 * As an activity-result callback, kind 0 rebuilds the pager fragment at the current item after a
 * successful return, and any other kind opens MainActivity on success. As an RxJava Consumer, kind
 * 3 takes the background task's error and any other kind its result; both only change whether the
 * done button is clickable. As a toolbar listener, it opens a delete confirmation carrying
 * CroppingBooleanAction kind 1.
 */
package app.crop;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.Objects;

import ui.Logger2;
import util.AppContextUtils;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import io.reactivex.rxjava3.functions.Consumer;

public final class CroppingResultCallback implements ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener, Consumer<Object> {
    public final int kind;
    public final CroppingActivity activity;

    public CroppingResultCallback(CroppingActivity croppingActivity, int kind) {
        this.kind = kind;
        this.activity = croppingActivity;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        int kind = this.kind;
        CroppingActivity croppingActivity = this.activity;
        switch (kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(croppingActivity, "this$0");
                ig_2.n(activityResult, "result");
                Logger2.log();
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, only logs and
                // leaves the page as it was.
                if (activityResult.getResultCode() == -1) {
                    ViewPager2 pager = croppingActivity.viewPager;
                    ig_2.k(pager);
                    int currentItem = pager.getCurrentItem();
                    Logger2.log();
                    CropPagerAdapter crAdapter = croppingActivity.mAdapter;
                    if (crAdapter == null) {
                        ig_2.t0("mAdapter");
                        throw null;
                    }
                    try {
                        // The fragment at the pager's current index is replaced by a fresh one
                        // from newPositionFragment, and notifyItemChanged redraws only that
                        // position. Any throwable here, such as an index outside the fragment
                        // list, is caught and passed to ig_2.v, so the callback does not fail.
                        ArrayList fragments = crAdapter.fragments;
                        int companionValue = CropFragment.companionValue;
                        fragments.set(currentItem, AppContextUtils.newPositionFragment(currentItem));
                        crAdapter.notifyItemChanged(currentItem);
                    } catch (Throwable throwable) {
                        ig_2.v(throwable);
                    }
                } else {
                    Logger2.log();
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(croppingActivity, "this$0");
                ig_2.n(activityResult, "result");
                int resultCode = activityResult.getResultCode();
                Log.e("", "Return from Filter Launcher        " + resultCode);
                // Only RESULT_OK opens MainActivity; every other code just logs.
                if (resultCode == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        intent.getIntExtra("newOcrResult", -1);
                    }
                    Logger2.log();
                    Intent intent2 = new Intent(croppingActivity, MainActivity.class);
                    // 536870912 is FLAG_ACTIVITY_SINGLE_TOP and 67108864 is
                    // FLAG_ACTIVITY_CLEAR_TOP. Together they reuse a MainActivity already in the
                    // task and close the activities stacked above it, instead of pushing a new
                    // copy.
                    intent2.addFlags(536870912);
                    intent2.addFlags(67108864);
                    croppingActivity.startActivity(intent2);
                } else {
                    Logger2.log();
                }
                return;
            }
        }
    }

    /**
     * Kind 3 receives the Throwable from doOnError and makes the done button clickable again.
     * Every other kind receives the task's result and makes it unclickable. Because onErrorReturn
     * follows doOnError in the click chain, a failure reaches both branches, in that order.
     */
    @Override // Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        CroppingActivity cropActivity = this.activity;
        switch (kind) {
            case 3: {
                Throwable throwable = (Throwable) obj;
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(cropActivity, "this$0");
                Objects.toString(throwable);
                Logger2.log();
                AppCompatButton appCompatButton = (AppCompatButton) cropActivity._$_findCachedViewById(R.id.cropDoneBtn);
                if (appCompatButton != null) {
                    appCompatButton.setClickable(true);
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                boolean companionFlag = CroppingActivity.companionFlag;
                ig_2.n(cropActivity, "this$0");
                AppCompatButton appCompatButton2 = (AppCompatButton) cropActivity._$_findCachedViewById(R.id.cropDoneBtn);
                if (appCompatButton2 != null) {
                    appCompatButton2.setClickable(false);
                }
                return;
            }
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean companionFlag = CroppingActivity.companionFlag;
        CroppingActivity croppingActivity = this.activity;
        ig_2.n(croppingActivity, "this$0");
        // Returns true for every item, so the click counts as handled, but only crop_delete_menu
        // opens the confirmation dialog.
        if (menuItem.getItemId() == R.id.crop_delete_menu) {
            Logger2.log();
            HelperKt.showConfirmationDialog(croppingActivity, null, null, null, null, new CroppingBooleanAction(croppingActivity, 1), 63);
        }
        return true;
    }
}
