/*
 * Names a tab bar and holds optional plain tabs or cabin labels.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.tabBar

class TabBarConfig(
    val tabName:String,
    val normalTab: List<TabItem>? = null,
    val cabinTab: List<String>? = null
)
