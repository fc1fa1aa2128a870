/*
 * Collects BillingResult values from a flow and shows each one as a short toast on the premium
 * screen.
 */
package app.premium

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports the store's answers on the premium screen. A cancelled purchase is not reported.
 */
class PremiumEventHandler(private val activity: Premium_1_Activity) : FlowCollector<BillingResult> {
    override suspend fun emit(value: BillingResult) {
        // Results are also dropped while the activity is finishing.
        if (value.responseCode == BillingClient.BillingResponseCode.USER_CANCELED || activity.isFinishing) {
            return
        }
        // An empty debug message falls back to the response code, so code 2 with no message shows
        // "Billing error 2".
        val message = value.debugMessage.ifEmpty { "Billing error " + value.responseCode }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
