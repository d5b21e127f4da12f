/*
 * Booking data that carries a flight search plus a list of strings and the SearchEntryType it came
 * from. All three are written to a Parcel and read back by CREATOR in one fixed order: the search
 * fields, then the string list, then the entry type's name.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data

import android.os.Parcel
import android.os.Parcelable
import app.flight.segment.SearchEntryType

class DeepLinkBookingData(
    override val searchFlightData: SearchFlightData,
    val hashValues: List<String>,
    val from: SearchEntryType
) : BaseBookingData(searchFlightData) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        searchFlightData.writeToParcel(dest, flags)
        dest.writeStringList(hashValues)
        // The enum is stored by its name, so renaming a SearchEntryType constant makes parcels
        // written before the rename throw in valueOf.
        dest.writeString(from.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLinkBookingData> {
            // Reads back in exactly the order writeToParcel wrote; the readString()!! throws if
            // the name slot holds null.
            override fun createFromParcel(parcel: Parcel) = DeepLinkBookingData(
                SearchFlightData.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
                SearchEntryType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<DeepLinkBookingData>(size)
        }
    }
}
