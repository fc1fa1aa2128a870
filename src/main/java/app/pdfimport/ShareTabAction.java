/*
 * Zero-argument action with two behaviours chosen by the constructor, with fields typed Object
 * because each mode stores different kinds in them. Mode 0 reads the selected tab of tabLayShareAs
 * in a bottom sheet. It passes the shared resultHolder value to the first Mapper when tab 0 is
 * selected, and otherwise to the fallback Mapper. Mode 1 dismisses a loading dialog, runs an
 * optional ValueSupplier and then sets AppDelegate.AdmobShowInterstitialAd to null.
 */
package app.pdfimport;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import kotlin.Unit;
import app.functions.Mapper;
import app.functions.ValueSupplier;
import android.app.Dialog;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;

public final class ShareTabAction extends Lambda<Object> implements ValueSupplier {
    public final int mode;
    /**
     * Mode 0: the BottomSheetDialog; mode 1: an optional ValueSupplier run after dismissing.
     */
    public final Object state;
    public final Object callback;
    /**
     * Read when perform runs, not when the action is built, so a value placed in it later is the
     * one passed on.
     */
    public final ObjectRef resultHolder;
    public final Object fallbackCallback;

    public ShareTabAction(BottomSheetDialog sheetDialog,
                       Mapper callback, ObjectRef resultHolder,
                       Mapper fallbackCallback) {
        super(0);
        this.mode = 0;
        this.state = sheetDialog;
        this.callback = callback;
        this.resultHolder = resultHolder;
        this.fallbackCallback = fallbackCallback;
    }

    public final void perform() {
        switch (mode) {
            case 0: {
                TabLayout tabLayout = (TabLayout) ((BottomSheetDialog) state).findViewById(R.id.tabLayShareAs);
                boolean userSelectedFirst;
                // A missing tab layout counts as not the first tab, so the fallback callback runs.
                if ((tabLayout != null) && (tabLayout.getSelectedTabPosition() == 0)) {
                    userSelectedFirst = true;
                } else {
                    userSelectedFirst = false;
                }

                if (userSelectedFirst) {
                    // First tab selected: run the first callback
                    ((Mapper) callback).apply(resultHolder.element);
                } else {
                    // Otherwise run the fallback callback
                    ((Mapper) fallbackCallback).apply(resultHolder.element);
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.fallbackCallback;
                // A failure from dismiss goes to ig_2.v instead of propagating, so the supplier
                // and the ad field are still handled.
                try {
                    dialog.dismiss();
                } catch (Throwable e) {
                    ig_2.v(e);
                }

                ValueSupplier onDismissed = (ValueSupplier) state;
                if (onDismissed != null) {
                    onDismissed.getValue();
                }

                Objects.toString(resultHolder.element);
                Logger2.log();

                ((AppDelegate) this.callback).AdmobShowInterstitialAd = null;
                return;
            }
        }
    }

    public ShareTabAction(
            ValueSupplier valueSupplier,
            ObjectRef selectionState,
            AppDelegate appDelegate, Dialog loadingDialog) {
        super(0);
        this.mode = 1;
        this.state = valueSupplier;
        this.resultHolder = selectionState;
        this.callback = appDelegate;
        this.fallbackCallback = loadingDialog;
    }

    @Override
    public final Object getValue() {
        // Both branches call perform, which switches on mode itself.
        kotlin.Unit result = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                perform();
                return result;
            }
            default: {
                perform();
                return result;
            }
        }
    }
}
