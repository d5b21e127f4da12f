/*
 * Builds the display state for the trip summary screen from the booking state that
 * ApiCaller.getBookingContext() returns. Every builder reads that state through the tripContext
 * getter, so each call reflects whatever the context holds at that moment and nothing is cached
 * here. buildSummaryState is the main entry point. It combines route names, totals, hold data and
 * insurance data with the card config, which builds one route card per journey, and with the
 * passenger and contact sections. buildTellaTroContent, buildFareRules and buildFlightList build
 * per-bound tab content. They share getSegmentEndpoints and getSegmentPlaceName to resolve codes
 * and city names through fallbacks, and they label tabs by position.
 */
package tripsummary

import app.booking.state.BookingState
import app.bookmark.model.FavorTorreMex
import app.fare.model.BannerSize
import app.fare.model.FareClass
import app.fare.model.FareClass2
import app.fare.model.PassengerTypeItem
import app.fare.model.PaxType
import app.fare.model.TripType
import app.tellatro.mapper.TellaTroMapper
import app.flight.model.JourneyV2
import app.flight.segment.FlightLabelProvider
import app.flight.segment.isCbbDestination
import app.flight.segment.isCbbOrigin
import app.passenger.InputContactInfo
import app.passenger.InputPassengerInfo
import app.pricing.TspJourneyV2
import app.pricing.TspSegment
import app.search.header.SearchPanelHeader
import app.services.AppServiceLocator
import app.trip.summary.TripSummaryBohBannerState
import booking.AirportInfo
import booking.BookingInsuranceContext
import booking.BookingSummary2
import booking.TripBooking
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.BoundFareState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.BoundRulesState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.RulesDetailsState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryInputInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummarySegmentDate
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryInsuranceState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.FreeCancellationHelper
import com.jallenex.cxmobile.tsp_aos.utils.ImageUrlBuilder
import com.jallenex.cxmobile.tsp_aos.utils.LoginAuthHelper
import com.jallenex.cxmobile.tsp_aos.utils.SensitiveDataMasker
import com.jallenex.cxmobile.tsp_aos.utils.SessionTokenCache
import lanneTor.BottomType
import lanneTor.CardType
import lanneTor.LanneTorBottomBarData
import lanneTor.LanneTorCardState
import lanneTor.LanneTorContentData
import lanneTor.LanneTorHeartData
import lanneTor.HeartIconStatus
import lanneTor.ShadowType
import flight.FlightRouteState
import flightdetails.FlightDetailsMapper
import torremex.TorreMexState
import torremex.TorreMexTab
import torremex.TorreMexTabState
import localization.LocalizedStrings
import tsp.fare.LongFareRulesResponse
import ui.selectedflightinfobar.SelectedFlightInfoBarState

object TripSummaryBuilder {

    /**
     * Each access calls ApiCaller.getBookingContext() again, so one method that reads tripContext
     * several times makes that call several times.
     */
    val tripContext: BookingState
        get() = ApiCaller.getBookingContext()

    /**
     * Never returns null: when the booking has no bookmarkFlightDetail, callers get a placeholder
     * built from empty strings, zeros, an empty list and nulls.
     */
    val contactDetails: FavorTorreMex
        get() = tripContext.tripBooking.bookmarkFlightDetail
            ?: FavorTorreMex(
                null,
                "",
                0,
                0,
                0,
                0,
                0,
                emptyList(),
                null,
                null,
                null,
                null
            )

    /**
     * Appends exactly one card for a journey, spanning firstSegmentId to lastSegmentId. If an id
     * does not match any segment, that side's code and time come back as empty strings and are
     * formatted as such.
     */
    private fun addSegmentCard(
        booking: TripBooking,
        journey: TspJourneyV2,
        cards: MutableList<TripSummarySegmentDate>,
        firstSegmentId: String,
        lastSegmentId: String
    ) {
        // Origin comes from the departure of the first segment. For a journey with segments [s1,
        // s2], the card reads s1's departure airport and time.
        val (originCode, originTime) = getSegmentAirports(
            booking.segments,
            firstSegmentId,
            true
        )
        // Destination comes from the arrival of the last segment, so for [s1, s2] it uses s2's
        // arrival. Any intermediate stops do not appear on the card.
        val (destinationCode, destinationTime) = getSegmentAirports(
            booking.segments,
            lastSegmentId,
            false
        )
        // The raw origin ISO time is passed alongside its formatted date and times. The date
        // pattern comes from a localized string, and the day offset of the arrival comes from
        // journey.arrivalTimeDayDiff.
        cards.add(
            TripSummarySegmentDate(
                SelectedFlightInfoBarState(
                    originCode,
                    destinationCode,
                    originTime,
                    DateFormatter.formatIsoDate(
                        originTime,
                        LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")
                    ),
                    DateFormatter.formatTime(originTime),
                    DateFormatter.formatTime(destinationTime),
                    "",
                    journey.arrivalTimeDayDiff,
                    null,
                    null,
                    false,
                    null
                ),
                FareClass2.Companion.fromCode(journey.fareFamilyKey)
            )
        )
    }

