/*
 * Holds the display strings and the float position for rollover points.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

data class RolloverState (
    val rolloverMaxPoints: String,
    val rolloverPosition: Float,
    val rolloverPoints: String,
    val rolloverLabel: String,
    val rolloverTooltipText: String,
)
