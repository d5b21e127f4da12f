/*
 * Loading action with no payload; being a data object, one shared instance serves every such
 * request.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui

data object RequestCalneDor : LoadingAction
