package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners

/**
 * Builder for a bottom navigation controller. Every setter only records a value, and nothing is
 * checked or applied until build() is called.
 */
interface BottomNavigationControllerBuilder {

    /**
     * Adds a navigation destination to the bottom navigation controller.
     *
     * @param item The [NavigationItem] representing the destination in the bottom navigation bar.
     * @param pageContent The composable content for the destination, which is displayed when the item is selected.
     *
     * This function allows you to associate a destination (represented by [NavigationItem]) with its corresponding content page.
     */
    fun addNavDestination(
        item: NavigationItem,
        pageContent: @Composable () -> Unit
    )

    /**
     * Adds a navigation destination to the bottom navigation controller.
     *
     * @param item The [NavigationItem] representing the destination in the bottom navigation bar.
     * @param pageContent The composable content for the destination, which is displayed when the item is selected.
     *
     * This function allows you to associate a destination (represented by [NavigationItem]) with its corresponding content page.
     */
    fun addNavDestinationWithScrollState(
        item: NavigationItem,
        pageContent: @Composable (ScrollState) -> Unit
    )

    /**
     * Adds a navigation destination to the bottom navigation controller.
     *
     * @param item The [NavigationItem] representing the destination in the bottom navigation bar.
     * @param pageContent The composable content for the destination, which is displayed when the item is selected.
     *
     * This function allows you to associate a destination (represented by [NavigationItem]) with its corresponding content page.
     */
    fun addNavDestinationWithListeners(
        item: NavigationItem,
        pageContent: @Composable (listeners: ContentPageListeners) -> Unit
    )

    /**
     * Adds a listener to the bottom navigation bar.
     *
     * @param listener The listener to add to the bottom navigation bar.
     */
    fun addNavigationBarListener(
        listener: BottomNavigationBarListener
    )

    /**
     * Sets the start destination of the bottom navigation controller.
     *
     * @param item The [NavigationItem] representing the destination in the bottom navigation bar.
     */
    fun startDestination(item: NavigationItem)

    /**
     * Sets the action to run when back is triggered.
     *
     * @param action The action to run when back is triggered.
     */
    fun backAction(action: () -> Unit)

    /**
     * Sets the background color of the bottom navigation bar.
     *
     * @param color The color to use as the background for the bottom navigation bar.
     */
    fun bottomBarBackgroundColor(color: Color)

    /**
     * Sets the height of the bottom navigation bar.
     *
     * @param height The height (in density-independent pixels) of the bottom navigation bar.
     */
    fun bottomBarHeight(height: Int)

    /**
     * Builds and returns a [BottomNavigationControllerConfiguration] based on the current configuration of the controller.
     *
     * @return The configuration object representing the current state of the bottom navigation controller.
     */
    fun build(): BottomNavigationControllerConfiguration
}
