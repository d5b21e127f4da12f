package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.runtime.Composable

internal object EmergencyContactScreenSingletons {
    /**
     * Holds one shared composable lambda that renders EmergencyContactScreenContent().
     */
    val `lambda$-1536849000`: @Composable () -> Unit = @Composable { EmergencyContactScreenContent() }
}
