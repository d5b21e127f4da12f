/*
 * Returns true only for a Success or Error state; every other state gives false.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import app.api2.UiState

private suspend fun statusCheck(state: UiState<*>) =
    state is UiState.Success || state is UiState.Error
