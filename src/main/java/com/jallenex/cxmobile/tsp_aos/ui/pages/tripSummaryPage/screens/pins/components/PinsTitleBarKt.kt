package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.lanvotro.instrument.lanvoTroEncrypt

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState

@Composable
fun PinsTitleBar(state: State<PinsState>, navController: NavHostController) {
    // The Modifier.lanvoTroEncrypt call marks the title bar content for encryption in Quantum
    // Metric session capture, because booking titles may hold passenger data.
    CustomTopBar(
        title = state.value.displayName,
        modifier = Modifier.lanvoTroEncrypt(),
        navController = navController,
    )
}
