package app.premium

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import android.widget.TextView
import billing.ProductFlow
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2
import kotlinx.coroutines.CoroutineScope

// Collects the product details of the billing state and shows them in the three premium text views.
class PremiumTitleLambda(
    val activity: Premium_1_Activity,
    val firstTextView: TextView,
    val secondTextView: TextView,
    val thirdTextView: TextView
) : suspend (CoroutineScope) -> Unit {

    /**
     * Product details are read once from the state's current value when this runs. The ProductFlow
     * and the text updater built from them are then passed to ig_2.q.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val productDetails = activity.viewModel.state.value.connection.productDetails
        val productFlow = ProductFlow(productDetails, activity, 3)
        val textUpdate = PremiumTextUpdate(activity, firstTextView, secondTextView, thirdTextView)
        ig_2.q(productFlow, textUpdate)
    }
}
