/*
 * Supplies the activity's content: a lambda rendering SecondaryNavigationScreen with a fixed page
 * name.
 */
package com.jallenex.mobile.module.secondaryNavigation

import androidx.compose.runtime.Composable

object SecondaryNavigationComposables {
    val homeScreenLambda: @Composable () -> Unit = {
        homeScreenContent()
    }

    @Composable
    fun homeScreenContent() {
        SecondaryNavigationScreen(pageName = "APP/GENERAL/HOME-SCREEN")
    }
}
