package com.jallenex.mobile.module.home.compose

/**
 * How a flight card shows a segment's status; built from the booking's status text by
 * toFlightStatus.
 */
enum class DisplayFlightStatus {
    Rerouted,
    Cancelled,
    Delayed,
    Normal,
}
