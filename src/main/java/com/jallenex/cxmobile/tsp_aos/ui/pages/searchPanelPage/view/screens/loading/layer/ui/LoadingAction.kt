/*
 * Closed set of requests the loading screen handles, so a when over it can be exhaustive.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui

sealed interface LoadingAction
