/*
 * Builds purchase parameters from the product details that BillingManager publishes, and launches
 * Play's billing flow with them, returning Play's response code.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.StateFlow
import products.PurchaseParams

/**
 * Starts the Play purchase of the monthly or the yearly subscription, once the store has
 * described them. Without product details (store unavailable) nothing is launched.
 */
class BillingFlow(private val client: BillingClient, private val products: StateFlow<List<ProductDetails>>) {

    /**
     * Lazy, so it is resolved on first read: if that happens before products is filled, the null
     * result is kept.
     */
    @JvmField
    val monthlyParams: Lazy<PurchaseParams?> = lazy { paramsFor(BillingManager.MONTHLY_ID) }

    @JvmField
    val yearlyParams: Lazy<PurchaseParams?> = lazy { paramsFor(BillingManager.YEARLY_ID) }

    private fun paramsFor(productId: String): PurchaseParams? {
        val details = products.value.firstOrNull { it.productId == productId } ?: return null
        // Takes the first subscription offer; a product without offers yields null.
        val offer = details.subscriptionOfferDetails?.firstOrNull() ?: return null
        return PurchaseParams(details, offer.offerToken)
    }

    fun launch(activity: Activity, params: PurchaseParams?): Int {
        // Null params and a client that is not ready both return SERVICE_UNAVAILABLE without
        // calling Play.
        if (params == null || !client.isReady) {
            return BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(params.toProductDetailsParams()))
            .build()
        return client.launchBillingFlow(activity, flowParams).responseCode
    }
}
