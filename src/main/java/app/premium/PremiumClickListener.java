/*
 * Handles the buttons of the subscription screen in the given Premium_1_Activity, with kind
 * choosing the button. Kinds 0 to 2 hide the dialog; kinds 0 and 1 log a cancel event first. Kind
 * 3 and every other kind log a continue event and then launch a purchase through the
 * BillingManager's BillingFlow. Kind 3 uses the monthly parameters and the rest use the yearly
 * ones.
 */
package app.premium;

import app.util2.CommonUtils;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import billing.BillingManager;

import billing.BillingFlow;

import products.PurchaseParams;

public final class PremiumClickListener implements android.view.View.OnClickListener {

    // Selects which button this listener handles.
    public final int kind;

    public final Premium_1_Activity activity;

    public PremiumClickListener(Premium_1_Activity activity, int kind) {

        this.kind = kind;

        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {

        // Kinds 0 and 1 differ only in the event name (dialog cancel versus screen cancel), and
        // kind 2 hides the dialog without logging.
        switch (this.kind) {
            case 0: {
                int requestCode = Premium_1_Activity.REQUEST_CODE;
                ig_2.n(this.activity, "this$0");
                CommonUtils.logFirebaseEvent(this.activity, "event_subs_dialog_cancel");
                this.activity.setDialogVisible(false);
                return;
            }
            case 1: {
                int requestCode = Premium_1_Activity.REQUEST_CODE;
                ig_2.n(this.activity, "this$0");
                CommonUtils.logFirebaseEvent(this.activity, "event_subs_screen_cancel");
                this.activity.setDialogVisible(false);
                return;
            }
            case 2: {
                int requestCode = Premium_1_Activity.REQUEST_CODE;
                ig_2.n(this.activity, "this$0");
                this.activity.setDialogVisible(false);
                return;
            }
            case 3: {
                int requestCode = Premium_1_Activity.REQUEST_CODE;

                ig_2.n(this.activity, "this$0");
                Integer source = this.activity.getSource();

                // Only a source of exactly 1 counts as the dialog. A null source, or any other
                // number, logs the screen event; for example, source 2 logs
                // event_subs_screen_continue.
                if (source == null || source.intValue() != 1) {
                    CommonUtils.logFirebaseEvent(this.activity, "event_subs_screen_continue");
                } else {
                    CommonUtils.logFirebaseEvent(this.activity, "event_subs_dialog_continue");
                }

                // The BillingManager comes from the activity's MainViewModel. The monthly
                // parameters are read at click time, so the launch uses whatever value they hold
                // at that moment.
                BillingFlow billingFlow = ((BillingManager) this.activity.getMainViewModel().appState.getValue()).billingFlow;
                Premium_1_Activity premium1Activity = this.activity;
                billingFlow.launch(premium1Activity, (PurchaseParams) billingFlow.monthlyParams.getValue());
                return;
            }
            default: {
                int requestCode = Premium_1_Activity.REQUEST_CODE;
                ig_2.n(this.activity, "this$0");
                Integer source = this.activity.getSource();

                if (source == null || source.intValue() != 1) {
                    CommonUtils.logFirebaseEvent(this.activity, "event_subs_screen_continue");
                } else {
                    CommonUtils.logFirebaseEvent(this.activity, "event_subs_dialog_continue");
                }

                BillingFlow billingFlow2 = ((BillingManager) this.activity.getMainViewModel().appState.getValue()).billingFlow;
                Premium_1_Activity premium1Activity2 = this.activity;
                // Same steps as kind 3 but with yearlyParams; any kind other than 0 to 3 lands
                // here, negatives included.
                billingFlow2.launch(premium1Activity2, (PurchaseParams) billingFlow2.yearlyParams.getValue());
                return;
            }

        }
    }
}
