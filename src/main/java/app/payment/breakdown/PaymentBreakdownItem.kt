/*
 * View model for one row of a payment breakdown; its itemType picks both the layout and how the
 * amount is formatted. Callers set lifecycleOwner, then call bindAmount or bindDetails to observe
 * fareData. Each addFare call publishes a new FareData, and the observers redraw the bound
 * TextViews. showHoldingFeeTips fills holdingFeeTips from message templates.
 */
package app.payment.breakdown

import android.annotation.SuppressLint
import android.app.Application
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.ui.AmountUtils
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class PaymentBreakdownItem(application: Application) :
    AndroidViewModel(application),
    DividerListItem {

    /**
     * Chooses the layout in getLayoutID and picks plain or bold formatted amounts in
     * bindDetailText; only DETAIL_BREAKDOWN gets the plain form.
     */
    enum class ItemType {
        BOOKING_TOTAL,
        PAX_TOTAL,
        SUB_TOTAL,
        DETAIL_BREAKDOWN
    }

    /**
     * Mutable holder published as a whole through fareData; addFare replaces it instead of editing
     * it.
     */
    class FareData {
        var title: String = ""
        var milesDescription: String = ""
        var currency: String = ""
        var amount: String = ""
        var miles: String = ""
        val code: String = ""
        val perPaxCurrency: String = ""
        val perPaxAmount: String = ""
        val perPaxTitle: String = ""
    }

    var lifecycleOwner: LifecycleOwner? = null


    private val chargesTitle: String = MessageHandler.getMessage("payment.paymentSummaryCharges")
    private val codeTitle: String = MessageHandler.getMessage("payment.paymentSummaryCode")

    private var itemPosition = -1

    var isFirstItem = MutableLiveData(false)
    /**
     * Sets the JVM getter name to getIsLastItem instead of Kotlin's default isLastItem, so Java
     * callers see getIsLastItem().
     */
    @get:JvmName("getIsLastItem") val isLastItem = MutableLiveData(false)

    val fareData = MutableLiveData(FareData())

    val holdingFeeTips = MutableLiveData("")

    @get:JvmName("getItemVisible") val isItemVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Defaults to DETAIL_BREAKDOWN; the secondary constructor overrides it at creation.
     */
    var itemType = ItemType.DETAIL_BREAKDOWN

    constructor(application: Application, fareItemType: ItemType) : this(application) {
        itemType = fareItemType
    }

    private fun bindDetailText(amountTv: TextView, perPaxTv: TextView?, fareData: FareData) {
        // Detail rows show plain concatenation, e.g. currency HKD and amount 120 give HKD120;
        // other types go through the bold HTML currency formatter.
        if (itemType == ItemType.DETAIL_BREAKDOWN) {
           amountTv.apply { text = fareData.currency + fareData.amount }
        } else {
            NdcTextUtils.setBoldHtmlText(
                amountTv,
                NdcTextUtils.formatCurrencyAmount(
                    fareData.currency,
                    fareData.amount
                )
            )
        }
        perPaxTv?.apply {
            NdcTextUtils.setBoldHtmlText(
                this,
                NdcTextUtils.formatCurrencyAmountPerPax(
                    fareData.perPaxCurrency,
                    fareData.perPaxAmount,
                    fareData.perPaxTitle
                )
            )
        }
    }

    fun showHoldingFeeTips(
        tips: String,
        holdingHours: Int,
        displayExpiryTime: String,
        displayCityName: String
    ) {
        // Expects ISO local date-time text with no offset; anything else makes parse throw
        // DateTimeParseException.
        val bohExpiryTime = LocalDateTime.parse(displayExpiryTime)
        val dateTimeFormatter = DateTimeFormatter.ofPattern(
            MessageHandler.getMessage("tsp.mobile.common.dateFormatHHMMEEECommaddMMMYYYY"),
            Locale.getDefault()
        )
        val template =
            MessageHandler.getMessage("tsp.mobile.confirmationPage.bohExpiryTimeZone")
        val time = bohExpiryTime.format(dateTimeFormatter)
        // The formatted time and city name fill the expiry template first, and that result then
        // replaces {{bohExpiryDateTime}} in the tips; holdingHours 48 becomes the text 48 in
        // {{bohHoldingHours}}.
        val timezone = template.replace("{{time}}", time).replace("{{cityName}}", displayCityName)

        holdingFeeTips.value = tips.replace(
            "{{bohHoldingHours}}",
            holdingHours.toString()
        ).replace("{{bohExpiryDateTime}}", timezone)
    }

    fun addFare(
        amount: String = "",
        currency: String = "",
        title: String = "",
        milesDescription: String = MessageHandler.getMessage("paymentpage.MPCpaymentBreakdown"),
        miles: String = ""
    ) {
        fareData.apply {
            // Inside with, value resolves to fareData.value because FareData has no such member,
            // so a fresh object replaces the old one and any field not passed is empty again.
            with(FareData()) {
                this.amount = amount
                this.currency = currency
                this.title = title
                // Only miles passes through AmountUtils.formatAmount; amount is stored as given.
                this.miles = AmountUtils.formatAmount(miles)
                this.milesDescription = milesDescription
                value = this
            }
        }

    }

    fun bindAmount(amountTv: TextView?, perPaxTv: TextView? = null) {
        amountTv?.apply {
            NdcTextUtils.autoShrinkText(
                this,
                12F
            )
            perPaxTv?.let {
                NdcTextUtils.autoShrinkText(it, 12F)
            }
            // lifecycleOwner must be set before this call, or !! throws. Each call adds another
            // observer, so binding the same views twice updates them twice per change.
            fareData.observe(lifecycleOwner!!) { bindDetailText(amountTv, perPaxTv, it) }
        }
    }

    private fun bindAmountText(view: TextView, fareData: FareData) {
        // Renders the code in bold with the title behind a dash, e.g. title Taxes becomes - Taxes.
        NdcTextUtils.setBoldHtmlText(
            view, NdcTextUtils.boldCodeWithTitle(
                fareData.code,
                "- ${fareData.title}"
            )
        )
    }

    fun bindDetails(tvDetails: TextView?) {
        tvDetails?.apply {
            NdcTextUtils.autoShrinkText(
                this,
                12F
            )
            // Same lifecycleOwner requirement as bindAmount; the details text follows every new
            // FareData.
            fareData.observe(lifecycleOwner!!) { bindAmountText(tvDetails, it) }
        }
    }

    companion object {
        private const val PAX_TYPE_ADT = "ADT"
        private const val PAX_TYPE_YOUNG_ADT = "B15"

        @SuppressLint("NonConstantResourceId")
        const val bookingTotalLayoutId = R.layout.layout_ndc_payment_breakdown_booking_total_item

        @SuppressLint("NonConstantResourceId")
        const val paxTotalLayoutId = R.layout.layout_ndc_payment_breakdown_pax_total_item

        @SuppressLint("NonConstantResourceId")
        const val subTotalLayoutId = R.layout.layout_ndc_payment_breakdown_sub_total_item

        @SuppressLint("NonConstantResourceId")
        const val chargeLayoutId = R.layout.layout_ndc_payment_breakdown_detail_item
    }

    /**
     * DETAIL_BREAKDOWN reaches the else branch and gets the charge detail layout.
     */
    override fun getLayoutID() = when (itemType) {
        ItemType.BOOKING_TOTAL -> bookingTotalLayoutId
        ItemType.PAX_TOTAL -> paxTotalLayoutId
        ItemType.SUB_TOTAL -> subTotalLayoutId
        else -> chargeLayoutId
    }

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }
}
