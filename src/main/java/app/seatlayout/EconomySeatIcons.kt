/*
 * Maps each economy-cabin seat type to the drawable resource ids used to draw it. Most seat types
 * have six ids, covering the default, selected and unavailable states, each in a normal and a
 * large variant. Callers read these through the public getters and can combine three ids of one
 * size into a SeatResources. They can also pass a normal and large pair to
 * SeatSizePicker.chooseBySize to pick one by layout size. Nothing here holds mutable state, so
 * getters can be read in any order.
 */
package app.seatlayout

import androidx.annotation.DrawableRes
import com.jallenex.mobile.tl.uicomponent.R

/**
 * Every private constant below has exactly one public getter, and each getter returns the same
 * fixed id on every call. When you add a drawable, add both the private constant and its getter,
 * or the new id stays unreachable from outside the object.
 */
object EconomySeatIcons {
    /**
     * Each seat group follows the same six-slot pattern: default, selected and unavailable, each
     * in a normal and a large variant. The constants called DefaultSelected point at drawables
     * ending in _selected, with no "default" in the resource name.
     */
    @DrawableRes private val RegularDefault = R.drawable.ic_cabin_eco_regular_default
    @DrawableRes private val RegularDefaultLarge = R.drawable.ic_cabin_eco_regular_default_large
    @DrawableRes private val RegularDefaultSelected = R.drawable.ic_cabin_eco_regular_selected
    @DrawableRes private val RegularDefaultSelectedLarge = R.drawable.ic_cabin_eco_regular_selected_large
    @DrawableRes private val RegularUnavailable = R.drawable.ic_cabin_eco_regular_unavailable
    @DrawableRes private val RegularUnavailableLarge = R.drawable.ic_cabin_eco_regular_unavailable_large
    /**
     * Special variants repeat the six-slot pattern for the same seat type under separate
     * drawables. A caller chooses between the special and plain set before picking a state.
     */
    @DrawableRes private val RegularSpecialDefault = R.drawable.ic_cabin_eco_regular_special_default
    @DrawableRes private val RegularSpecialDefaultLarge = R.drawable.ic_cabin_eco_regular_special_default_large
    @DrawableRes private val RegularSpecialDefaultSelected = R.drawable.ic_cabin_eco_regular_special_selected
    @DrawableRes private val RegularSpecialDefaultSelectedLarge = R.drawable.ic_cabin_eco_regular_special_selected_large
    @DrawableRes private val RegularSpecialUnavailable = R.drawable.ic_cabin_eco_regular_special_unavailable
    @DrawableRes private val RegularSpecialUnavailableLarge = R.drawable.ic_cabin_eco_regular_special_unavailable_large
    /**
     * The preferred group has the same six slots as the regular group, and it too has a special
     * counterpart below.
     */
    @DrawableRes private val PreferredDefault = R.drawable.ic_cabin_eco_preferred_default
    @DrawableRes private val PreferredDefaultLarge = R.drawable.ic_cabin_eco_preferred_default_large
    @DrawableRes private val PreferredDefaultSelected = R.drawable.ic_cabin_eco_preferred_selected
    @DrawableRes private val PreferredDefaultSelectedLarge = R.drawable.ic_cabin_eco_preferred_selected_large
    @DrawableRes private val PreferredUnavailable = R.drawable.ic_cabin_eco_preferred_unavailable
    @DrawableRes private val PreferredUnavailableLarge = R.drawable.ic_cabin_eco_preferred_unavailable_large
    @DrawableRes private val PreferredSpecialDefault = R.drawable.ic_cabin_eco_preferred_special_default
    @DrawableRes private val PreferredSpecialDefaultLarge = R.drawable.ic_cabin_eco_preferred_special_default_large
    @DrawableRes private val PreferredSpecialDefaultSelected = R.drawable.ic_cabin_eco_preferred_special_selected
    @DrawableRes private val PreferredSpecialDefaultSelectedLarge = R.drawable.ic_cabin_eco_preferred_special_selected_large
    @DrawableRes private val PreferredSpecialUnavailable = R.drawable.ic_cabin_eco_preferred_special_unavailable
    @DrawableRes private val PreferredSpecialUnavailableLarge = R.drawable.ic_cabin_eco_preferred_special_unavailable_large
    /**
     * The Exl group also has six plain slots plus six special slots. For example, a selected large
     * Exl seat resolves to exlDefaultSelectedLargeIcon, and a plain unavailable normal one
     * resolves to exlUnavailableIcon.
     */
    @DrawableRes private val ExlDefault = R.drawable.ic_cabin_eco_exl_default
    @DrawableRes private val ExlDefaultLarge = R.drawable.ic_cabin_eco_exl_default_large
    @DrawableRes private val ExlDefaultSelected = R.drawable.ic_cabin_eco_exl_selected
    @DrawableRes private val ExlDefaultSelectedLarge = R.drawable.ic_cabin_eco_exl_selected_large
    @DrawableRes private val ExlUnavailable = R.drawable.ic_cabin_eco_exl_unavailable
    @DrawableRes private val ExlUnavailableLarge = R.drawable.ic_cabin_eco_exl_unavailable_large
    @DrawableRes private val ExlSpecialDefault = R.drawable.ic_cabin_eco_exl_special_default
    @DrawableRes private val ExlSpecialDefaultLarge = R.drawable.ic_cabin_eco_exl_special_default_large
    @DrawableRes private val ExlSpecialDefaultSelected = R.drawable.ic_cabin_eco_exl_special_selected
    @DrawableRes private val ExlSpecialDefaultSelectedLarge = R.drawable.ic_cabin_eco_exl_special_selected_large
    @DrawableRes private val ExlSpecialUnavailable = R.drawable.ic_cabin_eco_exl_special_unavailable
    @DrawableRes private val ExlSpecialUnavailableLarge = R.drawable.ic_cabin_eco_exl_special_unavailable_large
    /**
     * Infant seats have no special variant. Their second set of six slots is an infant-preferred
     * combination instead.
     */
    @DrawableRes private val InfantDefault = R.drawable.ic_cabin_eco_infant_default
    @DrawableRes private val InfantDefaultLarge = R.drawable.ic_cabin_eco_infant_default_large
    @DrawableRes private val InfantDefaultSelected = R.drawable.ic_cabin_eco_infant_selected
    @DrawableRes private val InfantDefaultSelectedLarge = R.drawable.ic_cabin_eco_infant_selected_large
    @DrawableRes private val InfantUnavailable = R.drawable.ic_cabin_eco_infant_unavailable
    @DrawableRes private val InfantUnavailableLarge = R.drawable.ic_cabin_eco_infant_unavailable_large
    @DrawableRes private val InfantPreferredDefault = R.drawable.ic_cabin_eco_infant_preferred_default
    @DrawableRes private val InfantPreferredDefaultLarge = R.drawable.ic_cabin_eco_infant_preferred_default_large
    @DrawableRes private val InfantPreferredDefaultSelected = R.drawable.ic_cabin_eco_infant_preferred_selected
    @DrawableRes private val InfantPreferredDefaultSelectedLarge = R.drawable.ic_cabin_eco_infant_preferred_selected_large
    @DrawableRes private val InfantPreferredUnavailable = R.drawable.ic_cabin_eco_infant_preferred_unavailable
    @DrawableRes private val InfantPreferredUnavailableLarge = R.drawable.ic_cabin_eco_infant_preferred_unavailable_large
    /**
     * The bulkhead group has only a default pair in normal and large, with no selected or
     * unavailable drawables. A caller needing those states must get them from somewhere else.
     */
    @DrawableRes private val BulkHeadDefault = R.drawable.ic_cabin_eco_blukhead_default
    @DrawableRes private val BulkHeadDefaultLarge = R.drawable.ic_cabin_eco_blukhead_default_large

