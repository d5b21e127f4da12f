/*
 * Turns a flight segment and passenger into boarding-pass display details, and sends a boarding
 * pass to Google Pay. confirmSaveToGooglePay runs ServiceCallHelper.callService first. Once that
 * finishes, saveBoardingPassesToGooglePay shows the loading dialog, builds the request body from
 * the UI state and calls the booking API. The request takes the carrier-connect path when the pass
 * has no boarding-pass code and the mobile-boarding-pass path otherwise, so the boardingPassCode
 * and did set by buildSegmentUiState decide which is used. A returned URI is opened with an
 * ACTION_VIEW intent and a missing one shows an error dialog.
 */
package com.jallenex.mobile.module.boardingGuide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.api3.NetworkCallback
import app.peltabex.api.OlciBookingApi
import app.session.PassengerBookingManager
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.OlssErrorHandler
import com.jallenex.mobile.olss.bookingService.dataModel.GooglePayBoardingPassesResponseBody
import com.jallenex.mobile.olss.bookingService.dataModel.Identification
import com.jallenex.mobile.olss.bookingService.dataModel.Passenger
import com.jallenex.mobile.olss.bookingService.dataModel.Segment
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GetMbpRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GooglePayBoardingPassesRequestBodyV3
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssMbpPassengerRequestModel
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import com.samskivert.mustache.Mustache
import retrofit2.Response

class GooglePayBoardingPassSaver(context: BoardingGuideSummaryActivity) {
    /**
     * Created once per instance and shared by every save call; it is shown before the API request
     * and hidden in both onError and onSuccess.
     */
    private var loadingDialogHelper: CXLoadingDialogHelper? = CXLoadingDialogHelper(context).initLoadingDialog(null, false)

    /**
     * Overwritten in init before any caller can read it, so the initializer only matters as the
     * fallback value.
     */
    private var originalBrightness = DEFAULT_HALF_BRIGHTNESS

    companion object {
        const val SECURITY_NUMBER = "securityNumber"
        const val SECURITY_NUMBER_TEXT = "securityNumberText"

        /**
         * The security number is rendered into the title template first. With TSA allowed, that
         * rendered text is stored under securityNumberText and the TSA template is rendered from
         * the same map, so it can use both the raw number and the titled text.
         */
        fun buildSecurityNumberText(isAllowTSA:Boolean, securityNumber: String): String {
            val context =
                mutableMapOf(SECURITY_NUMBER to securityNumber)
            val template =
                MessageHandler.getMessage("olci.frmOlciSavedMBP.securityNumberTitle")
            val mustache = Mustache.compiler().compile(template)
            val securityNumberResult = mustache.execute(context)

            return if (isAllowTSA) {
                // This mutates the map shared with the first render, which has already run, so
                // only the TSA template sees the new key.
                context[SECURITY_NUMBER_TEXT] = securityNumberResult
                val templateWithTSA =
                    MessageHandler.getMessage("olci.frmOlciSavedMBP.tsaPrecheck")
                val mustacheWithTSA = Mustache.compiler().compile(templateWithTSA)
                mustacheWithTSA.execute(context)
            } else {
                securityNumberResult
            }
        }

        const val PIPE = "|"
        /**
         * Matches any single non-digit; replacing every match with an empty string turns a flight
         * code such as "AB123" into "123".
         */
        const val NON_DIGIT_REGEX = "[^\\d]"
        const val DEFAULT_DISPLAY = "-"
        const val LOCALE_LOWER_TH_TH = "th_th"
        const val LOCALE_LOWER_ID_ID = "id_id"
        const val LOCALE_LOWER_ZH_TW = "zh_tw"
        const val LOCALE_LOWER_ZH_HK = "zh_hk"
        const val SCREEN_HEIGHT_BRIGHTNESS = 1f
        const val DEFAULT_HALF_BRIGHTNESS = 0.5f
    }

    init {
        val currentBrightness = context.window?.attributes?.screenBrightness
        // A null window or null attributes falls back to half brightness; any value the window
        // reports, including a negative one, is kept as is.
        originalBrightness = currentBrightness?:DEFAULT_HALF_BRIGHTNESS
    }

