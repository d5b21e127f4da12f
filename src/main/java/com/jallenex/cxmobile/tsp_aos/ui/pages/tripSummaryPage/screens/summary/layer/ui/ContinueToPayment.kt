package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

/**
 * Sent by onNextStep once the insurance check passes; the target is the summary step that was
 * clicked (seat and extras, or review and payment).
 */
class ContinueToPayment(val target: SummaryLayer) : SummaryLayerAction
