/*
 * Carries a BookTripModel as the payload of an event that prefills a trip booking.
 */
package com.jallenex.mobile.module.home.viewModel

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel

data class PrefillBookTripDataEvent(
    var bookTripModel: BookTripModel,
)
