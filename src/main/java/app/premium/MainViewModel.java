/*
 * Android view model that creates a BillingManager through an AppState and exposes that manager's
 * flow as premiumFlow.
 */
package app.premium;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import billing.BillingManager;

import core.AppState;

public final class MainViewModel extends AndroidViewModel {

    public final Application application;

    public final AppState appState;

    public final kotlinx.coroutines.flow.StateFlow premiumFlow;

    public MainViewModel(Application application) {

        super(application);

        ig_2.n(application, "application1");

        this.application = application;

        // Kind 0 makes getValue build a BillingManager from this view model's application field,
        // so that field has to be assigned first.
        ProviderLambda providerLambda = new ProviderLambda(this, 0);

        appState = new AppState(providerLambda);

        ((BillingManager) appState.getValue()).getClass();

        ((BillingManager) appState.getValue()).getClass();

        premiumFlow = ((BillingManager) appState.getValue()).flow;
    }
}
