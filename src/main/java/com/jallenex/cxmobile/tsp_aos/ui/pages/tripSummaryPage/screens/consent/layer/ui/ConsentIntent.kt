/*
 * Sealed base for consent-layer intents; RequestOrderCreate starts the order-creation load.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui

sealed interface ConsentIntent {
    data object RequestOrderCreate : ConsentIntent
}
