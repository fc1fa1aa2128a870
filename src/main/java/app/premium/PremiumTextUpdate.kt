package app.premium

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts (trial period, price with duration, trial available) into the premium screen: the trial
 * text, the price text, and the trial badge shown only when a trial is offered.
 */
class PremiumTextUpdate(
    private val activity: Premium_1_Activity,
    private val trialView: TextView,
    private val priceView: TextView,
    private val badgeView: TextView,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val (trial, price, available) = value as Triple<*, *, *>
        if (activity.isFinishing) return
        trialView.text = trial.toString()
        priceView.text = price.toString()
        badgeView.visibility = if (available == true) View.VISIBLE else View.GONE
    }
}
