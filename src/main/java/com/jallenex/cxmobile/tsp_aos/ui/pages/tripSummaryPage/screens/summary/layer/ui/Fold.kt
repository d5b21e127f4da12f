/*
 * An action keyed by passenger type and category; both fields drive equality and copy.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import app.fare.breakdown.BelraVexCategory
import app.booking.passenger.PassengerType

data class Fold(val type: PassengerType, val category: BelraVexCategory) : SummaryLayerAction
