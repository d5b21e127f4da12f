/*
 * Holds shared Compose FontFamily values. Each one maps font resources to weights, so text styles
 * select a face by FontWeight.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object FontFamilies {

    /**
     * Kept only for existing callers; the deprecation message points them to roboto.
     */
    @Deprecated("Deprecated in favor for roboto.", ReplaceWith("FontFamilies.roboto"))
    val cathaySans = FontFamily(
            Font(R.font.cathay_sans_light, FontWeight.Light),
            Font(R.font.cathay_sans_regular, FontWeight.Normal),
            Font(R.font.cathay_sans_medium, FontWeight.Medium),
            Font(R.font.cathay_sans_bold, FontWeight.Bold)
    )

    val roboto = FontFamily(
            Font(R.font.roboto_light, FontWeight.Light),
            Font(R.font.roboto_regular, FontWeight.Normal),
            Font(R.font.roboto_medium, FontWeight.Medium),
            Font(R.font.roboto_bold, FontWeight.Bold)
    )

    /**
     * Has no Medium entry, so a Medium request is resolved by Compose to one of the listed
     * weights.
     */
    val gtWalsheim = FontFamily(
            Font(R.font.gt_walsheim_light, FontWeight.Light),
            Font(R.font.gt_walsheim_regular, FontWeight.Normal),
            Font(R.font.gt_walsheim_bold, FontWeight.Bold)
    )

    val iconSun = FontFamily(
            Font(R.font.cx_lrp_icon_sun, FontWeight.Normal)
    )

    /**
     * Uses the same regular resource as roboto, but with only the Normal weight.
     */
    val iconRoboto = FontFamily(
            Font(R.font.roboto_regular, FontWeight.Normal)
    )
}
