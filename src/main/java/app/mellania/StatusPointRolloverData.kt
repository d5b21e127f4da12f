/*
 * Holds the tier and the rollover point count that the banner renders.
 */
package app.mellania

import app.lrp.profile.TierType

data class StatusPointRolloverData(
    val tierType :TierType ,
    val rolloverPoints :Int
)
