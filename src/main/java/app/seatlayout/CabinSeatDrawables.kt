/*
 * Collects the Android drawable resource ids for cabin seat and bed icons in one object, so other
 * code can use a named constant instead of the generated R.drawable field. Each val is an Int id
 * taken from the R class of the imported uicomponent module. Seats and beds come in default,
 * selected and unavailable states. The regular, regular special and infant seat groups also have a
 * Large id for each state, while the bed groups do not. A single empty bed id closes the list.
 */
package app.seatlayout

import com.jallenex.mobile.tl.uicomponent.R

/**
 * As a Kotlin object, there is one instance, and all of its vals are set together when any member
 * is first accessed.
 */
object CabinSeatDrawables {
    /**
     * Regular seat, default state. The Large id for each state follows on the next line, and this
     * six-line pattern repeats for the special and infant seat groups.
     */
    val RegularDefault = R.drawable.ic_cabin_business_regular_default
    val RegularDefaultLarge = R.drawable.ic_cabin_business_regular_default_large
    /**
     * The val name includes Default, but the id is the regular selected drawable. The Selected
     * vals in the first three groups are all named this way.
     */
    val RegularDefaultSelected = R.drawable.ic_cabin_business_regular_selected
    val RegularDefaultSelectedLarge = R.drawable.ic_cabin_business_regular_selected_large
    val RegularUnavailable = R.drawable.ic_cabin_business_regular_unavailable
    val RegularUnavailableLarge = R.drawable.ic_cabin_business_regular_unavailable_large

    /**
     * Special counterparts of the regular seat ids, with the same state order and Large pairing.
     */
    val RegularSpecialDefault = R.drawable.ic_cabin_business_regular_special_default
    val RegularSpecialDefaultLarge = R.drawable.ic_cabin_business_regular_special_default_large
    val RegularSpecialDefaultSelected = R.drawable.ic_cabin_business_regular_special_selected
    val RegularSpecialDefaultSelectedLarge = R.drawable.ic_cabin_business_regular_special_selected_large
    val RegularSpecialUnavailable = R.drawable.ic_cabin_business_regular_special_unavailable
    val RegularSpecialUnavailableLarge = R.drawable.ic_cabin_business_regular_special_unavailable_large

    /**
     * Infant seat ids, with the same six-line layout as the regular group.
     */
    val InfantDefault = R.drawable.ic_cabin_business_infant_default
    val InfantDefaultLarge = R.drawable.ic_cabin_business_infant_default_large
    val InfantDefaultSelected = R.drawable.ic_cabin_business_infant_selected
    val InfantDefaultSelectedLarge = R.drawable.ic_cabin_business_infant_selected_large
    val InfantUnavailable = R.drawable.ic_cabin_business_infant_unavailable
    val InfantUnavailableLarge = R.drawable.ic_cabin_business_infant_unavailable_large

    /**
     * Bed icons start here. Each bed group has only default, selected and unavailable ids with no
     * Large variant, split by left or right side.
     */
    val BedLeftDefault = R.drawable.ic_cabin_business_bed_left_default
    val BedLeftDefaultSelected = R.drawable.ic_cabin_business_bed_left_selected
    val BedLeftUnavailable = R.drawable.ic_cabin_business_bed_left_unavailable

    val BedRightDefault = R.drawable.ic_cabin_business_bed_right_default
    val BedRightDefaultSelected = R.drawable.ic_cabin_business_bed_right_selected
    val BedRightUnavailable = R.drawable.ic_cabin_business_bed_right_unavailable

    /**
     * Bottom variants of the left and right beds. These Selected vals leave out the word Default
     * that the neighbouring bed groups include.
     */
    val BedLeftBottomDefault = R.drawable.ic_cabin_business_bed_left_bottom_default
    val BedLeftBottomSelected = R.drawable.ic_cabin_business_bed_left_bottom_selected
    val BedLeftBottomUnavailable = R.drawable.ic_cabin_business_bed_left_bottom_unavailable

    val BedRightBottomDefault = R.drawable.ic_cabin_business_bed_right_bottom_default
    val BedRightBottomSelected = R.drawable.ic_cabin_business_bed_right_bottom_selected
    val BedRightBottomUnavailable = R.drawable.ic_cabin_business_bed_right_bottom_unavailable

    /**
     * In these resource names special comes before the side (bed_special_left), while the val
     * names put it after (BedLeftSpecial), so a search by one name will not match the other.
     */
    val BedLeftSpecialDefault = R.drawable.ic_cabin_business_bed_special_left_default
    val BedLeftSpecialDefaultSelected = R.drawable.ic_cabin_business_bed_special_left_selected
    val BedLeftSpecialUnavailable = R.drawable.ic_cabin_business_bed_special_left_unavailable

