/*
 * Intent holding a TripType and a default-price flag; both dates are nullable and are null when
 * the caller leaves them out.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import app.fare.model.TripType
import java.time.LocalDate

class TripSearchRequest(
    val tripType: TripType,
    val isRequestDefaultPrice: Boolean,
    val departingDate: LocalDate? = null,
    val returningDate: LocalDate? = null,
) : SearchPanelIntent
