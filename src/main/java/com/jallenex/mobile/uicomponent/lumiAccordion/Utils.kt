/*
 * Builds the starting expansion flags, one for each item in the same order. In single-expansion
 * mode the result contains at most one true value.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView.Item

fun getExpansionStates(isMultipleExpansion: Boolean, items: List<Item>): List<Boolean> {
    return if (isMultipleExpansion) {
        items.map { it.isInitiallyExpanded }
    } else {
        // Only the first initially expanded item keeps its state; every later one starts collapsed.
        val list = mutableListOf<Boolean>()
        // For example, initial flags [false, true, true] produce [false, true, false], and an
        // empty item list produces an empty result.
        var hasExpanded = false
        for (item in items) {
            if (hasExpanded) {
                list.add(false)
                continue
            }
            list.add(item.isInitiallyExpanded)
            if (item.isInitiallyExpanded) {
                hasExpanded = true
            }
        }
        list
    }
}
