package app.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.store.ProductOffer
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import core.PriceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The premium screen's state: the offered product as the store describes it, whether the offer
 * dialog is up, and the store's error answers.
 */
class SubscriptionPricing(application: Application) : AndroidViewModel(application) {

    class BillingConnection(val productDetails: Flow<ProductOffer?>)

    class State(val connection: BillingConnection, val dialogVisible: Boolean)

    val state = MutableStateFlow(State(BillingConnection(flowOf(null)), true))

    val events = MutableSharedFlow<BillingResult>(extraBufferCapacity = 8)

    /** Takes the yearly product and the errors from the screen's billing manager. */
    fun connect(manager: BillingManager) {
        state.value = State(
            BillingConnection(manager.products.map { list -> list.firstOrNull { it.productId == BillingManager.YEARLY_ID } }),
            state.value.dialogVisible,
        )
        viewModelScope.launch {
            manager.events.collect { events.emit(it) }
        }
    }

    fun setDialogVisible(visible: Boolean) {
        state.value = State(state.value.connection, visible)
    }

    /** The offer's price texts; without an offer, the fixed yearly price with its trial. */
    fun priceLabel(offer: ProductOffer?): PriceInfo {
        val info = offer?.let { OfferInfo(it) } ?: return PriceInfo(true, "$19/year", "4 days")
        return PriceInfo(info.isFreeTrialAvailable, info.basePrice(), info.trialPeriodRaw())
    }
}
