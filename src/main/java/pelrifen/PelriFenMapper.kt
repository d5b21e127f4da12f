/*
 * Turns the booking's refund and cancel context into display states for a refund and cancel flow:
 * remaining flights, a passenger list, a contact-details form, add-on tabs and an add-on summary,
 * and refund amount cards. The object keeps no fields of its own. Each builder reads the context
 * again through getTripData, which calls getBooking and then ApiCaller.bookingContext, so results
 * follow whatever booking is current when the method runs. The passenger list from buildPaxState
 * is the input to buildContactSummary, buildUpdatedFlights and buildContactInfo, and
 * buildUpdatedFlights calls buildContactSummary itself. The seat and baggage tabs treat bound
 * index 0 as outbound and index 1 as return.
 */
package pelrifen

import app.passenger2.BoundSummary
import app.passenger2.PassengerInfo
import app.passenger2.SummaryFlightInfo
import app.addon.BaggageTabContentState
import app.addon.OtherAddOnItemState
import app.addon.OtherAddOnsTabContentState
import app.addon.PriceState
import app.addon.TalmeTiaContentState
import app.addon.SeatTabContentState
import app.addon.IconType
import addons.AddOnExtraItem
import addons.BraroVioState
import app.cabin.CabinType
import app.fare.model.PaxType
import app.fare.model.TransportType
import app.refund.cancel.RefundCancelRefundItem
import app.refund.cancel.RefundCancelTraveler
import app.refund.cancel.RefundCancelContactDetails
import app.refund.cancel.RefundCancelEmail
import app.refund.cancel.RefundCancelPhone
import app.refund.passenger.ATCRefundFlightInfoListState
import app.refund.passenger.AtcRefundPassengerListState
import app.refund.passenger.AtcRefundPassengerListState.Passenger
import app.passenger.InputPassengerInfo
import booking.RefundCancelContext
import bookingstate.formatPriceItem
import app.booking.state.BookingState
import contactinfo.UpdateContactInfoState
import ui.selectedflightinfobar.SelectedFlightInfoBarState
import formatting.NameFormatter
import phone.EmailInput
import phone.TspOrderCreateRequestPaxV2
import phone.TspPhoneV2
import app.pricing.BasicPrice
import tsp.atc.refund.TspAtcRefundContactDetails
import tsp.atc.refund.TspAtcRefundContactTraveler
import tsp.atc.refund.TspAtcRefundEmail
import tsp.atc.refund.TspAtcRefundPhone
import app.booking.passenger.PassengerType
import localization.findValueMatching
import localization.getLocalizedString
import com.jallenex.tsp.R
import com.jallenex.cxmobile.lrp.utils.extension.findIndexed
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummarySegmentDate
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.SensitiveDataMasker
import com.jallenex.cxmobile.tsp_aos.utils.resolveCabinClass
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.LoadStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RefundCancelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.RefundDetailData
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.RefundDetailItemData
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.RefundPaymentMethodData
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.PelriFenCardState

object PelriFenMapper {

    /**
     * Removes every space, then adds a space after each fourth character. For example, "12345678
     * 9" becomes "123456789" and then "1234 5678 9". Input of four or fewer characters after
     * stripping comes back unchanged, and empty input gives an empty string.
     */
    fun groupDigitsInFours(input: String): String {
        val normalized = input.replace(" ", "")
        if (normalized.length <= 4) return normalized

        return buildString {
            normalized.forEachIndexed { index, char ->
                append(char)
                // The lastIndex check stops a trailing space when the length is a multiple of
                // four: "12345678" becomes "1234 5678", not "1234 5678 ".
                if ((index + 1) % 4 == 0 && index != normalized.lastIndex) append(" ")
            }
        }
    }

    /**
     * A null price gives an empty string. Otherwise the result is formatPriceItem(true), with a
     * null result also turned into an empty string.
     */
    fun formatPrice(prices: BasicPrice?): String {
        return prices?.formatPriceItem(true).orEmpty()
    }

