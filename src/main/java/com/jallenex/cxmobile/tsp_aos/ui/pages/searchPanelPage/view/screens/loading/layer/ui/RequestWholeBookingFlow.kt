/*
 * Loading action carrying deep-link booking data that may be null, so handlers must cope with a
 * missing payload.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.DeepLinkBookingData

data class RequestWholeBookingFlow(
    val data: DeepLinkBookingData?
) : LoadingAction
