/*
 * Drives the first step of a travel-document scan for one passenger, keyed by journey, customer
 * and product IDs taken from the launching intent or from stored booking data. On creation it
 * resolves those IDs, looks up the passenger's stored SolleBex entry and requests mobile boarding
 * passes to obtain a barcode string. Next is gated on that request succeeding, then on NFC being
 * enabled and camera permission being granted, before RetrieveTravelDocument.init is called with
 * the shared PassportDetail. Result code 0 under request code 2834 opens the confirm screen only
 * when the IDs and passport fields are all present; other outcomes open the error screen or are
 * only tracked.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.api3.NetworkCallback
import app.boardingpass.BoardingPassResponse
import app.boardingpass.MbpPassengerModel
import app.boh.AppConfigAccessor
import app.peltabex.api.OlciBookingApi
import app.session.PassengerBookingManager
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MobileBoardingPassRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBex
import com.jallenex.mobile.olss.databinding.CtaScreenBinding
import com.jallenex.mobile.olss.olci.exbd.viewModel.ScanSolleBexViewModel
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.olss.utils.StatusBarUtils2
import com.jallenex.mobile.uicomponent.CXTheme
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.zenlabex.sbd.Domain.PassportDetail
import com.zenlabex.sbd.RetrieveTravelDocument.RetrieveTravelDocument
import localization.LocalizedStrings
import retrofit2.Response

/**
 * Entry screen for scanning a travel doc.
 * On Next, it checks NFC availability: if enabled → camera permission check and retrieveTravelDocument(); if not → ScanSolleBexErrorActivity immediately.
 * Once retrieveTravelDocument returns complete data, it navigates to ScanSolleBexConfirmActivity.
 */
@SuppressLint("SimpleDateFormat")
class ScanSolleBexFirstActivity : BaseActivity() {

    private lateinit var binding: CtaScreenBinding
    val viewModel: ScanSolleBexViewModel by viewModels()

    /**
     * Set from intent extras, or from stored data when blank; blank values block both the
     * boarding-pass request and Next.
     */
    private var journeyId: String = ""
    private var uniqueCustomerId: String = ""
    private var productIdentifierDID: String = ""
    /**
     * Entry from SingleTokenHelper.olssTravelDocs for the current productIdentifierDID; its
     * primary family and given names are passed to RetrieveTravelDocument, with "" when absent.
     */
    private var solleBex: SolleBex? = null

    /**
     * Created once per onCreate and handed to RetrieveTravelDocument.init; the same instance is
     * later checked by isPassportComplete and passed to the confirm screen.
     */
    lateinit var mPassportDetail: PassportDetail
    /**
     * Barcode string of the matched boarding-pass passenger; stays "" when the request fails or no
     * passenger matches.
     */
    private var bcbp = "";
    override var enableLrpNetworkChecking: Boolean = true

