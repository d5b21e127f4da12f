/*
 * Holds one composable lambda that renders ScreenContent, built once with the object.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.runtime.Composable

internal object RedressNumberScreenSingletons {
    val lambda = @Composable { ScreenContent() }
}
