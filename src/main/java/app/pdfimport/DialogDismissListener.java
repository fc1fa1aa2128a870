package app.pdfimport;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import a8.g_2;
import app.actions.HistoryFragment;
import app.util.aa_2;
import h.o0_2;
import app.coroutine.t0_2;
import app.navigation.xg_2;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;
import ui.Logger2;
import app.functions.a_2;
import app.functions.l_2;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Dismiss listener whose behaviour depends on kind. target and extra are cast differently in each
 * case, so the constructor arguments must have the types that case expects, or a
 * ClassCastException is thrown on dismiss.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object extra;
    public final Object target;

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
                l_2 onComplete = (l_2) obj;
                o0_2 bottomSheetDialog = (g_2) obj2;
                ig_2.n(onComplete, "$onComplete");
                ig_2.n(bottomSheetDialog, "$bottomSheetDialog");
                // Reports whether the auto-crop radio button was checked at the moment the sheet
                // closed.
                onComplete.j(((RadioButton) bottomSheetDialog.findViewById(R.id.radio_btn_auto_crop)).isChecked());
                Logger2.log();
                return;
            case 1:
                t0_2 thread = (t0_2) obj;
                a_2 supplier = (a_2) obj2;
                ig_2.n(thread, "$thread");
                ig_2.n(supplier, "$a");
                // The shared counter is reset to 0 before thread.d(null) and the supplier run.
                FilterActivity.counter.f(0);
                thread.d(null);
                supplier.d();
                return;
            case 2:
                BooleanRef isFromCancel = (BooleanRef) obj;
                HistoryFragment historyFragment = (HistoryFragment) obj2;
                // Case 2 and the default case act only when element of the BooleanRef is false.
                // Otherwise the dismissal does nothing here.
                if (!isFromCancel.element) {
                    Application application = AppDelegate.application;
                    aa_2.b(xg_2.G(), false);
                    historyFragment.getItemViewModel().apply(-5, null);
                    ActionHolder.entries.clear();
                }
                return;
            default:
                BooleanRef isFromCancel2 = (BooleanRef) obj;
                a_2 supplier2 = (a_2) obj2;
                int defaultFlag = SignActivity.DEFAULT_FLAG;
                ig_2.n(isFromCancel2, "$isFromCancel");
                ig_2.n(supplier2, "$a");
                if (!isFromCancel2.element) {
                    supplier2.d();
                    return;
                }
                return;
        }
    }
}
