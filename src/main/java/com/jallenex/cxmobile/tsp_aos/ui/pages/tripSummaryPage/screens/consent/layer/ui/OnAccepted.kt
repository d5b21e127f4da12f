/*
 * Intent handled by setting setKrConsentShown to true, then running the proceed checks.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui

data object OnAccepted : ConsentIntent