    /**
     * Produces cards in journey order. A journey with no segment ids is skipped, so the result can
     * be shorter than booking.journeys.
     */
    fun buildRouteCards(): List<TripSummarySegmentDate> {
        val booking = tripContext.tripBooking
        val cards: MutableList<TripSummarySegmentDate> = java.util.ArrayList()
        for (journey in booking.journeys) {
            val segmentIds: List<String> = journey.segmentIDs
            // With a single segment, the same id serves as both ends, so origin and destination
            // come from that one segment.
            if (segmentIds.size == 1) {
                val onlyId = segmentIds.getOrNull(0)
                if (onlyId != null) {
                    addSegmentCard(booking, journey, cards, onlyId, onlyId)
                }
            } else if (segmentIds.size > 1) {
                val firstId = segmentIds.getOrNull(0) ?: ""
                val lastId = segmentIds.getOrNull(segmentIds.size - 1) ?: ""
                addSegmentCard(booking, journey, cards, firstId, lastId)
            }
        }
        return cards
    }

    /**
     * density is only forwarded to ImageUrlBuilder so the transition image matches the screen.
     * Everything else comes from the booking context.
     */
    fun buildSummaryState(density: Int): TripSummaryState {
        val booking = tripContext.tripBooking
        val holdContext = tripContext.bookingOnHoldContext
        val insuranceContext: BookingInsuranceContext = tripContext.insuranceContext
        val paymentDetails = tripContext.paymentDetailsContext
        val isAncillarySelectable: Boolean = tripContext.isAncillarySelectable
        val summaryContext = tripContext.tripSummaryContext
        val isMultiCityOrStopover: Boolean = summaryContext.isMultiCityOrStopover
        val isStopover: Boolean = summaryContext.isStopover
        val firstOriginAirport = summaryContext.firstOriginAirport
        val firstDestinationAirport: AirportInfo? = summaryContext.firstDestinationAirport
        val showEvlarex = EvlarexReminderMapper.shouldShowEvlarex(tripContext)
        val originCity: String = firstOriginAirport?.cityName ?: ""
        val destinationCity: String = firstDestinationAirport?.cityName ?: ""
        // The fallback names are the first bound's city names, which are empty when the airport is
        // absent. hasEvlarexOption decides whether getRouteNames reads the search criteria or the
        // search cache.
        val routeNames = getRouteNames(
            originCity, destinationCity,
            EvlarexReminderMapper.hasEvlarexOption(tripContext)
        )
        val tripType = summaryContext.tripType
        // Never below 1, so a booking with zero journeys still reports a count of 1.
        val journeyCount: Int = booking.journeys.size.coerceAtLeast(1)
        val originName = routeNames.origin
        val destinationName = routeNames.destination
        val promotion = booking.validPromotion
        val paymentConclusion = booking.paymentConclusion
        // When paymentConclusion or its totalAmount is missing, both code and value become empty
        // strings rather than null.
        val totalCode: String = paymentConclusion?.totalAmount?.code ?: ""
        val totalValue: String = paymentConclusion?.totalAmount?.value ?: ""
        val transitionOverlay =
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.transitionOverlay")
        val destinationCode: String = firstDestinationAirport?.airportCode ?: ""
        // The localized overlay is a template whose {{destination}} placeholder is filled with the
        // first destination airport code. With code "AAA", every {{destination}} becomes "AAA";
        // with no airport, it becomes an empty string.
        val transitionImageUrl = ImageUrlBuilder.buildImageUrl(
            density,
            transitionOverlay.replace("{{destination}}", destinationCode),
            BannerSize.ONE_TO_ONE_LARGE
        )
        // checkMissing is false, so unfilled passengers and contact show as incomplete rather than
        // missing on this screen.
        val list: kotlin.collections.List<TripSummaryInputInfo> = buildSections(false)
        val summaryConfig: LanneTorCardState =
            buildSummaryConfig(isMultiCityOrStopover, isStopover, showEvlarex)
        val isEligible = holdContext.isEligible
        val isSelected: Boolean = holdContext.isSelected
        val isSelectable: Boolean = holdContext.isSelectable
        val holdingHours: String = java.lang.String.valueOf(holdContext.holdingHours)
        val bohPrices = paymentDetails.bohPriceDetails
        // The hold price total falls back to empty strings when bohPriceDetails or its totalPrices
        // is null.
        val bohTotal: String = bohPrices?.totalPrices?.value ?: ""
        val bohCode: String = bohPrices?.totalPrices?.code ?: ""
        val bohBannerState =
            TripSummaryBohBannerState(isSelected, isSelectable, holdingHours, bohCode, bohTotal)
        val insuranceState: TripSummaryInsuranceState = buildInsuranceCard(insuranceContext)
        val reminderState = EvlarexReminderMapper.buildReminderState(tripContext)
        // Arguments are positional, so their order must match the TripSummaryState constructor
        // exactly. Reordering fields there would silently mix up values of the same type.
        return TripSummaryState(
            tripType, showEvlarex, journeyCount, originName, destinationName, promotion, totalCode, totalValue,
            "", "", transitionImageUrl, "", list, summaryConfig, isAncillarySelectable, isEligible,
            bohBannerState, insuranceState, reminderState
        )
    }

