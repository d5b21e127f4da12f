/*
 * A view model for a single seat's detail popup. initialize copies a SeatModel into LiveData
 * fields and picks one of three layouts: unavailable, forfeit warning, or the normal price view
 * with optional disclaimers. onPrimaryButtonClick checks the popup state and then sends the seat
 * down one of three submit paths, chosen by seatDirectionType. On success each path updates the
 * shared SeatSelectionManager and PassengerBookingManager state, and every path reports its
 * outcome through SeatSelectionCallback. initialize must run before any click, because every
 * submit path returns early while seatModel is null.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import api.MmbApi
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbBookingHelper2
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.helper.TealiumTracker
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.olss.mmb.ancillary.util.SeatPopupTextHelper
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.samskivert.mustache.Mustache
import app.error2.OlssErrorHandler
import app.compose.SegmentUpdateKeys
import localization.LocalizedStrings
import app.valviza.OlciRequestHelper
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import app.seatmap3.SeatSelectionManager
import app.session.PassengerBookingManager

/**
 * Also implements LifecycleObserver through the y_2 import alias, and gives the base class the
 * seat-detail fragment layout.
 */
class SeatMapViewModel2(application: Application) :
    BasePageItemViewModel(application, R.layout.select_seat_detail_fragment), y_2 {

    /**
     * Stays null until initialize runs; reserveFreeSeat, reserveOlciSeat and submitSeatSelection
     * all return without doing anything while it is null.
     */
    private var seatModel: SeatModel? = null
    /**
     * Compared against "MMBSeatMap", "OLCISeatMap" and "OLCIInfoPage" when routing the primary
     * button; any other value means validation runs but nothing is submitted.
     */
    private var seatDirectionType: String? = null
    private var bookingSegmentId: String? = null
    private var olciPassengerId: String? = null
    private var journeyId: String? = null
    /**
     * Stored for reference, but updatePriceLabel formats with the flag passed to it by initialize.
     */
    private var isAllPriceContainNonZeroDecimal: Boolean = false
    /**
     * Needed for error dialogs and the network check; when it is null those steps are skipped
     * without any other notice.
     */
    private var mContext: Context? = null
    var seatSelectionCallback: SeatSelectionCallback? = null
    var viewBehavior: ViewBehavior? = null
    var seatNo = MutableLiveData("")
    var seatTitleLabel = MutableLiveData("")
    var price = MutableLiveData("")
    var tnc = MutableLiveData("")
    /**
     * Written only by updateSeatDetails; when true, the popup shows the unavailable remark and the
     * primary button just cancels.
     */
    private var isUnavailable = MutableLiveData(false)
    /**
     * Resolved once when the view model is built and reused for every price label that marks the
     * seat as free.
     */
    private val freeRemark =
        LocalizedStrings.getLocalizedString("mmb.seatmap.seatFreeOfCharge")
    var isShowRemarkMessage = MutableLiveData(false)
    var remarkMessage = MutableLiveData("")
    var ctaTitle = MutableLiveData("")
    var isLoading = MutableLiveData(false)
    var isShowTncDisclaimer = MutableLiveData(false)
    var tncDisclaimer = MutableLiveData("")
    var tncDisclaimerAlert = MutableLiveData("")
    /**
     * Only checked when isShowTncDisclaimer is true, which covers exit seats and forfeit popups.
     */
    var isTermsChecked = MutableLiveData(false)
    var isTermsShowErrorState = MutableLiveData(false)
    var isShowErrorReminder = MutableLiveData(false)
    var errorReminderMessage = MutableLiveData("")
    var isShowCurrencyDisabledWarning = MutableLiveData(false)
    var currencyDisabledWarningMessage = MutableLiveData("")
    /**
     * Set to true only when the seat carries a shown currency-disabled message.
     */
    var isCtaDisabled = MutableLiveData(false)

    /**
     * Rebuilt on every read and shared as the page key by all analytics calls in this class.
     */
    private val analyticsPath: String
        get() = TealiumTracker.buildAppKey("MANAGE-BOOKING", "HUB/SEAT-MAP")

    /**
     * With no error model, the generic localized message is used and the error code is empty, so a
     * template placeholder for the code renders as nothing.
     */
    fun showErrorMessage(errorModel: RetrofitErrorModel? = null) {
        val errorMsg: String
        val errorCode: String
        if (errorModel == null) {
            errorMsg =
                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
            errorCode = ""
        } else {
            errorMsg = errorModel.firstErrorMessage
            errorCode = errorModel.firstErrorCode
        }
        val uuid = OlssHelper.getLeadingSixChars()
        // The error message is a template that may reference the uuid and the error code
        val compiled: String =
            Mustache.compiler().defaultValue("").compile(errorMsg).execute(mapOf(
                "uuid" to uuid,
                "errorCode" to errorCode))
        errorReminderMessage.value = compiled
        isShowErrorReminder.value = true
    }

    /**
     * The callback is cancelled before the dialog opens, so the popup is closed whether or not a
     * context is available to show the dialog.
     */
    fun handleReserveError(errorModel: RetrofitErrorModel?) {
        seatSelectionCallback?.onCancel()
        mContext?.let {
            OlssErrorHandler.createInstance().showErrorDialog(it, false, errorModel, null)
        }
    }

    /**
     * Used when the popup was opened with "OLCIInfoPage". The seat is captured into a local value
     * so that every listener method works on the same model.
     */
    fun reserveFreeSeat() {
        val seat = seatModel ?: return
        trackSeatSubmit(SeatType.FREE_RESERVATION)
        isLoading.value = true
        seatSelectionCallback?.onSubmitStarted()
        val callback =
            ApiCallback<MmbBookingModel>(object : ApiCallback.Listener<MmbBookingModel> {
                // In this listener isLoading is cleared only here; none of the other outcomes
                // reset it themselves.
                override fun onComplete() {
                    isLoading.value = false
                }

                // An empty response only shows the inline error reminder; the callback hears of
                // neither success nor error.
                override fun onSubmitEmpty(response: Response<MmbBookingModel>) {
                    showErrorMessage()
                }

                // The order matters: the selection is applied locally first, then seats from the
                // response body are copied into the selected booking, and then those updates are
                // pushed to the passenger data before success is tracked and reported.
                override fun onSubmitSuccess(response: Response<MmbBookingModel>) {
                    SeatSelectionManager.applySeatSelection(bookingSegmentId, seat)
                    PassengerBookingManager.getInstance()
                        .copySeats(response.body(), SeatSelectionManager.getSelectedMmbBooking())
                    PassengerBookingManager.getInstance()
                        .applySeatUpdates(SeatSelectionManager.getSelectedMmbBooking())
                    TealiumHelper.trackConversion(analyticsPath, "APP::MMB::FREE_SEAT_SELECTION::SUCCESS")
                    seatSelectionCallback?.onSeatReserved(seat)
                }

                // Analytics gets the first error's code and message, or empty strings when the
                // list is null or empty.
                override fun onSubmitError(errors: RetrofitErrorModel) {
                    trackError(
                        errors.errors?.firstOrNull()?.code.orEmpty(),
                        errors.errors?.firstOrNull()?.message.orEmpty()
                    )
                    // Everything else runs only when the error list is non-empty; with a null or
                    // empty list, no dialog appears and the callback is not told.
                    errors.errors?.let { list ->
                        if (list.isNotEmpty()) {
                            errors.errors?.firstOrNull()?.let { it ->
                                TealiumHelper.trackApiError(
                                    MmbBookingHelper2.getErrorTag(),
                                    "TRACKERS::APP",
                                    "SEAT::SUBMIT::${list.getOrNull(0)?.code.orEmpty()}",
                                    it.message
                                )
                            }
                            // Errors of type "F" go to the generic API error handler with 0 and
                            // skip the seat callbacks. Every other type cancels, shows the dialog
                            // and reports onSeatError with the stored seatModel field.
                            if (errors.type == "F") {
                                mContext?.let {
                                    OlssErrorHandler.createInstance().handleApiErrors(0, it, errors)
                                }
                            } else {
                                handleReserveError(errors)
                                seatModel?.let {
                                    seatSelectionCallback?.onSeatError(
                                        it,
                                        errors,
                                    )
                                }
                            }
                        }
                    }
                }

                // A transport failure shows the inline reminder and reports onSeatError without an
                // error model.
                override fun onSubmitFailure(t: Throwable) {
                    showErrorMessage()
                    seatSelectionCallback?.onSeatError(seat)
                }
            })
        // The login session headers are copied into a mutable map before being attached to the
        // default Retrofit instance.
        val headers = OlssHelper.getLoginSessionHeaders().toMutableMap()
        val retrofit =
            OlssHelper.addHeadersToRetrofit(OlssHelper.getOlssRetrofitDefault(), headers)
        // The request sends the "v3" version, the locale, the selected booking's token, and a
        // change request whose passenger map holds only this one seat.
        retrofit.create(MmbApi::class.java).updateSeat(
            "v3",
            OlssHelper.getLocaleString(),
            SeatSelectionManager.getSelectedMmbBooking()?.bookingToken,
            OlciRequestHelper.buildSeatChangeRequest(
                SeatSelectionManager.getSelectedMmbBooking()?.bookingReference,
                journeyId,
                bookingSegmentId,
                mapOf(seat.passengerId to seat),
                null
            )
        ).enqueue(callback)
    }

    /**
     * Used for "OLCISeatMap"; unlike the other two paths, it sends no submit-button analytics
     * event.
     */
    fun reserveOlciSeat() {
        val seat = seatModel ?: return
        isLoading.value = true
        seatSelectionCallback?.onSubmitStarted()
        val callback =
            ApiCallback<MmbBookingModel>(object : ApiCallback.Listener<MmbBookingModel> {
                override fun onComplete() {
                    isLoading.value = false
                }

                override fun onSubmitEmpty(response: Response<MmbBookingModel>) {
                    showErrorMessage()
                }

                // After the seats are copied, this path also copies seat numbers and stores the
                // booking as the acceptance model, and only then refreshes the hub.
                override fun onSubmitSuccess(response: Response<MmbBookingModel>) {
                    SeatSelectionManager.applySeatSelection(bookingSegmentId, seat)
                    PassengerBookingManager.getInstance()
                        .copySeats(response.body(), SeatSelectionManager.getSelectedMmbBooking())
                    PassengerBookingManager.getInstance()
                        .copySeatNumbers(
                            response.body(),
                            SeatSelectionManager.getSelectedMmbBooking()
                        )
                    PassengerBookingManager.getInstance()
                        .setAcceptanceBookingModel(SeatSelectionManager.getSelectedMmbBooking())
                    seatSelectionCallback?.onSeatReserved(seat)
                    // A non-empty compound key expires the selected booking; a null or empty key
                    // forces a refresh of the current booking instead.
                    if (!SeatSelectionManager.getSelectedMmbBooking()?.compoundKey.isNullOrEmpty()) {
                        MmbHubHelper(getApplication<Application>()).expireBooking(
                            SeatSelectionManager.getSelectedMmbBooking()
                        )
                    } else {
                        MmbHubHelper(getApplication<Application>()).forceRefreshCurrentBooking()
                    }
                }

                // Every error here, whatever its type, cancels the popup, shows the dialog and
                // reports the error.
                override fun onSubmitError(errors: RetrofitErrorModel) {
                    handleReserveError(errors)
                    seatSelectionCallback?.onSeatError(seat, errors)
                }

                override fun onSubmitFailure(t: Throwable) {
                    showErrorMessage()
                    seatSelectionCallback?.onSeatError(seat)
                }
            })
        val headers = OlssHelper.getLoginSessionHeaders().toMutableMap()
        val retrofit =
            OlssHelper.addHeadersToRetrofit(OlssHelper.getOlssRetrofitDefault(), headers)
        retrofit.create(MmbApi::class.java).updateSeat(
            "v3",
            OlssHelper.getLocaleString(),
            SeatSelectionManager.getSelectedMmbBooking()?.bookingToken,
            OlciRequestHelper.buildSeatChangeRequest(
                SeatSelectionManager.getSelectedMmbBooking()?.bookingReference,
                journeyId,
                bookingSegmentId,
                mapOf(seat.passengerId to seat),
                null
            )
        ).enqueue(callback)
    }

    /**
     * For example, FREE_RESERVATION produces "MMB_SEAT_MAP::SEAT::SUBMIT::FREE_RESERVATION_BTN".
     */
    fun trackSeatSubmit(seatType: SeatType) {
        val seatTargetPath = "MMB_SEAT_MAP::SEAT::SUBMIT::" + seatType.type
        TealiumHelper.trackPageAction(analyticsPath, seatTargetPath)
    }

    fun trackError(errorCode: String, errorMsg: String) {
        TealiumHelper.trackErrorEvent(errorCode, errorMsg)
    }

    /**
     * Stores the identifiers and the context used later by the submit paths, then fills the
     * LiveData fields that the layout binds to.
     */
    fun initialize(
        context: Context?,
        olciPassengerId: String?,
        seatDirectionType: String?,
        journeyId: String?,
        bookingSegmentId: String?,
        isAllPriceContainNonZeroDecimal: Boolean,
        seatModel: SeatModel,
    ) {
        this.mContext = context
        this.seatDirectionType = seatDirectionType
        this.bookingSegmentId = bookingSegmentId
        this.olciPassengerId = olciPassengerId
        this.journeyId = journeyId
        this.seatModel = seatModel
        this.isAllPriceContainNonZeroDecimal = isAllPriceContainNonZeroDecimal
        // Must run before the isUnavailable check below, because updateSeatDetails is what sets
        // that flag.
        val (ancillaryType, isChargeable) = updateSeatDetails(seatModel, seatDirectionType)
        // The unavailable branch leaves the price, the disclaimers and the currency warning
        // untouched; only the remark and the CTA change.
        if (isUnavailable.value == true) {
            isShowRemarkMessage.value = true
            remarkMessage.value =
                LocalizedStrings.getLocalizedString("mmb.seatmap.popupBodyExlOlciUnavailableRemark")
            ctaTitle.value =
                LocalizedStrings.getLocalizedString("mmb.seatmap.popupBodyExlOlciUnavailableCta")
        } else {
            // The type codes come from SeatPopupTextHelper and are compared without regard to
            // case.
            val extraLegroomCodes: Set<String> = setOf(
                SeatPopupTextHelper.SeatCategory.ExtraLegroomSeat.typeCode,
                SeatPopupTextHelper.SeatCategory.ExtraLegroomExitSeat.typeCode,
                SeatPopupTextHelper.SeatCategory.ExtraLegroomPrioritySeat.typeCode
            )
            // A paid extra-legroom seat is forfeited when the chosen seat is not an extra-legroom one
            val isEXLPaidForfeit = seatModel.isExlPaid &&
                    extraLegroomCodes.none { it.equals(ancillaryType, ignoreCase = true) }

            // Matched without regard to case against SEAT_PREFERRED_PRODUCT_TYPE.
            val isPreferredSeatType = seatModel.productType.equals(
                SEAT_PREFERRED_PRODUCT_TYPE, ignoreCase = true
            )

            // A paid preferred seat counts as forfeited when the chosen seat's product type is not
            // the preferred one.
            val isPreferredForfeit =
                seatModel.isPreferredSeatPaid && !isPreferredSeatType

            // The forfeit popup takes the place of the price label, the exit-seat disclaimer, the
            // aisle remark and the currency checks; none of those run in this branch.
            if (isEXLPaidForfeit || isPreferredForfeit) {
                showForfeitPopup(isEXLPaidForfeit, isPreferredSeatType)
            } else {
                updatePriceLabel(
                    seatModel,
                    isChargeable,
                    isAllPriceContainNonZeroDecimal
                )
                // These two codes are compared with == and so are case-sensitive, unlike the
                // extra-legroom check above.
                if (ancillaryType == SeatPopupTextHelper.SeatCategory.ExitSeat.typeCode ||
                    ancillaryType == SeatPopupTextHelper.SeatCategory.ExtraLegroomExitSeat.typeCode) {
                    isShowTncDisclaimer.value = true
                    tncDisclaimer.value =
                        LocalizedStrings.getLocalizedString("mmb.seatmap.popupBodyExitSeatDisclaimer")
                    tncDisclaimerAlert.value =
                        LocalizedStrings.getLocalizedString("mmb.seatmap.popupBodyExitSeatDisclaimerAlert")
                }

                // This remark replaces any earlier remark text, and is cleared when the seat does
                // not match.
                if (SeatPopupTextHelper.isAisleSeatCode(seatModel)) {
                    isShowRemarkMessage.value = true
                    remarkMessage.value =
                        LocalizedStrings.getLocalizedString("mmb.seatmap.noWindowRemark")
                } else {
                    isShowRemarkMessage.value = false
                    remarkMessage.value = ""
                }

                // A shown message disables the CTA and displays its text; anything else resets all
                // three fields, so an earlier warning does not carry over.
                val disableCurrencyMsg = seatModel.disableCurrencyMsg
                if (disableCurrencyMsg != null && disableCurrencyMsg.isShown) {
                    isCtaDisabled.value = true
                    isShowCurrencyDisabledWarning.value = disableCurrencyMsg.isShown
                    currencyDisabledWarningMessage.value = disableCurrencyMsg.message
                } else {
                    isCtaDisabled.value = false
                    isShowCurrencyDisabledWarning.value = false
                    currencyDisabledWarningMessage.value = ""
                }

                // When isChargeable is true the CTA uses the select-seat text; otherwise it uses
                // the add-to-cart text, which matches the two branches of submitSeatSelection.
                ctaTitle.value = when {
                    isChargeable -> LocalizedStrings.getLocalizedString("mmb.seatmap.selectSeatCta")
                    else -> LocalizedStrings.getLocalizedString("mmb.seatmap.addCartCta")
                }
            }
        }
    }

    fun clearErrorReminder() {
        errorReminderMessage.value = ""
        isShowErrorReminder.value = false
    }

    /**
     * Both flags true gives the EXL-to-preferred key, EXL alone gives the EXL key, and EXL false
     * falls through to the preferred key, whatever isPreferredSeatType is.
     */
    fun getForfeitReminder(isEXLPaidForfeit: Boolean, isPreferredSeatType: Boolean): String {
        val forfeitKey = when {
            isEXLPaidForfeit && isPreferredSeatType ->
                "mmb.seatmap.popupBodyExlToPreferredForfeitReminder"

            isEXLPaidForfeit ->
                "mmb.seatmap.popupBodyExlForfeitReminder"

            else ->
                "mmb.seatmap.popupBodyPreferredForfeitReminder"
        }

        return LocalizedStrings.getLocalizedString(forfeitKey)
    }

    override fun bindLifeCycleOwner(owner: LifecycleOwner) {
        // The observer is tied to the owner's lifecycle, so it stops once that owner is destroyed.
        super.bindLifeCycleOwner(owner)
        // Any change of the checkbox clears its error state
        isTermsChecked.observe(owner) {
            isTermsShowErrorState.value = false
        }
    }

    /**
     * The value is negated with !!, which relies on the field still holding its initial false or a
     * later Boolean.
     */
    fun onTermsCheckboxClick(view: View) {
        val current = isTermsChecked.value!!
        isTermsChecked.value = !current
        isTermsShowErrorState.value = false
    }

    /**
     * The checks run in order: an unavailable seat only cancels; a shown disclaimer with the box
     * unchecked sets the error state and asks the view to react. Only after both checks does the
     * old reminder get cleared and the submission start.
     */
    fun onPrimaryButtonClick(view: View) {
        if (isUnavailable.value == true) {
            seatSelectionCallback?.onCancel()
            return
        }
        if (isShowTncDisclaimer.value == true && isTermsChecked.value != true) {
            isTermsShowErrorState.value = true
            viewBehavior?.onTncRequired()
            return
        }
        clearErrorReminder()
        // The submit flow depends on the screen that opened the seat detail
        when (seatDirectionType) {
            "MMBSeatMap" -> submitSeatSelection()
            "OLCISeatMap" -> reserveOlciSeat()
            "OLCIInfoPage" -> reserveFreeSeat()
        }
    }

    fun onDismissErrorReminder(view: View) {
        clearErrorReminder()
    }

    /**
     * isUnavailable is false whenever the direction is "MMBSeatMap". For example, "OLCISeatMap"
     * with isChargeable false gives !(false || false), which is true, while with isChargeable true
     * it gives false. The same ancillary type feeds both the title and the terms text.
     */
    fun updateSeatDetails(seatModel: SeatModel, seatDirectionType: String?): Pair<String, Boolean> {
        seatNo.value = seatModel.seatNo
        val ancillaryType = seatModel.seatAncillaryType.orEmpty()
        val isChargeable = seatModel.isChargeable
        isUnavailable.value = !(seatDirectionType == "MMBSeatMap" || isChargeable)
        seatTitleLabel.value =
            SeatPopupTextHelper.getPopupText(ancillaryType, seatModel.isPreferential, true)
        tnc.value =
            SeatPopupTextHelper.getPopupText(ancillaryType, seatModel.isPreferential, false)
        return ancillaryType to isChargeable
    }

    /**
     * Used for "MMBSeatMap". When isChargeable is true the seat is sent to the server behind a
     * network check; otherwise the selection is only stored locally and reported as added to the
     * cart, with no network call.
     */
    fun submitSeatSelection() {
        val model = seatModel ?: return
        if (model.isChargeable) {
            trackSeatSubmit(SeatType.FREE_RESERVATION)
            mContext?.let { ctx ->
                LrpNetworkUtils.callServiceWithNetworkChecking(ctx, false, false, null, null, null) {
                    submitSeat(model)
                }
            }
        } else {
            trackSeatSubmit(SeatType.ADD_TO_CART_BTN)
            SeatSelectionManager.applySeatSelection(bookingSegmentId, model)
            seatSelectionCallback?.onSeatAddedToCart(model)
        }
    }

    /**
     * The tracking call takes the seatModel field, while the listener takes the parameter; from
     * submitSeatSelection both are the same object.
     */
    private fun submitSeat(seatModel: SeatModel) {
        isLoading.value = true
        seatSelectionCallback?.onSubmitStarted()
        SeatSelectionManager.trackSeatSelection(
            getApplication<Application>(),
            bookingSegmentId,
            this.seatModel,
            ApiCallback(FreeSeatCallback(seatModel))
        )
    }

    /**
     * Always turns on the disclaimer, so onPrimaryButtonClick blocks submission until the forfeit
     * checkbox is ticked.
     */
    fun showForfeitPopup(isEXLPaidForfeit: Boolean, isPreferredSeatType: Boolean) {
        isShowRemarkMessage.value = true
        remarkMessage.value = getForfeitReminder(isEXLPaidForfeit, isPreferredSeatType)
        isShowTncDisclaimer.value = true
        tncDisclaimer.value =
            LocalizedStrings.getLocalizedString(
                "mmb.seatmap.popupBodyExlForfeitCheckbox"
            )
        tncDisclaimerAlert.value =
            LocalizedStrings.getLocalizedString(
                "mmb.seatmap.popupBodyExlForfeitCheckboxAlert"
            )
        ctaTitle.value = LocalizedStrings.getLocalizedString("mmb.seatmap.popupBodyExlForfeitCta")
    }

    /**
     * When isFree is true the free remark is shown whatever the amount. A null or empty amount
     * gives, for example, currency "HKD" rendered as "HKD<b>0.00</b>". Any other amount is
     * formatted for the locale, and the number is wrapped in bold tags for the view to render.
     */
    fun updatePriceLabel(seatModel: SeatModel, isFree: Boolean, isAllPriceContainNonZeroDecimal: Boolean) {
        val currencySymbol = seatModel.seatPrice?.currency.orEmpty()
        val priceText = seatModel.seatPrice?.amount
        price.value = when {
            isFree -> freeRemark
            priceText.isNullOrEmpty() -> {
                val formattedPriceText = "0.00"
                "$currencySymbol<b>$formattedPriceText</b>"
            }
            else -> {
                val formattedPriceText =
                    AncillaryDisplayUtils.formatPriceForLocale(
                        priceText,
                        isAllPriceContainNonZeroDecimal
                    )
                "$currencySymbol<b>$formattedPriceText</b>"
            }
        }
    }

    /**
     * Used by submitSeat. Unlike the anonymous listeners above, it leaves onComplete empty and
     * clears isLoading in each outcome itself.
     */
    inner class FreeSeatCallback(private val seat: SeatModel) :
        ApiCallback.Listener<MmbBookingModel> {
        override fun onComplete() {}

        /**
         * The passenger's seat number and the booking token are stored first, then segment
         * listeners are notified and the booking is expired. The selection is applied and reported
         * last.
         */
        override fun onSubmitSuccess(response: Response<MmbBookingModel>) {
            SeatSelectionManager.updatePassengerSeat(
                bookingSegmentId,
                seat.passengerId,
                seat.seatNo
            )
            PassengerBookingManager.getInstance()
                .setBookingToken(response.body()?.bookingToken)
            // Posted on the default EventBus with the selected booking's compound key and the
            // identifier of the segment found for bookingSegmentId.
            EventBus.getDefault().post(
                SegmentUpdateKeys(
                    SeatSelectionManager.getSelectedMmbBooking()?.compoundKey,
                    SeatSelectionManager.findSegment(bookingSegmentId)?.identifier
                )
            )
            MmbHubHelper(getApplication<Application>()).expireBooking(
                SeatSelectionManager.getSelectedMmbBooking()
            )
            SeatSelectionManager.applySeatSelection(bookingSegmentId, seat)
            seatSelectionCallback?.onSeatReserved(seat)
            TealiumHelper.trackConversion(analyticsPath, "APP::MMB::FREE_SEAT_SELECTION::SUCCESS")
            isLoading.value = false
        }

        override fun onSubmitEmpty(response: Response<MmbBookingModel>) {
            isLoading.value = false
            showErrorMessage()
        }

        /**
         * The dialog and the onSeatError report happen for every error. The extra API-error
         * tracking only happens when a first error exists.
         */
        override fun onSubmitError(errors: RetrofitErrorModel) {
            isLoading.value = false
            trackError(
                errors.errors?.firstOrNull()?.code.orEmpty(),
                errors.errors?.firstOrNull()?.message.orEmpty()
            )
            handleReserveError(errors)
            errors.errors?.firstOrNull()?.let {
                TealiumHelper.trackApiError(
                    MmbBookingHelper2.getErrorTag(),
                    "TRACKERS::APP",
                    "SEAT::SUBMIT::${errors.errors!!.getOrNull(0)?.code}",
                    it.message!!
                )
            }
            seatSelectionCallback?.onSeatError(seat, errors)
        }

        /**
         * A transport failure clears the spinner, shows the inline reminder and reports the error
         * without an error model.
         */
        override fun onSubmitFailure(t: Throwable) {
            isLoading.value = false
            showErrorMessage()
            seatSelectionCallback?.onSeatError(seat)
        }
    }

    /**
     * Each type string is appended to the submit action path built by trackSeatSubmit.
     */
    enum class SeatType(val type: String) {
        FREE_RESERVATION("FREE_RESERVATION_BTN"),
        ADD_TO_CART_BTN("ADD_TO_CART_BTN"),
    }

    /**
     * Implemented by the view; onTncRequired is called when the primary button is pressed while a
     * required checkbox is unticked.
     */
    interface ViewBehavior {
        fun onTncRequired()
    }

    /**
     * Receives submit start, success, add-to-cart, error and cancel events from every submit path
     * in this view model.
     */
    interface SeatSelectionCallback {
        fun onViewModelAttached(viewModel: SeatMapViewModel2)
        fun onSubmitStarted()
        fun onSeatError(seatModel: SeatModel, errorRsp: RetrofitErrorModel? = null)
        fun onSeatAddedToCart(seatModel: SeatModel)
        fun onSeatReserved(seatModel: SeatModel)
        fun onCancel()
    }

    companion object {
        /**
         * Compared without regard to case against SeatModel.productType in initialize.
         */
        private const val SEAT_PREFERRED_PRODUCT_TYPE = "SEAT_PREFERRED"
    }
}
