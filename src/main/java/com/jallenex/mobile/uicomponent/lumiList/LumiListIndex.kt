/*
 * Locates a list item by the position of its group and its position within that group.
 */
package com.jallenex.mobile.uicomponent.lumiList

data class LumiListIndex(val group: Int, val item: Int)
