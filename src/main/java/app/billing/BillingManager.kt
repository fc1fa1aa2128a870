package app.billing

/**
 * The app's billing manager under the name the billing package's collectors use.
 */
typealias BillingManager = billing.BillingManager
