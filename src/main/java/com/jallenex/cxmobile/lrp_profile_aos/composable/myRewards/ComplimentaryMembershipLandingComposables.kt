/*
 * Holds a landing slot lambda that takes a content callback, ignores it and draws nothing.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.compose.runtime.Composable

internal object ComplimentaryMembershipLandingComposables {
    // Slot content that draws nothing
    val landingContentLambda: @Composable ((() -> Unit) -> Unit) = { _ -> }
}
