/*
 * Holds the outcome of an origin and destination lookup. Both subtypes expose the airport info
 * found, possibly null, so callers can read it through the base type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import app.search.SearchPanelOriginDestination
import core.error.APIServiceFailedModel

sealed class OdResult(open val originInfo: SearchPanelOriginDestination?, open val destinationInfo: SearchPanelOriginDestination?) {
    data class Success(
        override val originInfo: SearchPanelOriginDestination?,
        override val destinationInfo: SearchPanelOriginDestination?
    ) : OdResult(originInfo, destinationInfo)

    /**
     * Also carries the error model that stopped the lookup.
     */
    data class Failure(
        val failure: APIServiceFailedModel?,
        override val originInfo: SearchPanelOriginDestination?,
        override val destinationInfo: SearchPanelOriginDestination?
    ) : OdResult(originInfo, destinationInfo)
}
