/*
 * Groups navigation items under one title, with the items kept in list order.
 */
package com.jallenex.mobile.module.secondaryNavigation

data class SecondaryNavigationSection(
    val sectionTitle: String,
    val sectionItems: List<SecondaryNavigationSectionItem>
)
