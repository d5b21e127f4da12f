/*
 * Supplies a composable navigation destination lambda that renders the edit profile screen.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.jallenex.cxmobile.lrp_profile_aos.composable.EditProfileScreen

object EditProfileSingletons {
    /**
     * Both lambda arguments are ignored, and `EditProfileScreen` is called with no arguments.
     */
    val editProfileLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
        renderEditProfileContent()
    }

    @Composable
    private fun renderEditProfileContent() {
        EditProfileScreen()
    }
}
