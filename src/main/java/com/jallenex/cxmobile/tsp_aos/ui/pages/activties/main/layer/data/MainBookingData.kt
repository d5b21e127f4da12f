/*
 * Holds up to two optional booking payloads, a NormalBookingData and a DeepLinkBookingData, and
 * parcels each one behind an int flag. The flag is 0 for null, or 1 followed by that payload's own
 * fields. CREATOR reads the flags back in the same normal-then-deep-link order, so both, one or
 * neither may be present.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data

import android.os.Parcel
import android.os.Parcelable

class MainBookingData(
    val normal: NormalBookingData? = null,
    val deepLink: DeepLinkBookingData? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader needs this flag to know whether a payload follows, because the nested fields
        // carry no length or type marker of their own.
        normal?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        deepLink?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MainBookingData> {
            // Any flag value other than 0 counts as present, so the reader does not depend on
            // exactly 1.
            override fun createFromParcel(parcel: Parcel) = MainBookingData(
                if (parcel.readInt() == 0) null
                else NormalBookingData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else DeepLinkBookingData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MainBookingData>(size)
        }
    }
}
