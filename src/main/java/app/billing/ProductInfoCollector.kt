/*
 * Turns each product offer arriving from a flow into display values and emits them to the wrapped
 * collector. The mode picks the path: 0, 1 and 2 ask a SubscriptionPricing context for a price
 * label. Any other mode treats the context as Premium_1_Activity and emits a Triple of trial text,
 * price text and trial flag. The context must match the mode, or the cast throws.
 */
package app.billing

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import app.store.ProductOffer
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import kotlinx.coroutines.flow.FlowCollector
import pdf.scanner.docscanner.scannerapp.free.R

class ProductInfoCollector(
    private val source: FlowCollector<Any?>,
    private val context: Any,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0, 1, 2 -> {
                val productInfo = (context as SubscriptionPricing).priceLabel(value as ProductOffer?)
                source.emit(productInfo)
            }

            else -> {
                val activity = context as Premium_1_Activity
                val skuDetails = value as ProductOffer?
                val product = if (skuDetails != null) OfferInfo(skuDetails) else null

                // A null offer gives no OfferInfo, so a fixed trial label and yearly price with
                // the trial flag set are emitted instead.
                val productInfo = if (product != null) {
                    val price = product.durationWithPrice(activity)
                    val trialPrice = product.freeTrialPeriod(activity)
                    Triple(trialPrice, price, product.isFreeTrialAvailable)
                } else {
                    // Fallback shown when no product details are available
                    Triple(
                        "4-" + activity.getString(
                            R.string.days
                        ),
                        "$19" + "/" + activity.getString(R.string.year),
                        true,
                    )
                }

                source.emit(productInfo)
            }
        }


    }
}
