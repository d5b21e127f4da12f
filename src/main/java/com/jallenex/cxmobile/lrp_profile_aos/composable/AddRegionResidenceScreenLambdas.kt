/*
 * Holds one composable lambda that renders AddRegionResidenceScreenContent when invoked.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.runtime.Composable

internal object AddRegionResidenceScreenLambdas {
    val lambda: @Composable () -> Unit = {
        AddRegionResidenceScreenContent()
    }
}
