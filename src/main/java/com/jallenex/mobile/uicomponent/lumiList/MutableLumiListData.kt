/*
 * Defines a list model whose groups can be edited in place. Its factories build one either from
 * ready-made groups or from a single item list wrapped into one group.
 */
package com.jallenex.mobile.uicomponent.lumiList

interface MutableLumiListData : LumiListData {

    public override val groups: MutableList<MutableLumiListGroupData>

    companion object Factory {

        // The given list is kept by reference, not copied, so later changes to the caller's list
        // or to groups show through both.
        operator fun invoke(groups: MutableList<MutableLumiListGroupData>): MutableLumiListData {
            return object : MutableLumiListData {
                override val groups: MutableList<MutableLumiListGroupData> = groups
            }
        }

        // Wraps items into exactly one group with the optional title; for example, three items
        // give a groups list of size one holding those three.
        operator fun invoke(
            title: String? = null,
            items: MutableList<MutableLumiListItemData>
        ): MutableLumiListData {
            return object : MutableLumiListData {
                override val groups: MutableList<MutableLumiListGroupData> = mutableListOf(
                    MutableLumiListGroupData(
                        title = title,
                        items = items
                    )
                )
            }
        }

    }

}
