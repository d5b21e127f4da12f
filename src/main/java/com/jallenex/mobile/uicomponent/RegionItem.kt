/*
 * Pairs a display label with its list of LocaleItem options.
 */
package com.jallenex.mobile.uicomponent

data class RegionItem(
    val label: String,
    val options: List<LocaleItem>
)
