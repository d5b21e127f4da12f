/*
 * Holds the header and description texts shown in one how-to-use row.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

data class HowToUseStep(
    val header: String,
    val description: String
)
