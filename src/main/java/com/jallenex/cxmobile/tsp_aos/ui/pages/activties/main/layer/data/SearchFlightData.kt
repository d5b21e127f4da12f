/*
 * Describes one flight search: trip type, cabin, origin and destination places, dates, passenger
 * counts, an optional promotion code and optional explicit segments. It can turn that search into
 * legs. searchSegments prefers the explicit list and otherwise calls defaultSegments, which builds
 * legs through createSearchSegment from the flat origin and destination fields and the dates.
 * writeToParcel and CREATOR must keep the same field order, with the segment list written as a
 * count followed by each segment.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data

import android.os.Parcel
import android.os.Parcelable
import app.fare.model.FareClass
import app.fare.model.TripType
import java.time.LocalDate

class SearchFlightData(
    val tripType: TripType,
    val cabinClass: FareClass,
    val originAirportCode: String,
    val rawOriginAirportCode: String,
    val originCityName: String,
    val originCityCode: String,
    val originCountryCode: String,
    val destinationAirportCode: String,
    val rawDestinationAirportCode: String,
    val destinationCityName: String,
    val destinationCityCode: String,
    val destinationCountryCode: String,
    val departureDate: LocalDate?,
    val returningDate: LocalDate?,
    val selectedAdults: Int,
    val selectedYoungAdults: Int,
    val selectedChildren: Int,
    val selectedInfants: Int,
    val promotionCode: String? = null,
    val segments: List<SearchSegmentData> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Returns a new instance with only the promotion code replaced; every other field passes
     * through, including the explicit segments, and a null argument clears the code. A new
     * constructor field that has a default value must also be copied here, or this copy silently
     * resets it.
     */
    fun withPromotionCode(promotionCode: String?): SearchFlightData {
        return SearchFlightData(
            tripType = tripType,
            cabinClass = cabinClass,
            originAirportCode = originAirportCode,
            rawOriginAirportCode = rawOriginAirportCode,
            originCityName = originCityName,
            originCityCode = originCityCode,
            originCountryCode = originCountryCode,
            destinationAirportCode = destinationAirportCode,
            rawDestinationAirportCode = rawDestinationAirportCode,
            destinationCityName = destinationCityName,
            destinationCityCode = destinationCityCode,
            destinationCountryCode = destinationCountryCode,
            departureDate = departureDate,
            returningDate = returningDate,
            selectedAdults = selectedAdults,
            selectedYoungAdults = selectedYoungAdults,
            selectedChildren = selectedChildren,
            selectedInfants = selectedInfants,
            promotionCode = promotionCode,
            segments = segments
        )
    }

    // Explicit segments if given, otherwise those built from the origin and destination.
    val searchSegments: List<SearchSegmentData>
        get() = segments.ifEmpty { defaultSegments() }

    /**
     * Builds legs from the flat origin and destination fields alone, giving an empty list whenever
     * a required code or date is missing.
     */
    fun defaultSegments(): List<SearchSegmentData> =
            when (tripType) {
                // One leg at index 0; listOfNotNull turns a failed createSearchSegment into an
                // empty list rather than a list holding null.
                TripType.ONE_WAY -> listOfNotNull(
                    createSearchSegment(0, originAirportCode, rawOriginAirportCode, originCityName, originCityCode, originCountryCode, destinationAirportCode, rawDestinationAirportCode, destinationCityName, destinationCityCode, destinationCountryCode, departureDate)
                )
                TripType.RETURN -> {
                    val interCityJourneyOut = createSearchSegment(0, originAirportCode, rawOriginAirportCode, originCityName, originCityCode, originCountryCode, destinationAirportCode, rawDestinationAirportCode, destinationCityName, destinationCityCode, destinationCountryCode, departureDate)
                    // The inbound leg swaps every origin and destination field and uses
                    // returningDate, at index 1.
                    val interCityJourneyIn = createSearchSegment(1, destinationAirportCode, rawDestinationAirportCode, destinationCityName, destinationCityCode, destinationCountryCode, originAirportCode, rawOriginAirportCode, originCityName, originCityCode, originCountryCode, returningDate)

                    // Both legs are required. For example, a RETURN search with returningDate null
                    // gives an empty list, not a lone outbound leg.
                    if (interCityJourneyOut == null || interCityJourneyIn == null) {
                        emptyList()
                    } else {
                        listOf(
                            interCityJourneyOut,
                            interCityJourneyIn
                        )
                    }
                }
                // STOPOVER and MULTI_CITY yield no default legs, so for them searchSegments is
                // non-empty only when segments was given.
                TripType.STOPOVER -> {
                    emptyList()
                }
                TripType.MULTI_CITY -> {
                    emptyList()
                }
            }

    /**
     * This write order is the format CREATOR reads. Reordering, adding or removing a write without
     * the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tripType.name)
        dest.writeString(cabinClass.name)
        dest.writeString(originAirportCode)
        dest.writeString(rawOriginAirportCode)
        dest.writeString(originCityName)
        dest.writeString(originCityCode)
        dest.writeString(originCountryCode)
        dest.writeString(destinationAirportCode)
        dest.writeString(rawDestinationAirportCode)
        dest.writeString(destinationCityName)
        dest.writeString(destinationCityCode)
        dest.writeString(destinationCountryCode)
        // LocalDate is Serializable, so dates go through writeSerializable; the nullable cast on
        // read accepts a missing date.
        dest.writeSerializable(departureDate)
        dest.writeSerializable(returningDate)
        dest.writeInt(selectedAdults)
        dest.writeInt(selectedYoungAdults)
        dest.writeInt(selectedChildren)
        dest.writeInt(selectedInfants)
        dest.writeString(promotionCode)
        // The count goes first so the reader knows how many segments follow; for example, 2
        // followed by two segment bodies.
        dest.writeInt(segments.size)
        for (segment in segments) {
            segment.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * Returns null unless all four airport codes are non-blank and the date is set; city
         * names, city codes and country codes are not checked. For example, an origin code of " "
         * gives null, which leaves a ONE_WAY default list empty.
         */
        private fun createSearchSegment(
            segmentIndex: Int,
            originAirportCode: String,
            rawOriginAirportCode: String,
            originCityName: String,
            originCityCode: String,
            originCountryCode: String,
            destinationAirportCode: String,
            rawDestinationAirportCode: String,
            destinationCityName: String,
            destinationCityCode: String,
            destinationCountryCode: String,
            departureDate: LocalDate?
        ): SearchSegmentData? {
            return if (originAirportCode.isNotBlank() && rawOriginAirportCode.isNotBlank() &&
                destinationAirportCode.isNotBlank() && rawDestinationAirportCode.isNotBlank() &&
                departureDate != null) {
                SearchSegmentData(
                    segmentIndex = segmentIndex,
                    originAirportCode = originAirportCode,
                    rawOriginAirportCode = rawOriginAirportCode,
                    originCityName = originCityName,
                    originCityCode = originCityCode,
                    originCountryCode = originCountryCode,
                    destinationAirportCode = destinationAirportCode,
                    rawDestinationAirportCode = rawDestinationAirportCode,
                    destinationCityName = destinationCityName,
                    destinationCityCode = destinationCityCode,
                    destinationCountryCode = destinationCountryCode,
                    departureDate = departureDate
                )
            } else {
                null
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchFlightData> {
            override fun createFromParcel(parcel: Parcel): SearchFlightData {
                // Arguments are positional and must match both the constructor order and the write
                // order; each !! read throws NullPointerException if a required string slot is
                // null.
                return SearchFlightData(
                    TripType.valueOf(parcel.readString()!!),
                    FareClass.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    run {
                        // The list is presized from the written count. A count of 0 gives an empty
                        // list, which searchSegments then treats as absent and replaces with the
                        // default segments.
                        val size = parcel.readInt()
                        ArrayList<SearchSegmentData>(size).apply {
                            for (i in 0 until size) {
                                this += SearchSegmentData.CREATOR.createFromParcel(parcel)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SearchFlightData>(size)
        }

    }
}
