/*
 * Makes a price breakdown of carrier surcharges, a subtotal and an optional payment surcharge
 * Parcelable by hand. writeToParcel and TravelExtrasStateCreator must agree on one field order: a
 * presence flag, a count and the entries for the surcharge list, then the subtotal, then a flag
 * and the optional payment surcharge. If either side changes alone, every later read is
 * misaligned.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable

data class TravelExtrasState(
    val carrierSurcharges: List<BreakdownCategoryState>? = null,
    val subtotalPrice: Price,
    val paymentSurcharge: Price? = null
) : Parcelable {
    class TravelExtrasStateCreator : Parcelable.Creator<TravelExtrasState> {
        override fun createFromParcel(parcel: Parcel): TravelExtrasState {
            // A leading 0 means the list was null. An empty list is written as flag 1 and count 0,
            // so null and empty stay distinct after a round trip.
            val carrierSurcharges =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<BreakdownCategoryState>(count).apply {
                        repeat(count) {
                            add(BreakdownCategoryState.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            // The subtotal has no flag because it is non-null, and it is read between the two
            // optional parts to match the write order.
            val subtotalPrice = Price.CREATOR.createFromParcel(parcel)
            val paymentSurcharge =
                if (parcel.readInt() != 0) {
                    Price.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            return TravelExtrasState(carrierSurcharges, subtotalPrice, paymentSurcharge)
        }

        override fun newArray(size: Int): Array<TravelExtrasState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        if (carrierSurcharges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(carrierSurcharges.size)
            carrierSurcharges.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        subtotalPrice.writeToParcel(dest, flags)
        if (paymentSurcharge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentSurcharge.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelExtrasState> = TravelExtrasStateCreator()
    }
}
