/*
 * Defines a list item whose every property can be reassigned after creation, including the
 * composable leading and trailing slots. The factory copies each argument into a new anonymous
 * object.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.runtime.Composable

interface MutableLumiListItemData : LumiListItemData {
    override var leadingIcon: (@Composable (Boolean) -> Unit)?
    override var title: String
    override var supportingText: String?
    override var trailingItem: (@Composable (Boolean) -> Unit)?
    override var enabled: Boolean
    override var selected: Boolean

    companion object Factory {

        /**
         * Only title is required. By default the item has no icon, supporting text or trailing
         * content, is enabled and is not selected.
         */
        operator fun invoke(
            leadingIcon: (@Composable (Boolean) -> Unit)? = null,
            title: String,
            supportingText: String? = null,
            trailingItem: (@Composable (Boolean) -> Unit)? = null,
            enabled: Boolean = true,
            selected: Boolean = false
        ): MutableLumiListItemData {
            // Each property starts from the matching argument, but later edits here never affect
            // the caller's variables.
            return object : MutableLumiListItemData {
                override var leadingIcon: (@Composable (Boolean) -> Unit)? = leadingIcon
                override var title: String = title
                override var supportingText: String? = supportingText
                override var trailingItem: (@Composable (Boolean) -> Unit)? = trailingItem
                override var enabled: Boolean = enabled
                override var selected: Boolean = selected
            }
        }

    }
}
