/*
 * Maps membership tier codes to enum entries and to a two-colour gradient brush. Lookup ignores
 * case, so "gr" and "GR" both resolve to GR, and an unknown or null code resolves to null. The
 * brush builder looks up the tier first and falls back to the green colours whenever that lookup
 * fails.
 */
package com.jallenex.mobile.module.boardingGuide

import android.content.Context
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

enum class MembershipTier(val code: String) {
    GR("GR"),
    SL("SL"),
    GO("GO"),
    DM("DM"),
    DMP("DMP"),
    IN("IN");

    companion object {
        /**
         * Null input returns null, because equals with a null argument is false for every entry.
         */
        fun findByCode(tierCode: String?): MembershipTier? {
            return values().find { it.code.equals(tierCode, ignoreCase = true) }
        }

        /**
         * Builds the tier's gradient brush from its light and dark colour resources
         */
        fun getTierColors(tierCode: String?, context: Context): Brush {
            val tier = findByCode(tierCode)
            // DM, DMP and IN share one colour pair. The else branch catches only a failed lookup,
            // so an unknown code like "XX" gets the green pair.
            val (lightResId, darkResId) = when (tier) {
                GR -> cn.ixtafen.cxmobile.R.color.boarding_guide_green_tier to
                    cn.ixtafen.cxmobile.R.color.boarding_guide_dark_green_tier
                SL -> cn.ixtafen.cxmobile.R.color.boarding_guide_silver_tier to
                    cn.ixtafen.cxmobile.R.color.boarding_guide_dark_silver_tier
                GO -> cn.ixtafen.cxmobile.R.color.boarding_guide_gold_tier to
                    cn.ixtafen.cxmobile.R.color.boarding_guide_dark_gold_tier
                DM, DMP, IN -> cn.ixtafen.cxmobile.R.color.boarding_guide_dm_tier to
                    cn.ixtafen.cxmobile.R.color.boarding_guide_dark_dm_tier
                else -> cn.ixtafen.cxmobile.R.color.boarding_guide_green_tier to
                    cn.ixtafen.cxmobile.R.color.boarding_guide_dark_green_tier
            }

            // Colours are resolved through the given context, and the light colour is listed
            // first, so the gradient runs from light to dark.
            return Brush.linearGradient(
                colors = listOf(
                    Color(ContextCompat.getColor(context, lightResId)),
                    Color(ContextCompat.getColor(context, darkResId))
                )
            )
        }
    }
}
