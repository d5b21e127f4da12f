/*
 * Bundles the default, selected and unavailable drawable ids for one seat.
 */
package app.seatlayout

import androidx.annotation.DrawableRes

data class SeatResources(
    @DrawableRes val defaultRes: Int,
    @DrawableRes val selectedRes: Int,
    @DrawableRes val unavailableRes: Int
)
