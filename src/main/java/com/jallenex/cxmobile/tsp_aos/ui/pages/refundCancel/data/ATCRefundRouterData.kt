/*
 * Carries the booking reference (pnr), last name and trace id into the ATC refund flow as a
 * Parcelable. It writes the three strings in a fixed order and reads them back in that same order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains the data needed to start the ATC refund flow.
 */
data class ATCRefundRouterData(
    val pnr: String = "",
    val lastName: String = "",
    val traceId: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (pnr, lastName, traceId) must match the read order in createFromParcel, or
     * the fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pnr)
        parcel.writeString(lastName)
        parcel.writeString(traceId)
    }

    companion object CREATOR : Parcelable.Creator<ATCRefundRouterData> {
        override fun createFromParcel(parcel: Parcel): ATCRefundRouterData {
            return ATCRefundRouterData(
                pnr = parcel.readString()!!,
                lastName = parcel.readString()!!,
                traceId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ATCRefundRouterData?> {
            return arrayOfNulls(size)
        }
    }
}