    val BedRightSpecialDefault = R.drawable.ic_cabin_business_bed_special_right_default
    val BedRightSpecialDefaultSelected = R.drawable.ic_cabin_business_bed_special_right_selected
    val BedRightSpecialUnavailable = R.drawable.ic_cabin_business_bed_special_right_unavailable

    val BedLeftBottomSpecialDefault = R.drawable.ic_cabin_business_bed_special_left_bottom_default
    val BedLeftBottomSpecialDefaultSelected = R.drawable.ic_cabin_business_bed_special_left_bottom_selected
    val BedLeftBottomSpecialUnavailable = R.drawable.ic_cabin_business_bed_special_left_bottom_unavailable

    val BedRightBottomSpecialDefault = R.drawable.ic_cabin_business_bed_special_right_bottom_default
    val BedRightBottomSpecialDefaultSelected = R.drawable.ic_cabin_business_bed_special_right_bottom_selected
    val BedRightBottomSpecialUnavailable = R.drawable.ic_cabin_business_bed_special_right_bottom_unavailable

    /**
     * Infant beds. As with the bottom beds, the Selected names leave out Default, and the right
     * side is listed before the left.
     */
    val BedInfantRightDefault = R.drawable.ic_cabin_business_bed_infant_right_default
    val BedInfantRightSelected = R.drawable.ic_cabin_business_bed_infant_right_selected
    val BedInfantRightUnavailable = R.drawable.ic_cabin_business_bed_infant_right_unavailable

    val BedInfantLeftDefault = R.drawable.ic_cabin_business_bed_infant_left_default
    val BedInfantLeftSelected = R.drawable.ic_cabin_business_bed_infant_left_selected
    val BedInfantLeftUnavailable = R.drawable.ic_cabin_business_bed_infant_left_unavailable

    val BedInfantLeftBottomDefault = R.drawable.ic_cabin_business_bed_infant_left_bottom_default
    val BedInfantLeftBottomSelected = R.drawable.ic_cabin_business_bed_infant_left_bottom_selected
    val BedInfantLeftBottomUnavailable = R.drawable.ic_cabin_business_bed_infant_left_bottom_unavailable

    val BedInfantRightBottomDefault = R.drawable.ic_cabin_business_bed_infant_right_bottom_default
    val BedInfantRightBottomSelected = R.drawable.ic_cabin_business_bed_infant_right_bottom_selected
    val BedInfantRightBottomUnavailable = R.drawable.ic_cabin_business_bed_infant_right_bottom_unavailable

    /**
     * The resource names order the words bed, special, infant, while the val names read
     * BedInfant…Special. Keep this in mind when matching a val to its drawable file.
     */
    val BedInfantRightSpecialDefault = R.drawable.ic_cabin_business_bed_special_infant_right_default
    val BedInfantRightSpecialDefaultSelected = R.drawable.ic_cabin_business_bed_special_infant_right_selected
    val BedInfantRightSpecialUnavailable = R.drawable.ic_cabin_business_bed_special_infant_right_unavailable

    val BedInfantLeftSpecialDefault = R.drawable.ic_cabin_business_bed_special_infant_left_default
    val BedInfantLeftSpecialDefaultSelected = R.drawable.ic_cabin_business_bed_special_infant_left_selected
    val BedInfantLeftSpecialUnavailable = R.drawable.ic_cabin_business_bed_special_infant_left_unavailable

    val BedInfantLeftBottomSpecialDefault = R.drawable.ic_cabin_business_bed_special_infant_left_bottom_default
    val BedInfantLeftBottomSpecialDefaultSelected = R.drawable.ic_cabin_business_bed_special_infant_left_bottom_selected
    val BedInfantLeftBottomSpecialUnavailable = R.drawable.ic_cabin_business_bed_special_infant_left_bottom_unavailable

    val BedInfantRightBottomSpecialDefault = R.drawable.ic_cabin_business_bed_special_infant_right_bottom_default
    val BedInfantRightBottomSpecialDefaultSelected = R.drawable.ic_cabin_business_bed_special_infant_right_bottom_selected
    val BedInfantRightBottomSpecialUnavailable = R.drawable.ic_cabin_business_bed_special_infant_right_bottom_unavailable

    /**
     * A single id with no selected or unavailable counterpart, unlike every other bed entry.
     */
    val BedEmptyDefault = R.drawable.ic_cabin_business_bed_empty
}
