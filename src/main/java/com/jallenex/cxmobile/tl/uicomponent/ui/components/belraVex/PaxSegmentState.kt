/*
 * Bundles one passenger type's segment price breakdown into a Parcelable: fare, optional discount,
 * surcharges, other fees, subtotal, optional per-passenger price and two display flags.
 * writeToParcel and CREATOR walk the fields in one fixed order and nest Price and
 * BreakdownCategoryState payloads inline, so any new field must be added to both at the same
 * position.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable
import app.booking.passenger.PassengerType

data class PaxSegmentState(
    val paxType: PassengerType,
    val paxHeader: String,
    val fareCharge: Price,
    val discount: BreakdownCategoryState? = null,
    val carrierSurcharges: BreakdownCategoryState,
    val otherFees: BreakdownCategoryState,
    val subtotalPrice: Price,
    val perPaxPrice: Price? = null,
    val showPerPax: Boolean,
    val showSubTotal: Boolean = true
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaxSegmentState> {

            override fun createFromParcel(parcel: Parcel): PaxSegmentState {
                return PaxSegmentState(
                    PassengerType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BreakdownCategoryState.CREATOR.createFromParcel(parcel),
                    BreakdownCategoryState.CREATOR.createFromParcel(parcel),
                    BreakdownCategoryState.CREATOR.createFromParcel(parcel),
                    Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaxSegmentState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(paxType.name)
            writeString(paxHeader)
            fareCharge.writeToParcel(parcel, flags)
            // run returns the Unit from writeToParcel, which is non-null, so the elvis writeInt(0)
            // runs only when discount itself is null.
            discount?.run {
                writeInt(1)
                writeToParcel(parcel, flags)
            } ?: writeInt(0)
            carrierSurcharges.writeToParcel(parcel, flags)
            otherFees.writeToParcel(parcel, flags)
            subtotalPrice.writeToParcel(parcel, flags)
            perPaxPrice?.run {
                writeInt(1)
                writeToParcel(parcel, flags)
            } ?: writeInt(0)
            // Booleans are written as 1 or 0 and read back as true for any non-zero int.
            writeInt(if (showPerPax) 1 else 0)
            writeInt(if (showSubTotal) 1 else 0)
        }
    }
}
