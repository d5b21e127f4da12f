/*
 * Immutable value grouping one flight's number, duration, operator and aircraft details with cabin
 * flag, nesting MealInfo for meals and FlightFeatureInfo for wifi and flat-bed.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

data class FlightInfo(
    val flightNumber: String,
    val segmentDuration: String,
    val isOperatedByOther: Boolean,
    val otherOperatorName: String,
    val aircraftTypeName: String,
    val isDiffCabin: Boolean,
    val mealInfo: MealInfo,
    val wifiInfo: FlightFeatureInfo,
    val flatBedInfo: FlightFeatureInfo,
    val aircraftInfoLink: String,
    val aircraftInfoTitle: String
)
