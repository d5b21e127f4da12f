/*
 * Renders the cabin radio group, the passenger pickers and a bottom bar with a summary and a
 * confirm action. It edits a local copy of the incoming state, which is reloaded only when
 * `state.original.value` changes. Every recomposition builds a fresh `PassengerCounts`, which
 * drives the caps and the summary. Changing the cabin may reset or trim passengers, and
 * `isConfirmed` controls whether the notifier is shown. Confirming hands the local copy to
 * `onConfirm`.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import melrozo.SelectCabinBottomBar
import melrozo.SelectCabinClass
import melrozo.SelectPassengersContent

import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose.interceptScrollState
import com.jallenex.cxmobile.tsp_aos.ui.components.RadioGroupOptions
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState

import app.fare.model.FareClass
import app.fare.model.PaxType

@Composable
fun SelectCabinAndPassengerContent(
    state: VersionedState<SelectCabinAndPassengerState>,
    onPassengerTypeChange: ((PaxType, FareClass) -> Unit)? = null,
    onConfirm:((SelectCabinAndPassengerState) -> Unit)? = null
) {
    // The copy starts as INIT, so the first frame shows the initial selection until the effect
    // below runs.
    var cabinAndPassengerState by remember { mutableStateOf(SelectCabinAndPassengerState.INIT) }
    var isConfirmed: Boolean by remember { mutableStateOf(false) }

    val cabins = listOf(
        FareClass.ECONOMY,
        FareClass.PREMIUM_ECONOMY,
        FareClass.BUSINESS,
        FareClass.FIRST
    )

    // Keyed on `original.value`, this overwrites local edits only when the caller's source value
    // changes.
    LaunchedEffect(state.original.value) {
        cabinAndPassengerState = state.value
    }

    // If the cabin is not one of the four listed, this is -1 and no option is matched.
    val selectedCabinIndex = cabins.indexOfFirst { it.classType == cabinAndPassengerState.selectedCabin.classType }

    // This is rebuilt on each recomposition, so its counts and caps always match
    // `cabinAndPassengerState`.
    val passengerCounts = PassengerCounts(cabinAndPassengerState)

    // Any cabin change first clears the notifier. Only the over-cap move to business or first
    // turns it back on, and that move resets passengers to INIT.
    val onCabinSelected: (FareClass) -> Unit = { cabin ->
        isConfirmed = false

        val initPassengers = SelectCabinAndPassengerState.INIT.passengers
        val passengers = if (passengerCounts.canSwitchToCabin(cabin)) {
            // Too many passengers for the new cabin: fall back to the initial selection and show the notice
            isConfirmed = true
            initPassengers
        } else {
            // This uses equality with ECONOMY only, so leaving premium economy keeps the
            // passengers unchanged.
            if (cabinAndPassengerState.selectedCabin == FareClass.ECONOMY) {
                cabinAndPassengerState.passengers.map { it.copy(selectedCount = passengerSeatLimit(it, initPassengers)) }
            } else {
                cabinAndPassengerState.passengers
            }
        }

        cabinAndPassengerState = cabinAndPassengerState.copy(selectedCabin = cabin, passengers = passengers)
    }

    // Replaces one entry by position on a copied list. An index outside the list throws
    // IndexOutOfBoundsException from `set`.
    val updatePassengerAt: (Int, SelectPassengerState) -> Unit = { index, passenger ->
        isConfirmed = false;
        cabinAndPassengerState = cabinAndPassengerState.copy(passengers = cabinAndPassengerState.passengers.toMutableList().apply { this[index] = passenger })
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        val scrollState = rememberScrollState()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(weight = 1f)
                .verticalScroll(scrollState)
                .interceptScrollState(scrollState)
        ) {
            SelectCabinClass(
                cabins,
                selectedCabinIndex,
                onSelect = { index ->
                    if (selectedCabinIndex == index) return@SelectCabinClass
                    cabins.getOrNull(index)?.let { onCabinSelected(it) }
                },
                optionRadioLabels = RadioGroupOptions(
                    groupTitle = "RadioOption",
                    radioLabel = cabins.map { "${it.cabinText}RadioOptionLabel" },
                    radioButtonPrefix = cabins.mapIndexed { i, it -> "${it.cabinText}$i" },
                )
            )


            SelectPassengersContent(
                passengerCounts,
                cabinAndPassengerState,
                showNotifierMsg = isConfirmed,
                onPassengerTypeChange = { paxType, fareClass -> onPassengerTypeChange?.invoke(paxType, fareClass) },
                updatePassengerAt
            )
        }
        // Confirming hides the notice and passes the local state, which may include edits the
        // caller has not yet seen.
        SelectCabinBottomBar(passengerCounts.summaryText) {
            isConfirmed = false
            onConfirm?.invoke(cabinAndPassengerState)
        }
    }
}

/**
 * Sets the count kept when leaving economy. Young adults drop to 0, and an adult count of 0
 * becomes the INIT adult count, or 0 if INIT has none. For example, 0 adults, 2 young adults and 1
 * child become INIT adults, 0 young adults and 1 child.
 */
private fun passengerSeatLimit(passenger: SelectPassengerState, initPassengers: List<SelectPassengerState>): Int {
    if (passenger.passengerType == PaxType.youngAdult) {
        return 0
    }
    if (passenger.passengerType == PaxType.adult) {
        return if (passenger.selectedCount == 0) {
            initPassengers.find { it.passengerType == PaxType.adult }?.selectedCount ?: 0
        } else {
            passenger.selectedCount
        }
    }

    return passenger.selectedCount
}
