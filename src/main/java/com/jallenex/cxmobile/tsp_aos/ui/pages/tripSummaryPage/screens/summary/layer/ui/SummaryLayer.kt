/*
 * Enumerates the two summary layers, seat-and-extras then review-and-payment, in declared order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

enum class SummaryLayer{
    SEAT_AND_EXTRAS, REVIEW_AND_PAYMENT
}