    /**
     * Builds at most one BoundSummary for the chosen bound, holding one baggage row per selected
     * baggage item that touches any segment of that bound. Its flight info has an empty flight id
     * and only the bound's departure and arrival city names.
     */
    fun buildFlightGroups(isReturn: Boolean): ArrayList<BoundSummary> {
        val tripData = this.getTripData()
        val result = ArrayList<BoundSummary>()
        val bounds = tripData.bounds
        // When isReturn is true and there is only one bound, or when there are no bounds at all,
        // this returns an empty list.
        val targetBound = (if (isReturn) bounds.getOrNull(1) else bounds.firstOrNull()) ?: return result

        val departure = targetBound.departure?.airportCityName.orEmpty()
        val arrival = targetBound.arrival?.airportCityName.orEmpty()
        val flightInfo = this.createFlightInfo("", departure, arrival)

        val baggageItems = tripData.travelExtras?.baggage?.selectedItems ?: emptyList()
        // If the bound has no segments, this list is empty, so no baggage item can match and the
        // result stays empty.
        val segmentFlightIds = targetBound.segments?.map { it.flightId } ?: emptyList()

        // Matching is per bound. An item whose flightIds cover several segments of this bound
        // appears once. An item listed on flights of both bounds appears in both the outbound and
        // the return groups.
        val passengers = baggageItems
            .filter { baggage ->
                baggage.flightIds.orEmpty().any { it in segmentFlightIds }
            }
            .map { baggage ->
                val unitPrice = this.formatPrice(baggage.prices)
                // If the traveler id is not found, the row gets an empty name and type ADULT, and
                // it is still included.
                val traveler = tripData.travelers.firstOrNull { it.travelerId == baggage.travelerId }
                val travelerName = traveler?.let { traveler ->
                    NameFormatter.formatName(traveler.name.firstName ?: "", traveler.name.lastName ?: "")
                }.orEmpty()
                // ADULT is the fallback both when there is no traveler and when
                // PassengerType.fromCode returns null for the traveler's code.
                val passengerType =
                    traveler?.let { PassengerType.fromCode(it.passengerTypeCode) ?: PassengerType.ADULT }
                        ?: PassengerType.ADULT

                // The weight text joins number and unit with no space; for example, weight 23 and
                // unit "kg" give "23kg".
                PassengerInfo.BaggageSummaryPaxInfo(
                    baggageCount = baggage.count,
                    baggageWeight = "${baggage.weight}${baggage.weightUnit}",
                    baggagePrice = unitPrice,
                    passengerName = travelerName,
                    passengerType = passengerType,
                    statusText = "",
                    accompanyInfant = null,
                )
            }

        // A bound with no matching baggage adds nothing, so callers can treat an empty list as no
        // baggage on that bound.
        if (passengers.isNotEmpty()) {
            result.add(BoundSummary(summaryFlightInfo = flightInfo, passengerInfos = passengers))
        }
        return result
    }

    /**
     * Returns null only when both bounds have no baggage rows. A single non-empty side still
     * produces a state, with the other side as an empty list.
     */
    fun buildFlightDetails(): BaggageTabContentState? {
        val outbound = this.buildFlightGroups(false)
        val inbound = this.buildFlightGroups(true)

        if (outbound.isEmpty() && inbound.isEmpty()) return null

        return BaggageTabContentState(
            departingFlights = outbound,
            returningFlights = inbound
        )
    }

    /**
     * This is read from ApiCaller on every call, so nothing is cached between builders.
     */
    fun getBooking(): BookingState {
        return ApiCaller.bookingContext
    }

    /**
     * Upper-cases the value, turns each "X" into "*", then groups in fours. For example,
     * "xxxxxxxxxxxx1234" becomes "**** **** **** 1234". A null value becomes an empty string.
     */
    fun maskCardNumber(maskedCardNumber: String?): String {
        return groupDigitsInFours(
            maskedCardNumber
                ?.uppercase()
                ?.replace("X", "*")
                .orEmpty()
        )
    }

    fun getTripData(): RefundCancelContext {
        return this.getBooking().refundCancelContext
    }

