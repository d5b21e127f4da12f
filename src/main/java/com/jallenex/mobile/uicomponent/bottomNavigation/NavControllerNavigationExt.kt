package com.jallenex.mobile.uicomponent.bottomNavigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Kick off NavigationController
 */
fun NavController.navigateTo(route:String) {
    // Nothing is navigated when there is no current destination.
    if (currentDestination != null) {
        // The id is read before navigate runs so popUpTo targets the pre-navigation value.
        val destinationId = graph.findStartDestination().id
        navigate(route){
            popUpTo(destinationId){ saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
