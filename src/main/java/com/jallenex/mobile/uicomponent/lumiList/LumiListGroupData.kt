/*
 * Describes a titled group of list items. The Factory's invoke lets callers write
 * LumiListGroupData(title, items) and returns an anonymous implementation that holds both values.
 */
package com.jallenex.mobile.uicomponent.lumiList

interface LumiListGroupData {
    val title: String?
    val items: List<LumiListItemData>

    companion object Factory {
        operator fun invoke(title: String?, items: List<LumiListItemData>): LumiListGroupData =
            object : LumiListGroupData {
                override val title: String? = title
                override val items: List<LumiListItemData> = items
            }
    }
}