    /**
     * Unlike the baggage grouping, this makes one BoundSummary per unflown segment of the bound.
     * Each carries the segment's own flightId and city names and holds the seats chosen on that
     * exact flight.
     */
    fun buildItemGroups(isReturn: Boolean): ArrayList<BoundSummary> {
        val tripData = this.getTripData()
        val result = ArrayList<BoundSummary>()
        val bound = if (isReturn) tripData.bounds.getOrNull(1) else tripData.bounds.firstOrNull()
        val segments = bound?.segments ?: return result

        // Segments already flown are skipped, so only seats on remaining flights are listed.
        segments.asSequence()
            .filter { !it.isFlown }
            .forEach { segment ->
                val flightInfo = this.createFlightInfo(
                    segment.flightId,
                    segment.departure?.airportCityName.orEmpty(),
                    segment.arrival?.airportCityName.orEmpty()
                )
                // If the trip has no seat selections, every segment gets an empty passenger list
                // and is then left out of the result.
                val selectedSeats = tripData.travelExtras?.seats?.selectedItems
                val passengers =
                    if (selectedSeats == null) {
                        emptyList()
                    } else {
                        // Seats are matched to the segment by exact flightId equality; a seat with
                        // no matching segment in this bound is not shown.
                        selectedSeats
                            .filter { it.flightId == segment.flightId }
                            .map { selectedSeat ->
                                val unitPrice = this.formatPrice(selectedSeat.prices)
                                // If the traveler is missing, the row gets an empty name and type
                                // ADULT, the same fallback used for baggage rows.
                                val traveler =
                                    tripData.travelers.firstOrNull { it.travelerId == selectedSeat.travelerId }
                                val travelerName = traveler?.let {
                                    NameFormatter.formatName(it.name.firstName ?: "", it.name.lastName ?: "")
                                }.orEmpty()
                                val passengerType =
                                    traveler?.let { PassengerType.fromCode(it.passengerTypeCode) ?: PassengerType.ADULT }
                                        ?: PassengerType.ADULT

                                PassengerInfo.SeatSummaryPaxInfo(
                                    selectedSeatNumber = selectedSeat.seatNumber.orEmpty(),
                                    selectedSeatType = selectedSeat.seatType.orEmpty(),
                                    seatPrice = unitPrice,
                                    passengerName = travelerName,
                                    passengerType = passengerType,
                                    statusText = "",
                                    accompanyInfant = null,
                                )
                            }
                    }

                // Segments with no matching seats add no summary, so the list can be shorter than
                // the number of unflown segments.
                if (passengers.isNotEmpty()) {
                    result.add(BoundSummary(summaryFlightInfo = flightInfo, passengerInfos = passengers))
                }
            }

        return result
    }

    /**
     * Returns null when neither bound has any unflown segment with seats. buildPelriFen uses this
     * as the seat tab.
     */
    fun buildItemDetails(): SeatTabContentState? {
        val outbound = this.buildItemGroups(false)
        val inbound = this.buildItemGroups(true)

        if (outbound.isEmpty() && inbound.isEmpty()) return null

        return SeatTabContentState(
            departingFlights = outbound,
            returningFlights = inbound
        )
    }

    /**
     * Only the flight id and the two city names come from the caller. Number, date, cabin, fare
     * class and price are blank, cabin type is UNKNOWN, and both shouldShowCabin and
     * shouldShowNumberAndDate are false.
     */
    fun createFlightInfo(
        flightId: String,
        departure: String,
        arrival: String,
    ): SummaryFlightInfo = SummaryFlightInfo(
        flightId = flightId,
        departure = departure,
        arrival = arrival,
        flightNumber = "",
        flightDate = "",
        cabinType = CabinType.UNKNOWN,
        cabinLabel = "",
        fareClassLabel = "",
        flightPrice = "",
        shouldShowCabin = false,
        shouldShowNumberAndDate = false,
    )

    /**
     * True only for PaxType.adult and PaxType.youngAdult; every other type, infant included, gives
     * false.
     */
    fun isAdultOrChild(paxType: PaxType): Boolean =
        paxType == PaxType.adult || paxType == PaxType.youngAdult

    fun isInfantType(paxType: PaxType): Boolean =
        paxType == PaxType.infant

