/*
 * Keeps process-wide state for the single-token flow in one object and derives passenger
 * eligibility, travel-document lookups, error text, request models and analytics payloads from it.
 * storedData holds the current booking model plus the journey, segment and passenger ids, and most
 * queries walk that chain, returning null, an empty string or OTHERS as soon as a link is missing.
 * selectPassenger writes the chosen passenger id and caches that passenger's travel doc in
 * olssTravelDocs. The eligibility methods filter cpr journey passengers by the availability,
 * eligibility, allowMBP and inhibitBP flags, gated by localized toggle strings. Every tracking
 * method fills its map through populateTrackingMap before handing it to the tracker.
 */
package com.jallenex.mobile.olss.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.TealiumTracker
import app.analytics.TrackingSession
import app.boh.AppConfigAccessor
import app.booking3.AppUtils
import app.error2.OlssHtmlLinkHandler
import app.login.SessionStore
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.TdCheckRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.TdRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentBaggageAllowance
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBex
import com.jallenex.mobile.olss.databinding.SingleTokenIneligibilityBinding
import com.jallenex.mobile.olss.olci.confirmation.OlciConfirmationActivity
import com.jallenex.mobile.olss.olci.exbd.EntryIntent
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.zenlabex.sbd.RetrieveTravelDocument.RetrieveTravelDocument
import localization.LocalizedStrings
import ui.bottomsheet.CommonBottomSheetListItem
import navigation.BookingRouter
import java.text.SimpleDateFormat
import java.util.Locale

object SingleTokenHelper {
    const val VALUE_PAGE_NAME_REGISTER = "HKIA_REGISTER"
    const val VALUE_PAGE_NAME_TERMS_OF_USE = "HKIA_TERMS_OF_USE"
    const val VALUE_PAGE_NAME_SCAN_YOUR_PASSPORT = "HKIA_SCAN_YOUR_PASSPORT"
    const val VALUE_PAGE_NAME_CONFIRM_REGISTERED = "HKIA_REGISTERED"
    const val VALUE_PAGE_NAME_CONFIRM_REGISTRATION = "HKIA_CONFIRM_REGISTRATION"
    const val VALUE_PAGE_NAME_BAG_DROP = "HKIA_BAG_DROP"
    const val VALUE_PAGE_NAME_CHECK_IN_BAGGAGE = "HKIA_CHECK_IN_BAGGAGE"
    const val ERROR_FUNCTION_TYPE_READ_AND_CHIP = 1
    const val ERROR_FUNCTION_TYPE_CREATE_TOKEN = 2
    /**
     * Page names are built as pillar then page, e.g. FLIGHTS and HKIA_REGISTER give
     * "APP/FLIGHTS/HKIA_REGISTER".
     */
    private const val PAGE_NAME_FORMAT = "APP/%s/%s"
    const val VALUE_CONVERSION_PAGE_NAME_HOME_SCREEN_FOR_BAG_DROP = "APP/GENERAL/HOME-SCREEN"
    const val VALUE_CONVERSION_PAGE_NAME_MMB_HUB_FOR_BAG_DROP = "APP/MMB/RETRIEVE BOOKING"
    private const val VALUE_CONVERSION_NAME_FOR_FLIGHT_TOKEN = "APP::FLIGHT_TOKEN_REGISTRATION_SUCCESS"
    private const val VALUE_CONVERSION_NAME_FOR_BAG_DROP_SUCCESS = "APP::HKIA_BAG_DROP::SUCCESS"
    private const val VALUE_CONVERSION_NAME_FOR_BAG_DROP_FAIL = "APP::HKIA_BAG_DROP::FAIL"
    private const val VALUE_LOGGED_IN = "LOGGED IN"
    private const val VALUE_LOGGED_OUT = "LOGGED OUT"
    private const val VALUE_PAGE_PILLAR_FLIGHTS = "FLIGHTS"
    private const val VALUE_EVENT_ACTION = "HKIA_CONFIRM_REGISTRATION::CONFIRM_BTN::CLICK"
    private const val VALUE_EVENT_LABEL = "CONFIRM"
    private const val KEY_CONVERSION_BOOKING_PNR = "booking.pnr"
    private const val KEY_CONVERSION_BOOKING_PAX_NUMBER = "booking.pax_number"
    private const val KEY_ERROR_CODE = "errors.error_code"
    private const val KEY_ERROR_DESCRIPTION = "errors.error_description"
    /**
     * Filled with Locale.ROOT in trackSingleTokenError, so function type 1 and code -5 give
     * "ERROR::APP::HKIA::1::-5".
     */
    private const val ERROR_CODE_FORMAT = "ERROR::APP::HKIA::%d::%d"
    private const val TRAVEL_DOC_TYPE_MAINLAND_PERMIT = "W"
    private const val TRAVEL_DOC_TYPE_RETURNING_RESIDENT_PERMIT = "CC"
    /**
     * Prefixes the passenger id for tracking, so "1" becomes "P1" and an empty id becomes just
     * "P".
     */
    private const val BOOKING_PAX_INDEX_FORMAT = "P%s"
    private const val EXPIRED_CHECKIN_ERROR_CODE = "W14Z00001"
    private const val BOARDING_PASS_NOT_ISSUED_ERROR_CODE = "W14Z00003"
    private const val INELIGIBLE_HKSAR_PASSPORT_ERROR_CODE = "W14Z00004"
    private const val UNSUPPORTED_BNO_PASSPORT_ERROR_CODE = "W14Z00005"
    private const val SINGLE_TOKEN_UNDER_11_ERROR_CODE = "W14Z00002"
    /**
     * Seventeen characters, from a four-digit year down to three-digit milliseconds, with no
     * separators.
     */
    private const val YYYY_MM_DD_HH_MM_SS_SSS = "yyyyMMddHHmmssSSS"
    const val DEFAULT_LANGUAGE = "ENG"
    /**
     * Looked up by exact key in mapLanguageCode; en, fr, de and it all collapse to the default,
     * and any code not listed falls back to it as well.
     */
    private val SUPPORT_LANGUAGE_MAP = linkedMapOf(
            "en" to DEFAULT_LANGUAGE,
            "fr" to DEFAULT_LANGUAGE,
            "de" to DEFAULT_LANGUAGE,
            "it" to DEFAULT_LANGUAGE,
            "ko" to "KRO",
            "ja" to "JAP",
            "sc" to "CHS",
            "zh" to "CHT")

