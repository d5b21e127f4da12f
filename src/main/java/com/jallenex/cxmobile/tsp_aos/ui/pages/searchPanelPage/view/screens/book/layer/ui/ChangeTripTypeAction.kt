/*
 * Intent carrying the chosen trip type plus origin and destination country codes, either of which
 * may be null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import app.fare.model.TripType

class ChangeTripTypeAction(
    val tripType: TripType,
    val originCountryCode: String?,
    val destinationCountryCode: String?
) : SearchPanelIntent
