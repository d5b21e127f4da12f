/*
 * Carries four nullable payment strings across Android Parcel boundaries, writing them in
 * declaration order and reading them back in that same order through CREATOR.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable

data class BelraVexPaymentDetails(
    val paymentOptions: String?,
    val cardNumber: String?,
    val ffpNumber: String?,
    val paymentMethod: String?
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BelraVexPaymentDetails> {
            override fun createFromParcel(parcel: Parcel): BelraVexPaymentDetails {
                // The four strings are read by position, so this order must stay in step with
                // writeToParcel; a null written by writeString reads back as null, so no presence
                // marker is needed.
                return BelraVexPaymentDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BelraVexPaymentDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentOptions)
        parcel.writeString(cardNumber)
        parcel.writeString(ffpNumber)
        parcel.writeString(paymentMethod)
    }
}
