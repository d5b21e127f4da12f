/*
 * Pairs a cabin label with an optional fare label, empty by default.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

data class FareInfo(
    val cabinLabel: String,
    val fareLabel: String = ""
)
