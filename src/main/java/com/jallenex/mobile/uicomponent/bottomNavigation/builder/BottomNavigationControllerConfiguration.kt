/*
 * Holds the ordered setting entries produced by the builder's build call.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

data class BottomNavigationControllerConfiguration(
    val items: List<BottomNavigationControllerConfigurationItem>
)