    /**
     * Copies the chosen passenger's phone, email, name and region into the given form state, and
     * records index as the selected passenger. Email and phone inputType become 4 when the value
     * is non-empty and 0 otherwise, while profile and region inputType are always 0. Both isInit
     * flags are set to true.
     */
    fun prefillFromContactPax(
        contactPax: Passenger,
        index: Int,
        prefillInfo: UpdateContactInfoState,
    ): UpdateContactInfoState {
        // Region text comes from matching the passenger's dialing code against the localized
        // "ibe.frmIbePassengerDetails.countryCode" values, not from the raw code.
        val countryCode = findValueMatching(
            input = "ibe.frmIbePassengerDetails.countryCode",
            targetCode = contactPax.phoneCountryCode,
        )

        return prefillInfo.copy(
            phone = TspPhoneV2(
                countryDialingCode = contactPax.phoneCountryCode,
                phoneNumber = contactPax.phoneNumber
            ),
            selectedPassengerIndex = index,
            inputEmail = prefillInfo.inputEmail.copy(
                text = contactPax.email.orEmpty(),
                inputType = if (contactPax.email.isNullOrEmpty()) 0 else 4,
            ),
            inputPhone = prefillInfo.inputPhone.copy(
                text = contactPax.phoneNumber,
                inputType = if (contactPax.phoneNumber.isEmpty()) 0 else 4,
            ),
            inputProfile = prefillInfo.inputProfile.copy(
                text = contactPax.paxName,
                inputType = 0,
            ),
            inputRegionCode = prefillInfo.inputRegionCode.copy(
                text = countryCode,
                inputType = 0,
            ),
            paxRefId = contactPax.paxRefId,
            isInitInputEmail = true,
            isInitInputPhone = true,
        )
    }

    /**
     * Flattens the segments of all bounds in order, skips flown ones, and turns each remaining
     * segment into a FlightInfo with a formatted date, departure and arrival times, and cabin
     * class. flownNum is copied from the trip's numberOfFlownSegment rather than counted here.
     */
    fun buildRefundPassengers(): ATCRefundFlightInfoListState {
        val groups = this.getTripData().bounds
        val numberOfFlownSegment = this.getTripData().numberOfFlownSegment
        val flightItems = groups
            .flatMap { group ->
                group.segments
                    .orEmpty()
                    .mapNotNull { segment ->
                        if (segment.isFlown) return@mapNotNull null

                        // A missing departure or arrival dateTime is passed to the formatters as
                        // an empty string.
                        val depDateTime = segment.departure?.dateTime.orEmpty()
                        val arrDateTime = segment.arrival?.dateTime.orEmpty()
                        // The date text uses the localized pattern stored under
                        // "tsp.mobile.common.dateFormatEEEddMMMYYYY".
                        val date = DateFormatter.formatIsoDate(
                            depDateTime,
                            getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")
                        )
                        val departureDate = DateFormatter.formatTime(depDateTime)
                        val arrivalDate = DateFormatter.formatTime(arrDateTime)
                        // Origin and destination prefer the city name and fall back to the airport
                        // code only when the name is null. The flight number joins airline code
                        // and number directly; for example, "AB" and "123" give "AB123", and a
                        // missing part drops out. carrierType null is passed to
                        // TransportType.fromCode as "".
                        val detailItem = ATCRefundFlightInfoListState.FlightInfo(
                            segment = TripSummarySegmentDate(
                                infoBar = SelectedFlightInfoBarState(
                                    originCode = segment.departure?.airportCityName
                                        ?: segment.departure?.airportCode.orEmpty(),
                                    destinationCode = segment.arrival?.airportCityName
                                        ?: segment.arrival?.airportCode.orEmpty(),
                                    date = segment.departure?.dateTime.orEmpty(),
                                    flightDate = date,
                                    flightDepartureTime = departureDate,
                                    flightArrivalTime = arrivalDate,
                                    flightNumber = segment.marketingAirline?.code.orEmpty() + segment.marketingAirline?.flightNumber.orEmpty(),
                                    transportationType = TransportType.fromCode(segment.carrierType.orEmpty())
                                ),
                                fareClass = segment.resolveCabinClass()
                            ),
                            rbd = segment.rbd
                        )
                        detailItem
                    }
            }

        return ATCRefundFlightInfoListState(
            flightInfoList = flightItems,
            flownNum = numberOfFlownSegment
        )
    }

