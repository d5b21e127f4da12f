/*
 * Pairs a text line with a Price and makes the pair Parcelable, handing the Price half to Price's
 * own writeToParcel and CREATOR.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable

data class FeeItem(
    val content: String,
    val fee: Price
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeItem> {
            override fun createFromParcel(parcel: Parcel): FeeItem {
                // The string is read first and the Price fields follow, matching writeToParcel;
                // the !! throws if that string slot holds null.
                return FeeItem(parcel.readString()!!, Price.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FeeItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        fee.writeToParcel(parcel, flags)
    }
}
