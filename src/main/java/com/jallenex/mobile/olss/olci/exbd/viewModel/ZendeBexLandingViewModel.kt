/*
 * Backs the bag-drop landing screen. init sets the header image and landing texts.
 * fetchBoardingPass resolves the document, journey and customer ids from SingleTokenHelper's
 * stored booking, builds a MobileBoardingPassRequestModel and calls OlciBookingApi. The matching
 * passenger's barcode string is stored in mBCBP, and success or failure goes to the BcbpCallBack.
 * Each exit path clears showCtaLoading and switches the CTA text through setCtaState, using the
 * error label on failure.
 */
package com.jallenex.mobile.olss.olci.exbd.viewModel

import android.app.Application
import app.boardingpass.BoardingPassResponse
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MobileBoardingPassRequestModel
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import localization.getLocalisedString
import app.api3.NetworkCallback
import app.peltabex.api.OlciBookingApi
import retrofit2.Response
import app.session.PassengerBookingManager

class ZendeBexLandingViewModel(application: Application) : BaseCheckInViewModel(application) {

    /**
     * Barcode string from the last success response. It is reset to "" when that response has no
     * matching passenger, and onError leaves it unchanged.
     */
    var mBCBP = ""

    init {
        placeHolderImage.value = R.drawable.bag_drop_entry_page_header
        title.value = "singleToken.zendebex.landingPage.title".getLocalisedString()
        content.value = "singleToken.zendebex.landingPage.description".getLocalisedString()
        ctaText.value = "singleToken.zendebex.landingPage.cta".getLocalisedString()
        showCtaLoading.value = false
    }

    /**
     * An empty result makes resolveRequestIds return null, so no request is sent.
     */
    private fun getSessionReference(): String = SingleTokenHelper.storedData?.journeyId ?: ""

    fun fetchBoardingPass(paxId: String, did: String, getBCBPCallBack: BcbpCallBack) {
        showCtaLoading.value = true
        // Missing ids end the call before any network request: the callback receives the failure
        // message and the CTA switches to its error label.
        val requestIds = resolveRequestIds(paxId, did) ?: run {
            getBCBPCallBack.onBCBPCallBack(true, "olci.frmOlciSavedMBP.getAllMbpFailed".getLocalisedString())
            setCtaState(true)
            showCtaLoading.value = false
            return
        }
        val (productIdentifierDID, finalJourneyId, cprUniqueCustomerId) = requestIds

        val olciRequest = MobileBoardingPassRequestModel().apply {
            productIdentifierDIDs = mutableListOf(productIdentifierDID)
            journeyId = finalJourneyId
            this.cprUniqueCustomerId = cprUniqueCustomerId
        }

        // Takes the token from the stored booking first, then from PassengerBookingManager's
        // display booking, and falls back to "".
        val bookingToken = SingleTokenHelper.storedData?.currentBookingModel?.bookingToken
            ?: PassengerBookingManager.getInstance().displayBookingModel?.bookingToken
            ?: ""

        OlciBookingApi.requestMobileBoardingPass(
            getApplication<Application>().applicationContext,
            bookingToken,
            olciRequest,
            object : NetworkCallback.ResultListener<BoardingPassResponse> {
                override fun hideLoading() {
                    // not used
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    showCtaLoading.value = false
                    setCtaState(true)

                    // TECH_ERROR always shows the generic server message. Other failures show the
                    // first server error message, or the boarding-pass failure text when there is
                    // none.
                    when (serviceFailedModel.errorType) {
                        ApiServiceFailure.FailureType.TECH_ERROR ->
                            getBCBPCallBack.onBCBPCallBack(
                                true,
                                "common.serverSideErrors.genericErrorMessage".getLocalisedString()
                            )
                        else ->
                            getBCBPCallBack.onBCBPCallBack(
                                true,
                                serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)?.message
                                    ?: "olci.frmOlciSavedMBP.getAllMbpFailed".getLocalisedString()
                            )
                    }
                }

                override fun onSuccess(response: Response<BoardingPassResponse>) {
                    // Passengers of all flights are flattened in order, and find takes the first
                    // one whose DID equals the requested one. If a passenger appears on two
                    // flights, the barcode comes from the earlier flight.
                    mBCBP = response.body()?.flights?.map {
                        it.passengers
                    }?.flatten()?.find {
                        it.productIdentifierDid == productIdentifierDID
                    }?.barCodeString ?: ""
                    showCtaLoading.value = false
                    // A success response with no matching passenger or a blank barcode is reported
                    // as a failure.
                    if (mBCBP.isBlank()) {
                        setCtaState(true)
                        getBCBPCallBack.onBCBPCallBack(
                            true,
                            "olci.frmOlciSavedMBP.getAllMbpFailed".getLocalisedString()
                        )
                    } else {
                        getBCBPCallBack.onBCBPCallBack(false)
                        setCtaState(false)
                    }
                }
            }
        )
    }

    /**
     * Returns "" when there is no stored data, the journeyId is null or empty, or cprJourneys is
     * null or empty. Otherwise it delegates the lookup to SingleTokenHelper.
     */
    fun findCustomerIdForPax(paxId: String): String {
        SingleTokenHelper.storedData?.let { storedData ->
            if (storedData.journeyId.isNullOrEmpty()) return ""
            storedData.currentBookingModel?.cprJourneys?.let { cprJourneys ->
                if (cprJourneys.isEmpty()) return ""
                return SingleTokenHelper.getPassengerUci(cprJourneys, paxId)
            }
        }
        return ""
    }

    /**
     * Same guards as findCustomerIdForPax, but it resolves the passenger's DID.
     */
    fun findDocumentIdForPax(paxId: String): String {
        SingleTokenHelper.storedData?.let { storedData ->
            if (storedData.journeyId.isNullOrEmpty()) return ""
            storedData.currentBookingModel?.cprJourneys?.let { cprJourneys ->
                if (cprJourneys.isEmpty()) return ""
                return SingleTokenHelper.getPassengerDid(cprJourneys, paxId)
            }
        }
        return ""
    }

    fun setCtaState(hasError: Boolean) {
        ctaText.value = if (hasError) "singleToken.mismatchPage.CTA".getLocalisedString() else "singleToken.zendebex.landingPage.cta".getLocalisedString()
    }

    /**
     * Only an ineligible result overwrites the title and description. An eligible one returns
     * early and does not restore the landing texts.
     */
    fun showEligibilityError(isEligible: Boolean) {
        if (isEligible) return
        title.value = "singleToken.zendebex.landingPage.error.title".getLocalisedString()
        content.value = "singleToken.zendebex.landingPage.error.description".getLocalisedString()
    }

    /**
     * ifEmpty falls back to the stored DID only for an empty did. Example: did "" with stored DID
     * "D1", journey "J1" and customer id "U1" gives ("D1","J1","U1"). A did of " " is kept as is,
     * then fails isBlank, so the method returns null.
     */
    fun resolveRequestIds(paxId: String, did: String): Triple<String, String, String>? {
        val finalDocumentId = did.ifEmpty { findDocumentIdForPax(paxId) }
        val finalJourneyId = getSessionReference()
        val cprUniqueCustomerId = findCustomerIdForPax(paxId)
        if (finalDocumentId.isBlank() || finalJourneyId.isBlank() || cprUniqueCustomerId.isBlank()) {
            return null
        }
        return Triple(finalDocumentId, finalJourneyId, cprUniqueCustomerId)
    }
}
