package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.SeatPaxCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatAction

/**
 * Transformation Context - Complete context information for seat transformation
 *
 * Contains all information needed for transformation from business layer to UI layer.
 *
 * Design principles:
 * - Complete context: Include all parameters needed for transformation
 * - Pure data: No business logic, only data transfer
 */
data class SeatTransformationContext(
    val operation: SeatAction,
    val targetSeatId: String?,
    val oldSeatId: String?,
    val targetPaxRefId: String,
    val paxRefIdToDisplayIndex: Map<String, String>,
    val paxItems: List<SeatPaxCardState>
)
