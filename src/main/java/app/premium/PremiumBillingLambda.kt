/*
 * Gives the premium activity's view-model events, together with a new PremiumEventHandler for that
 * activity, to ig_2.q, without using the scope.
 */
package app.premium

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import kotlinx.coroutines.CoroutineScope

// Collects the billing events of the premium screen's view model.
class PremiumBillingLambda(val activity: Premium_1_Activity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val eventHandler = PremiumEventHandler(activity)
        ig_2.q(viewModel.events, eventHandler)
    }
}
