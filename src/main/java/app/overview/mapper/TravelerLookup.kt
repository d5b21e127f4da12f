/*
 * Stateless helpers that pick one traveler's record out of booking data lists and turn fare,
 * cabin, baggage and seat values into display text. Each lookup matches on travelerId (or traveler
 * type) and takes the first hit, so later duplicates are ignored. A miss gives null or an empty
 * string rather than throwing.
 */
package app.overview.mapper

import app.ancillary.AncillaryMembership
import app.ancillary.BaggagePolicy
import app.passenger2.InfantInfo
import app.seatmap.mapping.FareFamilyLabels
import app.seatmap.mapping.FareFamilyMapper
import app.seatmap.mapping.SeatTypeMapper
import app.seatmap4.SeatType
import app.tsp.overview.DisplayFormatter
import app.cabin.CabinType
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tsp_aos.utils.BaggageWeightLimits
import tsp.model.TspBoundBaggage
import tsp.model.TspFlight
import tsp.model.TspFlightSeat
import tsp.model.TspTraveler

internal object TravelerLookup {

    fun findBaggageForTraveler(travelerId: String, baggages: List<TspBoundBaggage>?): TspBoundBaggage? {
        return baggages?.firstOrNull { it.travelerId == travelerId }
    }

    fun findFlightItemForTraveler(travelerId: String, flight: TspFlight): TspFlightSeat? {
        return flight.seatPrices.travelerPrices.firstOrNull { it.travelerId == travelerId }
    }

    /**
     * The infant is reached through accompanyingTravelerId. If no traveler has that id, or the
     * matched traveler's type code is not INFANT, the result is null.
     */
    fun findInfantForTraveler(traveler: TspTraveler, allTravelers: List<TspTraveler>): InfantInfo? {
        val accompanyingTraveler =
            allTravelers.firstOrNull { it.travelerId == traveler.accompanyingTravelerId } ?: return null
        val passengerType = PassengerType.fromCode(accompanyingTraveler.passengerTypeCode)
        if (passengerType != PassengerType.INFANT) return null
        val infantName = DisplayFormatter.formatName(
            accompanyingTraveler.name.firstName,
            accompanyingTraveler.name.lastName
        )
        return InfantInfo(infantName = infantName)
    }

    fun getBaggagePolicyText(
        passengerTypeCode: String,
        baggagePolicies: List<BaggagePolicy>,
        boundId: String
    ): String {
        // An unknown boundId yields "". The traveler-type match ignores case, so "adt" matches
        // "ADT". The kilogram limit is preferred, and the pound limit is read only when the
        // kilogram lookup gives null.
        val boundPolicy = baggagePolicies.find { it.boundId == boundId } ?: return ""
        val travelerPolicy = boundPolicy.travelerBaggagePolicies.find {
            it.travelerType.equals(passengerTypeCode, ignoreCase = true)
        }
        return travelerPolicy?.let {
            BaggageWeightLimits.getKilogramLimit(it.restrictions)
                ?: BaggageWeightLimits.getPoundLimit(it.restrictions)
        } ?: ""
    }

    /**
     * The fare-family label is kept only when the cabin implied by the fare family equals the
     * cabin from cabinClass. Otherwise the cabinClass cabin is returned with "" as the label.
     */
    fun resolveCabinAndFare(cabinClass: String, fareFamilyName: String): Pair<CabinType, String> {
        val defaultCabinType = CabinType.fromCode(cabinClass)
        val fareFamilyMapping = FareFamilyMapper.fromCode(fareFamilyName)
        val cabinType = fareFamilyMapping.cabinType
        return if (defaultCabinType == cabinType) {
            cabinType to FareFamilyLabels.getFareFamilyTypeName(fareFamilyMapping.fareType)
        } else {
            defaultCabinType to ""
        }
    }

    /**
     * Returns the ffpTierLevel of the first membership whose travelerId matches, or null when none
     * matches.
     */
    fun findMembershipNumber(travelerId: String, travelerMembership: List<AncillaryMembership>): String? {
        return travelerMembership
            .firstOrNull { it.travelerId == travelerId }
            ?.ffpTierLevel
    }

    enum class ServiceKind(val key: String) {
        SEAT("seat"),
        BAGGAGE("baggage")
    }

    /**
     * Outside economy, a name is given only for infant seat types. In economy, any non-null seat
     * type gets its name. A null seat type gives "" in every cabin.
     */
    fun getSeatDescription(cabinClass: CabinType, seatType: SeatType?): String {
        if (cabinClass != CabinType.ECONOMY &&
            (seatType == null || !SeatTypeMapper.isInfant(seatType))
        ) {
            return ""
        }
        return seatType?.let { SeatTypeMapper.getSeatTypeName(it) } ?: ""
    }
}
