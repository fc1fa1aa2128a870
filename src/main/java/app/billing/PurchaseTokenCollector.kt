/*
 * Walks the purchases in list order and passes the token of each one in the PURCHASED state to
 * BillingManager.handlePurchase, skipping every other state.
 */
package app.billing

import com.android.billingclient.api.Purchase

class PurchaseTokenCollector(
    private val purchases: List<Purchase>,
    private val handler: BillingManager,
) {
    suspend fun collect() {
        for (purchase in purchases) {
            val canConsume = purchase.purchaseState == Purchase.PurchaseState.PURCHASED // not PURCHASE_STATE_PENDING
            if (canConsume) {
                handler.handlePurchase(purchase.purchaseToken)
            }
        }
    }
}
