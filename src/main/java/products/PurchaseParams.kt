package products

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/**
 * One subscription offer to buy: the product and the offer token of the chosen base plan.
 */
class PurchaseParams(@JvmField val productDetails: ProductDetails, @JvmField val offerToken: String) {
    fun toProductDetailsParams(): BillingFlowParams.ProductDetailsParams =
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()
}