    /**
     * Fills the {{mobile}} and {{email}} placeholders of localized templates with the formatted
     * phone and the possibly masked email. A null contact yields empty substitutions. The card
     * always holds exactly one contact entry.
     */
    fun buildContactSection(booking: TripBooking, checkMissing: Boolean): TripSummaryInputInfo {
        val contact = booking.contact
        val title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.contact")
        val mobile = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.mobile").replace(
            "{{mobile}}",
            getContactPhone(contact)
        )
        val email = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.email").replace(
            "{{email}}",
            getContactEmail(contact)
        )
        val contactState = getContactCardState(contact, checkMissing)
        val list = listOf<InfoButtonState.ContactInfoButtonState>(
            InfoButtonState.ContactInfoButtonState(
                email,
                mobile,
                contactState
            )
        )
        val cardState = InfoButtonCardState(list)
        return TripSummaryInputInfo(
            title,
            cardState
        )
    }

    /**
     * index is the passenger's position in the booking list. getPassengerStatus uses it for its
     * share exemption, and getSeatDescription uses it for the prefilled check. An unknown pax type
     * falls back to adult.
     */
    fun buildPassengerCard(
        passenger: InputPassengerInfo,
        index: Int,
        checkMissing: Boolean,
        ffpNameMismatchPassengerIds: List<String>
    ): InfoButtonState.PassengerInfoButtonState {
        val fullName = passenger.formatName(false)
        val paxType = PaxType.Companion.fromType(passenger.passenger.paxType)
            ?: PaxType.adult
        val inputState = getPassengerStatus(
            passenger, index, checkMissing,
            ffpNameMismatchPassengerIds
        )
        return InfoButtonState.PassengerInfoButtonState(
            fullName, paxType,
            getSeatDescription(index, passenger), inputState
        )
    }

    /**
     * Returns null for an empty passenger list, which makes buildSections leave the passenger
     * section out entirely.
     */
    fun buildPassengersSection(booking: TripBooking, checkMissing: Boolean): TripSummaryInputInfo? {
        val passengers = booking.getPaxList()
        if (passengers.isEmpty()) {
            return null
        }
        // The mismatch id list is read once here and shared by every card, so all passengers are
        // checked against the same snapshot.
        val ffpNameMismatchPassengerIds = tripContext.ffpNameMismatchPassengerIds
        val title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.passenger")
        val cards: List<InfoButtonState.PassengerInfoButtonState> = passengers.mapIndexed { index, passenger ->
            buildPassengerCard(
                passenger, index, checkMissing,
                ffpNameMismatchPassengerIds
            )
        }
        return TripSummaryInputInfo(title, InfoButtonCardState(cards))
    }

    /**
     * The first two routes always get the fixed departing and returning headers, whatever the
     * tripType. From the third route on, the header shows "DEP - ARR" when both codes are
     * non-blank. Otherwise it takes a title from FlightLabelProvider using the position and the
     * total count. For example, a third route with codes AAA and BBB gets "AAA - BBB", but if its
     * arrival code is blank it gets the provider's title for index 2 of 3.
     */
    fun buildRouteTitles(
        tripType: TripType,
        routes: List<FlightRouteState>
    ): List<SearchPanelHeader> {
        val headers = ArrayList<SearchPanelHeader>(routes.size)
        var index = 0
        for (route in routes) {
            headers.add(
                when (index) {
                    0 -> SearchPanelHeader.DEPARTING
                    1 -> SearchPanelHeader.RETURNING
                    else -> {
                        // Show "ORIGIN - DESTINATION" only when both codes are present
                        val parts = listOf(
                            route.departureCode,
                            route.arrivalCode
                        ).filter { !it.isNullOrBlank() }
                        val routeText = if (parts.size == 2) parts.joinToString(" - ") else null
                        SearchPanelHeader(
                            null, routeText ?: FlightLabelProvider.getSearchPanelTitle(
                                tripType, index, routes.size
                            )
                        )
                    }
                })
            index++
        }
        return headers
    }

    /**
     * Same positional rule as buildRouteTitles, but listOfNotNull drops only null codes, not blank
     * ones. So origin "" with destination "BBB" gives " - BBB" rather than the provider title.
     */
    fun buildRouteHeader(
        index: Int,
        originCode: String?,
        destinationCode: String?,
        tripType: TripType, totalSegments: Int
    ): TorreMexTab {
        return when (index) {
            0 -> TorreMexTab.Companion.departing
            1 -> TorreMexTab.Companion.returning
            else -> {
                val parts = listOfNotNull(originCode, destinationCode)
                val text = if (parts.size == 2) parts.joinToString(" - ") else null
                TorreMexTab(
                    null, text ?: FlightLabelProvider.getSearchPanelTitle(
                        tripType, index, totalSegments
                    )
                )
            }
        }
    }

    /**
     * Checks run in priority order. A saved contact always wins. Next, a contact that is absent or
     * not input-selected is flagged when sharing is not enabled, and a null user info service
     * counts as not enabled. Otherwise the contact is complete. For example, a null contact with
     * sharing enabled is reported as complete.
     */
    fun getContactCardState(
        contact: InputContactInfo?,
        checkMissing: Boolean
    ): InputState.ContactInputState {
        if (contact != null && contact.isSaved()) {
            return InputState.ContactInputState.Companion.saved()
        }
        if ((contact == null || !contact.isInputSelection()) &&
            AppServiceLocator.getUserInfoService()?.isShareEnabled != true
        ) {
            // checkMissing only chooses between the two flagged states and never turns a flagged
            // contact into complete.
            return if (checkMissing) InputState.ContactInputState.Companion.missing()
            else InputState.ContactInputState.Companion.incomplete()
        }
        return InputState.ContactInputState.Companion.complete()
    }

    /**
     * Returns a localization key rather than text; the caller resolves it later.
     */
    fun getFareConditionKey(hasEligibleEvlarex: Boolean): String {
        if (hasEligibleEvlarex) {
            return "tsp.mobile.tripSummaryPage.fareCondition.evlarex"
        }
        return "tsp.mobile.tripSummaryPage.fareCondition"
    }

    /**
     * For the first passenger when it was prefilled from index 0, returns the cached tier from
     * SessionTokenCache. Otherwise it returns the ffpTierLevel of the membership whose ffpNumber
     * equals the passenger's loyalty number. It returns null when there is no loyalty number or no
     * membership matches.
     */
    fun getSeatDescription(index: Int, passenger: InputPassengerInfo): String? {
        if (index == 0 && passenger.prefilledIndex != null && passenger.prefilledIndex == 0) {
            return SessionTokenCache.getTier()
        }
        val memberships = tripContext.overviewContext.travelerMembership
        val loyaltyNumber = passenger.passenger.loyalty?.loyaltyNumber
        if (loyaltyNumber != null && !loyaltyNumber.isEmpty()) {
            // Only the first matching membership counts, so duplicate ffpNumber entries resolve to
            // the earliest one in the list.
            val membership = memberships.stream()
                .filter { membership -> membership.ffpNumber == loyaltyNumber }
                .findFirst()
                .orElse(null)
            return if (membership != null) membership.ffpTierLevel else null
        }
        return null
    }

    /**
     * The email is masked only when it has not been permanently edited and the login is
     * one-factor. A null email, or a null contact, yields an empty string.
     */
    fun getContactEmail(contact: InputContactInfo?): String {
        if (contact != null) {
            var email = contact.emailAddress
            if (!contact.emailHasBeenPermanentlyEdited && LoginAuthHelper.isOneFactorAuth) {
                email = SensitiveDataMasker.maskEmail(email)
            }
            if (email != null) {
                return email
            }
        }
        return ""
    }

    /**
     * An empty number returns "" even if a region code is present. Masking happens before the
     * prefix is added, so the region code itself is never masked. For example, region "1" with
     * number "5550100", unmasked, gives "+1 5550100".
     */
    fun formatPhoneNumber(
        phoneNumber: String,
        regionCode: String,
        phoneHasBeenPermanentlyEdited: Boolean
    ): String {
        var formattedPhoneNumber = phoneNumber
        if (formattedPhoneNumber.length == 0) {
            return ""
        }
        if (!phoneHasBeenPermanentlyEdited && LoginAuthHelper.isOneFactorAuth) {
            formattedPhoneNumber = SensitiveDataMasker.maskPhoneNumber(formattedPhoneNumber)
        }
        if (regionCode.length > 0) {
            formattedPhoneNumber = "+" + regionCode + " " + formattedPhoneNumber
        }
        return formattedPhoneNumber
    }

    /**
     * A null contact gives an empty string. Otherwise the phone number, region code and edit flag
     * go to formatPhoneNumber.
     */
    fun getContactPhone(contact: InputContactInfo?): String {
        if (contact != null) {
            return formatPhoneNumber(
                contact.phoneNumber,
                contact.phoneRegionCode,
                contact.phoneHasBeenPermanentlyEdited
            )
        }
        return ""
    }

    // The hint depends on whether any passenger holds a "CX" programme account number
    fun getOrderCarrierNote(itinerary: TripBooking, orderCreate: BookingSummary2): String? {
        // Passengers are scanned only when orderCreate.isInit is true; otherwise hasCarrierAccount
        // stays false. A match needs both a non-empty account number and programCode equal to
        // "CX". The flag and durationBeforeDeparture then decide the nullable hint from
        // FreeCancellationHelper.
        var hasCarrierAccount = false
        if (orderCreate.isInit) {
            hasCarrierAccount = orderCreate.passengers.stream()
                .anyMatch { contact -> (contact.accountNumber.length > 0 && (contact.programCode == "CX")) }
        }
        return FreeCancellationHelper.freeCancellationHint(
            hasCarrierAccount,
            itinerary.durationBeforeDeparture
        )
    }

    /**
     * Priority order: a name mismatch first, then saved, then flagged, then complete. The share
     * exemption applies only to index 0. So a second passenger who is not input-selected is
     * flagged as missing or incomplete even when sharing is enabled.
     */
    fun getPassengerStatus(
        passenger: InputPassengerInfo,
        index: Int,
        checkMissing: Boolean,
        ffpNameMismatchPassengerIds: List<String>
    ): InputState.PassengerInputState {
        if (ffpNameMismatchPassengerIds.contains(passenger.passenger.paxRefID)) {
            return InputState.PassengerInputState.Companion.ffpNameMismatch()
        }
        if (passenger.isSaved()) {
            return InputState.PassengerInputState.Companion.saved()
        }
        if (!passenger.isInputSelection() && (AppServiceLocator.getUserInfoService()?.isShareEnabled != true || index != 0)
        ) {
            return if (checkMissing) InputState.PassengerInputState.Companion.missing() else InputState.PassengerInputState.Companion.incomplete()
        }
        return InputState.PassengerInputState.Companion.complete()
    }

    /**
     * Finds the first segment whose segmentID equals id. isDeparture selects the departure or the
     * arrival side. An unknown id, or a null code or time, gives empty strings, so callers never
     * see null.
     */
    fun getSegmentAirports(
        segments: List<TspSegment>,
        id: String,
        isDeparture: Boolean
    ): Pair<String, String> {
        val index = segments.indexOfFirst { segment: TspSegment -> segment.segmentID == id }
        if (index < 0) {
            return Pair("", "")
        }
        val segment = segments.getOrNull(index)
        val airportInfo = if (isDeparture) segment?.departure else segment?.arrival
        val code = airportInfo?.code ?: ""
        val time = airportInfo?.scheduledDateTime ?: ""
        return Pair(code, time)
    }

    /**
     * Looks up the bound at index in tripSummaryContext.boundList. An index out of range yields
     * (null, null). Otherwise the pair is the bound's origin and destination airports.
     */
    fun getSegmentEndpoints(index: Int): Pair<AirportInfo?, AirportInfo?> {
        val boundList = tripContext.tripSummaryContext.boundList
        val segment = boundList.getOrNull(index)
        val airports = if (segment != null) listOf(segment.originAirport, segment.destinationAirport)
        else emptyList<AirportInfo?>()
        return Pair(airports.firstOrNull(), airports.lastOrNull())
    }

    // Prefers the bound's airport city name, then the cached search result's full name, then the fallback
    fun getSegmentPlaceName(
        segmentIndex: Int,
        isOrigin: Boolean,
        fallbackName: String?
    ): String {
        // A city name that is null or blank falls through to the search cache, so an empty string
        // from the bound never wins.
        val (originAirport, destinationAirport) = getSegmentEndpoints(segmentIndex)
        val airportName = if (isOrigin) originAirport?.cityName else destinationAirport?.cityName
        if (airportName != null && !airportName.isBlank()) {
            return airportName
        }
        // The cache is read by the same segmentIndex, and only the first requestFlightInfo entry
        // is consulted. Its full origin or destination name is used when non-blank; otherwise
        // fallbackName applies, with null becoming "".
        val searchItem = tripContext.searchCache.results[segmentIndex]
        val flight = searchItem?.requestFlightInfo?.firstOrNull()
        val placeFromFlight = if (isOrigin) flight
            ?.flightOriginFullName else flight?.flightDestinationFullName
        if (placeFromFlight != null && !placeFromFlight.isBlank()) {
            return placeFromFlight
        }
        return fallbackName.orEmpty()
    }

    fun getRouteNames(
        defaultOriginName: String,
        defaultDestinationName: String,
        useLtmsRouteNames: Boolean
    ): TripSummaryRouteNames {
        var originName = defaultOriginName
        var destinationName = defaultDestinationName
        // With evlarex options, names come only from the first search segment and the search
        // cache is never read. Each side is overridden only when its own check passes and the city
        // name is not blank.
        if (useLtmsRouteNames) {
            // Only the first search segment is used here. A null searchCriteria or an empty
            // segment list keeps both default names.
            val firstSegment = tripContext.searchCriteria?.segments?.getOrNull(0)
            if (firstSegment != null && firstSegment.isCbbOrigin()) {
                val returnOriginName = firstSegment.originCityName
                if (!returnOriginName.isNullOrBlank()) {
                    originName = returnOriginName
                }
            }
            if (firstSegment != null && firstSegment.isCbbDestination()) {
                val outboundDestinationName = firstSegment.destinationCityName
                if (!outboundDestinationName.isNullOrBlank()) {
                    destinationName = outboundDestinationName
                }
            }
            return TripSummaryRouteNames(originName, destinationName)
        }
        // Without that flag, the first cached search flight's full names are used only as a pair.
        // If either one is blank, both defaults are returned, so origin "X" with a blank
        // destination still gives the two defaults.
        val searchItem = tripContext.searchCache.results[0]
        val firstFlight = searchItem?.requestFlightInfo?.firstOrNull()
        val originFullName = firstFlight?.flightOriginFullName ?: ""
        val destinationFullName = firstFlight?.flightDestinationFullName ?: ""
        if (!originFullName.isBlank() && !destinationFullName.isBlank()) {
            return TripSummaryRouteNames(originFullName, destinationFullName)
        }
        return TripSummaryRouteNames(
            defaultOriginName,
            defaultDestinationName
        )
    }

    /**
     * Emits one BoundFareState per journey. The loop index aligns each journey with
     * selectedJourneyBySegmentIndex, boundList and the search cache, so these must share the same
     * ordering.
     */
    fun buildTellaTroContent(): TellaTroContentState {
        val summaryContext = tripContext.tripSummaryContext
        val booking = tripContext.tripBooking
        val boundList = ArrayList<BoundFareState>(booking.journeys.size)
        for ((index, journey) in booking.journeys.withIndex()) {
            val segmentFares = ArrayList<TspSegment?>(journey.segmentIDs.size)
            for (segmentId in journey.segmentIDs) {
                // A segment id with no matching segment is kept as a null entry, and the any()
                // check below ignores it.
                segmentFares.add(booking.segments.firstOrNull { it.segmentID == segmentId })
            }
            // The selected journey may be absent for this index, in which case every value below
            // falls back to the bound or journey data.
            val journeyV2: JourneyV2? = tripContext.selectionState.selectedJourneyBySegmentIndex[index]
            val flightCardDetails = journeyV2?.flightCardDetails
            val (first, second) = getSegmentEndpoints(index)
            // Code priority: the selected flight card first, then the bound's airport, then
            // journey.origin. The same order applies to the destination below.
            val originCode = flightCardDetails?.originCode ?: first?.airportCode ?: journey.origin
            // The fallback passed in is the bound's city when non-blank, else an airport code. So
            // the place name can end up being a code when no source has a city.
            val originPlace = getSegmentPlaceName(
                index,
                true,
                first?.cityName?.takeUnless { it.isNullOrBlank() }
                    ?: (flightCardDetails?.originCode ?: journey.origin)
            )

            val destinationCode = flightCardDetails?.destinationCode ?: second?.airportCode ?: journey.destination
            val destinationPlace = getSegmentPlaceName(
                index,
                false,
                second?.cityName?.takeUnless { it.isNullOrBlank() }
                    ?: (flightCardDetails?.destinationCode ?: journey.destination)
            )

            val routeCabinName: String = journey.displayCabinLabel
            val routeLabelStyle = FareClass.fromClassType(journey.cabinType)
            // The route is marked as mixed-cabin when at least one resolved segment reports
            // isDiffCabin.
            val isDiffCabinRoute = segmentFares.any { it?.isDiffCabin == true }

            val route = FlightRouteState(
                originCode, originPlace, destinationCode, destinationPlace,
                routeCabinName, routeLabelStyle, isDiffCabinRoute
            )

            // linkedMapOf fixes the order as adult, young adult, children, infant. Passenger types
            // whose section is null are dropped, and toMap keeps the remaining entries in that
            // order.
            val fareDetails = linkedMapOf(
                PassengerTypeItem.ADULT to journey.tellaTro.adult,
                PassengerTypeItem.YOUNG_ADULT to journey.tellaTro.youngAdult,
                PassengerTypeItem.CHILDREN to journey.tellaTro.child,
                PassengerTypeItem.INFANT to journey.tellaTro.infant
            ).mapNotNull { (paxType, fareConditionSection) ->
                fareConditionSection?.let {
                    paxType to TellaTroMapper.mapTellaTro(it)
                }
            }.toMap()

            boundList.add(BoundFareState(route, fareDetails))
        }

        val tripType = summaryContext.tripType
        // Titles are built from the routes just assembled, so tab labels match the bounds
        // one-to-one.
        val routeTitles = buildRouteTitles(tripType, boundList.map { it.flightRoute })
        val carrierAccountNote = getOrderCarrierNote(tripContext.tripBooking, tripContext.orderCreate)
        return TellaTroContentState(tripType, boundList, routeTitles, carrierAccountNote)
    }

    /**
     * When data is null, the fare rules already stored in the booking context are used. Each
     * response is matched to a bound by position, in the same way as in buildTellaTroContent.
     */
    fun buildFareRules(data: List<LongFareRulesResponse>?): FareRulesContentState {
        val summaryContext = tripContext.tripSummaryContext
        val responses = data ?: tripContext.longFareRules.fareRulesList
        val boundList = ArrayList<BoundRulesState>(responses.size)
        for ((index, response) in responses.withIndex()) {
            val flightInfo = response.flightInfo
            val (first, second) = getSegmentEndpoints(index)
            // The place name follows the usual chain: the bound's city, then the search cache,
            // then the response's origin code.
            val originPlace = getSegmentPlaceName(
                index, true,
                first?.cityName
                    ?.takeIf { !it.isNullOrBlank() } ?: flightInfo!!.origin
            )
            val destinationPlace = getSegmentPlaceName(
                index, false, second?.cityName
                    ?.takeIf { !it.isNullOrBlank() } ?: flightInfo!!.destination
            )
            val route = FlightRouteState(
                flightInfo!!.origin, originPlace, flightInfo.destination,
                destinationPlace
            )
            val fareRules = response.fareRules
            // Each passenger type's rule list is mapped entry by entry to title/rules pairs. Types
            // with null details are left out, and the adult, young adult, children, infant order
            // is kept.
            val fareRulesDetails = linkedMapOf(
                PassengerTypeItem.ADULT to fareRules!!.adult,
                PassengerTypeItem.YOUNG_ADULT to fareRules.youngAdult,
                PassengerTypeItem.CHILDREN to fareRules.child,
                PassengerTypeItem.INFANT to fareRules.infant
            ).mapNotNull { (paxType, details) ->
                details?.let { paxType to it.map { detail -> RulesDetailsState(detail.title, detail.rules) } }
            }.toMap()
            boundList.add(BoundRulesState(route, fareRulesDetails))
        }

        // Reported as at least 1 even when there are no responses, while boundList itself may be
        // empty.
        val totalBounds = boundList.size.coerceAtLeast(1)
        val tripType = summaryContext.tripType
        val routeTitles = buildRouteTitles(tripType, boundList.map { it.flightRoute })
        return FareRulesContentState(totalBounds, boundList, routeTitles)
    }

    /**
     * A stopover card needs both flags. isStopover alone with a non-complex itinerary still gives
     * the DEFAULT card. The heart data is present only when sharing is enabled, and a null user
     * info service counts as disabled.
     */
    fun buildSummaryConfig(
        isComplexItinerary: Boolean,
        isStopover: Boolean,
        hasEligibleEvlarex: Boolean
    ): LanneTorCardState {
        val cardType = when {
            isComplexItinerary && isStopover -> CardType.TRIP_SUMMARY_STOPOVER
            isComplexItinerary -> CardType.TRIP_SUMMARY_MULTI_CITY
            else -> CardType.DEFAULT
        }

        val heartIconState =
            if (AppServiceLocator.getUserInfoService()?.isShareEnabled != true) null
            else LanneTorHeartData(HeartIconStatus.UNSELECTED, true, true)

        // The content calls buildRouteCards, which reads the booking context again rather than
        // reusing the caller's data.
        return LanneTorCardState(
            false, null,
            LanneTorContentData(buildRouteCards()),
            LanneTorBottomBarData(
                false, BottomType.FARE_CONDITION,
                getFareConditionKey(hasEligibleEvlarex)
            ),
            heartIconState, ShadowType.TRIP_SUMMARY, cardType
        )
    }

    /**
     * One tab per selected journey.
     */
    fun buildFlightList(): TorreMexState {
        val tripType = tripContext.tripSummaryContext.tripType
        val journeys = tripContext.selectionState.selectedJourneyBySegmentIndex
        // Sorting by segment index makes the tab order follow the segment order whatever the map's
        // own iteration order. The number of sorted entries is also the total passed to each
        // header.
        val sortedEntries = journeys.toSortedMap().toList()
        val tabs = sortedEntries.map { (index, journey) ->
            val tab = buildRouteHeader(index, journey.flightCardDetails.originCode, journey.flightCardDetails.destinationCode, tripType, sortedEntries.size)
            val (origin, destination) = getSegmentEndpoints(index)
            val originPlace = getSegmentPlaceName(index, true, origin?.cityName?.takeIf { !it.isNullOrBlank() } ?: journey.flightCardDetails.originCode)
            val destinationPlace = getSegmentPlaceName(index, false, destination?.cityName?.takeIf { !it.isNullOrBlank() } ?: journey.flightCardDetails.destinationCode)
            // The fare class code may be null when no fare is selected for this index, and it is
            // passed on to FareClass2.fromCode as is.
            val fareClass = tripContext.selectionState.selectedFareBySegmentIndex[index]?.fareClass?.code
            val cabinData = tripContext.selectionState.selectedFareOriginDataBySegmentIndex[index]
            val contentStates = FlightDetailsMapper.buildJourneyDetails(originPlace, destinationPlace, journey, FareClass2.Companion.fromCode(fareClass), cabinData)

            TorreMexTabState(tab, contentStates)
        }

        // With no selected journeys, the tabs come from TorreMexState.Companion.init instead of an
        // empty list.
        return TorreMexState(tripType, tabs.ifEmpty { TorreMexState.Companion.init.segments })
    }

    /**
     * The card is always built with the UNSELECTED status, whatever the context already holds.
     */
    fun buildInsuranceCard(context: BookingInsuranceContext): TripSummaryInsuranceState {
        return InsuranceSelectionMapper.buildInsuranceCard(context, InsuranceSelectionStatus.UNSELECTED)
    }

    /**
     * The passenger section comes first when present, and the contact section is always added
     * last. So the list has one or two entries.
     */
    fun buildSections(checkMissing: Boolean = false): List<TripSummaryInputInfo> {
        val booking = tripContext.tripBooking
        val list = java.util.ArrayList<TripSummaryInputInfo>()
        val passengers = buildPassengersSection(booking, checkMissing)
        if (passengers != null) {
            list.add(passengers)
        }
        list.add(buildContactSection(booking, checkMissing))
        return list
    }
}
