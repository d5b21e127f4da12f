/*
 * Maps each TierType to the drawable for its membership tier image, and DM and IN share the
 * diamond image. The when has no else branch, so every new TierType case must be added here before
 * the code compiles.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.annotation.DrawableRes
import app.lrp.profile.TierType
import com.jallenex.cxmobile.lrp_profile_aos.R

@get:DrawableRes
internal val TierType.drawableRes: Int
    get() = when (this) {
        TierType.GR -> R.drawable.membership_green_tier
        TierType.SL -> R.drawable.membership_silver_tier
        TierType.GO -> R.drawable.membership_gold_tier
        TierType.DM, TierType.IN -> R.drawable.membership_diamond_tier
        TierType.DX -> R.drawable.membership_diamond_exec_tier
        TierType.DP -> R.drawable.membership_diamond_plus_tier
    }
