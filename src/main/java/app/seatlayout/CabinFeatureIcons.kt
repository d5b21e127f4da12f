/*
 * Holds drawable resource ids for non-seat cabin elements and exposes them through read-only
 * getters. Galley and toilet each have a normal and a large variant, so a caller can choose
 * between them by size.
 */
package app.seatlayout

import androidx.annotation.DrawableRes
import com.jallenex.mobile.tl.uicomponent.R

object CabinFeatureIcons {
    @DrawableRes private val GalleyDefault = R.drawable.ic_cabin_galley_default
    @DrawableRes private val GalleyDefaultLarge = R.drawable.ic_cabin_galley_default_large
    @DrawableRes private val ToiletDefault = R.drawable.ic_cabin_toilet_default
    @DrawableRes private val ToiletDefaultLarge = R.drawable.ic_cabin_toilet_default_large
    @DrawableRes private val CabinExitLeft = R.drawable.ic_cabin_exit_left
    @DrawableRes private val CabinExitRight = R.drawable.ic_cabin_exit_right
    @DrawableRes private val WingLeftDefault = R.drawable.img_left_wing
    @DrawableRes private val WingRightDefault = R.drawable.img_right_wing

    /**
     * The exit icons come as a left and a right pair rather than as a normal and a large pair, so
     * a size choice does not apply to them.
     */
    @get:DrawableRes val cabinExitLeftIcon: Int get() = CabinExitLeft
    @get:DrawableRes val cabinExitRightIcon: Int get() = CabinExitRight
    @get:DrawableRes val galleyDefaultIcon: Int get() = GalleyDefault
    @get:DrawableRes val galleyDefaultLargeIcon: Int get() = GalleyDefaultLarge
    @get:DrawableRes val toiletDefaultIcon: Int get() = ToiletDefault
    @get:DrawableRes val toiletDefaultLargeIcon: Int get() = ToiletDefaultLarge
}
