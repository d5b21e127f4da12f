/*
 * Carries the payment option, card number and FFP number for the confirmation page. It writes them
 * to a Parcel in declaration order, and CREATOR reads them back in the same order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data

import android.os.Parcel
import android.os.Parcelable

data class PaymentDetails(
    val paymentOptions: String? = "",
    val cardNumber: String? = "",
    val ffpNumber: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentOptions)
        parcel.writeString(cardNumber)
        parcel.writeString(ffpNumber)
    }

    // Reads the fields in the same order writeToParcel writes them
    class PaymentDetailsCreator : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            // No !! is needed here, because writeString accepts null and readString returns it, so
            // a null field survives the round trip as null instead of taking the constructor
            // default.
            return PaymentDetails(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetails> = PaymentDetailsCreator()
    }
}
