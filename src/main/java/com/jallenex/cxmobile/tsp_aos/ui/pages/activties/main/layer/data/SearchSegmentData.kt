/*
 * Carries one flight-search segment (its index, origin and destination airport, city and country
 * codes, city names, and departure date) between Android components through a Parcel.
 * writeToParcel writes the twelve fields in declaration order, and the CREATOR companion reads
 * them back in exactly that order. Adding, removing or reordering a field means changing both
 * together.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

data class SearchSegmentData(
    val segmentIndex: Int,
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
    val departureDate: LocalDate
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The sequence of writes is the parcel layout. If it differs from createFromParcel, every
     * later read lands on the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(segmentIndex)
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
        // LocalDate is Serializable, so it travels as one serialized object and is cast back to
        // LocalDate when read.
        dest.writeSerializable(departureDate)
    }

    companion object CREATOR : Parcelable.Creator<SearchSegmentData> {
        /**
         * Each !! throws NullPointerException if readString returns null at that position.
         */
        override fun createFromParcel(parcel: Parcel): SearchSegmentData {
            return SearchSegmentData(
                segmentIndex = parcel.readInt(),
                originAirportCode = parcel.readString()!!,
                rawOriginAirportCode = parcel.readString()!!,
                originCityName = parcel.readString()!!,
                originCityCode = parcel.readString()!!,
                originCountryCode = parcel.readString()!!,
                destinationAirportCode = parcel.readString()!!,
                rawDestinationAirportCode = parcel.readString()!!,
                destinationCityName = parcel.readString()!!,
                destinationCityCode = parcel.readString()!!,
                destinationCountryCode = parcel.readString()!!,
                departureDate = parcel.readSerializable() as LocalDate
            )
        }

        override fun newArray(size: Int): Array<SearchSegmentData?> = arrayOfNulls(size)
    }
}
