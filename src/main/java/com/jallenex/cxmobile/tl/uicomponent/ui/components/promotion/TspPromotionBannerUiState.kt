/*
 * Carries a promotion banner's display settings and flattens them into an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same encoding. Enums go by name, strings as they are, and booleans as 0/1 ints. Each nullable
 * Int is a presence flag followed by the value only when it is present. Adding or reordering a
 * field means changing both methods together, or every later read lands on the wrong data.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion

import android.os.Parcel
import android.os.Parcelable
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView.BarSize
import uicomponent.promotion.PromotionBannerStyle

data class TspPromotionBannerUiState(
    val type: PromotionBannerStyle = PromotionBannerStyle.BANNER,
    val title: String? = null,
    val content: String,
    val containerColor: Int? = null,
    val leftIcon: Int? = null,
    val rightIcon: Int? = null,
    val showRightIcon: Boolean = false,
    val barSize: BarSize = BarSize.Small,
    val hasBorder: Boolean = false,

    ):Parcelable{
    companion object{
        /**
         * Default banner: empty content, with no title, colour or icons; hasBorder keeps its false
         * default.
         */
        private val INIT = TspPromotionBannerUiState(
            type = PromotionBannerStyle.BANNER,
            title = null,
            content = "",
            containerColor = null,
            leftIcon = null,
            rightIcon = null,
            showRightIcon = false,
            barSize = BarSize.Small
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<TspPromotionBannerUiState> {
            override fun createFromParcel(src: Parcel): TspPromotionBannerUiState {
                return TspPromotionBannerUiState(
                    type = PromotionBannerStyle.valueOf(src.readString()!!),
                    title = src.readString(),
                    content = src.readString()!!,
                    // each nullable Int is preceded by a presence flag
                    containerColor = if (src.readInt() == 0) null else src.readInt(),
                    leftIcon = if (src.readInt() == 0) null else src.readInt(),
                    rightIcon = if (src.readInt() == 0) null else src.readInt(),
                    showRightIcon = src.readInt() != 0,
                    barSize = BarSize.valueOf(src.readString()!!),
                    hasBorder = src.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TspPromotionBannerUiState?> {
                return arrayOfNulls<TspPromotionBannerUiState?>(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(content)
        // Example: a containerColor of 5 writes 1 then 5, while null writes only 0, so the reader
        // consumes a single int in that case.
        if (containerColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(containerColor)
        }
        if (leftIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(leftIcon)
        }
        if (rightIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rightIcon)
        }
        // Written as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (showRightIcon) 1 else 0)
        dest.writeString(barSize.name)
        dest.writeInt(if (hasBorder) 1 else 0)
    }

}
