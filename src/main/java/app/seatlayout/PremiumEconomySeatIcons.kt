/*
 * Maps premium-economy seat types to drawable resource ids, covering a smaller set of seat groups
 * than the economy map. There are three groups: regular, regular special and infant. Each has
 * default, selected and unavailable states in normal and large variants. Callers read the ids
 * through getters, then combine them into a SeatResources or pick a size with SeatSizePicker.
 */
package app.seatlayout

import androidx.annotation.DrawableRes
import com.jallenex.mobile.tl.uicomponent.R

/**
 * There are eighteen private constants, and each one has exactly one getter returning the same
 * fixed id on every call. This cabin has no preferred, Exl, bulkhead or infant-preferred
 * drawables, so code that handles those seat types must not look for them here.
 */
object PremiumEconomySeatIcons {
    /**
     * The names mirror the economy object, but every drawable here uses the pey resource prefix
     * instead of eco. Swapping objects therefore changes the artwork while keeping the property
     * names the same.
     */
    @DrawableRes private val RegularDefault = R.drawable.ic_cabin_pey_regular_default
    @DrawableRes private val RegularDefaultLarge = R.drawable.ic_cabin_pey_regular_default_large
    @DrawableRes private val RegularDefaultSelected = R.drawable.ic_cabin_pey_regular_selected
    @DrawableRes private val RegularDefaultSelectedLarge = R.drawable.ic_cabin_pey_regular_selected_large
    @DrawableRes private val RegularUnavailable = R.drawable.ic_cabin_pey_regular_unavailable
    @DrawableRes private val RegularUnavailableLarge = R.drawable.ic_cabin_pey_regular_unavailable_large
    /**
     * Special variants have their own six drawables, so a special regular seat uses these instead
     * of the plain set above.
     */
    @DrawableRes private val RegularSpecialDefault = R.drawable.ic_cabin_pey_regular_special_default
    @DrawableRes private val RegularSpecialDefaultLarge = R.drawable.ic_cabin_pey_regular_special_default_large
    @DrawableRes private val RegularSpecialDefaultSelected = R.drawable.ic_cabin_pey_regular_special_selected
    @DrawableRes private val RegularSpecialDefaultSelectedLarge = R.drawable.ic_cabin_pey_regular_special_selected_large
    @DrawableRes private val RegularSpecialUnavailable = R.drawable.ic_cabin_pey_regular_special_unavailable
    @DrawableRes private val RegularSpecialUnavailableLarge = R.drawable.ic_cabin_pey_regular_special_unavailable_large
    /**
     * Infant seats have only the plain six slots here, with no special or preferred variant.
     */
    @DrawableRes private val InfantDefault = R.drawable.ic_cabin_pey_infant_default
    @DrawableRes private val InfantDefaultLarge = R.drawable.ic_cabin_pey_infant_default_large
    @DrawableRes private val InfantDefaultSelected = R.drawable.ic_cabin_pey_infant_selected
    @DrawableRes private val InfantDefaultSelectedLarge = R.drawable.ic_cabin_pey_infant_selected_large
    @DrawableRes private val InfantUnavailable = R.drawable.ic_cabin_pey_infant_unavailable
    @DrawableRes private val InfantUnavailableLarge = R.drawable.ic_cabin_pey_infant_unavailable_large

    /**
     * Getters are listed infant first, then regular, rather than in declaration order. Pair normal
     * and large ids by name, for example infantUnavailableIcon with infantUnavailableLargeIcon.
     */
    @get:DrawableRes val infantDefaultIcon: Int get() = InfantDefault
    @get:DrawableRes val infantDefaultLargeIcon: Int get() = InfantDefaultLarge
    @get:DrawableRes val infantDefaultSelectedIcon: Int get() = InfantDefaultSelected
    @get:DrawableRes val infantDefaultSelectedLargeIcon: Int get() = InfantDefaultSelectedLarge
    @get:DrawableRes val infantUnavailableIcon: Int get() = InfantUnavailable
    @get:DrawableRes val infantUnavailableLargeIcon: Int get() = InfantUnavailableLarge
    /**
     * A large selected special regular seat resolves to regularSpecialDefaultSelectedLargeIcon.
     * Through chooseBySize, passing true with the normal and large selected special ids yields
     * that value.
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
}
