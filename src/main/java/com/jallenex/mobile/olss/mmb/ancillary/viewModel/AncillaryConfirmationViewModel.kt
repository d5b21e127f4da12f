/*
 * Builds the ordered list of item view models shown on the ancillary purchase confirmation page,
 * and sends the user on to the manage booking hub. buildItems fills the reused message and
 * payment-details view models from the payment validation response. It then adds a title, flight
 * rows and passenger rows for each product category whose cart response has journeys, and ends
 * with the total price and the payment details. attachLifecycleOwner must run before buildItems
 * adds any category rows, because the lateinit owner is passed to every new item. The decimal flag
 * set in buildItems is read by addJourneyItems while the rows are created.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver as y_2

import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncCartModel
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartResponseModel
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import com.jallenex.cxmobile.router.Router
import localization.LocalizedStrings
import navigation.BookingRouter
import navigation.MmbOpenSource

/**
 * Also implements the lifecycle observer interface, which is imported under the alias y_2.
 */
class AncillaryConfirmationViewModel(application: Application) : AncillaryBaseViewModel(application),
    y_2 {
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * These four item view models are created once and reused on every buildItems call, so
     * rebuilding the page updates the same instances.
     */
    private val confirmationMsgViewModel = ConfirmationMessageViewModel(application)
    private val purchaseTitleViewModel = BasePageItemViewModel(
        application,
        R.layout.layout_ancillary_confirmation_purchase_title
    )
    private val totalPriceViewModel = PriceViewModel(
        application,
        PriceViewModel.PriceViewType.ANCILLARY_CONFIRMATION_TOTAL_PRICE
    )
    private val paymentDetailsViewModel = PaymentDetailsViewModel(application)
    /**
     * Decides whether the product rows and the total price show decimals. It is recomputed on each
     * build and passed to every product row.
     */
    private var isPricesContainNonZeroDecimal = false

    /**
     * build the confirmation page items
     * @param cartDetail MmbAncCartModel
     * @param ancCartResponse ANCCartResponseModel
     */
    fun buildItems(
        cartDetail: MmbAncCartModel,
        ancCartResponse: ANCCartResponseModel?,
        paymentValidation: PaymentValidation?
    ): List<BasePageItemViewModel> {
        confirmationMsgViewModel.updateMessage(paymentValidation?.ancillaryOrderChangeRsp)
        paymentDetailsViewModel.updatePaymentDetails(paymentValidation?.ancillaryOrderChangeRsp)

        val itemList = arrayListOf<BasePageItemViewModel>()
        itemList.add(confirmationMsgViewModel)
        itemList.add(purchaseTitleViewModel)

        // Product rows added below receive this value, because the fractional check on the total
        // runs only after the rows are created.
        isPricesContainNonZeroDecimal = AncillaryDisplayUtils.hasAnyAncillaryProduct()

        // A category appears only when the cart response has journeys, but its rows come from
        // cartDetail. If cartDetail has null journeys, only the title is added.
        if (ancCartResponse?.baggage?.journeys?.isNotEmpty() == true) {
            itemList.add(
                BasePageItemViewModel(
                    getApplication(),
                    R.layout.layout_ancillary_confirmation_baggage_title,
                    lifecycleOwner
                )
            )
            addJourneyItems(
                itemList,
                cartDetail.baggage?.journeys,
                AncillaryProductItemViewModel.ProductType.BAGGAGE
            )
        }

        if (ancCartResponse?.seat?.journeys?.isNotEmpty() == true) {
            itemList.add(
                BasePageItemViewModel(
                    getApplication(),
                    R.layout.layout_ancillary_confirmation_seat_title,
                    lifecycleOwner
                )
            )
            addJourneyItems(
                itemList,
                cartDetail.seat?.journeys,
                AncillaryProductItemViewModel.ProductType.SEAT
            )
        }

        if (ancCartResponse?.lounge?.journeys?.isNotEmpty() == true) {
            itemList.add(
                BasePageItemViewModel(
                    getApplication(),
                    R.layout.layout_ancillary_confirmation_lounge_title,
                    lifecycleOwner
                )
            )
            addJourneyItems(
                itemList,
                cartDetail.lounge?.journeys,
                AncillaryProductItemViewModel.ProductType.LOUNGE
            )
        }

        val label = LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.totalPriceTaxInclusive")
        // An amount of "100" parses to 100.0, and its string "100.0" is what the checks below
        // receive. A missing or non-numeric amount leaves price null, so the string "null" is
        // passed on instead.
        var price = paymentValidation?.ancillaryOrderChangeRsp?.amount?.value?.toDoubleOrNull()

        if (AncillaryDisplayUtils.isFractionalAmount(price.toString())) {
            isPricesContainNonZeroDecimal = true
        }

        val priceStr = AncillaryDisplayUtils.formatPriceForLocale(price.toString(), isPricesContainNonZeroDecimal)

        // A missing currency becomes an empty string. A missing payWithFee turns the surcharge
        // off, and a missing fee becomes an empty string.
        totalPriceViewModel.setPriceDetailsWithSurcharge(
            currency = paymentValidation?.ancillaryOrderChangeRsp?.amount?.code ?: "",
            price = priceStr,
            message = label,
            surchargeRequired = paymentValidation?.payWithFee
                ?: false,
            surcharge = paymentValidation?.feeAmount ?: ""
        )

        // The order is fixed: message, purchase title, then baggage, seat and lounge sections,
        // then the total and the payment details last.
        itemList.add(totalPriceViewModel)
        itemList.add(paymentDetailsViewModel)

        return itemList
    }

    /**
     * add items from journeys
     * @param itemList MutableList<BasePageItemViewModel>
     * @param ancJourneys List<MmbAncJourney>?
     * @param productType AncillaryProductItemViewModel.ProductType
     */
    fun addJourneyItems(
        itemList: MutableList<BasePageItemViewModel>,
        ancJourneys: List<MmbAncJourney>?,
        productType: AncillaryProductItemViewModel.ProductType
    ) {
        // Journeys and passengers flagged isGenerateByMmb are skipped, and a skipped journey drops
        // its passengers too. Two journeys, one flagged and one with three passengers (one of them
        // flagged), give one flight row followed by two product rows.
        ancJourneys?.forEach { journey ->
            if (journey.isGenerateByMmb) return@forEach
            itemList.add(
                ConfirmationFlightInfoViewModel(
                    getApplication(),
                    lifecycleOwner,
                    journey,
                    productType
                )
            )
            journey.passengers.forEach { passenger ->
                if (passenger.isGenerateByMmb) return@forEach
                itemList.add(
                    AncillaryProductItemViewModel(
                        getApplication(),
                        lifecycleOwner,
                        passenger,
                        productType, isPricesContainNonZeroDecimal
                    )
                )
            }
        }
    }

    /**
     * This passes the owner to the four reused items. Items created later get it through their
     * constructors.
     */
    fun attachLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        confirmationMsgViewModel.lifecycleOwner = lifecycleOwner
        purchaseTitleViewModel.lifecycleOwner = lifecycleOwner
        totalPriceViewModel.lifecycleOwner = lifecycleOwner
        paymentDetailsViewModel.lifecycleOwner = lifecycleOwner
    }

    fun reset() {
        // nothing to reset on this page
    }

    // The booking token is passed on to the manage booking page
    fun onManageBookingClicked(view: View) {
        val compoundKey = AncillaryDataManager.getCurrentBookingModel()?.compoundKey
        var bookingToken = AncillaryDataManager.getPaymentValidationResponse()?.ancillaryOrderChangeRsp?.bookingToken
        // An empty token is turned into null, so the hub receives either a real token or null.
        val bookingRef = if (!TextUtils.isEmpty(bookingToken)) bookingToken else null

        // The page action is tracked before navigation starts.
        val pagePathForTealium = TealiumHelper.buildAppPath("MANAGE-BOOKING", "CONFIRMATION")
        TealiumHelper.trackPageAction(pagePathForTealium, "MMB_CONFIRMATION::MANAGE_MY_BOOKING_BTN")

        // The compound key can be null when no current booking model exists. In that case it is
        // passed through unchanged.
        Router.get(BookingRouter::class.java).openMmbHub(
            view.context, MmbOpenSource.NDC_ANC_CONFIRMATION, compoundKey, bookingRef)
    }
}
