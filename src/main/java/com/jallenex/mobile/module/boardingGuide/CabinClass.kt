/*
 * Maps booking cabin codes to a cabin class with a display name, a text colour and a two-colour
 * gradient; colour resources are resolved only inside composition.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler

/**
 * findByCode returns the first entry in declaration order whose code set holds the code, so a code
 * listed in two entries would resolve to the earlier one.
 */
enum class CabinClass(
    private val codes: Set<String>,
    private val textColorResId: Int,
    private val gradientColorsResIds: List<Int>,
    val cabinClassName: String,
) {
    ECONOMY(
        codes = setOf("Y"),
        textColorResId = R.color.boarding_guide_cabin_class_economy,
        gradientColorsResIds = listOf(
            R.color.boarding_guide_cabin_class_economy_gradient_colors_start,
            R.color.boarding_guide_cabin_class_economy_gradient_colors_end,
        ),
        cabinClassName = MessageHandler.getMessage("mmb.frmMmbFlightDetails.classSelector", "Y")!!
    ),
    PREMIUM_ECONOMY(
        codes = setOf("W"),
        textColorResId = R.color.boarding_guide_cabin_class_premium_economy,
        gradientColorsResIds = listOf(
            R.color.boarding_guide_cabin_class_premium_economy_gradient_colors_start,
            R.color.boarding_guide_cabin_class_premium_economy_gradient_colors_end,
        ),
        cabinClassName = MessageHandler.getMessage("mmb.frmMmbFlightDetails.classSelector", "W")!!
    ),
    /**
     * C and J both map to business, but the display name is fetched with key J only.
     */
    BUSINESS(
        codes = setOf("C", "J"),
        textColorResId = R.color.boarding_guide_cabin_class_business,
        gradientColorsResIds = listOf(
            R.color.boarding_guide_cabin_class_business_gradient_colors_start,
            R.color.boarding_guide_cabin_class_business_gradient_colors_end,
        ),
        cabinClassName = MessageHandler.getMessage("mmb.frmMmbFlightDetails.classSelector", "J")!!
    ),
    FIRST(
        codes = setOf("F"),
        textColorResId = R.color.boarding_guide_cabin_class_first,
        gradientColorsResIds = listOf(
            R.color.boarding_guide_cabin_class_first_gradient_colors_start,
            R.color.boarding_guide_cabin_class_first_gradient_colors_end,
        ),
        cabinClassName = MessageHandler.getMessage("mmb.frmMmbFlightDetails.classSelector", "F")!!
    );

    /**
     * The getters are composable because colorResource reads resources from the current
     * composition, so they cannot be called from ordinary code.
     */
    @get:Composable
    val gradientColors: List<Color>
        get() = gradientColorsResIds.map { colorResource(it) }

    /**
     * The start colour sits at the left edge and the end colour at the right, for example the two
     * economy gradient colours.
     */
    @get:Composable
    val horizontalBackgroundBrush: Brush
        get() = Brush.horizontalGradient(gradientColors)

    @get:Composable
    val textColor: Color
        get() = colorResource(textColorResId)

    companion object {
        // Matching is exact and case-sensitive: "J" gives BUSINESS, while "j", an empty string or
        // an unlisted code such as "P" gives null.
        fun findByCode(code: String): CabinClass? {
            return CabinClass.values().firstOrNull { code in it.codes }
        }
    }
}
