package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The navigation destination ignores its back stack entry. The sign-in password screen takes no
 * arguments from the route.
 */
val signInPasswordDestinationContent: @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) = @Composable() { _: NavBackStackEntry ->
    SignInPasswordScreen()
}

/**
 * A shared lambda that renders the sign-in password screen body through SignInPasswordScreenContent.
 */
val signInPasswordScreenContent: @Composable() (() -> Unit) = @Composable() {
    SignInPasswordScreenContent()
}
