/*
 * Pairs a navigation entry's title with its string value.
 */
package com.jallenex.mobile.module.secondaryNavigation

data class SecondaryNavigationSectionItem(val itemTitle: String, val itemValue: String)
