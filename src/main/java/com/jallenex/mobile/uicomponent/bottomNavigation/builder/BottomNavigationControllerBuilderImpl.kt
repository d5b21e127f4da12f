/*
 * Gathers the settings for a bottom navigation controller and turns them into one configuration
 * object. Each setter appends a tagged entry to a list in call order. The three destination
 * methods fill a separate list instead. Calling a setter twice adds a second entry rather than
 * replacing the first, so the code reading the configuration decides which one counts. build
 * should come after all other calls, since it closes the list with the destinations entry.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners

class BottomNavigationControllerBuilderImpl : BottomNavigationControllerBuilder {

    /**
     * Setting entries kept in the order their setters were called; build appends the destinations
     * entry after them.
     */
    private val items = mutableListOf<BottomNavigationControllerConfigurationItem>()
    /**
     * Destinations in the order they were added; build hands them over as one list entry, not one
     * entry per destination.
     */
    private val navItems = mutableListOf<NavDestination>()

    override fun addNavDestination(item: NavigationItem, pageContent: @Composable () -> Unit)
    {
        navItems.add(NavDestinationItem(item, pageContent))
    }

    override fun addNavDestinationWithScrollState(
        item: NavigationItem,
        pageContent: @Composable (scrollState: ScrollState) -> Unit
    ) {
        navItems.add(NavDestinationWithScrollState(item, pageContent))
    }

    override fun addNavDestinationWithListeners(
        item: NavigationItem,
        pageContent: @Composable (listeners: ContentPageListeners) -> Unit
    ) {
        navItems.add(NavDestinationWithListeners(item, pageContent))
    }

    override fun addNavigationBarListener(listener: BottomNavigationBarListener) {
        items.add(BottomNavigationControllerConfigurationItem.NavigationBarListener(listener))
    }

    override fun startDestination(item: NavigationItem) {
        items.add(BottomNavigationControllerConfigurationItem.StartDestination(item))
    }

    override fun backAction(action: () -> Unit) {
        items.add(BottomNavigationControllerConfigurationItem.BackAction(action))
    }

    override fun bottomBarBackgroundColor(color: Color) {
        items.add(BottomNavigationControllerConfigurationItem.BottomBarBackgroundColor(color))
    }

    override fun bottomBarHeight(height: Int) {
        items.add(BottomNavigationControllerConfigurationItem.BottomBarHeight(height))
    }

    /**
     * Passes navItems and items on as they are, not copied, so calls made on this builder after
     * build also show up in the returned configuration.
     */
    override fun build(): BottomNavigationControllerConfiguration {
        items.add(BottomNavigationControllerConfigurationItem.NavDestinationItems(navItems))
        return BottomNavigationControllerConfiguration(
            items = items
        )
    }
}
