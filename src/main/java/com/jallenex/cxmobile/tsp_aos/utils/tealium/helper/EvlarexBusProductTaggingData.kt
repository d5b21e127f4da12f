/*
 * Holds the bus product models and the ground-ancillary keys built from them for one evlarex
 * order.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium.helper

import app.tracking.model.TrackProductSingleModel

data class EvlarexBusProductTaggingData(
    val productModels: List<TrackProductSingleModel> = emptyList(),
    val productBusSlashified: List<String> = emptyList()
)