    var baggageAllowance: BookingSegmentBaggageAllowance? = null

    /**
     * Clearing the stored data also resets the entry point, so the next flow starts from MMB
     * unless a caller sets it again.
     */
    var storedData: SingleTokenData? = null
        set(value) {
            field = value
            if (value == null) {
                flightTokenEntryPoint = EntryIntent.MMB
            }
        }

    var flightTokenEntryPoint = EntryIntent.MMB

    // MAP:    passenger_did to Travel Doc
    val olssTravelDocs = mutableMapOf<String, SolleBex>()

    fun openOlciConfirmation(activity: Activity) {
        activity.startActivity(
            Intent(activity, OlciConfirmationActivity::class.java)
        )
    }

    /**
     * Zero and empty values are treated as absent and left out of the bundle. The compound key is
     * always added. The router receives null for its own key and token arguments, so the
     * identifiers reach the hub only through the bundle.
     */
    fun openMmbHub(activity: Activity, errorCode: Int = 0, openBY: String = "", compoundKey: String) {
        val bundle = Bundle()
        if (errorCode != 0) {
            bundle.putInt("KEY_MMB_SINGLE_TOKEN_ERROR_CODE", errorCode)
        }
        if (openBY.isNotEmpty()) {
            bundle.putString("KEY_MMB_HUB_OPEN_BY", openBY)
        }
        bundle.putString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY",compoundKey )
        Router.get(BookingRouter::class.java).openMmbHubWithParams(
                context = activity, openBy = null, bookingCompoundKey = null, bookingToken = null,
                segmentCompoundKey = null, bundle = bundle, clearTop = false
        )
    }