    /**
     * Returns INIT when the trip has no travelers. Otherwise it makes one Passenger per traveler
     * in trip order, each starting with selected set to true.
     */
    fun buildPaxState(): AtcRefundPassengerListState {
        val travelers = this.getTripData().travelers
        if (travelers.isEmpty()) return AtcRefundPassengerListState.INIT

        val passengerListState = travelers.map { traveler ->
            val name = NameFormatter.formatName(traveler.name.firstName ?: "", traveler.name.lastName ?: "")
            // A type code that PaxType.fromType does not recognise is treated as adult.
            val paxType = PaxType.fromType(traveler.passengerTypeCode) ?: PaxType.adult
            val emailAddress = traveler.contactDetails?.email?.address
            // The phone is shown as "+", country code, a space, then number; for example, code
            // "44" and number "1234" give "+44 1234". It is null when contact details or phone are
            // absent.
            val formattedPhone = traveler.contactDetails?.phone?.let { phone -> "+${phone.countryCode} ${phone.number}" }
            val tierCode = traveler.travelerMembership?.ffpTierKeLevel
            // Finds the first infant whose accompanyingTravelerId is this traveler's id. Its
            // travelerId is stored as infantId, or null if the traveler has no accompanying
            // infant.
            val paxRefId =
                travelers.firstOrNull { it.accompanyingTravelerId == traveler.travelerId && PaxType.fromType(it.passengerTypeCode) == PaxType.infant }?.travelerId

            // isContactPersonAfterSplit starts equal to isContactPerson, and both default to false
            // when the trip leaves the flag null.
            Passenger(
                paxRefId = traveler.travelerId,
                paxName = name,
                paxType = paxType,
                ticketNumber = traveler.ticketNumber,
                fullPhoneNumber = formattedPhone,
                email = emailAddress,
                ffpTierLevel = tierCode,
                infantId = paxRefId,
                selected = true,
                paxFirstName = traveler.name.firstName.orEmpty(),
                paxLastName = traveler.name.lastName.orEmpty(),
                isContactPerson = traveler.isContactPerson ?: false,
                isContactPersonAfterSplit = traveler.isContactPerson ?: false,
                phoneCountryCode = traveler.contactDetails?.phone?.countryCode.orEmpty(),
                phoneNumber = traveler.contactDetails?.phone?.number.orEmpty(),
            )
        }

        // isEligibleSplit is taken from the trip data; buildContactSummary uses it to choose which
        // contact flag to read.
        return AtcRefundPassengerListState(
            passengerList = passengerListState,
            isEligibleSplit = this.getTripData().isEligibleSplit,
        )
    }

    /**
     * Picks the first passenger flagged isContactPersonAfterSplit when split is eligible, or
     * isContactPerson otherwise. If none is flagged, the traveler id, email, country code and
     * number are all empty strings.
     */
    fun buildContactSummary(
        state: AtcRefundPassengerListState,
    ): TspAtcRefundContactTraveler {
        val contactPerson = if (state.isEligibleSplit) {
            state.passengerList.firstOrNull { it.isContactPersonAfterSplit }
        } else {
            state.passengerList.firstOrNull { it.isContactPerson }
        }

        return TspAtcRefundContactTraveler(
            travelerId = contactPerson?.paxRefId.orEmpty(),
            contactDetails = TspAtcRefundContactDetails(
                email = TspAtcRefundEmail(
                    address = contactPerson?.email.orEmpty(),
                ),
                phone = TspAtcRefundPhone(
                    countryCode = contactPerson?.phoneCountryCode.orEmpty(),
                    number = contactPerson?.phoneNumber.orEmpty(),
                ),
            ),
        )
    }

