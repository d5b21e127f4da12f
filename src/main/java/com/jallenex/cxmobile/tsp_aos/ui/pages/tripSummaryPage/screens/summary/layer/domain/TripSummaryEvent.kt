/*
 * Defines the closed set of trip summary events: four carry a nullable APIServiceFailedModel, and
 * five are payload-free singletons, so a when over TripSummaryEvent can be exhaustive without an
 * else branch.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import core.error.APIServiceFailedModel

sealed interface TripSummaryEvent {
    class ModelUpdated(val model: APIServiceFailedModel?) : TripSummaryEvent
    class ModelChanged(private val model: APIServiceFailedModel?) : TripSummaryEvent
    class ModelRefreshed(val model: APIServiceFailedModel?) : TripSummaryEvent
    class ModelSynced(val model: APIServiceFailedModel?) : TripSummaryEvent
    data object PreviewAncillarySuccessfully: TripSummaryEvent
    data object ShowRemovalBottomSheet: TripSummaryEvent
    data object JumpToPayment: TripSummaryEvent
    data object OrderReady: TripSummaryEvent
    data object InvalidBound: TripSummaryEvent
}
