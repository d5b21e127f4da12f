/*
 * Lists three home screen sections as plain enum constants.
 */
package com.jallenex.mobile.module.home.compose

enum class HomeSection {
    TrendingDesinations,
    StayUpToDate,
    TripPlanningInsurance
}
