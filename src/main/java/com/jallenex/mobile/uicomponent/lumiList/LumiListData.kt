/*
 * Read-only model of a grouped list, exposed only as its groups. The companion's invoke operators
 * let callers build it with constructor syntax, either from a list of groups or as one group made
 * from an optional title and its items.
 */
package com.jallenex.mobile.uicomponent.lumiList

interface LumiListData {
    val groups: List<LumiListGroupData>

    companion object Factory {
        operator fun invoke(
            groups: List<LumiListGroupData>,
        ): LumiListData = object : LumiListData {
            override val groups: List<LumiListGroupData> = groups
        }

        operator fun invoke(
            title: String? = null,
            items: List<LumiListItemData>,
        ): LumiListData = object : LumiListData {
            override val groups: List<LumiListGroupData> = listOf(LumiListGroupData(title = title, items = items))
        }
    }
}
