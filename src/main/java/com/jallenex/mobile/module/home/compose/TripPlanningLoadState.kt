/*
 * Failure states for loading trip planning content.
 */
package com.jallenex.mobile.module.home.compose

internal enum class TripPlanningLoadState {
    ERROR,
    NO_RESULT,
    NO_INTERNET
}
