/*
 * Represents an amount as a code string and a value string plus waived and negative flags,
 * parcelled as two strings and then two ints, in that order.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val code: String,
    val value: String,
    val isWaived: Boolean = false,
    val isNegative: Boolean = false
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(value)
        // Each flag is written as 1 or 0, and createFromParcel treats any non-zero int as true;
        // for example, isWaived = true writes 1 and reads back as true.
        parcel.writeInt(if (isWaived) 1 else 0)
        parcel.writeInt(if (isNegative) 1 else 0)
    }
}