    /**
     * Return a pair of whether a journey has more than 1 passenger and the passengers eligible for Bag Drop
     **/
    fun getEligiblePassengers(): Pair<Boolean, List<CommonBottomSheetListItem>>? {
        // Any missing link in the storedData chain makes the whole query return null instead of an
        // empty list.
        val data = storedData ?: return null
        val model = data.currentBookingModel ?: return null
        val cprJourneys = model.cprJourneys ?: return null

        var moreThan1Pax = false

        // Every cpr journey with the stored journeyId contributes its passengers, so a journey id
        // that appears twice adds its passengers twice.
        val eligiblePassengers = cprJourneys.filter {
            it.journeyId == data.journeyId
        }.run {
            val passengers = arrayListOf<CprPassenger>()
            forEach {
                // The multi-passenger flag is based on the raw passenger count before the
                // eligibility filter, so two passengers with only one eligible still give true.
                if (!moreThan1Pax && it.passengers.size > 1) moreThan1Pax = true
                passengers.addAll(it.passengers)
            }
            passengers
        }.filter {
            // Bag-drop eligibility: availability set, eligibility not set, allowMBP set and
            // inhibitBP not set. For example, a passenger with availability=true,
            // eligibility=false, allowMBP=true and inhibitBP=false is kept, while the same
            // passenger with inhibitBP=true is dropped.
            it.isSingleTokenAvailability && !it.isSingleTokenEligibility
                    && it.allowMBP
                    && !it.inhibitBP
        }.map {
            CommonBottomSheetListItem(
                    name = AppUtils.formatName("", it.givenName, it.familyName),
                    id = it.passengerId!!
            )
        }
        val result = Pair(moreThan1Pax, eligiblePassengers)

        // The pair is also cached on the stored data, so readers of zendeBexEligiblePair see only
        // the result of the latest call.
        data.zendeBexEligiblePair = result
        return result
    }

    /**
     * If current Passenger has a primary Travel Doc with type 'W'
     */
    fun isMainlandPermit(solleBex: SolleBex?): Boolean {
        return solleBex?.priSolleBex?.travelDocumentType == TRAVEL_DOC_TYPE_MAINLAND_PERMIT
    }

    /**
     * If current Passenger has a primary Travel Doc with type 'CC'
     */
    fun isReturningResidentPermit(solleBex: SolleBex?): Boolean {
        return solleBex?.priSolleBex?.travelDocumentType == TRAVEL_DOC_TYPE_RETURNING_RESIDENT_PERMIT
    }

    /**
     * Returns false when there is no stored data or booking model.
     */
    fun isStaffBooking() = storedData?.currentBookingModel?.isStaffBooking ?: false

    // return a Pair contains name and nationality | document_Number
    fun getSolleBexSummary(solleBex: SolleBex?): Pair<String, String> {
        // With no primary doc the result is ("", ""). Otherwise, family name X, given name Y and
        // number N give ("X Y", "<localized nationality> | N"). A missing or unmatched nationality
        // leaves " | N".
        val mainSolleBex = solleBex?.priSolleBex
        var name = ""
        if (mainSolleBex != null) {
            name = "${mainSolleBex.familyName} ${mainSolleBex.givenName}"
        }

        val nationality = mainSolleBex?.nationality?.let {
            LocalizedStrings.findValueMatching("olci.frmOlciSolleBex.nationality", it)
        } ?: ""

        var passport = ""
        if (mainSolleBex != null) {
            passport = "$nationality | ${mainSolleBex.travelDocumentNumber}"
        }

        return Pair(name, passport)
    }

    fun putSolleBex(key: String, solleBex: SolleBex) {
        olssTravelDocs.put(key, solleBex)
    }

    /**
     * paxId is set even when no matching segment exists. The travel doc is stored only when the
     * segment is found, and an empty SolleBex is used when the passenger has none.
     */
    fun selectPassenger(passengerId: String) {
        // The id is written before the segment lookup, so tracking and DID lookups see the new
        // passenger even when no segment matches.
        storedData?.paxId = passengerId
        storedData?.currentBookingModel?.let { model ->
            val segment = model.segments?.find { it.segmentId == storedData?.segmentId }
            segment?.let {
                val solleBex = getPassengerSolleBex(it, passengerId)
                // When the passenger has no passenger segment the DID is "", so every such
                // passenger shares the "" key and overwrites the previous entry.
                val passengerDid = getPassengerDid(model.cprJourneys, passengerId)
                SingleTokenHelper.putSolleBex(passengerDid, solleBex)
            }
        }
    }