    fun getOriginalBrightness(): Float {
        return originalBrightness
    }

    fun confirmSaveToGooglePay(context: Context, boardingPassUiStates: BoardingGuideUiState) {
        ServiceCallHelper.callService(context, object :
            ServiceCallHelper.ServiceCallbacks {
            override fun onServiceFinished() {
                saveBoardingPassesToGooglePay(context,boardingPassUiStates)
            }
        })
    }

    /**
     * An empty code yields an empty list, otherwise a single request tied to the current journey,
     * booking reference and the customer found for the given did.
     */
    fun buildMbpRequests(boardingPassCode: String, did: String): ArrayList<GetMbpRequestModel> {
        return if (boardingPassCode.isNotEmpty()) {
            arrayListOf(
                PassengerBookingManager.getInstance().createMbpRequest(
                    boardingPassCode,
                    PassengerBookingManager.getInstance().getJourneyId3(),
                    PassengerBookingManager.getInstance().getBookingReference(),
                    PassengerBookingManager.getInstance().findCustomerIdByProductId(did)
                )
            )
        } else {
            arrayListOf()
        }
    }

    /**
     * The passenger list always holds exactly one id, the customer looked up from the did,
     * converted to a string.
     */
    fun buildPassengerRequest(did: String): OlssMbpPassengerRequestModel {
        return OlssMbpPassengerRequestModel().apply {
            journeyId = PassengerBookingManager.getInstance().getJourneyId3()
            passengersUniqueCustomerId = arrayListOf(PassengerBookingManager.getInstance().findCustomerIdByProductId(did).toString())
        }
    }

    /**
     * Prefers a non-blank estimated time over the scheduled departure time and returns an empty
     * string when both are null or blank. For example, estimate "" with a departure time present
     * formats the departure time as "dd MMM". If marketing differs from operating, " | " plus the
     * marketing code such as "XY789" is appended.
     */
    fun formatFlightDateTime(departureTime: String?, estimateTime: String?, identification: Identification?): String {
        return if (!(estimateTime.takeIf { it?.isNotBlank() == true } ?: departureTime)
                .isNullOrBlank()) {
            val dateStr = DateFormatHandler.reformatDate(
                estimateTime.takeIf { it?.isNotBlank() == true  } ?: departureTime,
                DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.format,
                "dd MMM"
            )
            val flightCode = if (!isMarketingSameAsOperating(identification)) " $PIPE ${formatFlightCode(identification)}" else ""
            "$dateStr$flightCode"
        } else ""
    }

    /**
     * True when both marketing fields are empty, or when the marketing and operating carriers are
     * equal, which includes both being null. Flight numbers are not compared, so a matching
     * carrier with a different number still counts as the same.
     */
    fun isMarketingSameAsOperating(identification: Identification?): Boolean{
        return (identification?.marketingFlightNumber.isNullOrEmpty()
                && identification?.marketingCarrier.isNullOrEmpty())
                || identification?.marketingCarrier == identification?.operatingCarrier
    }

    fun formatFlightCode(identification: Identification?): String{
        return "${identification?.marketingCarrier}${identification?.marketingFlightNumber}"
    }

    /**
     * Keeps only the digits of the displayed flight code for operateFlightNumbers. An empty
     * boardingPassCode selects carrier connect, and exactly one of carrierConnectPassengerInfo or
     * boardingPassRequests is filled.
     */
    fun buildGooglePayRequest(boardingPassUiStates: BoardingGuideUiState): GooglePayBoardingPassesRequestBodyV3 {
        val operateFlightNumbers = arrayListOf(boardingPassUiStates.boardingPassDetails.flightCode.replace(NON_DIGIT_REGEX.toRegex(), ""))
        return GooglePayBoardingPassesRequestBodyV3().apply {
            journeyId = PassengerBookingManager.getInstance().getJourneyId3()
            isCarrierConnect = boardingPassUiStates.boardingPassDetails.boardingPassCode.isEmpty()
            this.operateFlightNumbers = operateFlightNumbers
            if (isCarrierConnect) {
                carrierConnectPassengerInfo = buildPassengerRequest(boardingPassUiStates.boardingPassDetails.did)
            } else {
                boardingPassRequests = buildMbpRequests(boardingPassUiStates.boardingPassDetails.boardingPassCode, boardingPassUiStates.boardingPassDetails.did)
            }
        }
    }

