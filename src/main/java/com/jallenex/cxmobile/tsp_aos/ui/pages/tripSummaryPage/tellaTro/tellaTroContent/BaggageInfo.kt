/*
 * Immutable value holding two strings, cabin and checkin, compared field by field through data
 * class equality.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

data class BaggageInfo(val cabin: String, val checkin: String)
