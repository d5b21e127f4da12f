/*
 * Converts a journey and its fare segments into flight details UI state. buildJourneyDetails fills
 * the origin–destination title, then maps each segment in order, matching it to an entry in the
 * optional cabin data by segment ID. The smaller internal mappers build the arrival, departure,
 * flight, transit and stopover parts. Comparing the cabin entry with the journey fare class sets
 * the different-cabin flag and decides whether the fare name is shown. Transit info depends on the
 * segment's index in the journey.
 */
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
        // Placeholders are filled by plain text replacement; e.g. a template "{{originCity}} -
        // {{destinationCity}}" with "Paris" and "Rome" gives "Paris - Rome".
        val odTitle = LocalizedStrings.getLocalizedString("tsp.mobile.common.odTitle")
            .replace("{{originCity}}", originCityName)
            .replace("{{destinationCity}}", destinationCityName)

        return FlightDetailsContentState(
            odName = odTitle,
            journeyDuration = journey.duration.durationHM,
            segmentList = journey.segmentsFare.mapIndexed { index, segmentsFareV2 ->
                // Get cabin data for this segment to determine if it matches journey cabin
                val segment = cabinData?.segments?.find { it.segmentId == segmentsFareV2.segmentID }

                // A segment with no cabin entry passes an empty class type, and itinerary info is
                // built only if fromClassType still returns non-null.
                val segmentFareClass =  FareClass.fromClassType(segment?.cabinClass ?: "")
                // With no cabin entry and no fare class class type, null equals null here, so the
                // segment counts as the same cabin.
                val isSameCabin = segment?.cabinClass == fareClass?.cabinClass?.classType
                // Needs both a matched cabin entry and a fare class, so missing data never marks a
                // different cabin; e.g. entry class "A" against journey class "B" sets it.
                val isDiffCabin = segment != null && fareClass != null && !isSameCabin

                // Only the flight info also gets the matched cabin entry, which takes precedence
                // for meal and flat-bed data.
                SegmentInfo(
                    arrivalInfo = toDepartureInfo(segmentsFareV2),
                    departureInfo = toArrivalInfo(segmentsFareV2),
                    flightInfo = toSegmentDetails(segmentsFareV2, isDiffCabin, segment),
                    transitInfo = toConnectionInfo(segmentsFareV2, index, journey),
                    stopoverInfo = toServiceNotes(segmentsFareV2),
                    transportationType = TransportType.fromCode(segmentsFareV2.carrierInfo.carrierType),
                    itineraryInfo = if (fareClass != null && segmentFareClass != null) {
                        // The fare name shows only for segments not operated by another carrier
                        // and in the journey cabin; the class name always shows, and a missing RBD
                        // becomes empty.
                        ItineraryInfo(
                            cabinClass = segmentFareClass,
                            fareClass = fareClass,
                            rbd = segment?.rbd ?: "",
                            showFareName = !segmentsFareV2.isOtherCarrier && isSameCabin,
                            showClassName = true
                        )
                    } else null
                )
            }
        )
    }

    /**
     * Takes the arrival fields from the segment destination, mapping a null terminal to empty.
     */
    internal fun toDepartureInfo(segment: SegmentsFareV2) = ArrivalInfo(
        arrivalTime = DateFormatter.formatTime(segment.destination.scheduledDateTime),
        arrivalTimeDayDiff = segment.arrivalTimeDayDiff,
        arrivalCode = segment.destination.airportCode,
        arrivalAirportTerminal = segment.destination.terminal ?: ""
    )

    /**
     * Takes the departure fields from the segment origin; the date layout follows the localized
     * pattern string.
     */
    internal fun toArrivalInfo(segment: SegmentsFareV2) = DepartureInfo(
        departureTime = DateFormatter.formatTime(segment.origin.scheduledDateTime),
        departureDate = DateFormatter.formatIsoDate(
            dateTime = segment.origin.scheduledDateTime,
            outputFormat = LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")
        ),
        departureCode = segment.origin.airportCode,
        departureAirportTerminal = segment.origin.terminal ?: ""
    )

    /**
     * The flight number joins carrier code and number with no separator, e.g. "AB" and "123" give
     * "AB123"; meal and flat-bed data fall back to the fare segment when the cabin entry lacks
     * them, while wifi always comes from the fare segment.
     */
    internal fun toSegmentDetails(segment: SegmentsFareV2, isDiffCabin: Boolean, segmentCabinInfo: Segment2?) = FlightInfo(
        flightNumber = segment.carrierInfo.marketingCarrierCode + segment.carrierInfo.marketingCarrierNumber,
        segmentDuration = segment.duration.durationHM,
        isOperatedByOther = segment.isOtherCarrier,
        otherOperatorName = segment.carrierInfo.displayOperatorName,
        aircraftTypeName = segment.displayAirCraftName,
        isDiffCabin = isDiffCabin,
        mealInfo = toMealInfo(segmentCabinInfo?.mealInfo ?: segment.mealInfo),
        wifiInfo = toFeatureInfo(segment.wifiInfo),
        flatBedInfo = toFeatureInfo(segmentCabinInfo?.flatBedInfo ?: segment.flatBedInfo),
        aircraftInfoLink = segment.aircraftInfoLink.orEmpty(),
        aircraftInfoTitle = segment.aircraftInfoTitle.orEmpty()
    )

    /**
     * Description and meal count are copied as given; only the type is interpreted.
     */
    internal fun toMealInfo(mealInfo: TspFlightMealInfo) = MealInfo(
        mealType = toMealType(mealInfo),
        infoDesc = mealInfo.desc,
        numOfMeal = mealInfo.numOfMeal
    )

    /**
     * A missing feature reads as not included, with an empty description, and hidden.
     */
    internal fun toFeatureInfo(featureInfo: TspFlightFeatureInfo?) = FlightFeatureInfo(
        isIncluded = featureInfo?.isAvailable ?: false,
        infoDesc = featureInfo?.desc ?: "",
        isHidden = featureInfo?.isHidden ?: true
    )

    /**
     * An unavailable meal gives UNKNOWN before its key is read, and an available meal with an
     * unrecognised key also gives UNKNOWN.
     */
    fun toMealType(mealInfo: TspFlightMealInfo): MealInclusion {
        if (!mealInfo.isAvailable) return MealInclusion.UNKNOWN
        return MealInclusion.fromKey(mealInfo.mealType) ?: MealInclusion.UNKNOWN
    }

    /**
     * Maps segment to StopoverInfo with stopover/train station info
     */
    internal fun toServiceNotes(segment: SegmentsFareV2): StopoverInfo {
        // Stopovers are listed for every segment, while train station names exist only for carrier
        // type "TRN", otherwise null.
        return StopoverInfo(
            hasStopover = segment.hasStopover,
            stopoverList = segment.stopoverInfoList.map {
                CityAirportPair(
                    cityName = it.cityName,
                    airportName = it.airportFullName
                )
            },
            trainStationList = if (segment.carrierInfo.carrierType == "TRN") {
                // A station with an empty full name falls back to its code.
                segment.stopoverInfoList.map { it.airportFullName.ifEmpty { it.airportCode } }
            } else null
        )
    }

    /**
     * Maps segment to TransitInfo for transit details
     */
    internal fun toConnectionInfo(segment: SegmentsFareV2, currentIndex: Int, journey: JourneyV2) =
        if (currentIndex != journey.segmentsFare.lastIndex) {
            // Segments before the last report transit at their destination airport, with a null
            // transit duration shown as empty.
            TransitInfo(
                hasTransit = segment.hasTransit,
                transitDuration = segment.transitDuration?.durationHM.orEmpty(),
                transitAtCode = segment.destination.airportCode
            )
        } else {
            // The last segment ends the journey, so transit is off whatever the segment's own flag
            // says; e.g. with three segments, index 2 takes this branch.
            TransitInfo(
                hasTransit = false,
                transitDuration = "",
                transitAtCode = ""
            )
        }
}
