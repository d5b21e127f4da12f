/*
 * Shows a profile drop-down on the pins form only when the user info service exists, sharing is on
 * and there is at least one flight. It narrows PinsState to its profileField through derived state
 * and passes that to PinsFormDropDown. Clicks are reported with the current field's Int value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.services.AppServiceLocator
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.lanvotro.instrument.lanvoTroMask

@Composable
fun PinsProfileDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onFieldClick: (Int) -> Unit,
    onFieldClear: ((Int) -> Unit)? = null,
    onDropDownRegister: ((CxLrpDropDown) -> Unit)? = null
) {
    // Only shown when sharing is enabled and there is at least one flight
    val userInfoService = AppServiceLocator.getUserInfoService()
    // A null service also returns early: the safe call yields null, and null != true.
    if (userInfoService?.isShareEnabled != true || userInfoService.flights.isEmpty()) {
        return
    }

    // Keeps the profile field as derived state so PinsFormDropDown recomposes only when that field
    // changes.
    val profileState = remember { derivedStateOf { state.value.profileField } }
    val finalModifier = modifier
        .padding(top = 16.dp)
        .lanvoTroMask()
    PinsFormDropDown(
        modifier = finalModifier,
        state = profileState.value,
        onDropdownClick = remember(onFieldClick) { { onFieldClick(profileState.value.field) } },
        onClearFieldError = onFieldClear,
        onDropdownCreated = onDropDownRegister,
    )
}
