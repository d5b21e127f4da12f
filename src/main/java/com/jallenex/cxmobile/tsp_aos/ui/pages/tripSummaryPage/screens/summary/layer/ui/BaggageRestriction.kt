package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

/** The trip summary's continue: submits (OTP, consents, order check) once the insurance choice is valid. */
data object BaggageRestriction : SummaryLayerAction
