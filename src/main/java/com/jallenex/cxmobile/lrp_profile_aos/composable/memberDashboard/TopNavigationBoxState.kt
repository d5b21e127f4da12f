/*
 * Holds composable content and a click callback, both defaulting to no-ops.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.runtime.Composable

data class TopNavigationBoxState(
    val content: @Composable () -> Unit = {},
    val onClick: () -> Unit = {},
)
