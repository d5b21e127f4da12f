/*
 * Immutable display values for one date entry; price text defaults to empty, fare shown, not
 * grayed.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

data class DateBarState(
    val date: String,
    val price: String = "",
    val pricePrefix: String = "",
    val hasPromotionTag: Boolean = false,
    val displayFare: Boolean = true,
    val isGrayed: Boolean = false,
)
