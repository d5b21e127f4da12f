package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

import localization.localized

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState

@Composable
fun PinsBottomBar(state: State<PinsState>, onClickNext: () -> Unit) {
    // The count is read from the booking each time this recomposes; it is not taken from
    // PinsState.
    val passengerCount = ApiCaller.bookingContext.bookingData.passengerBookingTable.size
    ButtonTextBottomBar(
        leadingContent = {
            PinsPassengerCounter(
                currentIndex = state.value.displayPosition,
                totalPassengers = passengerCount,
            )
        },
        primaryButton = BottomBarButton(
            text = when {
                // Order matters. Updating an existing entry shows "done" even on the last
                // passenger. Otherwise "save" shows only when displayPosition equals the count, so
                // displayPosition runs from 1 to the count, e.g. 3 of 3.
                state.value.isUpdateModel -> "tsp.mobile.pinsPage.done".localized()
                state.value.displayPosition == passengerCount -> "tsp.mobile.pinsPage.save".localized()
                else -> "tsp.mobile.pinsPage.continue".localized()
            },
            onClick = onClickNext,
        ),
    )
}
