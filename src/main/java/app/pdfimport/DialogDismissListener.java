/*
 * Reacts to a dialog being dismissed in one of four ways chosen by kind, using target and extra
 * objects whose types depend on that kind. Kind 0 reads the auto-crop radio button from a bottom
 * sheet and passes its checked state to a callback. Kind 1 resets FilterActivity.counter, cancels
 * a coroutine Job and runs a callback. Kind 2 sets the unfinished flag to false, clears the
 * HistoryFragment view model's pages and empties ActionHolder.entries. Any other kind runs a
 * callback.
 */
package app.pdfimport;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.actions.HistoryFragment;
import app.util.PrefsUtils;
import androidx.appcompat.app.AppCompatDialog;
import kotlinx.coroutines.Job;
import app.navigation.xg_2;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;
import ui.Logger2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object extra;
    public final Object target;

    /**
     * obj becomes target and obj2 becomes extra, and the caller must pass them in the types the
     * chosen kind casts to, or onDismiss throws ClassCastException.
     */
    public DialogDismissListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.extra;
        switch (i) {
            case 0:
                Function1 onComplete = (Function1) obj;
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) obj2;
                ig_2.n(onComplete, "$onComplete");
                ig_2.n(bottomSheetDialog, "$bottomSheetDialog");
                // The radio button must be in the sheet's layout, because the result of
                // findViewById is used without a null check.
                onComplete.invoke(((RadioButton) bottomSheetDialog.findViewById(R.id.radio_btn_auto_crop)).isChecked());
                Logger2.log();
                return;
            case 1:
                Job thread = (Job) obj;
                Function0 supplier = (Function0) obj2;
                ig_2.n(thread, "$thread");
                ig_2.n(supplier, "$a");
                // The shared counter is reset to 0 before thread.cancel(null) and the supplier run.
                FilterActivity.counter.update(0);
                // cancel gets a null cause, so the Job is cancelled with a default
                // CancellationException.
                thread.cancel((java.util.concurrent.CancellationException) null);
                supplier.invoke();
                return;
            case 2:
                BooleanRef isFromCancel = (BooleanRef) obj;
                HistoryFragment historyFragment = (HistoryFragment) obj2;
                // Case 2 and the default case act only when element of the BooleanRef is false.
                // Otherwise the dismissal does nothing here.
                if (!isFromCancel.element) {
                    Application application = AppDelegate.application;
                    PrefsUtils.setUnfinishedFlag(xg_2.G(), false);
                    historyFragment.getItemViewModel().clearPages(-5, null);
                    // ActionHolder.entries is static, so clearing it empties it for every user of
                    // that class.
                    ActionHolder.entries.clear();
                }
                return;
            default:
                BooleanRef isFromCancel2 = (BooleanRef) obj;
                Function0 supplier2 = (Function0) obj2;
                int defaultFlag = SignActivity.DEFAULT_FLAG;
                ig_2.n(isFromCancel2, "$isFromCancel");
                ig_2.n(supplier2, "$a");
                if (!isFromCancel2.element) {
                    supplier2.invoke();
                    return;
                }
                return;
        }
    }
}
