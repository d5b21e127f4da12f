/*
 * Builds and updates the rows of the ancillary payment breakdown: a header, the booking total, a
 * dotted divider, a combined fee row, optional baggage and seat rows, and a surcharge row.
 * populateItems reads the current cart and sums the available baggage and seat amounts. It then
 * decides from those sums and the order total whether prices show decimals, and fills
 * mItemViewModelList with row view models. The total and surcharge rows are kept in fields so
 * updateSurcharge can rewrite both and notify the adapter. bindLifeCycleOwner must run before
 * populateItems, and populateItems plus setting the adapter must come before updateSurcharge,
 * because those fields are lateinit.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import ancillary.ui.DividerItem
import ancillary.ui.FareSummaryItem
import ancillary.ui.HeaderTitleItem
import ancillary.ui.PaymentBreakdownItem
import ancillary.ui.SurchargeItem
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver as y_2
import app.layout.LayoutItem
import app.registry.AppRegistry
import com.jallenex.mobile.olss.mmb.ancillary.adapter.PaymentBreakdownAdapter
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncCartModel
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.PaymentAmount
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import localization.LocalizedStrings
import payment.PriceUtils
import java.math.BigDecimal
import java.math.RoundingMode

class PaymentBreakdownViewModel(
    application: Application,
    private val priceUtils: PriceUtils? = AppRegistry.getPriceUtils()
) : AndroidViewModel(application), y_2 {

    interface PaymentBreakdownLayerListener

    private val mApplication: Application = application
    /**
     * Rows in display order; populateItems clears and refills it, so it only holds the rows for
     * the latest cart.
     */
    val mItemViewModelList = mutableListOf<LayoutItem>()
    lateinit var mLifecycleOwner: LifecycleOwner
    lateinit var mPaymentBreakdownLayerAdapter: PaymentBreakdownAdapter
    private var mPaymentBreakdownLayerListener: PaymentBreakdownLayerListener? = null
    private var mCurrency = ""

    private var isDisplayBaggage = false
    private var isDisplaySeat = false
    /**
     * True when the order total or either running sum has a fractional part; every
     * formatPriceForLocale call gets it, so all rows share one decimal style.
     */
    private var isPricesContainNonZeroDecimal = false

    /**
     * Running totals that accumulatePaidAmounts resets and then adds to, so each populateItems call
     * counts each product once.
     */
    private var mPaidBaggageAmount = "0".toBigDecimal()
    private var mPaidSeatAmount = "0".toBigDecimal()

    lateinit var mSurcharge: SurchargeItem
    /**
     * -1 until addSurchargeItem runs; after that, the index of the surcharge row in
     * mItemViewModelList, which updateSurcharge passes to the adapter.
     */
    private var surchargePosition = -1

    lateinit var mBookingTotalAmountItem: FareSummaryItem

    fun bindLifeCycleOwner(owner: LifecycleOwner) {
        mLifecycleOwner = owner
    }

    fun populateItems() {
        // With no cart the method returns before clearing, so the previous rows stay as they were.
        val currentCart = AncillaryDataManager.getCurrentCart() ?: return
        mItemViewModelList.clear()
        mCurrency = AncillaryDataManager.resolveCurrency(currentCart)
        mItemViewModelList.add(
            HeaderTitleItem(
                mApplication,
                mLifecycleOwner,
                LocalizedStrings.getLocalizedString("payment.common.paymentBreakdown")
            )
        )
        // Order matters here: the decimal flag reads the sums made here, and every row built below
        // reads the flag.
        accumulatePaidAmounts(currentCart)
        updatePricesContainNonZeroDecimal()
        val totalAmount = PaymentAmount(
            AncillaryDisplayUtils.formatPriceForLocale(
                AncillaryDataManager.getFinalAmountInOrderReView().toString(),
                isPricesContainNonZeroDecimal
            ),
            mCurrency,
            0.00
        )
        addTotalItem(mItemViewModelList, totalAmount)
        mItemViewModelList.add(DividerItem(mApplication, DividerItem.DividerType.DOTTED))
        addTransportationFeeItem(mItemViewModelList)
        // These flags are set to true by accumulatePaidAmounts when its cart section has a journey
        // with a product.
        if (isDisplayBaggage) {
            addBaggageItem(mItemViewModelList)
        }
        if (isDisplaySeat) {
            addSeatItem(mItemViewModelList)
        }
        addSurchargeItem(mItemViewModelList)
    }

    /**
     * Only passengers whose product is available add to a sum, and an amount that does not parse
     * adds zero. For example, baggage amounts "20" and "15.5" on two passengers give 35.5.
     */
    fun accumulatePaidAmounts(mmbAncCart: MmbAncCartModel?) {
        val baggageAndSeatEmptyPair = checkBaggageAndSeatEmpty(mmbAncCart)
        val baggageEmpty = baggageAndSeatEmptyPair.first
        val seatEmpty = baggageAndSeatEmptyPair.second
        mPaidBaggageAmount = BigDecimal.ZERO
        mPaidSeatAmount = BigDecimal.ZERO

        if (!baggageEmpty) {
            isDisplayBaggage = true
            mmbAncCart?.baggage?.journeys?.forEach { journey ->
                journey.passengers.forEach { pax ->
                    if (pax.productItem?.available == true) {
                        mPaidBaggageAmount += pax.productItem?.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    }
                }
            }
        }
        if (!seatEmpty) {
            isDisplaySeat = true
            mmbAncCart?.seat?.journeys?.forEach { journey ->
                journey.passengers.forEach { pax ->
                    if (pax.productItem?.available == true) {
                        mPaidSeatAmount += pax.productItem?.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    }
                }
            }
        }
    }

    fun updateSurcharge(paymentSurcharge: PaymentAmount?) {
        // A null surcharge is formatted as 0.0 with an empty currency, and the last argument
        // passed to the row is then false.
        val surchargeValue = paymentSurcharge?.rawValue ?: 0.0
        val surchargeCurrency = paymentSurcharge?.code ?: ""
        mSurcharge.updateSurcharge(
            AncillaryDisplayUtils.formatPriceForCurrency(
                surchargeValue.toBigDecimal().toPlainString(),
                surchargeCurrency
            ),
            surchargeCurrency,
            LocalizedStrings.getLocalizedString("paymentpage.paymentBreakdown.surcharge"),
            paymentSurcharge != null
        )
        mPaymentBreakdownLayerAdapter.notifyItemChanged(surchargePosition)
        // Without a surcharge, the total goes back to the plain order amount, formatted by the
        // same decimal rule as in populateItems.
        if (paymentSurcharge == null) {
            val baseTotal = PaymentAmount(
                AncillaryDisplayUtils.formatPriceForLocale(
                    AncillaryDataManager.getFinalAmountInOrderReView().toString(),
                    isPricesContainNonZeroDecimal
                ),
                mCurrency,
                0.0
            )
            mBookingTotalAmountItem.updateFare(
                baseTotal.value,
                baseTotal.code,
                LocalizedStrings.getLocalizedString("payment.frmPaymentOption.totalCost")
            )
        } else {
            try {
                // Adds rawValue, the same amount the surcharge row shows.
                val value = surchargeValue.toBigDecimal()
                // Example: an order amount of 100 plus a surcharge of 1.255 gives 101.255, which
                // HALF_UP at scale 2 rounds to 101.26.
                val total = AncillaryDataManager.getFinalAmountInOrderReView()
                    .toString()
                    .toBigDecimal()
                    .add(value)
                    .setScale(2, RoundingMode.HALF_UP)
                mBookingTotalAmountItem.updateFare(
                    AncillaryDisplayUtils.formatPriceForCurrency(total.toPlainString(), mCurrency),
                    mCurrency,
                    LocalizedStrings.getLocalizedString("payment.frmPaymentOption.totalCost")
                )
            } catch (_: Exception) {
                // Keep the previous total when the new one cannot be computed.
            }
        }
    }

    /**
     * Shows the baggage and seat sums added together, even when both are zero. For example, 12.50
     * plus 30 gives 42.50 before locale formatting.
     */
    fun addTransportationFeeItem(itemViewModelList: MutableList<LayoutItem>) {
        val airportTransportationFeeAmount = PaymentAmount(
            AncillaryDisplayUtils.formatPriceForLocale(
                mPaidBaggageAmount.add(mPaidSeatAmount).toPlainString(),
                isPricesContainNonZeroDecimal
            ),
            mCurrency,
            0.00
        )
        val item = PaymentBreakdownItem(mApplication, mLifecycleOwner)
        item.updateFare(
            airportTransportationFeeAmount,
            LocalizedStrings.getLocalizedString("payment.common.label.airportTransportationFee"),
            true
        )
        itemViewModelList.add(item)
    }

    /**
     * Replaces mBookingTotalAmountItem on each populate, so updateSurcharge writes to the total
     * row that is in the current list.
     */
    fun addTotalItem(itemViewModelList: MutableList<LayoutItem>, data: PaymentAmount) {
        mBookingTotalAmountItem = FareSummaryItem(
            mApplication,
            mLifecycleOwner,
            FareSummaryItem.FareItemType.BOOKING_TOTAL
        )
        mBookingTotalAmountItem.updateFare(
            data.value,
            data.code,
            LocalizedStrings.getLocalizedString("payment.frmPaymentOption.totalCost")
        )
        itemViewModelList.add(mBookingTotalAmountItem)
    }

    /**
     * The last argument is true only when both the baggage and the seat rows are shown.
     */
    fun addBaggageItem(itemViewModelList: MutableList<LayoutItem>) {
        val paidBaggageAmountFormatted = PaymentAmount(
            AncillaryDisplayUtils.formatPriceForLocale(
                mPaidBaggageAmount.toPlainString(),
                isPricesContainNonZeroDecimal
            ),
            mCurrency,
            0.00
        )
        val item = PaidAmountViewModel(mApplication, mLifecycleOwner)
        item.updateFare(
            paidBaggageAmountFormatted,
            LocalizedStrings.getLocalizedString("payment.common.label.prePaidBaggage"),
            isDisplayBaggage && isDisplaySeat
        )
        itemViewModelList.add(item)
    }

    /**
     * Built like the baggage row, but from the seat sum and with the paid-seat label.
     */
    fun addSeatItem(itemViewModelList: MutableList<LayoutItem>) {
        val paidSeatAmountFormatted = PaymentAmount(
            AncillaryDisplayUtils.formatPriceForLocale(
                mPaidSeatAmount.toPlainString(),
                isPricesContainNonZeroDecimal
            ),
            mCurrency,
            0.00
        )
        val item = PaidAmountViewModel(mApplication, mLifecycleOwner)
        item.updateFare(
            paidSeatAmountFormatted,
            LocalizedStrings.getLocalizedString("payment.common.label.paidSeat"),
            isDisplayBaggage && isDisplaySeat
        )
        itemViewModelList.add(item)
    }

    fun addSurchargeItem(itemViewModelList: MutableList<LayoutItem>) {
        mSurcharge = SurchargeItem(mApplication, mLifecycleOwner)
        itemViewModelList.add(mSurcharge)
        // The index is taken straight after the add, so it is this row's position in the list it
        // was added to.
        surchargePosition = itemViewModelList.size - 1
    }

    fun updatePricesContainNonZeroDecimal() {
        // Example: an order total of "100.5" makes the flag true even when both sums are whole
        // numbers.
        isPricesContainNonZeroDecimal = listOf(
            AncillaryDataManager.getFinalAmountInOrderReView().toString(),
            mPaidBaggageAmount.toPlainString(),
            mPaidSeatAmount.toPlainString()
        ).any(AncillaryDisplayUtils::isFractionalAmount)
    }

    // Each flag is true when no journey of that kind has a passenger with a product.
    fun checkBaggageAndSeatEmpty(mmbAncCart: MmbAncCartModel?): Pair<Boolean, Boolean> {
        // A null cart gives (true, true), so neither the baggage row nor the seat row is added.
        mmbAncCart?.let { cart ->
            val emptyBaggageJourneys =
                cart.baggage?.journeys?.filter { !hasNoProducts(it) }
            val emptySeatJourneys =
                cart.seat?.journeys?.filter { !hasNoProducts(it) }
            return Pair(
                emptyBaggageJourneys.isNullOrEmpty(),
                emptySeatJourneys.isNullOrEmpty()
            )
        }
        return Pair(true, true)
    }

    /**
     * Availability is not checked here, so a journey whose products are all unavailable still
     * makes its row show, with a sum of zero.
     */
    fun hasNoProducts(journey: MmbAncJourney): Boolean {
        if (journey.passengers.isEmpty())
            return true
        return journey.passengers.none { it.productItem != null }
    }

}
