package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui

import app.booking.einvoice.EInvoiceBuyer

/**
 * The buyer saved in the Malaysia e-invoice view; it becomes the booking's e-invoice buyer.
 */
data class OnBuyerSelected(val buyer: EInvoiceBuyer) : ConsentIntent
