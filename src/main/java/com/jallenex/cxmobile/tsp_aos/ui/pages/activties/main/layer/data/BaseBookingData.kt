/*
 * Wraps a SearchFlightData as a Parcelable whose parcel holds only that search's own fields.
 * Reading therefore goes straight through SearchFlightData.CREATOR at the same position.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data

import android.os.Parcel
import android.os.Parcelable

open class BaseBookingData(open val searchFlightData: SearchFlightData) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        searchFlightData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseBookingData> {
            // Always rebuilds a plain BaseBookingData, so each subclass needs its own CREATOR to
            // come back as its own type.
            override fun createFromParcel(parcel: Parcel) = BaseBookingData(
                SearchFlightData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<BaseBookingData>(size)
        }
    }
}