    /**
     * Returns the init state when the trip has no travel extras. The seat and baggage tabs are
     * built only when their totalCount is above zero. They can still be null if no seat or baggage
     * rows match the remaining flights.
     */
    fun buildPelriFen(): TalmeTiaContentState {
        val data = this.getTripData()
        val travelExtras = data.travelExtras ?: return TalmeTiaContentState.init

        // The non-refundable total is null when the trip carries none, and is otherwise passed
        // through as currency and amount.
        val priceState = travelExtras.nonrefundableTotal?.let { totalPrice ->
            PriceState(
                currency = totalPrice.code,
                amount = totalPrice.value,
            )
        }
        val seats = travelExtras.seats
        val seatTabState = if (seats != null && seats.totalCount > 0) this.buildItemDetails() else null
        val baggage = travelExtras.baggage
        val baggageTabState = if (baggage != null && baggage.totalCount > 0) this.buildFlightDetails() else null
        // Any non-null insurance produces a tab with exactly one item plus the localized notice
        // text. Missing insurance prices give an empty currency and amount rather than a null
        // price.
        val otherAddOnsTabState = travelExtras.insurance?.let { otherAddOns ->
            OtherAddOnsTabContentState(
                items = listOf(
                    OtherAddOnItemState(
                        iconType = IconType.INSURANCE,
                        title = otherAddOns.overviewDisplayText.orEmpty(),
                        labelList = otherAddOns.displayChipTexts.orEmpty(),
                        price = PriceState(
                            currency = otherAddOns.prices?.code.orEmpty(),
                            amount = otherAddOns.prices?.value.orEmpty(),
                        ),
                    )
                ),
                disclaimer = getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.otherAddOnsNoticeMsg"),
            )
        }

        return TalmeTiaContentState(
            seatTabContent = seatTabState,
            baggageTabContent = baggageTabState,
            otherAddOnsTabContent = otherAddOnsTabState,
            totalNonRefundableAmount = priceState,
        )
    }

    /**
     * Builds the add-on chips in a fixed order: seats, baggage, then insurance. Each appears at
     * most once. Travel extras with nothing selected give an empty list, while missing travel
     * extras give INIT.
     */
    fun buildAddOnSummary(): BraroVioState {
        val data = this.getTripData()
        val travelExtras = data.travelExtras ?: return BraroVioState.INIT

        val addedOnItems = buildList {
            // Seats and baggage need a positive totalCount to appear, but insurance appears
            // whenever it is present.
            travelExtras.seats?.takeIf { it.totalCount > 0 }?.let { seat ->
                add(
                    AddOnExtraItem(
                        iconRes = R.drawable.ic_legroom,
                        label = seat.overviewDisplayText,
                    )
                )
            }

            travelExtras.baggage?.takeIf { it.totalCount > 0 }?.let { baggage ->
                add(
                    AddOnExtraItem(
                        iconRes = R.drawable.ic_fare_card_baggage,
                        label = baggage.overviewDisplayText.orEmpty(),
                    )
                )
            }
            travelExtras.insurance?.let { insurance ->
                add(
                    AddOnExtraItem(
                        iconRes = R.drawable.ic_insurance_travel,
                        label = insurance.overviewDisplayText.orEmpty(),
                    )
                )
            }
        }

        return BraroVioState(
            extras = addedOnItems,
        )
    }

    fun buildSuccessState(): RefundCancelState {
        // The trip data carries no full-page error code, so a success state starts from the
        // initial state with nothing loading or submitting.
        return RefundCancelState.initialState.copy(
            loadStatus = LoadStatus.SUCCESS,
            isConfirmBtnLoading = false
        )
    }

