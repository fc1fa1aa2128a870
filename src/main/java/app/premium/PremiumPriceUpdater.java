/*
 * Combiner that writes a PriceInfo into the premium screen's text views. combine copies this
 * updater's activity and views into a new instance holding the PriceInfo, runs its body at once
 * and returns Unit. The body chooses a free-trial or a plain price text from the trial flag.
 */
package app.premium;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.R;

import app.functions.Combiner;

import ui.Logger2;

import core.PriceInfo;

import kotlin.Unit;

import coroutines.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class PremiumPriceUpdater extends SuspendLambda implements Combiner {
    public final TextView priceView;

    public final Premium_1_Activity activity;

    public final TextView cancelView;

    public final TextView restoreView;

    public Object result;

    public PremiumPriceUpdater(Premium_1_Activity premium1Activity, TextView textView, TextView textView2, TextView textView3, Continuation continuation) {

        super(2, continuation);

        this.priceView = textView;
        this.activity = premium1Activity;
        this.cancelView = textView2;
        this.restoreView = textView3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        PremiumPriceUpdater premiumPriceUpdater = new PremiumPriceUpdater(this.activity, this.priceView, this.cancelView, this.restoreView, continuation);

        premiumPriceUpdater.result = obj;

        return premiumPriceUpdater;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {

        // The arguments must be a PriceInfo and a Continuation; other types fail the casts.
        PremiumPriceUpdater premiumPriceUpdater = (PremiumPriceUpdater) create((PriceInfo) obj, (Continuation) obj2);

        Unit unit = Unit.INSTANCE;

        premiumPriceUpdater.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ig_2.s0(obj);

        PriceInfo priceInfo = (PriceInfo) this.result;

        Objects.toString(priceInfo);

        Logger2.log();

        Object freeTrial = priceInfo.freeTrial;

        Object originalPrice = priceInfo.originalPrice;

        // freeTrial is cast to Boolean, so a null flag throws NullPointerException when it is
        // unboxed.
        if (((Boolean) freeTrial).booleanValue()) {

            // In the trial case the price line shows the trial price and the original price in the
            // billing_free_trial_with_original_price format. The pro button, cancel view and
            // restore view are left unchanged.
            this.priceView.setText(String.valueOf(this.activity.getString(R.string.billing_free_trial_with_original_price, priceInfo.trialPrice, originalPrice)));

        } else {

            // The view is looked up by id on every call, and the null check skips it when
            // findViewById returns null.
            TextView textView = (TextView) this.activity.findViewById(R.id.pro);

            if (textView != null) {

                textView.setText(this.activity.getString(R.string.continue_));

            }

            // priceView is not null-checked, unlike cancelView and restoreView, so it has to be
            // supplied at construction.
            TextView priceView = this.priceView;

            String priceText = this.activity.getString(R.string.billing_original_price, originalPrice);

            priceView.setText(priceText);

            TextView cancelView = this.cancelView;

            if (cancelView != null) {

                String cancelText = this.activity.getString(R.string.cancel_anytime);

                cancelView.setText(cancelText);
            }

            TextView restoreView = this.restoreView;

            if (restoreView != null) {

                // restoreView receives the same cancel_anytime string as cancelView.
                String resString = this.activity.getString(R.string.cancel_anytime);

                restoreView.setText(resString);

            }

        }

        return Unit.INSTANCE;
    }
}
