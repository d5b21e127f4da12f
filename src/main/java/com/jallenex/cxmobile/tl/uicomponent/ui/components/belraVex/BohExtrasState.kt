/*
 * Carries a list of fee line items plus a subtotal price across an Android Parcel. writeToParcel
 * writes the item count, then each item, then the subtotal. BohExtrasStateCreator reads them back
 * in exactly that order, so a change to one side must be mirrored on the other.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable

data class BohExtrasState(
    val chargeItems: List<FeeLineItem>,
    val subtotalPrice: Price
) : Parcelable {
    
    class BohExtrasStateCreator : Parcelable.Creator<BohExtrasState> {
        override fun createFromParcel(parcel: Parcel): BohExtrasState {
            // The leading count sizes the list and bounds the read loop; a count of zero gives an
            // empty list, and the price is read next.
            val size = parcel.readInt()
            return BohExtrasState(
                ArrayList<FeeLineItem>(size).apply {
                    repeat(size) {
                        add(FeeLineItem.CREATOR.createFromParcel(parcel))
                    }
                },
                Price.CREATOR.createFromParcel(parcel)
            )
        }
        
        override fun newArray(size: Int): Array<BohExtrasState?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BohExtrasState> = BohExtrasStateCreator()
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(chargeItems.size)
            chargeItems.forEach {
                it.writeToParcel(dest, flags)
            }
            subtotalPrice.writeToParcel(dest, flags)
        }
    }
    
}
