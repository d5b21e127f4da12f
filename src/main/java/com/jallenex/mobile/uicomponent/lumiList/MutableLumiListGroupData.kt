/*
 * Defines a list group with an editable title. The factory keeps the passed items list by
 * reference, so adding or removing items there changes this group.
 */
package com.jallenex.mobile.uicomponent.lumiList

interface MutableLumiListGroupData : LumiListGroupData {

    public override val items: MutableList<MutableLumiListItemData>

    public override var title: String?

    companion object Factory {

        operator fun invoke(
            title: String?,
            items: MutableList<MutableLumiListItemData>
        ): MutableLumiListGroupData {
            return object : MutableLumiListGroupData {
                override var title: String? = title
                override val items = items
            }
        }

    }

}
