package com.jallenex.mobile.uicomponent.bottomNavigation

import androidx.navigation.NavController

/**
 * Kick off NavigationController
 */
fun NavController.navigateTo(route:String) {
    // Nothing is navigated when E() is null.
    if (E() != null) {
        // The id is read before navigate runs so popUpTo targets the pre-navigation value.
        val destinationId = G().k()
        navigate(route){
            popUpTo(destinationId){ d(true) }
            e(true)
            h(true)
        }
    }
}
