/*
 * Runs the subscription screen. Buttons get PremiumClickListener with an action code, a shine view
 * loops its animation, and five coroutines in lifecycleScope fill the trial and price labels,
 * update price details from the product flow, hand the activity to PremiumBillingLambda, mirror
 * the view model's dialogVisible state and close on premium. Callers open it with launch, whose
 * extras set the continue-with-ads link and the source, or with start, which sets no extras. The
 * pricing view model is connected to the billing manager before any coroutine reads its state.
 */
package acom.scanner.pdf.billingf.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity2
import billing.ProductFlow
import app.billing.SubscriptionPricing
import app.premium.LoopAnimationListener
import app.premium.MainViewModel
import app.premium.PremiumBillingLambda
import app.premium.PremiumClickListener
import app.premium.PremiumDialogUpdater
import app.premium.PremiumPriceUpdater
import app.premium.PremiumTitleLambda
import billing.BillingManager
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * The subscription screen: the yearly offer with its trial, the monthly one, and the way out.
 * Buying goes through Play Billing; the screen closes with RESULT_OK once Play reports the
 * subscription, with RESULT_CANCELED when the user leaves.
 */
class Premium_1_Activity : BaseActivity2() {

    companion object {
        const val REQUEST_CODE = 1101
        const val launchCode = 0
        const val INITIAL_INDEX = 0

        /**
         * Opens the screen with no extras, so source reads as null and the continue-with-ads link
         * stays hidden.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, Premium_1_Activity::class.java))
        }

        /** source 1 opens the offer as a dialog over a feature the user asked for. */
        @JvmStatic
        fun launch(context: Context, launcher: ActivityResultLauncher<Intent>?, changeTextToAllowed: Boolean, source: Int) {
            // Both extras are always written, so a screen opened through launch always has a
            // source, even 0.
            val intent = Intent(context, Premium_1_Activity::class.java)
                .putExtra("showContinueWithAdsKey", changeTextToAllowed)
                .putExtra("sourceKey", source)
            // Through a launcher the caller gets the RESULT_OK or RESULT_CANCELED this screen
            // sets; startActivity gives no result back.
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * Public and mutable so code outside this class, such as the shine's loop listener, can read
     * and change it.
     */
    @JvmField
    var shineCount = 0

    val mainViewModel: MainViewModel by viewModels()

    val viewModel: SubscriptionPricing by viewModels()

    /**
     * The extra decides between a value and null: launch(..., source = 1) gives 1, while start
     * gives null because it writes no extra.
     */
    val source: Int?
        get() = if (intent.hasExtra("sourceKey")) intent.getIntExtra("sourceKey", 0) else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)

        // appState must hold a BillingManager at this point; any other value throws
        // ClassCastException before any view is wired.
        viewModel.connect(mainViewModel.appState.value as BillingManager)

        // Close gets code 0 only when source is 1; source 0, any other number or null (opened with
        // start) gives code 1.
        findViewById<View>(R.id.premiumClose).setOnClickListener(PremiumClickListener(this, if (source == 1) 0 else 1))
        val continueWithAds = findViewById<TextView>(R.id.premiumContinueAds)
        // Hidden unless the caller passed true for changeTextToAllowed.
        continueWithAds.visibility = if (intent.getBooleanExtra("showContinueWithAdsKey", false)) View.VISIBLE else View.GONE
        continueWithAds.setOnClickListener(PremiumClickListener(this, 2))
        findViewById<View>(R.id.premiumMonthly).setOnClickListener(PremiumClickListener(this, 3))
        findViewById<View>(R.id.pro).setOnClickListener(PremiumClickListener(this, 4))

        val shine = findViewById<View>(R.id.premiumShine)
        val shineAnimation = AnimationUtils.loadAnimation(this, R.anim.shine)
        shineAnimation.setAnimationListener(LoopAnimationListener(this, shine, shineAnimation))
        shine.startAnimation(shineAnimation)

        val trialText = findViewById<TextView>(R.id.premiumTrialText)
        val priceText = findViewById<TextView>(R.id.premiumPriceText)
        val trialBadge = findViewById<TextView>(R.id.premiumTrialBadge)
        val priceDetail = findViewById<TextView>(R.id.premiumPriceDetail)
        val cancelText = findViewById<TextView>(R.id.premiumCancelText)

        lifecycleScope.launch {
            PremiumTitleLambda(this@Premium_1_Activity, trialText, priceText, trialBadge).invoke(this)
        }
        lifecycleScope.launch {
            // The product details are read from the state once, when this coroutine starts, and
            // handed to ProductFlow.
            ProductFlow(viewModel.state.value.connection.productDetails, viewModel, 0).collect {
                PremiumPriceUpdater(this@Premium_1_Activity, priceDetail, cancelText, null, null).combine(it, null)
            }
        }
        lifecycleScope.launch {
            PremiumBillingLambda(this@Premium_1_Activity).invoke(this)
        }
        lifecycleScope.launch {
            viewModel.state.collect {
                PremiumDialogUpdater(this@Premium_1_Activity, null).combine(it.dialogVisible, null)
            }
        }
        lifecycleScope.launch {
            mainViewModel.premiumFlow.collect { premium ->
                if (premium == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /** Shows the offer, or closes the screen without a purchase. */
    fun setDialogVisible(visible: Boolean) {
        // The safe call skips the card if this layout has no such view, but the steps below still
        // run.
        findViewById<View>(R.id.premiumCard)?.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding counts as leaving without buying, so the result is set before finish.
        if (!visible) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else if (!viewModel.state.value.dialogVisible) {
            viewModel.setDialogVisible(true)
        }
    }
}