    fun showIneligibleDialog(context: Context, error: String) {
        // The context is cast to AppCompatActivity for the bottom sheet, so a non-activity context
        // throws ClassCastException.
        with(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.layout_single_token_ineligblity,
                null,
                false
            ) as SingleTokenIneligibilityBinding
        ) {
            ctvTitle.text = LocalizedStrings.getLocalizedString("olci.confirmationPage.singleToken.passengerIneligibility.dialogContentTitle")
            // The error string is handed to the link handler, which fills the content view and
            // wires its default link callback.
            OlssHtmlLinkHandler(ctvContent, error).attachDefaultCallback()
            CXBottomSheet.CXBottomSheetFragmentBuilder(context as AppCompatActivity)
                .setShowCloseButton(true)
                .setHiddenDivider(true)
                .setTitleText(LocalizedStrings.getLocalizedString("olci.confirmationPage.singleToken.passengerIneligibility.dialogTitle"))
                .build().apply {
                    setView(root)
                }.show(context.supportFragmentManager, "")
        }
    }

    @Deprecated("Please use CommonTaggingHelper, and provide pageName")
    fun trackRegisterPage(context: Context) {
        val trackMap = hashMapOf<String, Any>()
        populateTrackingMap(
            context,
            trackMap,
            String.format(PAGE_NAME_FORMAT, VALUE_PAGE_PILLAR_FLIGHTS, VALUE_PAGE_NAME_REGISTER),
            VALUE_PAGE_PILLAR_FLIGHTS
        )
        // Unlike the other tracking methods, this sends an event rather than a page view.
        TealiumTracker.trackEvent("", trackMap)
    }

    /**
     * The pnr and passenger number are passed in explicitly instead of being taken from
     * storedData. The page name is used as given, without the APP/FLIGHTS prefix.
     */
    fun trackZendeBexResult(context: Context, isSuccess: Boolean, pageName: String, pnr: String, paxNumber: String) {
        val trackMap = hashMapOf<String, Any>()

        populateTrackingMap(context, trackMap, pageName, VALUE_PAGE_PILLAR_FLIGHTS, pnr, paxNumber)

        // The success flag only selects which conversion name is attached to the page-view map.
        val conversionName = if (isSuccess) VALUE_CONVERSION_NAME_FOR_BAG_DROP_SUCCESS
        else VALUE_CONVERSION_NAME_FOR_BAG_DROP_FAIL
        trackMap["conversion.name"] = conversionName

        TealiumTracker.trackPage5("", "", trackMap)
    }

    /**
     * Builds the same map as trackFlightPageView; the difference is that needBookingField has no
     * default here.
     */
    fun trackFlightPage(context: Context, pageName: String, needBookingField: Boolean) {
        val trackMap = hashMapOf<String, Any>()
        populateTrackingMap(
            context,
            trackMap,
            String.format(PAGE_NAME_FORMAT, VALUE_PAGE_PILLAR_FLIGHTS, pageName),
            VALUE_PAGE_PILLAR_FLIGHTS,
            isNeedBookingField = needBookingField
        )

        TealiumTracker.trackPage5("", "", trackMap)
    }

    fun trackRegisteredPage(context: Context) {
        val trackMap = hashMapOf<String, Any>()
        populateTrackingMap(
                context,
                trackMap,
                String.format(PAGE_NAME_FORMAT, VALUE_PAGE_PILLAR_FLIGHTS, VALUE_PAGE_NAME_CONFIRM_REGISTERED),
                VALUE_PAGE_PILLAR_FLIGHTS
        )

        // The registered page is the only page that carries the flight-token conversion name.
        trackMap["conversion.name"] = VALUE_CONVERSION_NAME_FOR_FLIGHT_TOKEN

        TealiumTracker.trackPage5("", "", trackMap)
    }

    fun trackFlightPageView(context: Context, pageName: String, needBookingField: Boolean = true) {
        val trackMap = hashMapOf<String, Any>()
        populateTrackingMap(context, trackMap, String.format(PAGE_NAME_FORMAT, VALUE_PAGE_PILLAR_FLIGHTS, pageName), VALUE_PAGE_PILLAR_FLIGHTS, isNeedBookingField = needBookingField)
        TealiumTracker.trackPage5("", "", trackMap)
    }

    /**
     * The pnr and passengerId defaults are read from storedData at call time, so callers that omit
     * them get whatever booking and passenger were stored last, or "" when nothing is stored.
     */
    fun populateTrackingMap(context: Context, trackMap: HashMap<String, Any>, pageName: String, pillar: String, pnr: String = storedData?.currentBookingModel?.bookingReference ?: "", passengerId: String = storedData?.paxId ?: "", isNeedBookingField: Boolean = true) {
        trackMap["application.name"] = "APP"
        trackMap["application.version"] = TrackingSession.version
        trackMap["application.env"] = TrackingSession.env
        trackMap["page.name"] = pageName
        // Language, country and locale come from OlssHelper and are upper-cased before they are
        // stored.
        trackMap["page.language"] = OlssHelper.getLocaleDisplay().uppercase()
        trackMap["page.country"] = OlssHelper.getLocaleVariant().uppercase()
        trackMap["page.locale"] = OlssHelper.getLocaleString().uppercase()
        trackMap["page.pillar"] = pillar

        if (SessionStore.isLoggedIn(context)) {
            trackMap["registration.login_status"] = VALUE_LOGGED_IN
            trackMap["registration.login_method"] = SessionStore.getLoginMethod(context)
        } else {
            trackMap["registration.login_status"] = VALUE_LOGGED_OUT
            trackMap["registration.login_method"] = ""
        }

        val memberAccountDetails: LrpMemberAccountDetailResponseDataModel? = OlciPreferenceUtils.getMemberAccountDetail(context)

        // registration.hash_id is always written, falling back to "" when there is no account
        // detail, no profile or no hash key. registration.type is only written when a profile
        // exists.
        memberAccountDetails?.let { detail ->
            detail.profile?.let { profile ->
                trackMap["registration.hash_id"] = profile.hashKey
                        ?: ""

                profile.customerRecord?.tierCode?.run {
                    trackMap["registration.type"] = this
                    // This return leaves only the profile lambda, so the empty type below is
                    // skipped and the outer fallbacks do not run, because the lambda still yields
                    // Unit.
                    return@let
                }
                trackMap["registration.type"] = ""
            } ?: run {
                trackMap["registration.hash_id"] = ""
            }
        } ?: run {
            trackMap["registration.hash_id"] = ""
        }
        // When booking fields are not needed, the pnr and pax keys are left out of the map
        // entirely rather than set to empty.
        if (isNeedBookingField) {
            trackMap[KEY_CONVERSION_BOOKING_PNR] = pnr
            trackMap[KEY_CONVERSION_BOOKING_PAX_NUMBER] = String.format(BOOKING_PAX_INDEX_FORMAT, passengerId)
        }
    }

    /**
     * A plain field mapping with no validation. Surname and given name go into the regulatory name
     * fields, and the journey, customer and product ids sit on the outer model beside the nested
     * travel document.
     */
    fun buildTdCheckRequest(
        journeyId: String,
        uniqueCustomerId: String,
        productIdentifierDID: String,
        documentType: String,
        documentNumber: String,
        nationality: String,
        surname: String,
        givenName: String,
        expiryDate: String,
        dateOfBirth: String,
        gender: String
    ) = TdCheckRequestModel().apply {
        this.journeyId = journeyId
        this.uci = uniqueCustomerId
        this.did = productIdentifierDID
        travelDocument = TdRequestModel().apply {
            this.type = documentType
            this.number = documentNumber
            this.nationality = nationality
            this.regulatorySurname = surname
            this.regulatoryFirstName = givenName
            this.expiryDate = expiryDate
            this.dateOfBirth = dateOfBirth
            this.gender = gender
        }
    }

    fun countSingleTokenEligibility(): Pair<Int, Int>? {
        val data = storedData ?: return null
        val model = data.currentBookingModel ?: return null
        val cprJourneys = model.cprJourneys ?: return null

        // Each matching journey overwrites this flag, so with several matching journeys the value
        // from the last one decides.
        var zendeBexWithinAvailableTime = false

        val passengers = cprJourneys.filter {
            it.journeyId == data.journeyId
        }.run {
            val passengers = arrayListOf<CprPassenger>()
            forEach {
                zendeBexWithinAvailableTime = it.zendeBexTimeWithinETDAndSTDRange
                passengers.addAll(it.passengers)
            }
            passengers
        }

        var flightTokenEligibleSum = 0
        var zendeBexEligibleSum = 0

        // A passenger can add to at most one sum, because the two conditions require opposite
        // availability and eligibility flags.
        passengers.forEach {
            if (it.isSingleTokenAvailability &&
                    !it.isSingleTokenEligibility &&
                    it.allowMBP &&
                    !it.inhibitBP) {
                zendeBexEligibleSum += 1
            }
            if (!it.isSingleTokenAvailability &&
                    it.isSingleTokenEligibility &&
                    it.allowMBP &&
                    !it.inhibitBP) {
                flightTokenEligibleSum += 1
            }
        }
        // For example, two bag-drop passengers and one flight-token passenger give raw sums (1,
        // 2). With both toggles on but the time window closed, the result becomes (1, 0).
        return filterEligibleCounts(flightTokenEligibleSum, zendeBexEligibleSum, zendeBexWithinAvailableTime)
    }

    fun filterEligibleCounts(flightTokenEligibleSum: Int, zendeBexEligibleSum: Int, zendeBexWithinAvailableTime: Boolean): Pair<Int, Int> {
        // Toggles are localized strings compared with "TRUE" ignoring case, so "true" counts as on
        // and a missing or other value counts as off.
        val showFlightTokenEligibleSum = LocalizedStrings.getLocalizedString("singleToken.toggle.AOS").equals("TRUE", true)
        val showZendeBexEligibleSum = LocalizedStrings.getLocalizedString("singleToken.zendebex.toggle.AOS").equals("TRUE", true)

        // The first element is the flight-token count and the second is the bag-drop count. Only
        // the bag-drop count also depends on the time window.
        return Pair(
                if (showFlightTokenEligibleSum) flightTokenEligibleSum else 0,
                if (showZendeBexEligibleSum && zendeBexWithinAvailableTime) zendeBexEligibleSum else 0)
    }

    /**
     * Return the passengers of the current journey who are eligible for flight token but not registered yet
     */
    fun getUnregisteredPassengers(): List<CommonBottomSheetListItem>? {
        val data = storedData ?: return null
        val model = data.currentBookingModel ?: return null
        val cprJourneys = model.cprJourneys

        // Only the first cpr journey with the stored id is used, unlike getEligiblePassengers,
        // which merges all matching journeys.
        val journey = cprJourneys.find { it.journeyId == data.journeyId } ?: return null
        val eligiblePassengers = journey.passengers ?: return null

        // Flight-token eligible means eligibility set and availability not set. Passengers whose
        // ids are already in singleTokenedPaxIds are excluded. allowMBP and inhibitBP are not
        // checked here.
        return eligiblePassengers.filter {
            it.isSingleTokenEligibility && !it.isSingleTokenAvailability
                    && !data.singleTokenedPaxIds.contains(it.passengerId)
        }.map {
            CommonBottomSheetListItem(
                    name = AppUtils.formatName("", it.givenName, it.familyName),
                    id = it.passengerId!!
            )
        }
    }

    /**
     * A null list gives null. Otherwise only errors with one of the five single-token codes are
     * kept, in their original order.
     */
    fun filterSingleTokenErrors(errors: List<OlssError>?): List<OlssError>? {
        return errors?.filter {
            it.code in setOf(
                    EXPIRED_CHECKIN_ERROR_CODE,
                    BOARDING_PASS_NOT_ISSUED_ERROR_CODE,
                    INELIGIBLE_HKSAR_PASSPORT_ERROR_CODE,
                    UNSUPPORTED_BNO_PASSPORT_ERROR_CODE,
                    SINGLE_TOKEN_UNDER_11_ERROR_CODE)
        }
    }

    @Deprecated("Please use CommonTaggingHelper instead")
    fun trackSingleTokenError(functionType: Int, code: Int) {
        try {
            // Locale.ROOT keeps the numbers in ASCII digits whatever the device locale.
            val errorCodeStringToTrack = String.format(Locale.ROOT, ERROR_CODE_FORMAT, functionType, code)
            // The message key uses the absolute code, so codes -5 and 5 both read
            // "singleToken.failedPage.Aaerrormessage5".
            val errorDescription = LocalizedStrings.getLocalizedString("singleToken.failedPage.Aaerrormessage${Math.abs(code)}")

            val errorTrackingMap = hashMapOf<String, Any>(
                    KEY_ERROR_CODE to errorCodeStringToTrack,
                    KEY_ERROR_DESCRIPTION to errorDescription)

            TealiumTracker.trackEvent("default", errorTrackingMap)

            OlssHelper.logEvent(TealiumTracker.tagName, "SingleToken Error tagging data : ", errorTrackingMap)
        } catch (e: Exception) {
            AppUtils.logException("Failed to track single token error event", e)
        }
    }

    fun getPassengerBaggageAllowance(passengerId:String):BookingSegmentBaggageAllowance?{
        val data = storedData ?: return null
        val model = data.currentBookingModel ?: return null

        // The segment is matched by the stored segmentId and the passenger by the given id. Null
        // is returned when either is not found.
        val currentSegments = model.segments.find { it.segmentId == storedData?.segmentId }
        return currentSegments?.segmentPassengers?.find { it.passengerId == passengerId }?.baggageAllowance
    }

    fun findJourney(cprJourneys: List<CprJourney>, journeyId: String?) =
        cprJourneys.find { it.journeyId == journeyId }

    /**
     * An empty SolleBex stands in when the passenger is absent, so callers never get null.
     */
    fun getPassengerSolleBex(currentSegments: BookingSegment, currentPassengerId: String): SolleBex {
        // The passenger is matched only within the given segment.
        return currentSegments.segmentPassengers.find { it.passengerId == currentPassengerId }?.solleBex
            ?: SolleBex()
    }

    fun hashTimestamp(timestamp: String): String {
        val apiKey = AppConfigAccessor.getSingleTokenApiKey()
        // The API key comes before the timestamp in the hashed input. Swapping the order, or
        // hashing a different timestamp, changes the digest.
        return RetrieveTravelDocument.sha256String("$apiKey$timestamp")
    }

    fun getPassengerIdByDid(journeys: List<CprJourney>, productIdentifierDID: String): String {
        // Passenger segments from all journeys are flattened and the first DID match wins. "" is
        // returned when none matches.
        val cprPassengerSegment = journeys.flatMap { it.passengerSegments }
            .find { it.cprProductIdentifierDID == productIdentifierDID }

        return cprPassengerSegment?.passengerId ?: ""
    }

    fun getCurrentPassengerDid(currentPassengerId: String): String {
        return storedData?.let {
            val cprJourneys = it.currentBookingModel?.cprJourneys
            // The id is read from storedData.paxId, so it reflects the last passenger picked by
            // selectPassenger.
            val paxId = it.paxId
            if (cprJourneys != null && paxId != null) getPassengerDid(cprJourneys, paxId) else ""
        } ?: ""
    }

    fun getPassengerDid(journeys: List<CprJourney>, currentPassengerId: String): String {
        // Same flatten-and-first-match approach as the DID lookup, returning "" when the passenger
        // has no segment.
        return journeys.flatMap {
            it.passengerSegments
        }.find { passengerSegment ->
            passengerSegment.passengerId == currentPassengerId
        }?.cprProductIdentifierDID ?: ""
    }

    fun getCurrentPassengerUci(currentPassengerId: String): String {
        return storedData?.let {
            val cprJourneys = it.currentBookingModel?.cprJourneys
            val paxId = it.paxId
            if (cprJourneys != null && paxId != null) getPassengerUci(cprJourneys, paxId) else ""
        } ?: ""
    }

    fun getPassengerUci(journeys: List<CprJourney>, currentPassengerId: String): String {
        return journeys.flatMap {
            it.passengerSegments
        }.find { passengerSegment ->
            passengerSegment.passengerId == currentPassengerId
        }?.cprUniqueCustomerId ?: ""
    }

    fun getSingleTokenStatus(): ZendeBexType {
        val data = storedData ?: return ZendeBexType.OTHERS
        val model = data.currentBookingModel ?: return ZendeBexType.OTHERS
        // The status is always computed for the primary passenger of the first segment on the
        // stored journey, not for the selected paxId.
        val currentJourneyId = storedData?.journeyId ?: return ZendeBexType.OTHERS
        val currentSegment = model.segments.find { it.journeyId == currentJourneyId } ?: return ZendeBexType.OTHERS
        val primaryPassenger = (currentSegment.segmentPassengers ?: return ZendeBexType.OTHERS).find { it.isPrimaryPassenger } ?: return ZendeBexType.OTHERS
        val currentPassengerId = primaryPassenger.passengerId

        val cprJourney = model.cprJourneys?.find { it.journeyId == currentJourneyId } ?: return ZendeBexType.OTHERS
        val zendeBexTimeWithinETDAndSTDRange = cprJourney.zendeBexTimeWithinETDAndSTDRange
        val passenger = cprJourney.passengers.find { it.passengerId == currentPassengerId } ?: return ZendeBexType.OTHERS

        val showFlightTokenEligibleSum = LocalizedStrings.getLocalizedString("singleToken.toggle.AOS").equals("TRUE", true)
        val showZendeBexEligibleSum = LocalizedStrings.getLocalizedString("singleToken.zendebex.toggle.AOS").equals("TRUE", true)

        // Both bag-drop outcomes and enrolment require allowMBP set and inhibitBP not set. Other
        // flag combinations fall through to OTHERS.
        val allowBaggage = passenger.allowMBP && !passenger.inhibitBP
        return when {
            // The bag-drop branches are tried first and need the bag-drop toggle. The time window
            // only chooses between WITHIN and WITHOUT range. For example, availability=true,
            // eligibility=false with the window closed gives SELF_BAG_DROP_WITHOUT_RANGE.
            passenger.isSingleTokenAvailability && !passenger.isSingleTokenEligibility && allowBaggage && zendeBexTimeWithinETDAndSTDRange && showZendeBexEligibleSum -> {
                // Self Bag Drop Within Range
                ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE
            }
            passenger.isSingleTokenAvailability && !passenger.isSingleTokenEligibility && allowBaggage && !zendeBexTimeWithinETDAndSTDRange && showZendeBexEligibleSum -> {
                // Self Bag Drop Without Range
                ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE
            }
            // Enrolment needs the opposite flags (eligibility set, availability not set) and
            // depends on the flight-token toggle, not on the time window.
            !passenger.isSingleTokenAvailability && passenger.isSingleTokenEligibility && allowBaggage && showFlightTokenEligibleSum -> {
                // Enrolment
                ZendeBexType.ENROLMENT
            }
            else -> {
                ZendeBexType.OTHERS
            }
        }
    }

    fun getErrorMessages(journeys: List<CprJourney>, currentJourneyId: String, currentPassengerId: String): String {
        // check any single token errors from current journey
        val errors = journeys
                .filter { it.journeyId == currentJourneyId }
                .flatMap { it.passengers }
                .flatMap { filterSingleTokenErrors(it.errors) ?: listOf() }
        // With no single-token error on any passenger of the journey, the result is "" and the
        // lookup for the current passenger is skipped.
        if (errors.isEmpty()) {
            return ""
        }

        // if current passenger have specific error, show it first
        val currentPassengerErrors = journeys
                .filter { it.journeyId == currentJourneyId }
                .flatMap { it.passengers }
                .filter { it.passengerId == currentPassengerId }
                .flatMap { filterSingleTokenErrors(it.errors) ?: listOf() }

        val errorMsg = StringBuilder()
        // append all messages of the current passenger
        if (currentPassengerErrors.isNotEmpty()) {
            // All of the current passenger's single-token messages are joined with "<br>". For
            // example, two errors give "msg1<br>msg2".
            errorMsg.append(currentPassengerErrors
                    .map { it.message }
                    .joinToString("<br>")
            )
        } else if (errors.isNotEmpty()) {
            // if the current passenger have no specific error + another passenger has the child error, show the child note
            val hasChildError = errors.any { it.code == SINGLE_TOKEN_UNDER_11_ERROR_CODE }
            if (hasChildError) {
                errorMsg.append(LocalizedStrings.getLocalizedString("singleToken.landingPage.noteForChild"))
            }
        }
        return errorMsg.toString()
    }

    fun mapLanguageCode(appLanguage: String): String {
        // Keys are matched with their exact case, so "ko" gives "KRO" while "KO" or "es" fall back
        // to "ENG".
        return SUPPORT_LANGUAGE_MAP[appLanguage] ?: DEFAULT_LANGUAGE
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentTimestamp(): String = SimpleDateFormat(YYYY_MM_DD_HH_MM_SS_SSS, Locale.US).format(System.currentTimeMillis())

    /**
     * Filter the passengers having the child (age < 11) error
     * Return the first error message of them only
     */
    fun getFirstErrorMessage(journeys: List<CprJourney>): String {
        // Passengers are flattened across all the given journeys, not just the current one, and ""
        // is returned when no passenger carries the under-11 code.
        return journeys.flatMap { it.passengers }
                .filter { passenger ->
                    passenger.errors?.any { SINGLE_TOKEN_UNDER_11_ERROR_CODE == it.code } ?: false
                }
                .flatMap { it.errors ?: listOf() }
                .firstOrNull()?.message ?: ""
    }
}
