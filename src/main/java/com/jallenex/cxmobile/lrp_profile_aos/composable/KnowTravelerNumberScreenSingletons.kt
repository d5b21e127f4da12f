package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.runtime.Composable

internal object KnowTravelerNumberScreenSingletons {
    /**
     * Holds one shared composable lambda that renders KnownTravelerNumberScreenContent().
     */
    val `lambda$-1505477579`: @Composable () -> Unit = @Composable { KnownTravelerNumberScreenContent() }
}
