/*
 * Holds content descriptions for the tab bar and for each tab.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.tspTabBar

class TabAccessibility(
    val tabName: String,
    val normalTab: List<String>? = null,
    val cabinTab: List<String>? = null
)