    companion object {
        private const val JOURNEY_ID = "journey_id"
        private const val PAX_UNIQUE_CUSTOMER_ID = "unique_customer_id"
        private const val PAX_PRODUCT_IDENTIFIER_DID = "product_identifier_did"

        private const val CAMERA_REQUEST_CODE = 100

        /**
         * Builds the intent with the three ID extras that readIntentExtras and hasIntentChanged
         * read back by the same keys.
         */
        fun start(
            context: Context,
            journeyId: String,
            productIdentifierDid: String,
            uniqueCustomerId: String
        ) {
            val intent = Intent(context, ScanSolleBexFirstActivity::class.java).apply {
                putExtra(JOURNEY_ID, journeyId)
                putExtra(PAX_PRODUCT_IDENTIFIER_DID, productIdentifierDid)
                putExtra(PAX_UNIQUE_CUSTOMER_ID, uniqueCustomerId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before any scan starts, because retrieveTravelDocument and isPassportComplete
        // dereference this lateinit field.
        mPassportDetail = PassportDetail()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_travel_doc_first)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        StatusBarUtils2.setupStatusBar(this)
        // Order matters: the IDs must be read and resolved before fetchBoardingPasses, which
        // returns early when any of them is blank.
        readIntentExtras(intent)
        setupClickListeners()
        fetchBoardingPasses()
    }

    /**
     * Reloads only when an ID extra differs from the current fields. Because the fields hold
     * values after the stored-data fallback, a new intent with blank extras compares unequal
     * whenever that fallback filled a field, and so triggers a reload.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val shouldRefresh = hasIntentChanged(intent)
        // Updated whether or not a refresh follows, so later reads of the activity's intent see
        // the newest extras.
        setIntent(intent)
        if (shouldRefresh) {
            readIntentExtras(intent)
            fetchBoardingPasses()
        }
    }

    override fun trackPage() {
        SingleTokenHelper.trackFlightPageView(this, "HKIA_SCAN_YOUR_PASSPORT")
    }


    private fun isNotBlankText(value: String): Boolean {
        return value.isNotBlank()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2834 is handled; any other request code falls through with no action.
        when (requestCode) {
            2834 -> {
                when (resultCode) {
                    -7 -> {
                        SingleTokenHelper.trackSingleTokenError(1, resultCode)
                    }

                    -99 -> {
                        SingleTokenHelper.trackSingleTokenError(1, resultCode)
                    }

                    0 -> {
                        // Both checks are needed: IDs can be blank after the fallback, and any of
                        // the five passport fields may be null or blank; either case opens the
                        // error screen with -1.
                        if (hasRequiredIds() && isPassportComplete()) {
                            LrpNetworkUtils.callServiceWithNetworkChecking(
                                context = this,
                                cxTheme = CXTheme.CXMOBILE,
                                onDismissNoConnectionPage = null,
                                serviceCall = {
                                    navigateToConfirm()
                                }
                            )
                        } else {
                            // passport details were not fully captured
                            ScanSolleBexErrorActivity.start(this, -1)
                        }
                    }

                    else -> {
                        // Every other result code is forwarded unchanged to the error screen.
                        ScanSolleBexErrorActivity.start(this, resultCode)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty grantResults counts as a denial, so the error screen opens with -7.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                retrieveTravelDocument() // permission granted — proceed
            } else {
                // Camera permission denied
                ScanSolleBexErrorActivity.start(this, -7)
            }
        }
    }

    fun hasIntentChanged(intent: Intent): Boolean {
        val newJourneyId = intent.getStringExtra(JOURNEY_ID) ?: ""
        val newUniqueCustomerId = intent.getStringExtra(PAX_UNIQUE_CUSTOMER_ID) ?: ""
        val newProductIdentifierDID = intent.getStringExtra(PAX_PRODUCT_IDENTIFIER_DID) ?: ""
        return newJourneyId != journeyId ||
            newUniqueCustomerId != uniqueCustomerId ||
            newProductIdentifierDID != productIdentifierDID
    }

    /**
     * All three IDs must be non-blank; a whitespace-only ID counts as missing.
     */
    fun hasRequiredIds(): Boolean {
        return isNotBlankText(journeyId) && productIdentifierDID.isNotBlank() && uniqueCustomerId.isNotBlank()
    }

    /**
     * Document type, number, nationality, surname and given name must each be non-null and
     * non-blank; other PassportDetail fields are not checked.
     */
    fun isPassportComplete(): Boolean {
        return !mPassportDetail.documentType.isNullOrBlank() &&
            !mPassportDetail.documentNumber.isNullOrBlank() &&
            !mPassportDetail.nationality.isNullOrBlank() &&
            !mPassportDetail.surname.isNullOrBlank() &&
            !mPassportDetail.givenName.isNullOrBlank()
    }

    /**
     * Missing extras become "", which resolveMissingIds then treats as blank and tries to fill.
     */
    fun readIntentExtras(sourceIntent: Intent) {
        journeyId = sourceIntent.getStringExtra(JOURNEY_ID) ?: ""
        uniqueCustomerId = sourceIntent.getStringExtra(PAX_UNIQUE_CUSTOMER_ID) ?: ""
        productIdentifierDID = sourceIntent.getStringExtra(PAX_PRODUCT_IDENTIFIER_DID) ?: ""
        // Has to run before the solleBex lookup, because the lookup is keyed by
        // productIdentifierDID, which may only be filled in by the fallback.
        resolveMissingIds()
        solleBex = SingleTokenHelper.olssTravelDocs[productIdentifierDID]
        viewModel.updateSolleBex(solleBex)
    }

    /**
     * Fall back to stored booking data when required IDs are missing.
     */
    fun resolveMissingIds() {
        // The journey ID comes from stored data alone; the other two IDs also need a non-blank
        // paxId and a non-empty journey list.
        if (!isNotBlankText(journeyId)) {
            journeyId = SingleTokenHelper.storedData?.journeyId ?: ""
        }
        // Journeys come from the stored booking model first, then from the displayed booking model
        // when the stored one gives null.
        val cprJourneys = SingleTokenHelper.storedData?.currentBookingModel?.cprJourneys
            ?: PassengerBookingManager.getInstance().displayBookingModel?.cprJourneys
        val paxId = SingleTokenHelper.storedData?.paxId ?: ""
        if (productIdentifierDID.isBlank() && paxId.isNotBlank() && cprJourneys?.isNotEmpty() == true) {
            productIdentifierDID = SingleTokenHelper.getPassengerDid(cprJourneys, paxId)
        }
        if (uniqueCustomerId.isBlank() && paxId.isNotBlank() && cprJourneys?.isNotEmpty() == true) {
            uniqueCustomerId = SingleTokenHelper.getPassengerUci(cprJourneys, paxId)
        }
    }

    /**
     * Marks the CTA as loading, then either shows the error state at once when IDs are missing or
     * requests boarding passes for the single productIdentifierDID. Success clears the error flag
     * and shows the ZendeBex state; failure sets showMbpError, which Next uses to retry this
     * request instead of scanning.
     */
    fun fetchBoardingPasses() {
        viewModel.showCtaLoading.value = true
        if (!hasRequiredIds()) {
            viewModel.showCtaLoading.value = false
            viewModel.showMbpError.value = true
            showErrorMessage(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.getAllMbpFailed"))
            return
        }
        val request = MobileBoardingPassRequestModel().apply {
            this.productIdentifierDIDs = arrayListOf(productIdentifierDID)
            this.journeyId = this@ScanSolleBexFirstActivity.journeyId
            this.cprUniqueCustomerId = uniqueCustomerId
        }
        // Falls back through the stored and the displayed booking models to "", so the request is
        // still sent without a token.
        val bookingToken = SingleTokenHelper.storedData?.currentBookingModel?.bookingToken
            ?: PassengerBookingManager.getInstance().displayBookingModel?.bookingToken
            ?: ""
        OlciBookingApi.requestMobileBoardingPass(
            applicationContext,
            bookingToken,
            request,
            object : NetworkCallback.ResultListener<BoardingPassResponse> {
                override fun onSuccess(response: Response<BoardingPassResponse>) {
                    // A null body skips barcode extraction but still takes the success path below,
                    // leaving bcbp at its previous value.
                    response.body()?.let { boardingPassResponse ->
                        val mbpPassengers = mutableListOf<MbpPassengerModel>()
                        boardingPassResponse.flights.forEach { flight ->
                            mbpPassengers.addAll(flight.passengers)
                        }
                        // Passengers of all flights are flattened and the first whose
                        // productIdentifierDid equals the current ID wins; for example, the same
                        // DID on two flights yields the first flight's barcode.
                        val matchedPassenger = mbpPassengers.find {
                            it.productIdentifierDid == productIdentifierDID
                        }
                        // bcbp is later passed to ScanSolleBexConfirmActivity.
                        bcbp = matchedPassenger?.barCodeString ?: ""
                    }
                    viewModel.showCtaLoading.value = false
                    viewModel.showMbpError.value = false
                    showStatus(false)
                    viewModel.showZendeBex.value = true
                }

                override fun hideLoading() = Unit

                override fun onError(apiServiceFailure: ApiServiceFailure) {
                    viewModel.showCtaLoading.value = false
                    viewModel.showMbpError.value = true
                    showErrorMessage(
                        when (apiServiceFailure.errorType) {
                            ApiServiceFailure.FailureType.TECH_ERROR -> {
                                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
                            }
                            else -> {
                                apiServiceFailure.coreRetrofitErrorModel?.errors?.getOrNull(0)?.message
                                    ?: LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.getAllMbpFailed")
                            }
                        }
                    )
                }
            }
        )
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.ctaNext.setOnClickListener { onNextClicked(it) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Checks run in order: missing IDs show an error, a previous boarding-pass failure retries the
     * fetch, a missing or disabled NFC adapter opens the error screen with -10, and only then is
     * camera permission checked.
     */
    private fun onNextClicked(view: View) {
        if (!hasRequiredIds()) {
            showErrorMessage(LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.getAllMbpFailed"))
            return
        }
        if (viewModel.showMbpError.value == true) {
            fetchBoardingPasses()
            return
        }
        val nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        if (nfcAdapter == null || !nfcAdapter.isEnabled) {
            // NFC not available or disabled
            ScanSolleBexErrorActivity.start(this, -10)
            return
        }
        // NFC is supported and enabled, check camera permission and then proceed to scanning travel doc
        checkCameraPermissionAndScan()
    }

    /**
     * The current timestamp is passed both raw and hashed, with the language code mapped from the
     * display locale, the stored primary names and the package name.
     */
    fun retrieveTravelDocument() {
        val currentTimestamp = SingleTokenHelper.getCurrentTimestamp()
        val currentPassportDetail = this@ScanSolleBexFirstActivity.mPassportDetail
        RetrieveTravelDocument.init(
            currentPassportDetail,
            AppConfigAccessor.getSingleTokenAppId(),
            SingleTokenHelper.hashTimestamp(currentTimestamp),
            currentTimestamp,
            this@ScanSolleBexFirstActivity,
            SingleTokenHelper.mapLanguageCode(OlssHelper.getLocaleDisplay()),
            solleBex?.priSolleBex?.familyName ?: "",
            solleBex?.priSolleBex?.givenName ?: "",
            applicationContext.packageName
        )
    }

    /**
     * When permission is missing, the scan continues from onRequestPermissionsResult under
     * CAMERA_REQUEST_CODE instead of here.
     */
    fun checkCameraPermissionAndScan() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_REQUEST_CODE
            )
            return
        }
        retrieveTravelDocument()
    }

    /**
     * Passes the checked passport detail, the three IDs and bcbp, which may be "" when no
     * boarding-pass passenger matched.
     */
    private fun navigateToConfirm() {
        ScanSolleBexConfirmActivity.startActivity(
            this,
            mPassportDetail,
            journeyId,
            uniqueCustomerId,
            productIdentifierDID,
            bcbp,
            true
        )
    }

    /**
     * Shows the error snackbar with the error CTA label and hides the ZendeBex state.
     */
    fun showErrorMessage(errorMessage: String) {
        showStatus(true, errorMessage)
        viewModel.showZendeBex.value = false
    }

    /**
     * The CTA label switches between the mismatch-page and first-page keys; a snackbar with the
     * ERROR style appears only when showError is true, so errorMessage is ignored otherwise.
     */
    fun showStatus(showError: Boolean, errorMessage: String = "") {
        val ctaLabel = if (showError) "singleToken.mismatchPage.CTA" else "singleToken.scanSolleBexFirstPage.cta"
        viewModel.ctaText.value =
            LocalizedStrings.getLocalizedString(ctaLabel)
        if (showError) {
            val lrpSnackbar = CxLrpSnackbar.make(rootView, errorMessage, CxLrpSnackbar.LENGTH_LONG)
            lrpSnackbar.setPromptThemBackground(StatusMessageType.ERROR)
            lrpSnackbar.show()
        }
    }
}
