/*
 * Holds an immutable pair of a string id and a display title.
 */
package com.jallenex.mobile.uicomponent.lumiList

data class Item(
    val id: String,
    val title: String,
)