    /**
     * The getters are ordered by group name rather than in declaration order. Match them by name,
     * not by position, when pairing normal and large or building a SeatResources.
     */
    @get:DrawableRes val preferredDefaultIcon: Int get() = PreferredDefault
    @get:DrawableRes val preferredDefaultLargeIcon: Int get() = PreferredDefaultLarge
    @get:DrawableRes val preferredDefaultSelectedIcon: Int get() = PreferredDefaultSelected
    @get:DrawableRes val preferredDefaultSelectedLargeIcon: Int get() = PreferredDefaultSelectedLarge
    @get:DrawableRes val preferredSpecialDefaultIcon: Int get() = PreferredSpecialDefault
    @get:DrawableRes val preferredSpecialDefaultLargeIcon: Int get() = PreferredSpecialDefaultLarge
    @get:DrawableRes val preferredSpecialDefaultSelectedIcon: Int get() = PreferredSpecialDefaultSelected
    @get:DrawableRes val preferredSpecialDefaultSelectedLargeIcon: Int get() = PreferredSpecialDefaultSelectedLarge
    @get:DrawableRes val preferredSpecialUnavailableIcon: Int get() = PreferredSpecialUnavailable
    @get:DrawableRes val preferredSpecialUnavailableLargeIcon: Int get() = PreferredSpecialUnavailableLarge
    @get:DrawableRes val preferredUnavailableIcon: Int get() = PreferredUnavailable
    @get:DrawableRes val preferredUnavailableLargeIcon: Int get() = PreferredUnavailableLarge
    /**
     * To build a normal-size SeatResources for a plain regular seat, pass regularDefaultIcon,
     * regularDefaultSelectedIcon and regularUnavailableIcon. Use the three Large getters instead
     * for the large size.
     */
    @get:DrawableRes val regularDefaultIcon: Int get() = RegularDefault
    @get:DrawableRes val regularDefaultLargeIcon: Int get() = RegularDefaultLarge
    @get:DrawableRes val regularDefaultSelectedIcon: Int get() = RegularDefaultSelected
    @get:DrawableRes val regularDefaultSelectedLargeIcon: Int get() = RegularDefaultSelectedLarge
    @get:DrawableRes val regularSpecialDefaultIcon: Int get() = RegularSpecialDefault
    @get:DrawableRes val regularSpecialDefaultLargeIcon: Int get() = RegularSpecialDefaultLarge
    @get:DrawableRes val regularSpecialDefaultSelectedIcon: Int get() = RegularSpecialDefaultSelected
    @get:DrawableRes val regularSpecialDefaultSelectedLargeIcon: Int get() = RegularSpecialDefaultSelectedLarge
    @get:DrawableRes val regularSpecialUnavailableIcon: Int get() = RegularSpecialUnavailable
    @get:DrawableRes val regularSpecialUnavailableLargeIcon: Int get() = RegularSpecialUnavailableLarge
    @get:DrawableRes val regularUnavailableIcon: Int get() = RegularUnavailable
    @get:DrawableRes val regularUnavailableLargeIcon: Int get() = RegularUnavailableLarge
    /**
     * Only these two bulkhead getters exist, so chooseBySize(isFitCriteria, bulkHeadDefaultIcon,
     * bulkHeadDefaultLargeIcon) is the only size choice available for this group.
     */
    @get:DrawableRes val bulkHeadDefaultIcon: Int get() = BulkHeadDefault
    @get:DrawableRes val bulkHeadDefaultLargeIcon: Int get() = BulkHeadDefaultLarge
    /**
     * Traced through the size picker, chooseBySize(true, exlDefaultIcon, exlDefaultLargeIcon)
     * returns exlDefaultLargeIcon. Passing false returns exlDefaultIcon.
     */
    @get:DrawableRes val exlDefaultIcon: Int get() = ExlDefault
    @get:DrawableRes val exlDefaultLargeIcon: Int get() = ExlDefaultLarge
    @get:DrawableRes val exlDefaultSelectedIcon: Int get() = ExlDefaultSelected
    @get:DrawableRes val exlDefaultSelectedLargeIcon: Int get() = ExlDefaultSelectedLarge
    @get:DrawableRes val exlSpecialDefaultIcon: Int get() = ExlSpecialDefault
    @get:DrawableRes val exlSpecialDefaultLargeIcon: Int get() = ExlSpecialDefaultLarge
    @get:DrawableRes val exlSpecialDefaultSelectedIcon: Int get() = ExlSpecialDefaultSelected
    @get:DrawableRes val exlSpecialDefaultSelectedLargeIcon: Int get() = ExlSpecialDefaultSelectedLarge
    @get:DrawableRes val exlSpecialUnavailableIcon: Int get() = ExlSpecialUnavailable
    @get:DrawableRes val exlSpecialUnavailableLargeIcon: Int get() = ExlSpecialUnavailableLarge
    @get:DrawableRes val exlUnavailableIcon: Int get() = ExlUnavailable
    @get:DrawableRes val exlUnavailableLargeIcon: Int get() = ExlUnavailableLarge
    /**
     * For infant seats, the infant getters cover the plain variant. The infantPreferred getters
     * just below cover the preferred variant, and there is no special getter for either.
     */
    @get:DrawableRes val infantDefaultIcon: Int get() = InfantDefault
    @get:DrawableRes val infantDefaultLargeIcon: Int get() = InfantDefaultLarge
    @get:DrawableRes val infantDefaultSelectedIcon: Int get() = InfantDefaultSelected
    @get:DrawableRes val infantDefaultSelectedLargeIcon: Int get() = InfantDefaultSelectedLarge
    @get:DrawableRes val infantPreferredDefaultIcon: Int get() = InfantPreferredDefault
    @get:DrawableRes val infantPreferredDefaultLargeIcon: Int get() = InfantPreferredDefaultLarge
    @get:DrawableRes val infantPreferredDefaultSelectedIcon: Int get() = InfantPreferredDefaultSelected
    @get:DrawableRes val infantPreferredDefaultSelectedLargeIcon: Int get() = InfantPreferredDefaultSelectedLarge
    @get:DrawableRes val infantPreferredUnavailableIcon: Int get() = InfantPreferredUnavailable
    @get:DrawableRes val infantPreferredUnavailableLargeIcon: Int get() = InfantPreferredUnavailableLarge
    @get:DrawableRes val infantUnavailableIcon: Int get() = InfantUnavailable
    @get:DrawableRes val infantUnavailableLargeIcon: Int get() = InfantUnavailableLarge
}
