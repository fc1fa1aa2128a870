package app.store

import com.android.billingclient.api.ProductDetails

/**
 * A subscription product as the store describes it.
 */
typealias ProductOffer = ProductDetails
