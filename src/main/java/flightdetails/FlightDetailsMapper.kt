package flightdetails

import app.fare.model.FareClass
import app.fare.model.FareClass2
import app.fare.model.MealInclusion
import app.fare.model.TransportType
import app.flight.model.CabinData
import app.flight.model.JourneyV2
import app.flight.model.Segment2
import app.flight.model.SegmentsFareV2
import app.pricing.TspFlightFeatureInfo
import app.pricing.MealInfo as TspFlightMealInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.ArrivalInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.CityAirportPair
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.DepartureInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContentState
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightFeatureInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.ItineraryInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.MealInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.SegmentInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.StopoverInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.TransitInfo
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import localization.LocalizedStrings

/**
 * Maps SegmentsFareV2 domain objects to FlightDetailsContentState UI state.
 * This mapper bridges the gap between the domain layer and compose UI layer.
 */
object FlightDetailsMapper {

    /**
     * Maps a JourneyV2 to FlightDetailsContentState for UI rendering.
     *
     * @param originCityName The city name of the journey origin
     * @param destinationCityName The city name of the journey destination
     * @param journey The JourneyV2 to map
     * @param fareClass The fare class of the journey
     * @param cabinData The cabin data used to compare each segment's cabin with the journey cabin
     * @return FlightDetailsContentState ready for UI rendering
     */
    fun buildJourneyDetails(
        originCityName: String,
        destinationCityName: String,
        journey: JourneyV2,
        fareClass: FareClass2? = null,
        cabinData: CabinData? = null
    ): FlightDetailsContentState {
        val odTitle = LocalizedStrings.getLocalizedString("tsp.mobile.common.odTitle")
            .replace("{{originCity}}", originCityName)
            .replace("{{destinationCity}}", destinationCityName)

        return FlightDetailsContentState(
            odTitle = odTitle,
            totalDuration = journey.duration.durationText,
            segmentsListInfo = journey.segmentsFare.mapIndexed { index, segmentsFareV2 ->
                // Get cabin data for this segment to determine if it matches journey cabin
                val segment = cabinData?.segments?.find { it.segmentId == segmentsFareV2.segmentID }

                // A segment with no cabin data maps from an empty class type, so itinerary info
                // may be left out for it below.
                val segmentFareClass =  FareClass.fromClassType(segment?.cabinClass ?: "")
                // Two nulls compare equal here, so a missing segment with no fare class counts as
                // the same cabin.
                val isSameCabin = segment?.cabinClass == fareClass?.cabinClass?.classType
                // A cabin difference is flagged only when both the segment cabin data and the fare
                // class are known.
                val isDiffCabin = segment != null && fareClass != null && !isSameCabin

                SegmentInfo(
                    arrivalInfo = toArrivalInfo(segmentsFareV2),
                    departureInfo = toDepartureInfo(segmentsFareV2),
                    segmentDetails = toSegmentDetails(segmentsFareV2, isDiffCabin, segment),
                    transitInfo = toConnectionInfo(segmentsFareV2, index, journey),
                    stopoverInfo = toServiceNotes(segmentsFareV2),
                    transportType = TransportType.fromRequestType(segmentsFareV2.carrierInfo.transportType),
                    itineraryInfo = if (fareClass != null && segmentFareClass != null) {
                        ItineraryInfo(
                            fareClass = segmentFareClass,
                            fareClass2 = fareClass,
                            rbd = segment?.rbd ?: "",
                            isSameCabinClass = !segmentsFareV2.isOtherCarrier && isSameCabin,
                            enabledSelectSeats = true
                        )
                    } else null
                )
            }
        )
    }

    /**
     * The departure builder reads the segment destination and returns arrival info, and the
     * arrival builder does the opposite; the call site passes each one to the other's field, so
     * the two swaps cancel out.
     */
    fun toDepartureInfo(segment: SegmentsFareV2) = ArrivalInfo(
        date = DateFormatter.formatDisplayDate(segment.destination.date),
        daysAfterDeparture = segment.arrivalTimeDayDiff,
        time = segment.destination.time,
        terminal = segment.destination.terminal ?: ""
    )

    fun toArrivalInfo(segment: SegmentsFareV2) = DepartureInfo(
        date = DateFormatter.formatDisplayDate(segment.origin.date),
        isoDate = DateFormatter.formatIsoDate(
            dateString = segment.origin.date,
            format = LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")
        ),
        time = segment.origin.time,
        terminal = segment.origin.terminal ?: ""
    )

    fun toSegmentDetails(segment: SegmentsFareV2, isDiffCabin: Boolean, segmentCabinInfo: Segment2?) = FlightInfo(
        flightNumber = segment.carrierInfo.marketingCode + segment.carrierInfo.flightNumber,
        duration = segment.duration.durationText,
        isOtherCarrier = segment.isOtherCarrier,
        operatingCarrierName = segment.carrierInfo.operatingCarrierName,
        airCraftName = segment.displayAirCraftName,
        isDiffCabin = isDiffCabin,
        mealTypeInfo = toMealInfo(segmentCabinInfo?.mealInfo ?: segment.mealInfo),
        wifiInfo = toFeatureInfo(segment.wifiInfo),
        flatBedInfo = toFeatureInfo(segmentCabinInfo?.flatBedInfo ?: segment.flatBedInfo),
        aircraftInfoLink = segment.aircraftInfoLink.orEmpty(),
        aircraftInfoTitle = segment.aircraftInfoTitle.orEmpty()
    )

    fun toMealInfo(mealInfo: TspFlightMealInfo) = MealInfo(
        type = toMealType(mealInfo),
        desc = mealInfo.desc,
        numOfMeal = mealInfo.numOfMeal
    )

    /**
     * A missing feature maps to unavailable and hidden, with an empty description.
     */
    fun toFeatureInfo(featureInfo: TspFlightFeatureInfo?) = FlightFeatureInfo(
        available = featureInfo?.isAvailable ?: false,
        desc = featureInfo?.desc ?: "",
        hidden = featureInfo?.hidden ?: true
    )

    fun toMealType(mealInfo: TspFlightMealInfo): MealInclusion {
        // An unavailable meal is reported as UNKNOWN whatever its meal type says.
        if (!mealInfo.isAvailable) return MealInclusion.UNKNOWN
        return MealInclusion.fromMealType(mealInfo.mealType)
    }

    /**
     * Maps segment to StopoverInfo with stopover/train station info
     */
    fun toServiceNotes(segment: SegmentsFareV2): StopoverInfo {
        return StopoverInfo(
            hasStopover = segment.hasStopover,
            stopoverInfoList = segment.stopoverInfoList.map {
                CityAirportPair(
                    cityName = it.cityName,
                    airportName = it.airportFullName
                )
            },
            trainStationList = if (segment.carrierInfo.transportType == "TRN") {
                // For train segments the stops are listed as stations, falling back to the code
                // when the full name is empty.
                segment.stopoverInfoList.map { it.airportFullName.ifEmpty { it.airportCode } }
            } else null
        )
    }

    /**
     * Maps segment to TransitInfo for transit details
     */
    fun toConnectionInfo(segment: SegmentsFareV2, currentIndex: Int, journey: JourneyV2) =
        if (currentIndex != journey.segmentsFare.lastIndex) {
            TransitInfo(
                hasTransit = segment.hasTransit,
                duration = segment.transitDuration?.durationHM.orEmpty(),
                arrivalLocalTime = segment.destination.time
            )
        } else {
            TransitInfo(
                hasTransit = false,
                duration = "",
                arrivalLocalTime = ""
            )
        }
}