    fun saveBoardingPassesToGooglePay(context: Context, boardingPassUiStates: BoardingGuideUiState) {
        loadingDialogHelper?.showLoadingDialog()
        // Without a stored token the request is still sent, with an empty string.
        val bookingToken = PassengerBookingManager.getInstance()
            .getBookingToken()?:""
        OlciBookingApi.getGooglePayBoardingPasses(context,bookingToken, buildGooglePayRequest(boardingPassUiStates), object :
            NetworkCallback.ResultListener<GooglePayBoardingPassesResponseBody> {
            override fun onError(serviceFailedModel: ApiServiceFailure) {
                loadingDialogHelper?.hideLoadingDialog()
                OlssErrorHandler.instance.handleApiFailure(
                    context, serviceFailedModel, null)
            }
            // Left empty because the loading dialog is hidden directly in onError and onSuccess.
            override fun hideLoading() {}
            override fun onSuccess(response: Response<GooglePayBoardingPassesResponseBody>) {
                loadingDialogHelper?.hideLoadingDialog()
                val androidPayUriStr = response.body()?.androidPayUri
                // The intent is started only when the body exists and the URI string is non-empty;
                // any other success response shows the error dialog instead.
                if (response.body() != null && !TextUtils.isEmpty(androidPayUriStr)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(androidPayUriStr))
                    context.startActivity(intent)
                } else {
                    showGooglePayErrorDialog(context)
                }
            }
        })
    }

    /**
     * Only labels are set on the buttons; no click handlers are attached, so each button has no
     * extra behaviour here.
     */
    fun showGooglePayErrorDialog(context: Context) {
        DialogFactory(context).newBuilder()
            .setTitle(MessageHandler.getMessage("olci.common.genericOlciErrorTitle"))
            .setNegativeStr(MessageHandler.getMessage("olci.frmOlciSavedMBP.googlePayErrorRetry"))
            .setPositiveStr(MessageHandler.getMessage("common.ok"))
            .setCancelable(true)
            .show()
    }

    /**
     * Blank or missing gate and terminals show "-". Missing airports, cities, barcode,
     * boarding-pass code and did become empty strings, and city names are uppercased. The seat
     * field holds the security-number text, with the TSA wording only when tsaCheck is true.
     */
    fun buildSegmentUiState(currentSeg: Segment, currentPax: Passenger): BoardingPassDetails {
        val gate = currentSeg.departure?.gate?.takeIf { it.isNotBlank() } ?: "-"
        return BoardingPassDetails(
            flightCode = currentSeg.carrierCode + currentSeg.flightNumber,
            carrierCode = currentSeg.carrierCode,
            flightNo = currentSeg.flightNumber,
            flightDepartureTime = formatFlightDateTime(currentSeg.departure?.scheduleTime, currentSeg.departure?.estimateTime,currentSeg.identification),
            flightTimeAndGroup = currentPax.boardingPass?.boardingTimeAndGroup ?: "",
            departureGate = gate,
            departureTerminal = currentSeg.departure?.terminal?.takeIf { it.isNotBlank() } ?: "-",
            departureAirport = currentSeg.departure?.port ?: "",
            departureCity = currentSeg.departure?.cityName?.uppercase() ?: "",
            arrivalTerminal = currentSeg.arrival?.terminal?.takeIf { it.isNotBlank() } ?: "-",
            arrivalAirport = currentSeg.arrival?.port ?: "",
            arrivalCity = currentSeg.arrival?.cityName?.uppercase() ?: "",
            barcodeString = currentPax.boardingPass?.barCodeString ?: "",
            flightSeatNumber = buildSecurityNumberText(currentPax.boardingPass?.tsaCheck == true, currentPax.boardingPass?.securityNumber ?: ""),
            boardingPassCode = currentPax.boardingPass?.boardingPassCode ?: "",
            did = currentPax.boardingPass?.did ?: ""
        )
    }
}
