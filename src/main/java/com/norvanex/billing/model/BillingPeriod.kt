/*
 * Holds a billing duration as two integers. The empty value is (0, 0).
 */
package com.norvanex.billing.model

data class BillingPeriod(
    val durationUnit: Int,
    val durationPeriod: Int,
) {
    companion object {
        val empty = BillingPeriod(0, 0)
    }
}
