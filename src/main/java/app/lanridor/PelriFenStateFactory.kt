/*
 * Builds the display states of the refund confirmation page from the refund-cancel data held in
 * the shared booking context. buildLayerState is the combined entry point. It reads the contact
 * email and total price itself and calls buildCardList, buildSelectionState and buildFooterState
 * for the flight list, the passenger list and the footer cards. Each builder fetches the booking
 * context anew through getState, so the result reflects that context at the time of the call.
 */
package app.lanridor

import app.fare.model.PaxType
import app.fare.model.TransportType
import app.refund.passenger.ATCRefundFlightInfoListState
import app.refund.passenger.AtcRefundPassengerListState
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.PelriFenCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui.RefundConfirmCancelInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui.RefundConfirmCancelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummarySegmentDate
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.resolveCabinClass
import app.tsp.overview.DisplayFormatter
import localization.LocalizedStrings
import app.booking.state.BookingState
import pelrifen.PelriFenMapper
import ui.selectedflightinfobar.SelectedFlightInfoBarState

/**
 * Creates all states needed for the refund summary page.
 */
object PelriFenStateFactory {

    fun getState(): BookingState = ApiCaller.getBookingContext()

    fun buildLayerState(): RefundConfirmCancelState {
        val refundCancel  = getState().refundCancelContext
        // Only a traveler whose isContactPerson is exactly true counts; the first such traveler is
        // used, and with none the email is empty.
        val contactPerson = refundCancel.travelers.find { it.isContactPerson == true }
        val email         = contactPerson?.contactDetails?.email?.address ?: ""
        val summary       = refundCancel.pelriFen
        // totalAmount holds the price code and totalValue the price value, both empty when there
        // is no summary or price; they go into RefundConfirmCancelInfo in that order.
        val totalAmount   = summary?.totalPrice?.code ?: ""
        val totalValue    = summary?.totalPrice?.value ?: ""
        val insuranceLink = LocalizedStrings.getLocalizedString("tsp.mobile.confirmCancel.whatToDoInsuranceUrl")
        return RefundConfirmCancelState(
            flightInfoState    = buildCardList(),
            passengerListState = buildSelectionState(),
            refundInfo         = RefundConfirmCancelInfo(email, totalAmount, totalValue, insuranceLink),
            pelriFenCardState  = buildFooterState()
        )
    }

    fun buildCardList(): ATCRefundFlightInfoListState {
        val bounds              = getState().refundCancelContext.bounds
        val allSegments         = bounds.flatMap { it.segments ?: emptyList() }
        // Flown segments are counted across all bounds together, and a bound with null segments
        // counts as having none.
        val flownSegmentsCount  = allSegments.count { it.isFlown }
        // One FlightInfo per segment, in bound order and then segment order within each bound.
        val flights = bounds.flatMap { bound ->
            (bound.segments ?: emptyList()).map { s ->
                val depIso   = s.departure?.dateTime ?: ""
                val arrIso   = s.arrival?.dateTime   ?: ""
                // Origin and destination prefer the city name over the airport code, falling back
                // to an empty string; the flight number joins airline code and number, e.g. "AB"
                // and "123" give "AB123".
                ATCRefundFlightInfoListState.FlightInfo(
                    segment = TripSummarySegmentDate(
                        infoBar      = SelectedFlightInfoBarState(
                            originCode          = s.departure?.airportCityName ?: s.departure?.airportCode ?: "",
                            destinationCode     = s.arrival?.airportCityName   ?: s.arrival?.airportCode   ?: "",
                            date                = depIso,
                            flightDate          = DateFormatter.formatIsoDate(depIso, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")),
                            flightDepartureTime = DateFormatter.formatTime(depIso),
                            flightArrivalTime   = DateFormatter.formatTime(arrIso),
                            flightArrivalDayDiff = s.arrivalTimeDayDiff ?: "",
                            flightNumber        = (s.marketingAirline?.code ?: "") + (s.marketingAirline?.flightNumber ?: ""),
                            transportationType  = TransportType.fromCode(s.carrierType ?: "")
                        ),
                        fareClass = s.resolveCabinClass()
                    ),
                    rbd = s.rbd
                )
            }
        }
        return ATCRefundFlightInfoListState(flights, flownSegmentsCount)
    }

    fun buildSelectionState(): AtcRefundPassengerListState {
        val travelers = getState().refundCancelContext.travelers
        if (travelers.isEmpty()) {
            // With no travelers the page starts from the INIT state, marked as not split.
            return AtcRefundPassengerListState.INIT.copy(hasBeenSplit = false)
        }
        val passengers = travelers.map { t ->
            val firstName = t.name.firstName ?: ""
            val lastName  = t.name.lastName  ?: ""
            val name      = DisplayFormatter.formatName(firstName, lastName)
            // A passenger type that PaxType cannot map is treated as adult.
            val pax       = PaxType.fromType(t.passengerTypeCode) ?: PaxType.adult
            val email     = t.contactDetails?.email?.address
            // The phone is shown as "+countryCode number", e.g. country code 44 and number 1234
            // give "+44 1234"; it is null when there is no phone.
            val phone     = t.contactDetails?.phone?.let { "+${it.countryCode} ${it.number}" }
            val ffpTier   = t.travelerMembership?.ffpTierKeLevel
            // infantId is the id of the first infant whose accompanyingTravelerId equals this
            // traveler's id, or null if there is none.
            val infantId  = travelers.find {
                it.accompanyingTravelerId == t.travelerId &&
                        PaxType.fromType(it.passengerTypeCode) == PaxType.infant
            }?.travelerId
            // Every passenger starts selected, and isContactPersonAfterSplit starts equal to
            // isContactPerson, false when unknown.
            AtcRefundPassengerListState.Passenger(
                paxRefId                  = t.travelerId,
                paxName                   = name,
                paxType                   = pax,
                ticketNumber              = t.ticketNumber,
                fullPhoneNumber           = phone,
                email                     = email,
                ffpTierLevel              = ffpTier,
                infantId                  = infantId,
                selected                  = true,
                paxFirstName              = t.name.firstName ?: "",
                paxLastName               = t.name.lastName ?: "",
                isContactPerson           = t.isContactPerson ?: false,
                isContactPersonAfterSplit = t.isContactPerson ?: false,
                phoneCountryCode          = t.contactDetails?.phone?.countryCode ?: "",
                phoneNumber               = t.contactDetails?.phone?.number ?: ""
            )
        }
        return AtcRefundPassengerListState(passengerList = passengers, hasBeenSplit = false)
    }

    /**
     * The footer cards are built entirely by PelriFenMapper; nothing computed in this object is
     * passed to it.
     */
    fun buildFooterState(): PelriFenCardState = PelriFenMapper.buildRefundCards()
}
