/*
 * Holds the fee, total and deadline strings for a BOH booking and flattens them into an Android
 * Parcel. writeToParcel writes the three strings in declaration order, and CREATOR rebuilds the
 * object by reading them back in that same order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data

import android.os.Parcel
import android.os.Parcelable

data class BOHData(
    val bohFee: String = "",
    val totalFee: String = "",
    val bohDeadlineDate: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bohFee)
        parcel.writeString(totalFee)
        parcel.writeString(bohDeadlineDate)
    }

    // Reads the fields in the same order writeToParcel writes them
    class BOHDataCreator : Parcelable.Creator<BOHData> {
        override fun createFromParcel(parcel: Parcel): BOHData {
            // Each !! needs a non-null string in the parcel, which holds for data written by
            // writeToParcel because all three fields are non-nullable.
            return BOHData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BOHData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BOHData> = BOHDataCreator()
    }
}