    /**
     * Returns the original travelers, from originContext or an empty list, that are still selected
     * in paxState, in their original order. Only the contact traveler chosen by
     * buildContactSummary is marked isContactPerson, with new email and phone; every other kept
     * traveler is set to false.
     */
    fun buildUpdatedFlights(
        paxState: AtcRefundPassengerListState,
    ): List<RefundCancelTraveler> {
        val originalTravelers = this.getBooking().refundCancelContext.originContext?.travelers.orEmpty()
        val selectedPaxIds = paxState.passengerList
            .filter { it.selected }
            .map { it.paxRefId }
            .toSet()
        // If no contact passenger is found, this id is "", so normally no traveler matches and all
        // of them end up with isContactPerson false.
        val updatedContactTraveler = this.buildContactSummary(paxState)

        return originalTravelers
            .filter { selectedPaxIds.contains(it.travelerId) }
            .map { traveler ->
                if (traveler.travelerId == updatedContactTraveler.travelerId) {
                    // Values already in masked form are kept as they are; any other value goes
                    // through maskEmail, so an email is never masked twice.
                    val safeEmail = updatedContactTraveler.contactDetails?.email?.address.orEmpty().let {
                            if (SensitiveDataMasker.isMaskedEmail(it)) it
                            else SensitiveDataMasker.maskEmail(it)
                        }
                    val safePhone =  updatedContactTraveler.contactDetails?.phone?.number.orEmpty().let {
                        if (SensitiveDataMasker.isMaskedPhone(it)) it
                        else SensitiveDataMasker.maskPhoneNumber(it)
                    }
                    // Only the email address and phone number are masked; the country code is
                    // copied as it is.
                    traveler.copy(
                        isContactPerson = true,
                        contactDetails = RefundCancelContactDetails(
                            email = RefundCancelEmail(
                                address = safeEmail
                            ),
                            phone = RefundCancelPhone(
                                countryCode = updatedContactTraveler.contactDetails?.phone?.countryCode?.orEmpty()
                                    .orEmpty(),
                                number = safePhone
                            )
                        )
                    )
                } else {
                    traveler.copy(isContactPerson = false)
                }
            }
    }

    /**
     * Returns INIT when the trip has no refund data. Otherwise it builds one total card from the
     * refund items, one breakdown card per refundGroup entry, a payment method list with card
     * numbers masked by maskCardNumber, and the disclaimer messages as hints.
     */
    fun buildRefundCards(): PelriFenCardState {
        val pelriFen = this.getTripData().pelriFen ?: return PelriFenCardState.INIT
        val perPaxCounts = this.getTripData().refundGroup
        val newRefund = buildRefundItems(pelriFen.items)
        // The total card has isTotal true, an empty title and pax type, and a count of 0, so it
        // carries only items and the overall total.
        return PelriFenCardState(
            totalRefundDetail = RefundDetailData(
                isTotal = true,
                itemData = newRefund,
                totalFare = pelriFen.totalPrice,
                title = "",
                paxType = "",
                paxCount = 0,
            ),
            breakdownRefundDetailList = perPaxCounts.map { group ->
                RefundDetailData(
                    paxType = group.displayLabel.orEmpty(),
                    itemData = buildRefundItems(group.items.orEmpty()),
                    totalFare = group.totalPrice ?: BasicPrice("", "", 0.0),
                    paxCount = group.count,
                    perPaxTotal = group.perPaxTotal
                )
            },
            refundPaymentInfoList = pelriFen.paymentMethods.orEmpty().map { paymentMethod ->
                RefundPaymentMethodData(
                    paymentCode = paymentMethod.methodCode.orEmpty(),
                    paymentCardNumber = this.maskCardNumber(paymentMethod.maskedCardNumber),
                )
            },
            refundPaymentHintList = this.getTripData().disclaimerMessage
        )
    }

