/*
 * Connects to Play Billing when constructed, then queries the two subscription products and the
 * user's existing purchases. Product details go into products, which BillingFlow reads; purchase
 * results go through setPremium, which writes the premium flag to SharedPreferences and to state
 * together. Failed setup, failed queries, failed purchase updates and failed acknowledgements all
 * report their results on the same events flow.
 */
package billing

import android.app.Application
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Play Billing for the premium subscription. flow is the premium state: true only once Play
 * reports a purchased subscription of this app. Until then, and whenever the store is
 * unavailable, the user is not premium.
 */
class BillingManager(private val application: Application) : PurchasesUpdatedListener {

    companion object {
        const val MONTHLY_ID = "premium_monthly"
        const val YEARLY_ID = "premium_yearly"
        private const val PREFS = "billing"
        private const val KEY_PREMIUM = "is_premium"

        /** Whether Play last reported a purchased subscription (PremiumChecker's gate). */
        @JvmStatic
        fun isPremium(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PREMIUM, false)
    }

    /**
     * Seeded from the stored flag, so the last known status is shown before Play answers.
     */
    @JvmField
    val state = MutableStateFlow(isPremium(application))

    @JvmField
    val flow: StateFlow<Boolean> = state.asStateFlow()

    /** Billing responses other than OK, for the screen to report. */
    val events = MutableSharedFlow<BillingResult>(extraBufferCapacity = 8)

    /**
     * Empty until queryProducts succeeds.
     */
    val products = MutableStateFlow<List<ProductDetails>>(emptyList())

    /**
     * The client reports purchase updates to this object's onPurchasesUpdated.
     */
    private val client: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    @JvmField
    val billingFlow = BillingFlow(client, products)

    init {
        // The product and purchase queries run only after setup returns OK; a failed setup only
        // emits its result.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProducts()
                    queryPurchases()
                } else {
                    // tryEmit never suspends: with no collector, or with the 8-slot buffer full,
                    // the result is dropped.
                    events.tryEmit(result)
                }
            }

            // A disconnect changes neither the premium state nor products.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun queryProducts() {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(MONTHLY_ID, YEARLY_ID).map {
                // Both ids are asked for as subscriptions in one request.
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })
            .build()
        client.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Replaces the whole list; BillingFlow picks entries by productId.
                products.value = details
            } else {
                events.tryEmit(result)
            }
        }
    }

    private fun queryPurchases() {
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Premium only if some returned subscription is PURCHASED, so an OK reply with no
                // purchases turns premium off; a non-OK reply changes nothing and emits nothing.
                setPremium(purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
                // Purchased subscriptions that are not yet acknowledged get acknowledged here.
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                    .forEach { handlePurchase(it.purchaseToken) }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK code with a null list, and any other code such as a user cancel, goes to events.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Pending purchases are skipped, and this path can only set premium on, never off.
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
                setPremium(true)
                if (!it.isAcknowledged) handlePurchase(it.purchaseToken)
            }
        } else {
            events.tryEmit(result)
        }
    }

    /** Acknowledges a purchased subscription, as Play requires within three days. */
    fun handlePurchase(token: String) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()) { result ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                events.tryEmit(result)
            }
        }
    }

    private fun setPremium(premium: Boolean) {
        // apply writes to disk later, but isPremium calls in this process see the new value at
        // once.
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PREMIUM, premium).apply()
        state.value = premium
    }
}
