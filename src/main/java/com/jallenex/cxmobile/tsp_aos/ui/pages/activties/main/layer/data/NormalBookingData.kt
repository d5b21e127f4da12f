/*
 * Booking data holding only a flight search, parcelled the same way as BaseBookingData, so its
 * bytes are just the SearchFlightData fields. Its own CREATOR makes unparcelling yield a
 * NormalBookingData rather than the base type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data

import android.os.Parcel
import android.os.Parcelable

class NormalBookingData(override val searchFlightData: SearchFlightData) : BaseBookingData(
    searchFlightData
) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        searchFlightData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NormalBookingData> {
            override fun createFromParcel(parcel: Parcel) = NormalBookingData(
                SearchFlightData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<NormalBookingData>(size)
        }
    }
}
