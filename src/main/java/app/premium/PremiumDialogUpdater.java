/*
 * Combiner that reacts to a boolean by showing the activity's premium dialog. combine builds a
 * fresh updater carrying the boolean and runs its body at once, then returns Unit. The body calls
 * Logger2.log and, only when the boolean is true, makes the dialog visible.
 */
package app.premium;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.functions.Combiner;

import ui.Logger2;

import kotlin.Unit;

import coroutines.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class PremiumDialogUpdater extends SuspendLambda implements Combiner {
    public final Premium_1_Activity activity;

    public boolean enabled;

    public PremiumDialogUpdater(Premium_1_Activity activity, Continuation continuation) {
        super(2, continuation);

        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremiumDialogUpdater premiumDialogUpdater = new PremiumDialogUpdater(this.activity, continuation);
        // The argument must be a Boolean: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        premiumDialogUpdater.enabled = ((Boolean) obj).booleanValue();

        return premiumDialogUpdater;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        PremiumDialogUpdater premiumDialogUpdater = (PremiumDialogUpdater) create(((Boolean) obj).booleanValue(), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        premiumDialogUpdater.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ig_2.s0(obj);

        boolean enabledIsTrue = this.enabled;

        Logger2.log();

        // False leaves the dialog as it is rather than hiding it.
        if (enabledIsTrue) {

            int requestCode = Premium_1_Activity.REQUEST_CODE;

            this.activity.setDialogVisible(true);
        }

        return Unit.INSTANCE;
    }
}
