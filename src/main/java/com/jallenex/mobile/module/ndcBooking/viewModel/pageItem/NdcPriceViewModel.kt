/*
 * Fills the price section of the booking screens with formatted amounts. One view model owns a set
 * of child row items: a header title, a promotion tag, the booking total, three fee rows and an
 * expand button. It creates all of them in its init block and then pushes text and amounts into
 * them. bindPriceBreakdown fills the rows from a PriceLayerModel, while bindSurchargeAndTotal
 * fills the surcharge row and writes the booking total again from order amounts.
 * bindLifeCycleOwner must run before bindTotalAmountView, because that method observes totalPrice
 * with the stored owner.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleBindable
import flight.booking2.BookingOnHoldInfo
import flight.booking2.CheckoutOrderMapper
import flight.booking2.Price2
import flight.booking2.PriceLayerModel
import app.payment.breakdown.ExpandButtonItem
import app.payment.breakdown.PaymentBreakdownItem
import app.payment.breakdown.PromotionTagItem
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils.autoShrinkText
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils.formatCurrencyAmount
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils.setBoldHtmlText
import app.booking3.CurrencyFormatter
import app.ui.ndcitems.HeaderTitleViewModel
import app.pricing.PaymentConclusion

class NdcPriceViewModel(private val mApplication: Application) :
    AndroidViewModel(mApplication), ItemLayout, LifecycleBindable {
    /**
     * Picks the layout returned by layoutID; it stays at the confirmation layout unless the
     * two-argument constructor sets it.
     */
    var priceViewType: NdcPriceViewType = NdcPriceViewType.NDC_CONFIRMATION_TOTAL_PRICE
        private set
    val priceActionListener: PriceActionListener? = null
    val totalCurrency = MutableLiveData<String>()
    val totalPrice = MutableLiveData<String>()
    val priceMessage = MutableLiveData("")
    /**
     * Set only by bindLifeCycleOwner; reading it earlier, as bindTotalAmountView does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * These child items are created in initPriceItems from init, so they exist as soon as
     * construction ends.
     */
    lateinit var mNdcHeaderTitleItem: HeaderTitleViewModel
    lateinit var mPromotionTagItem: PromotionTagItem
    lateinit var mBookingTotalAmountItem: PaymentBreakdownItem
    lateinit var mAirTransportationCharges: BelraVexItem
    lateinit var mOtherChargesAndFee: BelraVexItem
    lateinit var mSurcharge: BelraVexItem
    lateinit var mExpandButtonItem: ExpandButtonItem
    /**
     * Defaults to a no-op, so a promotion tag click does nothing until a caller assigns a handler.
     */
    var mPromotionTagClickedEvent: () -> Unit = {}
    var mPriceBreakdownListener: PriceBreakdownListener? = null
    private var paymentConclusion: PaymentConclusion? = null

    /**
     * Runs before the secondary constructor body, so the child items are built whichever
     * constructor is used.
     */
    init {
        initPriceItems()
    }

    constructor(application: Application, priceViewType: NdcPriceViewType) : this(application) {
        this.priceViewType = priceViewType
    }

    fun bindPriceBreakdown(
        priceLayerModel: PriceLayerModel,
        flow: String,
        bohBookingInfo: BookingOnHoldInfo?,
    ) {
        mNdcHeaderTitleItem.setTitle(MessageHandler.getMessage("payment.common.paymentBreakdown"))
        // The promotion tag is only filled in when a promotion code applies
        priceLayerModel.paymentConclusion.promotionCode?.let {
            mPromotionTagItem.promotionCode.value =
                MessageHandler.getMessage("tsp.mobile.searchPanel.promotion.banner.title").replace(
                    "{{promotionCode}}",
                    it
                )
            mPromotionTagItem.setOnClickEvent { mPromotionTagClickedEvent.invoke() }
        }
        // The on-hold flag switches the total's label to the holding-fee text and hides the taxes
        // amount further down.
        val isBOH = CheckoutOrderMapper.isOnHoldBooking(flow)
        val priceBreakdownTotalAmount =
            CurrencyFormatter.formatCurrency(
                priceLayerModel.totalAmount.rawValue,
                priceLayerModel.totalAmount.code
            )

        val pricePrefixMsg =
            MessageHandler.getMessage(
                if (isBOH) "paymentpage.paymentbreakdown.bohHoldingFee" else "payment.frmPaymentOption.totalCost"
            )
        mBookingTotalAmountItem.addFare(
            priceBreakdownTotalAmount,
            priceLayerModel.totalAmount.code,
            pricePrefixMsg
        )
        // Holding-fee tips need both the on-hold flow and booking info; a null bohBookingInfo in
        // that flow shows the total without tips.
        if (isBOH && bohBookingInfo != null)
            mBookingTotalAmountItem.showHoldingFeeTips(
                MessageHandler.getMessage("paymentpage.paymentbreakdown.bohDescription"),
                bohBookingInfo.totalBookingHours,
                bohBookingInfo.bohDisplayExpiryDateTime,
                bohBookingInfo.displayCityName
            )
        // With no sponsorship amount this row is formatted from 0.0 with an empty currency code,
        // and it is still updated rather than skipped.
        mAirTransportationCharges.updateFare(
            CurrencyFormatter.formatCurrency(
                priceLayerModel.paymentConclusion.bookingSponsorshipAmount?.rawValue ?: 0.0,
                priceLayerModel.paymentConclusion.bookingSponsorshipAmount?.code ?: ""
            ),
            priceLayerModel.paymentConclusion.bookingSponsorshipAmount?.code ?: "",
            MessageHandler.getMessage("payment.common.label.airportTransportationFee")!!,
            true
        )
        mOtherChargesAndFee.updateFare(
            CurrencyFormatter.formatCurrency(
                priceLayerModel.paymentConclusion.totalTaxAndSurcharge.rawValue,
                priceLayerModel.paymentConclusion.totalTaxAndSurcharge.code
            ),
            priceLayerModel.paymentConclusion.totalTaxAndSurcharge.code,
            MessageHandler.getMessage("payment.common.label.otherChargesAndFees")!!,
            amountVisible = !isBOH
        )
        // The listener is read at click time, so it may be assigned after binding; while it is
        // null a click does nothing.
        mExpandButtonItem.onClickListener = View.OnClickListener {
            mPriceBreakdownListener?.onBreakdownClick()
        }
    }

    fun bindTotalAmountView(amountTv: TextView?) {
        // Only totalPrice is observed: totalCurrency is read when each price arrives, so the
        // currency should be posted first, and a change to the currency alone does not redraw.
        amountTv?.let { amount ->
            autoShrinkText(amount, 12f)
            totalPrice.observe(lifecycleOwner) { price ->
                val currency = "${totalCurrency.value}"
                setBoldHtmlText(amount, formatCurrencyAmount(currency, price))
            }
        }
    }

    fun bindSurchargeAndTotal(
        paymentSurcharge: Price2?,
        orderCashAmount: Double,
        orderIssuanceMiles: Int,
        flow: String,
    ) {
        val fareAmount = paymentSurcharge?.rawValue ?: 0.0
        val fareCurrencyCode = paymentSurcharge?.code ?: ""

        // The row is shown only for a positive amount; a null surcharge becomes 0.0 and hides it.
        mSurcharge.postFare(
            amount = CurrencyFormatter.formatCurrency(fareAmount, fareCurrencyCode),
            currency = fareCurrencyCode,
            title = MessageHandler.getMessage("paymentpage.paymentBreakdown.surcharge")!!,
            isItemVisible = fareAmount > 0.0
        )

        // The total below is formatted with the surcharge's currency code and replaces what
        // bindPriceBreakdown wrote into the same item.
        val isBOH = CheckoutOrderMapper.isOnHoldBooking(flow)
        // Miles are only shown when the order uses them
        mBookingTotalAmountItem.addFare(
            amount = CurrencyFormatter.formatCurrency(orderCashAmount, fareCurrencyCode),
            currency = fareCurrencyCode,
            title = MessageHandler.getMessage(if (isBOH) "paymentpage.paymentbreakdown.bohHoldingFee" else "payment.frmPaymentOption.totalCost")!!,
            miles = if (orderIssuanceMiles > 0) orderIssuanceMiles.toString() else ""
        )
    }

    fun initPriceItems() {
        mNdcHeaderTitleItem = HeaderTitleViewModel(mApplication)
        mPromotionTagItem = PromotionTagItem(mApplication)
        mBookingTotalAmountItem =
            PaymentBreakdownItem(mApplication, PaymentBreakdownItem.ItemType.BOOKING_TOTAL)
        mAirTransportationCharges = BelraVexItem(mApplication)
        mOtherChargesAndFee = BelraVexItem(mApplication)
        mSurcharge = BelraVexItem(mApplication)
        mExpandButtonItem = ExpandButtonItem(mApplication)
    }

    /**
     * Maps each view type to one companion layout id, so a new enum value needs a branch here.
     */
    override val layoutID: Int get() {
        return when (priceViewType) {
            NdcPriceViewType.NDC_CONFIRMATION_TOTAL_PRICE -> ndcConfirmationTotalLayoutId

            NdcPriceViewType.NDC_PAYMENT_SUMMARY_TOTAL_PRICE -> ndcPaymentSummaryTotalLayoutId

            NdcPriceViewType.NDC_FLIGHT_SUMMARY_TOTAL_PRICE -> ndcFlightSummaryTotalLayoutId
        }
    }

    /**
     * Passes one owner to this model and to all seven child items; calling it again rebinds them
     * all.
     */
    override fun bindLifeCycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
        mNdcHeaderTitleItem.lifecycleOwner = owner
        mPromotionTagItem.lifecycleOwner = owner
        mBookingTotalAmountItem.lifecycleOwner = owner
        mAirTransportationCharges.lifecycleOwner = owner
        mOtherChargesAndFee.lifecycleOwner = owner
        mSurcharge.lifecycleOwner = owner
        mExpandButtonItem.lifecycleOwner = owner
    }

    interface PriceActionListener {}

    enum class NdcPriceViewType {
        NDC_CONFIRMATION_TOTAL_PRICE,
        NDC_FLIGHT_SUMMARY_TOTAL_PRICE,
        NDC_PAYMENT_SUMMARY_TOTAL_PRICE
    }

    fun interface PriceBreakdownListener {
        fun onBreakdownClick()
    }

    @SuppressLint("NonConstantResourceId")
    companion object {
        /**
         * JvmField exposes these ids as static fields for Java and XML-binding callers.
         */
        @JvmField
        val ndcConfirmationTotalLayoutId: Int = R.layout.layout_ndc_confirmation_price
        @JvmField
        val ndcPaymentSummaryTotalLayoutId: Int = R.layout.layout_ndc_payment_summary
        @JvmField
        val ndcFlightSummaryTotalLayoutId: Int = R.layout.layout_ndc_flight_summary_price
    }
}
