/*
 * Clears an origin-destination error code by returning -1 once the needed side is set: codes 0 and
 * 2 need the origin, 1 the destination, and 3 either one.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.search.SearchPanelOriginDestination

/**
 * Resolves OD-related validation errors
 */
class OdErrorResolver {
    
    // Returns -1 once the error no longer applies
    fun resolveOdError(
        preErrorType: Int,
        origin: SearchPanelOriginDestination?,
        destination: SearchPanelOriginDestination?
    ): Int {
        // Any unlisted code comes back unchanged, and so does a listed code whose side is still
        // null.
        return when (preErrorType) {
            0 -> {
                if (origin != null) -1 else preErrorType
            }
            1 -> {
                if (destination != null) -1 else preErrorType
            }
            2 -> {
                if (origin != null) -1 else preErrorType
            }
            3 -> {
                if (origin != null || destination != null) -1 else preErrorType
            }
            else -> preErrorType
        }
    }
}