    /**
     * Offers contact choices from the selected adult and youngAdult passengers. If none are
     * selected, it uses all of them regardless of selection. The prefill then tries, in order: the
     * first flagged contact person, a sole candidate, and a saved state whose paxRefId matches a
     * candidate. If none of these applies, the form starts empty.
     */
    fun buildContactInfo(
        paxState: AtcRefundPassengerListState,
        lastSaveContactInfoState: UpdateContactInfoState? = null
    ): UpdateContactInfoState {
        val selectedPassengers = paxState.passengerList.filter { it.selected }
        var listAdults = selectedPassengers.filter { isAdultOrChild(it.paxType) }.toMutableList()
        // For example, selecting only an infant leaves no selected adults, so every adult and
        // youngAdult in the list becomes a candidate.
        if(listAdults.isEmpty()) {
            listAdults = mutableListOf()
            listAdults.addAll(paxState.passengerList.filter { isAdultOrChild(it.paxType) })
        }
        // This holds only when the selection is non-empty, has no adult or youngAdult, and has at
        // least one infant. In that case the first selected infant's paxRefId becomes helperText.
        val infantCases = selectedPassengers.firstOrNull { isInfantType(it.paxType) }
        val isAdultHasInfant = selectedPassengers.isNotEmpty() &&
                selectedPassengers.none { isAdultOrChild(it.paxType) } &&
                infantCases != null
        // The list is built from listAdults in the same order, so an index found in listAdults is
        // also the right index into passengers.
        val inputPassengerList = listAdults.map { pax ->
            InputPassengerInfo(
                passenger = TspOrderCreateRequestPaxV2(
                    email = EmailInput(address = pax.email ?: ""),
                    surname = pax.paxLastName,
                    givenName = pax.paxFirstName,
                    paxRefID = pax.paxRefId,
                    paxType = pax.paxType.type,
                    phone = TspPhoneV2(
                        countryDialingCode = pax.phoneCountryCode,
                        phoneNumber = pax.phoneNumber
                    )
                ),
            )
        }

        var prefillInfo = UpdateContactInfoState.getInitial()
        val firstContactPerson =
            listAdults.findIndexed { it.isContactPerson }

        // findIndexed gives the first candidate flagged isContactPerson and its position among the
        // candidates, which becomes selectedPassengerIndex.
        if (firstContactPerson.element != null) {
            val pax = firstContactPerson.element
            if (pax != null) {
                prefillInfo = prefillFromContactPax(
                    contactPax = pax,
                    index = firstContactPerson.index,
                    prefillInfo = prefillInfo
                )
            }
        } else if( listAdults.size == 1) {
            val pax = listAdults.firstOrNull()
            if(pax != null) {
                prefillInfo = prefillFromContactPax(
                    contactPax = pax,
                    index = 0,
                    prefillInfo = prefillInfo
                )
            }
        } else if (listAdults.size > 1 && lastSaveContactInfoState != null) {
            // The saved state is reused as a whole only if its paxRefId still belongs to one of
            // the current candidates; otherwise the initial state is kept.
            val result = inputPassengerList.find { passenger ->
                passenger.passenger.paxRefID == lastSaveContactInfoState.paxRefId
            }
            if (result != null) {
                prefillInfo = lastSaveContactInfoState
            }
        }

        // helperText holds the infant's paxRefId only in the infant-only case and is empty
        // otherwise.
        val helperText = if (isAdultHasInfant) {
            infantCases?.paxRefId ?: ""
        } else {
            ""
        }

        // In the infant-only case, paxRefId becomes the infant's id unless that id is blank, in
        // which case the prefilled id is kept.
        return UpdateContactInfoState(
            passengers = inputPassengerList,
            phone = prefillInfo.phone,
            selectedPassengerIndex = prefillInfo.selectedPassengerIndex,
            inputEmail = prefillInfo.inputEmail,
            inputPhone = prefillInfo.inputPhone,
            inputProfile = prefillInfo.inputProfile,
            inputRegionCode = prefillInfo.inputRegionCode,
            paxRefId = if (isAdultHasInfant) helperText.ifBlank { prefillInfo.paxRefId } else prefillInfo.paxRefId,
            isInitInputPhone = prefillInfo.isInitInputPhone,
            isInitInputEmail = prefillInfo.isInitInputEmail,
            isSplitOnlyChild = isAdultHasInfant,
            splitChildPaxRefId =  helperText,
        )
    }

    /**
     * Maps items one-to-one in order, with null code, label or value shown as empty strings; an
     * empty input gives an empty list.
     */
    fun buildRefundItems(refundItems: List<RefundCancelRefundItem>): List<RefundDetailItemData> {
        return refundItems.map { item ->
            RefundDetailItemData(
                title = item.displayCode.orEmpty(),
                normalContent = item.label.orEmpty(),
                boldContent = item.value.orEmpty()
            )
        }
    }

}
