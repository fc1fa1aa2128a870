package app.billing

import android.content.Context
import app.store.ProductOffer
import com.android.billingclient.api.ProductDetails
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Reads the first subscription offer of a product: its free-trial phase (a phase priced 0) and
 * its recurring price.
 */
class OfferInfo(private val offer: ProductOffer) {

    private val phases: List<ProductDetails.PricingPhase> =
        offer.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()

    private val trialPhase = phases.firstOrNull { it.priceAmountMicros == 0L }

    private val basePhase = phases.lastOrNull()

    val isFreeTrialAvailable: Boolean get() = trialPhase != null

    fun basePrice(): String = basePhase?.formattedPrice.orEmpty()

    /** ISO-8601 period of the trial, e.g. P4D. */
    fun trialPeriodRaw(): String = trialPhase?.billingPeriod.orEmpty()

    /** The trial length, e.g. "4-Days". */
    fun freeTrialPeriod(context: Context): String {
        val period = trialPeriodRaw()
        val days = Regex("P(\\d+)D").find(period)?.groupValues?.get(1)
            ?: Regex("P(\\d+)W").find(period)?.groupValues?.get(1)?.toInt()?.times(7)?.toString()
            ?: return period
        return days + "-" + context.getString(R.string.days)
    }

    /** The recurring price with its period, e.g. "$19/Year". */
    fun durationWithPrice(context: Context): String {
        val period = basePhase?.billingPeriod.orEmpty()
        val unit = if (period.endsWith("Y")) context.getString(R.string.year) else period
        return basePrice() + "/" + unit
    }
}
