/*
 * Base for destinations, holding the bar item that all three page variants share.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem

open class NavDestination(val item: NavigationItem)
