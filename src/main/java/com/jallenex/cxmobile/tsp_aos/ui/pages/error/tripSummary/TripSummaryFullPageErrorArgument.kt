/*
 * Argument for a trip summary full-page error; retry stays off unless set.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary

data class TripSummaryFullPageErrorArgument(val retriable: Boolean = false)
