/*
 * Payload-free loading action for flight search, matched by type since only one instance exists.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui

data object RequestSearchFlight : LoadingAction
