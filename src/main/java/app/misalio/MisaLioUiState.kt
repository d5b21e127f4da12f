/*
 * Holds the state of a seat-option screen: a loading flag, an error, seat options, the selected
 * cabin, icon drawable maps keyed by SeatType, and a map of which seat types can expand.
 * getIconResIdsForCabin builds a cabin's icon map by laying a cabin-specific map over the default
 * one. The default map covers nine seat types, so every cabin gets icons for all of them, and only
 * AVAILABLE and SPECIAL_REMARK vary by cabin.
 */
package app.misalio

import com.jallenex.mobile.tl.uicomponent.R

/**
 * Only EXTRA_LEGROOM_SEAT, PREFERRED_SEAT and REGULAR_SEAT are present in misaLioIsExpandable,
 * so a lookup for any other type returns null, not false.
 */
internal data class MisaLioUiState(
    val isLoading: Boolean = false,
    private val error: String? = null,
    private val seatOptions: List<MisaLioItem> = emptyList(),
    private val selectedCabin: CabinClass = CabinClass.ECONOMY,
    private val peyClassIconResID: Map<SeatType, Int> = mapOf(
        SeatType.AVAILABLE to R.drawable.ic_cabin_pey_regular_default_large,
        SeatType.SPECIAL_REMARK to R.drawable.ic_cabin_pey_regular_special_default_large,
    ),
    private val businessClassIconResID: Map<SeatType, Int> = mapOf(
        SeatType.AVAILABLE to R.drawable.ic_cabin_business_regular_default_large,
        SeatType.SPECIAL_REMARK to R.drawable.ic_cabin_business_regular_special_default_large,
    ),
    private val firstClassIconResID: Map<SeatType, Int> = mapOf(
        SeatType.AVAILABLE to R.drawable.ic_cabin_first_default_large,
        SeatType.SPECIAL_REMARK to R.drawable.ic_cabin_first_special_default_large,
    ),
    private val defaultMisaLioIconResID: Map<SeatType, Int> = mapOf(
        SeatType.EXTRA_LEGROOM_SEAT to R.drawable.ic_cabin_eco_exl_default_large,
        SeatType.PREFERRED_SEAT to R.drawable.ic_cabin_eco_preferred_default_large,
        SeatType.REGULAR_SEAT to R.drawable.ic_cabin_eco_regular_default_large,
        SeatType.AVAILABLE to R.drawable.ic_cabin_pey_regular_default_large,
        SeatType.INFANT_FRIENDLY to R.drawable.ic_cabin_infant_seat_default_large,
        SeatType.SPECIAL_REMARK to R.drawable.ic_cabin_special_default_large,
        SeatType.NO_AVAILABILITY to R.drawable.ic_cabin_unavailable_default_large,
        SeatType.GALLEY to R.drawable.ic_cabin_galley_default_large,
        SeatType.LAVATORY to R.drawable.ic_cabin_toilet_default_large,
    ),
    val misaLioIsExpandable: Map<SeatType, Boolean> = listOf(
        SeatType.EXTRA_LEGROOM_SEAT,
        SeatType.PREFERRED_SEAT,
        SeatType.REGULAR_SEAT
    ).associateWith { true }
) {
    // Reads the cabin from its argument, which shadows the selectedCabin property, so the stored
    // cabin is not used here. Map plus returns a new map, and right-hand entries win on duplicate
    // keys.
    fun getIconResIdsForCabin(selectedCabin: CabinClass): Map<SeatType, Int> {
        return when (selectedCabin) {
            // For PREMIUM_ECONOMY only SPECIAL_REMARK actually changes, because the overlay's
            // AVAILABLE drawable is the same one the default map already uses.
            CabinClass.PREMIUM_ECONOMY -> defaultMisaLioIconResID + peyClassIconResID
            // Both business variants share one overlay, so SPECIAL_REMARK resolves to the business
            // special drawable for either of them.
            CabinClass.BUSINESS, CabinClass.COSMETIC_BUSINESS_FIRST -> defaultMisaLioIconResID + businessClassIconResID
            // Any cabin not matched here, ECONOMY included, falls through to the default map
            // alone.
            CabinClass.FIRST -> defaultMisaLioIconResID + firstClassIconResID
            else -> defaultMisaLioIconResID
        }
    }
}
