package app.coroutine;

import android.content.Context;
import android.view.View;

import android.view.ViewGroup;

import app.config.RemoteConfigHolder;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The premium gate. The state is the billing code's record of a purchase: it starts unpaid and
 * only BillingManager (its state, from what Play reports) sets it.
 */
public final class PremiumChecker {
    public static final MutableStateFlow<Boolean> premiumState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static boolean isPremium(Context context) {
        return Boolean.TRUE.equals(premiumState.getValue());
    }

    public static boolean isSubscribed(Context context) {
        return isPremium(context);
    }

    public static boolean isFeatureEnabled(String key) {
        return RemoteConfigHolder.getInstance().getBoolean(key);
    }

    public static boolean isFlagEnabled(String key) {
        return RemoteConfigHolder.getInstance().getBoolean(key);
    }

    /** A view of the given id below rootView's children (the view-binding lookup), or null. */
    public static <T extends View> T findChildView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return findChildView(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return findChildView(rootView, id);
    }
}
