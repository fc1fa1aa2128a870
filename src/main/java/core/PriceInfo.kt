package core

/**
 * Price texts of the offered subscription: whether it starts with a free trial, its normal price
 * and the trial's length.
 */
class PriceInfo(
    @JvmField val freeTrial: Boolean,
    @JvmField val originalPrice: String,
    @JvmField val trialPrice: String,
)
