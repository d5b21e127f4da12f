/*
 * Callback fired with a navigation destination and whether it is the start destination.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

import androidx.navigation.NavDestination

interface ContentPageNavigationListener {
    fun onNavigated(destination: NavDestination, isStartDestination: Boolean)
}
