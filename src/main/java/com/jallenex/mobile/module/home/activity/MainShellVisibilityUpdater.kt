/*
 * Recomputes the promotion-page and main-shell flags from the fragment's state. While triage
 * shows, both are switched off. Otherwise promotion follows the fragment, and the shell mounts if
 * the flag read from hasMainShellEverMounted is set or promotion is hidden.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.MutableState

internal class MainShellVisibilityUpdater(
    private val showPromotionPage: MutableState<Boolean>,
    private val fragment: MainContainerFragment,
    private val showTriagePage: MutableState<Boolean>,
    private val shouldMountMainShell: MutableState<Boolean>,
    private val hasMainShellEverMounted: MutableState<Boolean>
) {
    fun update() {
        if (MainContainerFragment.readBooleanFlagState(showTriagePage)) {
            showPromotionPage.value = false
            MainContainerFragment.setFlagFromCaller(shouldMountMainShell, false)
        } else {
            val promotionVisible = MainContainerFragment.isPromotionVisibleFrom(fragment)
            showPromotionPage.value = promotionVisible
            MainContainerFragment.setFlagFromCaller(
                shouldMountMainShell,
                MainContainerFragment.readTravelFlag(hasMainShellEverMounted) || !promotionVisible
            )
            // For example, with triage off, promotion hidden and the ever-mounted flag false, the
            // shell flag becomes true and the ever-mounted flag is then set to true.
            if (MainContainerFragment.readBooleanFlagValue(shouldMountMainShell)) {
                MainContainerFragment.setFlagFromUi(hasMainShellEverMounted, true)
            }
        }
    }
}
