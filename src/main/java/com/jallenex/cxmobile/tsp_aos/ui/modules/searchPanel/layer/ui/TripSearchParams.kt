/*
 * Search panel intent with trip type, a default-price request flag and optional dates defaulting
 * to null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.fare.model.TripType
import java.time.LocalDate

class TripSearchParams(
    val tripType: TripType,
    val isRequestDefaultPrice: Boolean,
    val departingDate: LocalDate? = null,
    val returningDate: LocalDate? = null
) : SearchPanelIntent
