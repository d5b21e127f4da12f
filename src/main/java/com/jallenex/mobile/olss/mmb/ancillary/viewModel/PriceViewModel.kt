/*
 * Holds the total currency, amount and price message for a price layer, and picks its layout from
 * a PriceViewType. The secondary constructor sets the type and the up-arrow flag, and getLayoutID
 * then chooses between the shared page price layer and the NDC confirmation layout. Callers fill
 * values through setPriceDetails or setPriceDetailsWithSurcharge, which builds the surcharge text
 * first and then delegates. bindPriceView links a TextView to the total price, so each new price
 * is redrawn with the current currency.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import localization.LocalizedStrings

class PriceViewModel(
    application: Application
) : BasePageItemViewModel(application), y_2 {

    interface PriceActionListener {
    }

    companion object {
        /**
         * Placeholders in the localized surcharge title, replaced with the currency and the
         * surcharge amount.
         */
        const val CURRENCY = "{{currency}}"
        const val SURCHARGE_AMOUNT = "{{surchargeAmount}}"

        @SuppressLint("NonConstantResourceId")
        val pagePriceLayerLayoutId = R.layout.layout_page_price_layer

        /**
         * Formats and applies price and currency spans to this TextView.
         * @param totalPriceVm The price view model containing the total currency
         * @param price The price amount to format and display
         */
        private fun TextView.setFormattedPriceText(totalPriceVm: PriceViewModel, price: String) {
            // Reads the currency at the moment the price changes, so the currency must be set
            // before the price; with no currency yet, toString on the null value gives "null".
            val currency = totalPriceVm.totalCurrency.value.toString()
            
            // Format the amount for the currency
            val formattedText = AncillaryDisplayUtils.formatCurrencyAmount(currency, price)
            
            // Apply the formatted text with bold styling
            AncillaryDisplayUtils.setBoldHtmlText(this, formattedText)
        }
    }

    /** Bind price spans using the total price from this view model. */
    fun bindPriceView(amountTv: TextView?) {
        // A null view is ignored and no observer is added.
        if (amountTv == null) return
        AncillaryDisplayUtils.shrinkTextToFit(amountTv, 12f)
        // Without a lifecycle owner no observer is added, so the view never receives prices; with
        // one, the observer lasts as long as that owner.
        lifecycleOwner?.let { owner ->
            totalPrice.observe(owner) { price ->
                amountTv.setFormattedPriceText(this, price)
            }
        }
    }

    enum class PriceViewType {
        NDC_CONFIRMATION_TOTAL_PRICE,
        NDC_FLIGHT_SUMMARY_TOTAL_PRICE,
        ANCILLARY_CONFIRMATION_TOTAL_PRICE
    }

    /**
     * Stays at NDC confirmation when the primary constructor is used; only the secondary
     * constructor changes it.
     */
    var priceViewType: PriceViewType = PriceViewType.NDC_CONFIRMATION_TOTAL_PRICE
        private set

    private val totalCurrency = MutableLiveData<String>()
    private val totalPrice = MutableLiveData<String>()
    private val priceMessage = MutableLiveData<String>("")
    val surchargeMessage = MutableLiveData<String>("")

    val showSurcharge = MutableLiveData<Boolean>(false)

    /**
     * Starts true, so the primary constructor shows the arrow; only the ancillary confirmation
     * type turns it off.
     */
    private val isShowUpArrow = MutableLiveData<Boolean>(true)

    val priceActionListener: PriceActionListener? = null

    fun setPriceDetails(currency: String, price: String, message: String) {
        // Currency is written before price, so the bindPriceView observer, which fires on the
        // price update, formats with the new currency.
        totalCurrency.value = currency
        totalPrice.value = price
        priceMessage.value = message
    }

    /** Sets price details and the surcharge message. */
    fun setPriceDetailsWithSurcharge(
        currency: String,
        price: String,
        message: String,
        surchargeRequired: Boolean,
        surcharge: String
    ) {
        showSurcharge.value = surchargeRequired
        // With a surcharge, for example currency USD and surcharge 5.00, both placeholders in the
        // title are replaced; without one, the message is cleared to an empty string.
        surchargeMessage.value = if (surchargeRequired) LocalizedStrings.getLocalizedString(
            "mmb.ancillarypurchase.payment.surcharge.title"
        )
            .replace(CURRENCY, currency)
            .replace(SURCHARGE_AMOUNT, surcharge) else ""
        // When a surcharge applies, the caller's message is replaced by the tax-inclusive
        // surcharge text.
        setPriceDetails(
            currency, price,
            if (surchargeRequired) LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.totalPriceTaxInclusive.surcharge") else message
        )
    }

    fun getTotalCurrency(): MutableLiveData<String> {
        return totalCurrency
    }

    fun getTotalPrice(): MutableLiveData<String> {
        return totalPrice
    }

    fun getPriceMessage(): MutableLiveData<String> {
        return priceMessage
    }

    fun getShowUpArrow(): MutableLiveData<Boolean> {
        return isShowUpArrow
    }

    constructor(
        application: Application,
        priceViewType: PriceViewType
    ) : this(application) {
        this.priceViewType = priceViewType
        // Ancillary confirmation hides the up arrow, while both NDC types keep it.
        isShowUpArrow.value = priceViewType != PriceViewType.ANCILLARY_CONFIRMATION_TOTAL_PRICE
    }

    override fun getLayoutID(): Int {
        // Ancillary confirmation and NDC flight summary share the page price layer, and NDC
        // confirmation has its own layout; the when covers every PriceViewType, so a new type must
        // be added here.
        return when (priceViewType) {
            PriceViewType.ANCILLARY_CONFIRMATION_TOTAL_PRICE, PriceViewType.NDC_FLIGHT_SUMMARY_TOTAL_PRICE -> {
                pagePriceLayerLayoutId
            }
            PriceViewType.NDC_CONFIRMATION_TOTAL_PRICE -> {
                R.layout.layout_ancillary_ndc_confirmation_price
            }
        }
    }
}
