package com.jallenex.mobile.dataModel.tealiumTrack.custom_data

/**
 * The IBE (booking) block of the custom tracking data; upsell_category names the upsell the
 * member took (for example "CABIN UPSELL"), null when none.
 */
data class IBE(
    var upsell_category: String? = null
)
