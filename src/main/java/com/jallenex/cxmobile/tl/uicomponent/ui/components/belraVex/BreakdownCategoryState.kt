/*
 * Carries one fee category's total, its fee items, an expanded flag and the category enum across
 * an Android Parcel. writeToParcel writes the total, the item count, the items, the flag as an int
 * and the enum name. The creator reads the same fields in the same order, so the field order must
 * stay aligned on both sides.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcel
import android.os.Parcelable
import app.fare.breakdown.BelraVexCategory

data class BreakdownCategoryState (
    val categoryTotal: Price,
    val feeItems: List<FeeItem>,
    val isExpanded: Boolean,
    val category: BelraVexCategory,
) : Parcelable {
    
    class BreakdownCategoryStateCreator : Parcelable.Creator<BreakdownCategoryState> {
        override fun createFromParcel(parcel: Parcel): BreakdownCategoryState {
            val categoryTotal = Price.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            return BreakdownCategoryState(
                categoryTotal,
                ArrayList<FeeItem>(size).apply {
                    repeat(size) {
                        add(FeeItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                BelraVexCategory.valueOf(parcel.readString()!!),
            )
        }
        
        override fun newArray(size: Int): Array<BreakdownCategoryState?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreakdownCategoryState> = BreakdownCategoryStateCreator()
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            categoryTotal.writeToParcel(dest, flags)
            
            writeInt(feeItems.size)
            feeItems.forEach {
                it.writeToParcel(dest, flags)
            }
            
            // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isExpanded) 1 else 0)
            writeString(category.name)
        }
    }
}
