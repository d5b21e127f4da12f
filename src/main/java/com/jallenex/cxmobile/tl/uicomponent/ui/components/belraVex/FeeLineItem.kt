/*
 * Holds a label with its Price and flattens both into a Parcel, the label first and the Price
 * fields right after it.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable

data class FeeLineItem(
    val label: String,
    val price: Price
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeLineItem> {
            override fun createFromParcel(parcel: Parcel): FeeLineItem {
                return FeeLineItem(parcel.readString()!!, Price.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FeeLineItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // Price appends its own fields inline with no length or marker, so the reader must call
        // Price.CREATOR at exactly this position.
        price.writeToParcel(parcel, flags)
    }
}
