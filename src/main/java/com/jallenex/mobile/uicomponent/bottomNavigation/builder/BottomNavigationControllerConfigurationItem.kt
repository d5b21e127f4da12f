/*
 * Defines the tagged entries a configuration list can hold, one subclass per builder setting, each
 * wrapping the value passed to that setter. Because the class is sealed, a reader can handle every
 * kind with an exhaustive when. NavDestinationItems is the only entry that carries a list.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener

sealed class BottomNavigationControllerConfigurationItem {

    class NavigationBarListener(val listener: BottomNavigationBarListener) : BottomNavigationControllerConfigurationItem()

    class StartDestination(val item: NavigationItem) : BottomNavigationControllerConfigurationItem()

    class NavDestinationItems(val items: List<NavDestination>) : BottomNavigationControllerConfigurationItem()

    class BackAction(val action: () -> Unit) : BottomNavigationControllerConfigurationItem()

    class BottomBarBackgroundColor(val color: Color) : BottomNavigationControllerConfigurationItem()

    /**
     * Holds the height exactly as passed to bottomBarHeight, with no range check.
     */
    class BottomBarHeight(val dp: Int) : BottomNavigationControllerConfigurationItem()
}
