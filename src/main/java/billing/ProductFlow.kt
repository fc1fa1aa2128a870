package billing

import app.billing.ProductInfoCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The products of upstream turned into price texts by ProductInfoCollector: modes 0 to 2 give a
 * PriceInfo (context a SubscriptionPricing), other modes a Triple (context the premium screen).
 */
class ProductFlow(
    private val upstream: Flow<Any?>,
    private val context: Any,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ProductInfoCollector(collector, context, mode))
    }
}
