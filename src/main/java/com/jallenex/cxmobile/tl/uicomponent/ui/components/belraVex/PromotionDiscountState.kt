/*
 * Couples a promotion code with its discount amount as a Price and parcels them as the code string
 * followed by the inline Price fields.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable

data class PromotionDiscountState(
    val promotionCode: String,
    val amount: Price
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionDiscountState> {
            override fun createFromParcel(parcel: Parcel): PromotionDiscountState {
                // Reading must mirror writeToParcel: the code string first, then Price.CREATOR
                // consuming the Price's two strings and two ints.
                return PromotionDiscountState(
                    parcel.readString()!!,
                    Price.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PromotionDiscountState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionCode)
        amount.writeToParcel(parcel, flags)
    }
}
