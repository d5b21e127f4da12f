/*
 * Price sort orders whose labels come from message keys.
 */
package com.jallenex.mobile.module.home.compose

import com.jallenex.mobile.handlers.MessageHandler

enum class FlightSortOption {
    PRICE_LOW_TO_HIGH,
    PRICE_HIGH_TO_LOW;

    /**
     * The label is looked up on each read, and because the when is exhaustive, a new constant will
     * not compile until it gets a key here.
     */
    val text: String
        get() {
            return when (this) {
                PRICE_LOW_TO_HIGH -> MessageHandler.d("tripplanning.listingNative.sortingLowHigh")
                PRICE_HIGH_TO_LOW -> MessageHandler.d("tripplanning.listingNative.sortingHighLow")
            }
        }
}
