/*
 * Runs an ID document scan screen and hands the result back to the calling activity. initBelritra
 * loads the current passenger and the allowed document codes, creates the capture manager and
 * starts the scan clock. createDataCaptureView attaches a listener whose callbacks turn capture
 * off and pass each result, on the UI thread, to handleScanResult or handleScanRejection. A result
 * that passes the type and age checks is copied into ScanData and returned with RESULT_OK. A
 * failure shows a dialog whose retry button turns capture back on, at most twice. Each step posts
 * a client event log that includes the time elapsed since initBelritra.
 */
package com.jallenex.mobile.module.belritra.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import app.peltabex.api.OlciBookingApi
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.belritra.activity.OlciScanSolleBexActivity
import com.jallenex.mobile.olss.bookingService.dataModel.ClientEventRequest
import com.jallenex.mobile.olss.bookingService.dataModel.ClientEventResponse
import com.jallenex.mobile.olss.olci.solleBex.belritra.dataModel.ScanData
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.utils.ExpiryDateHelper
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureListener
import com.belritra.datacapture.id.capture.PassportDocument
import com.belritra.datacapture.id.capture.VisaIcao
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.RegionSpecificSubtype
import com.belritra.datacapture.id.data.RejectionReason
import com.belritra.datacapture.id.data.PartialDate
import document.scan.DocumentScanError
import document.scan.IdCaptureManager
import app.api3.NetworkCallback
import app.mmb.passenger.BookingPassenger
import retrofit2.Response
import app.session.PassengerBookingManager
import java.util.Calendar

class ScanSolleBexViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Counts the retries taken from the error dialog. Once it reaches 2, the next dialog shows the
     * retry-attempt message, and its only button finishes the activity.
     */
    var retryCount = 0
    /**
     * Set by initBelritra. While it is null, validateDocumentAge falls through to its else branch
     * and skips the age check.
     */
    private var currentPassenger: BookingPassenger? = null
    /**
     * Created in initBelritra and set back to null in onCleared, so every use goes through a
     * null-safe call.
     */
    var belritraDataCaptureManager: IdCaptureManager? = null
        private set
    /**
     * Assigned in createDataCaptureView and removed from the capture again in onCleared.
     */
    lateinit var listener: IdCaptureListener
    /**
     * Stays null until initBelritra runs; isSupportedDocType treats null as supporting nothing.
     */
    private var supportDocTypeList: List<String>? = null
    /**
     * Only used as the trailing booking nationality in log strings.
     */
    var nationalityFromDocType: String? = null
        private set
    /**
     * Epoch milliseconds set once in initBelritra. Retries do not reset it, so later durations
     * include the earlier attempts.
     */
    private var scanOpenTime = 0L

    // ========================================================================
    // Calculator Functions
    // ========================================================================

    fun calculateAgeInMonths(
        birthYear: Int,
        birthMonth: Int,
        birthDay: Int,
    ): Int {
        // Counts whole months from the birth date to today and takes one off when today's day of
        // month is before the birth day. Example: born two years ago in month 5 on day 20, today
        // month 5 day 10 gives 2*12 + 0 - 1 = 23.
        val dobCalculation = Calendar.getInstance()
        val currentYear = dobCalculation.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so 1 is added to compare it with a birthMonth counted from
        // 1.
        val currentMonth = dobCalculation.get(Calendar.MONTH) + 1
        val currentDay = dobCalculation.get(Calendar.DAY_OF_MONTH)

        val yearDiff = currentYear - birthYear
        val monthDiff = currentMonth - birthMonth
        // Only 0 or -1. A month is dropped only when the birth day of this month has not yet been
        // reached.
        val dayDiff = if (currentDay >= birthDay) 0 else -1

        return yearDiff * 12 + monthDiff + dayDiff
    }

    /**
     * Milliseconds since initBelritra; used only in log messages.
     */
    private fun calculateScanDuration(): Long = System.currentTimeMillis() - scanOpenTime

    private fun sendClientLog(
        context: Context,
        logMessage: String?,
    ) {
        // A null or empty message posts nothing. The callback ignores both success and error, so
        // logging never changes the scan flow.
        if (!logMessage.isNullOrEmpty()) {
            OlciBookingApi.postClientEvent(
                context,
                ClientEventRequest(logMessage),
                ClientEventCallback(),
            )
        }
    }

    // ========================================================================
    // Documents Scan Functions
    // ========================================================================

    fun initBelritra(
        context: Context,
        supportList: ArrayList<String>,
        nationalityFromDocType: String?,
    ) {
        // passengerHolder or its passenger may be null, which leaves currentPassenger null.
        val currentPassengerName = PassengerBookingManager.getInstance().solleBexDataTransferModel?.passengerHolder
        currentPassenger = currentPassengerName?.passenger
        // Only this filtered list decides which document types handleScanResult accepts.
        supportDocTypeList = IdCaptureManager.filterSupportedCodes(supportList)
        this.nationalityFromDocType = nationalityFromDocType
        // The manager is built with IdCaptureManager.supportedDocumentTypes, not with
        // supportDocTypeList, so a captured document can still be turned away by
        // isSupportedDocType.
        belritraDataCaptureManager = IdCaptureManager(IdCaptureManager.supportedDocumentTypes)
        // Starts the clock used by every duration in the scan logs.
        scanOpenTime = System.currentTimeMillis()
        sendClientLog(context, "%s | %s | %s".format("Scan", "belritra-sdk-manager-service", "Belritra initialized successfully."))
    }

    // ========================================================================
    // Belritra Scan Document Listener
    // ========================================================================

    fun createScanListener(activity: OlciScanSolleBexActivity) =
        object : IdCaptureListener {
            // Capture is disabled before anything else and stays off until the dialog's retry
            // button enables it again or the activity finishes.
            override fun onIdCaptured(
                mode: IdCapture,
                id: CapturedId,
            ) {
                belritraDataCaptureManager?.getIdCapture()?.setEnabled(false)

                // The duration is taken and logged on the callback's own thread. The result is
                // then handled on the UI thread, because that path shows dialogs and finishes the
                // activity.
                val duration = calculateScanDuration()
                logScanEvent(activity, "Success capture Duration: %s".format(duration))
                activity.runOnUiThread {
                    handleScanResult(activity, id)
                }
            }

            override fun onIdRejected(
                mode: IdCapture,
                id: CapturedId?,
                reason: RejectionReason,
            ) {
                // Rejection disables capture in the same way as success, so the retry button is
                // what resumes scanning.
                belritraDataCaptureManager?.getIdCapture()?.setEnabled(false)
                activity.runOnUiThread {
                    // id may be null here; fromCaptureResult then yields all-empty fields.
                    val logValue = LoggingResult.fromCaptureResult(id).toLogString(nationalityFromDocType)
                    handleScanRejection(
                        activity,
                        IdCaptureManager.mapBelritraError(reason),
                        "$reason, $logValue",
                    )
                }
            }
        }

    // ========================================================================
    // Scan Result Handlers
    // ========================================================================

    fun handleScanRejection(
        activity: OlciScanSolleBexActivity,
        reason: DocumentScanError,
        rejectionReason: String,
    ) {
        // Picks a message-key pair for the dialog; any error not listed falls to the generic pair.
        val (titleKey, contentKey) =
            when (reason) {
                DocumentScanError.NOT_ACCEPTED_DOCUMENT_TYPE -> {
                    "olci.hub.profileSolleBex.scanErrorDocTypeNotSupportTitle" to
                        "olci.hub.profileSolleBex.scanErrorDocTypeNotSupportContent"
                }

                DocumentScanError.DOCUMENT_EXPIRED -> {
                    "olci.hub.profileSolleBex.scanErrorDocExpiredTitle" to
                        "olci.hub.profileSolleBex.scanErrorDocExpiredContent"
                }

                DocumentScanError.TIMEOUT -> {
                    "olci.hub.profileSolleBex.scanErrorSessionTimeoutTitle" to
                        "olci.hub.profileSolleBex.scanErrorSessionTimeoutContent"
                }

                DocumentScanError.INF_AGE_NOT_MATCH -> {
                    "olci.hub.profileSolleBex.scanErrorInfantAgeValidationTitle" to
                        "olci.hub.profileSolleBex.scanErrorInfantAgeValidationContent"
                }

                DocumentScanError.CHD_AGE_NOT_MATCH -> {
                    "olci.hub.profileSolleBex.scanErrorChildAgeValidationTitle" to
                        "olci.hub.profileSolleBex.scanErrorChildAgeValidationContent"
                }

                else -> {
                    "olci.hub.profileSolleBex.scanErrorGenericTitle" to
                        "olci.hub.profileSolleBex.scanErrorGenericContent"
                }
            }

        val title = MessageHandler.getMessage(titleKey)
        val content = MessageHandler.getMessage(contentKey)
        // The dialog replaces this title and content with the retry-attempt text once retryCount
        // is 2, but the log below still records the mapped title and content.
        showScanErrorDialog(activity, title, content)

        val duration = calculateScanDuration()
        logScanEvent(activity, "Rejected reason: %s, belritraErrorHandler: %s - %s, Duration: %s".format(rejectionReason, title, content, duration))
    }

    /**
     * Checks run in order: document type, missing-field logging, then age. Only a scan that passes
     * all of them sets RESULT_OK and finishes the activity.
     */
    fun handleScanResult(
        activity: OlciScanSolleBexActivity,
        result: CapturedId,
    ) {
        val scanResult = ScanData()
        // A missing MRZ passes "" to the mapper. When the mapped code is empty, the type comes
        // from the capture itself: passport gives "P", that region-specific travel permit gives
        // "CC", a visa gives "V", and anything else stays "".
        val documentScanType =
            IdCaptureManager.mapBelritraCode(result.mrz?.documentCode ?: "").ifEmpty {
                when {
                    result.documentScanner is PassportDocument -> "P"
                    result.isRegionSpecific(RegionSpecificSubtype.CHINA_MAINLAND_TRAVEL_PERMIT_HONG_KONG_MACAU) ->
                        "CC"

                    result.documentScanner is VisaIcao -> "V"
                    else -> ""
                }
            }

        // An empty type always fails here, so an unrecognised document goes down the not-accepted
        // rejection path and is not returned.
        if (!isSupportedDocType(documentScanType)) {
            val logValue = LoggingResult.fromCaptureResult(result).toLogString(nationalityFromDocType)
            handleScanRejection(activity, DocumentScanError.NOT_ACCEPTED_DOCUMENT_TYPE, "${RejectionReason.NOT_ACCEPTED_DOCUMENT_TYPE}, $logValue")
            return
        }

        // Log a value if missing fields
        val logResult = LoggingResult.fromCaptureResult(result)

        // Missing fields are only logged with their names. The scan still continues to the age
        // check.
        if (logResult.hasEmptyField()) {
            val logValue = logResult.toLogString(nationalityFromDocType, logMissingFields = true)
            val duration = calculateScanDuration()

            logScanEvent(
                activity,
                "Rejected reason: %s, belritraErrorHandler: %s - %s, Duration: %s".format("SCAN_SUCCESS_BUT_MISSING_FIELDS, $logValue", "", "", duration),
            )
        }

        // On failure, validateDocumentAge has already shown the dialog. A null MRZ gives a null
        // date and also fails here, so the MRZ block below always runs whenever it is reached.
        if (!validateDocumentAge(activity, result.mrz?.dateOfBirth, result)) {
            return
        }

        result.mrz?.let { mrz ->
            scanResult.familyName = mrz.lastName ?: ""
            scanResult.givenName = mrz.firstName ?: ""
            // Receives day, month and year as strings in that order; a missing part is passed as
            // null.
            scanResult.documentExpiryDate =
                ExpiryDateHelper.buildExpiryDateString(
                    mrz.dateOfExpiry?.day?.toString(),
                    mrz.dateOfExpiry?.month?.toString(),
                    mrz.dateOfExpiry?.year?.toString(),
                )
            // When the capture is a visa (VisaIcao), the document type is "V" and nationality is left blank.
            scanResult.documentNationality = if (result.documentScanner is VisaIcao) "" else mrz.nationality ?: ""
            // Taken from the capture itself rather than from the MRZ.
            scanResult.documentIssuingCountry = result.issuingCountryIso
            scanResult.documentType = documentScanType
            scanResult.documentNumber = mrz.documentNumber ?: ""
            scanResult.personalIdNumber = mrz.personalIdNumber ?: ""

            // Visas leave dateOfBirth and gender unset in ScanData, although their birth date has
            // already been checked for age.
            if (documentScanType != "V") {
                scanResult.dateOfBirth =
                    ExpiryDateHelper.buildExpiryDateString(
                        mrz.dateOfBirth?.day?.toString(),
                        mrz.dateOfBirth?.month?.toString(),
                        mrz.dateOfBirth?.year?.toString(),
                    )
                scanResult.gender = IdCaptureManager.mapBelritraGender(result.sexType)
            }
        }

        // The caller reads the result under the "scanResult" extra key.
        val intent =
            Intent().apply {
                putExtra("scanResult", scanResult)
            }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    // ========================================================================
    // Validation
    // ========================================================================

    /**
     * Checks the scanned date of birth against the current passenger's type (infant or child).
     * Returns false and shows an error dialog if the date is incomplete or the age does not match.
     */
    fun validateDocumentAge(
        activity: OlciScanSolleBexActivity,
        date: PartialDate?,
        result: CapturedId,
    ): Boolean {
        val day = date?.day
        val month = date?.month
        val year = date?.year

        // An incomplete birth date shows the generic dialog directly. Unlike handleScanRejection,
        // this path logs nothing.
        if (day == null || month == null || year == null) {
            val errorTitle = MessageHandler.getMessage("olci.hub.profileSolleBex.scanErrorGenericTitle")
            val errorContent = MessageHandler.getMessage("olci.hub.profileSolleBex.scanErrorGenericContent")
            showScanErrorDialog(activity, errorTitle, errorContent)
            return false
        }
        val age = calculateAgeInMonths(year, month, day)
        // Passenger type is matched after uppercasing. "INF" and "INS" use the infant limit, "CHD"
        // uses the child range, and any other value or a null passenger passes.
        return when (currentPassenger?.passengerType?.uppercase()) {
            "INF", "INS" -> validateInfantAge(activity, age, result)
            "CHD" -> validateChildAge(activity, age, result)
            else -> true
        }
    }

    /**
     *  Show alert dialog for scan errors. After two retries the retry-attempt message is shown instead.
     * Parameters:
     *  - activity: OlciScanSolleBexActivity instance
     *  - title: String
     *  - message: String
     *  - primaryBtnStr: First button text (default: getMessage("common.retry"))
     *  - secondaryBtnStr: Second button text (default: getMessage("olci.hub.profileSolleBex.scanErrorCtaClose"))
     */
    fun showScanErrorDialog(
        activity: OlciScanSolleBexActivity,
        title: String,
        message: String,
        primaryBtnStr: String = MessageHandler.getMessage("common.retry"),
        secondaryBtnStr: String = MessageHandler.getMessage("olci.hub.profileSolleBex.scanErrorCtaClose"),
    ) {
        var dialogTitle = title
        var dialogContent = message
        var dialogPrimaryBtnStr = primaryBtnStr
        var dialogSecondaryBtnStr = secondaryBtnStr

        // From the third error dialog on, after two retries, the caller's text and buttons are
        // replaced by the retry-attempt message with a single back button.
        if (retryCount >= 2) {
            dialogTitle = MessageHandler.getMessage("olci.hub.profileSolleBex.scanErrorRetryAttemptTitle")
            dialogContent = MessageHandler.getMessage("olci.hub.profileSolleBex.scanErrorRetryAttemptContent")
            dialogPrimaryBtnStr = MessageHandler.getMessage("olci.hub.profileSolleBex.scanErrorCtaBack")
            // An empty secondary string makes the check below skip the second button.
            dialogSecondaryBtnStr = ""
        }

        val dialog = CxBlurDialog(activity, CXStyle.SUN_STYLE)
        dialog.setBlurColor(Color.BLACK)
        dialog.setTitle(dialogTitle)
        dialog.setContent(dialogContent)
        dialog.setPrimaryBtnStr(dialogPrimaryBtnStr)
        if (!TextUtils.isEmpty(dialogSecondaryBtnStr)) {
            dialog.setSecondaryBtnStr(dialogSecondaryBtnStr)
        }
        // Taps outside do not close the dialog, so one of the buttons decides between retrying and
        // leaving.
        dialog.setCanCancelOutside(false)
        dialog.setDialogListener(
            object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    // Example: the first error has retryCount 0, and retry makes it 1. The second
                    // error makes it 2 on retry. The third error shows the retry-attempt dialog,
                    // and this branch finishes the activity.
                    if (retryCount < 2) {
                        this@ScanSolleBexViewModel.retryCount += 1
                        // Turns back on the capture that the listener callbacks disabled.
                        belritraDataCaptureManager?.getIdCapture()?.setEnabled(true)
                        cxBlurDialog.dismiss()
                    } else {
                        activity.finish()
                    }
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    // Finishes without calling setResult, so the caller gets the activity's
                    // default result rather than RESULT_OK.
                    activity.finish()
                }
            },
        )
        dialog.show()
    }

    fun isSupportedDocType(
        scanDocType: String?,
    ): Boolean =
        if (scanDocType.isNullOrEmpty()) {
            false
        } else {
            // Matching ignores case. A null list, meaning initBelritra has not run, makes every
            // type unsupported.
            supportDocTypeList?.any { it.equals(scanDocType, ignoreCase = true) } == true
        }

    fun validateChildAge(
        activity: OlciScanSolleBexActivity,
        ageInMonths: Int,
        result: CapturedId,
    ): Boolean =
        if (ageInMonths in INF_AGE until CHD_AGE) {
            true
        } else {
            val logValue = LoggingResult.fromCaptureResult(result).toLogString(nationalityFromDocType)
            handleScanRejection(activity, DocumentScanError.CHD_AGE_NOT_MATCH, "INVALID_CHILD_DOC, $logValue")
            false
        }

    fun validateInfantAge(
        activity: OlciScanSolleBexActivity,
        ageInMonths: Int,
        result: CapturedId,
    ): Boolean =
        if (ageInMonths < INF_AGE) {
            true
        } else {
            val logValue = LoggingResult.fromCaptureResult(result).toLogString(nationalityFromDocType)
            handleScanRejection(activity, DocumentScanError.INF_AGE_NOT_MATCH, "INVALID_INFANT_DOC, $logValue")
            false
        }

    // ========================================================================
    // Lifecycle Methods
    // ========================================================================

    fun createDataCaptureView(activity: OlciScanSolleBexActivity): DataCaptureView {
        // Must run after initBelritra. Otherwise the manager is null, no listener is attached and
        // the camera is not started.
        val view: DataCaptureView = DataCaptureView.newInstance(activity, belritraDataCaptureManager?.getDataCaptureContext())
        // If the manager is null, the view is created with a null context and returned without a
        // listener or overlay.
        belritraDataCaptureManager?.let { manager ->
            listener = createScanListener(activity)
            manager.getIdCapture()?.addListener(listener)
            // The overlay is handed to the view only when setUpOverlay returns one.
            manager.setUpOverlay()?.let { view.o(it) }
            // Passes FrameSourceState.ON to the camera; onCleared passes OFF to it.
            manager.getCamera()?.o(FrameSourceState.ON)
        }
        LanvoTroTracker.UITracker.maskView(view)
        return view
    }

    override fun onCleared() {
        super.onCleared()
        // Passes OFF to the camera and detaches the listener before the manager reference is
        // dropped.
        belritraDataCaptureManager?.let { manager ->
            manager.getCamera()?.o(FrameSourceState.OFF)
            manager.getIdCapture()?.removeListener(listener)
        }
        belritraDataCaptureManager = null
    }

    // ========================================================================
    // Logging
    // ========================================================================

    internal data class LoggingResult(
        val givenName: String = "",
        val firstName: String = "",
        val documentNumber: String = "",
        val documentType: String = "",
        val documentExpiryDate: String = "",
        val documentNationality: String = "",
        val gender: String = "",
        val dob: String = "",
    ) {
        /**
         * Every LoggingResult field defaults to "", so an instance built without an MRZ reports
         * all of its fields as missing.
         */
        companion object {
            private const val LOG_PREFIX_CAPTURE_RESULT = "CaptureResult: "
            private const val LOG_PREFIX_CURRENT_BOOKING_NATIONALITY = "CurrentBookingNationality: "
            private const val LOG_PREFIX_MISSING_FIELDS = "MissFields: "
            private const val DATE_SEPARATOR = "/"

            const val FIELD_SEPARATOR = ", "
            private const val FIELD_GIVEN_NAME = "givenName"
            private const val FIELD_FIRST_NAME = "firstName"
            private const val FIELD_DOCUMENT_NUMBER = "documentNumber"
            private const val FIELD_DOCUMENT_TYPE = "documentType"
            private const val FIELD_DOCUMENT_NATIONALITY = "documentNationality"
            private const val FIELD_DOCUMENT_EXPIRY_DATE = "documentExpiryDate"
            private const val FIELD_DOB = "dob"
            private const val FIELD_GENDER = "gender"

            /**
             * A null capture or a capture without an MRZ returns the all-empty default.
             * documentType is the raw MRZ code, not the mapped code that handleScanResult uses.
             */
            fun fromCaptureResult(id: CapturedId?): LoggingResult {
                id?.mrz?.let { mrz ->
                    return LoggingResult(
                        givenName = mrz.lastName ?: "",
                        firstName = mrz.firstName ?: "",
                        documentNumber = mrz.documentNumber ?: "",
                        documentType = mrz.documentCode,
                        documentNationality = mrz.nationality ?: "",
                        documentExpiryDate =
                            formatDate(mrz.dateOfExpiry),
                        gender = mrz.sex ?: "",
                        dob = formatDate(mrz.dateOfBirth),
                    )
                }
                return LoggingResult()
            }

            // Formats as year/month/day; empty when the date, its month or its day is missing
            fun formatDate(date: PartialDate?): String =
                date?.let { nonNullDate ->
                    val year = nonNullDate.year
                    // Only month and day are checked for null. There is no zero padding, so month
                    // 7 and day 4 end in "/7/4".
                    val month = nonNullDate.month ?: return ""
                    val day = nonNullDate.day ?: return ""
                    listOf(year, month, day).joinToString(DATE_SEPARATOR)
                } ?: ""
        }

        /**
         * The linked map fixes the key order, and that order sets both the field order and the
         * missing-field order in log strings.
         */
        private fun toFieldMap(): LinkedHashMap<String, String> =
            linkedMapOf(
                FIELD_FIRST_NAME to firstName,
                FIELD_GIVEN_NAME to givenName,
                FIELD_DOCUMENT_NUMBER to documentNumber,
                FIELD_DOCUMENT_TYPE to documentType,
                FIELD_DOCUMENT_NATIONALITY to documentNationality,
                FIELD_DOCUMENT_EXPIRY_DATE to documentExpiryDate,
                FIELD_DOB to dob,
                FIELD_GENDER to gender,
            )

        /**
         * True when any of the eight values is empty, including documentType and gender.
         */
        fun hasEmptyField(): Boolean = toFieldMap().values.any { it.isEmpty() }

        /**
         * Builds a single-line log string of the captured fields, e.g.
         *   CaptureResult: firstName=..., givenName=..., documentNumber=..., documentType=...,
         *   documentNationality=..., documentExpiryDate=yyyy/m/d, dob=yyyy/m/d, gender=..., CurrentBookingNationality: ...
         *
         * When [logMissingFields] is true and some fields are empty, their names are listed
         * after "MissFields: " before the booking nationality.
         */
        fun toLogString(
            nationalityFromDocType: String?,
            logMissingFields: Boolean = false,
        ): String {
            val fields = toFieldMap()
            val fieldsStr =
                fields.entries.joinToString(FIELD_SEPARATOR) { (key, value) -> "$key=$value" }
            // Computed on every call but appended only when logMissingFields is true.
            val missingFields = fields.filter { it.value.isEmpty() }.keys
            return buildString {
                append(LOG_PREFIX_CAPTURE_RESULT)
                append(fieldsStr)
                if (logMissingFields && missingFields.isNotEmpty()) {
                    append(FIELD_SEPARATOR)
                    append(LOG_PREFIX_MISSING_FIELDS)
                    append(missingFields.joinToString(FIELD_SEPARATOR))
                }
                // The booking nationality always comes last; a null value is written as an empty
                // string.
                append(FIELD_SEPARATOR)
                append(LOG_PREFIX_CURRENT_BOOKING_NATIONALITY)
                append(nationalityFromDocType ?: "")
            }
        }
    }

    fun logScanEvent(
        activity: OlciScanSolleBexActivity,
        logMessage: String,
    ) {
        // Wraps the message in the same three-part prefix that initBelritra uses, so every scan
        // log shares one format.
        sendClientLog(activity, "%s | %s | %s".format("Scan", "belritra-sdk-manager-service", logMessage))
    }

    // ========================================================================
    // Inner Classes
    // ========================================================================

    class ClientEventCallback : NetworkCallback.ResultListener<ClientEventResponse> {
        /**
         * All three callbacks are empty, so the results of posting client events are discarded.
         */
        override fun onSuccess(response: Response<ClientEventResponse>) {
        }

        override fun onError(serviceFailedModel: ApiServiceFailure) {
        }

        override fun hideLoading() {
        }
    }

    /**
     * Month limits for the age checks: under 24 counts as an infant, and 24 to 143 counts as a
     * child.
     */
    companion object {
        private const val INF_AGE = 24
        private const val CHD_AGE = 144
    }
}
