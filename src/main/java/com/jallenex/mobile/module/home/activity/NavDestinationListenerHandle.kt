/*
 * Returned from a Compose DisposableEffect, so that leaving the composition removes the given
 * listener from the fragment's navigation controller.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

class NavDestinationListenerHandle(
    private val fragment: MainContainerFragment,
    private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {

    override fun dispose() {
        fragment.controller.removeOnDestinationChangedListener(listener)
    }
}
