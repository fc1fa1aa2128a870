package app.coroutine;

import android.content.Context;
import android.view.View;

import android.view.ViewGroup;

import app.config.RemoteConfigHolder;
import billing.BillingManager;

/**
 * The premium gate: the billing code's record of an active purchase (BillingManager), unpaid
 * until Play reports one.
 */
public final class PremiumChecker {
    public static boolean isPremium(Context context) {
        return BillingManager.isPremium(context);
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
