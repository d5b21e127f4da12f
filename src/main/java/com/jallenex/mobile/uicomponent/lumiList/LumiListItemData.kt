/*
 * Describes one list row: a title, optional supporting text, optional leading and trailing
 * composable slots that each take a Boolean, and enabled and selected flags. The Factory's invoke
 * builds an anonymous implementation.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.runtime.Composable

interface LumiListItemData {
    val leadingIcon: @Composable ((Boolean) -> Unit)?
    val title: String
    val supportingText: String?
    val trailingItem: @Composable ((Boolean) -> Unit)?
    val enabled: Boolean
    val selected: Boolean

    companion object Factory {
        /**
         * Only title is required; by default the row is enabled, not selected, and has no slots or
         * supporting text. Because title follows a defaulted parameter, a positional call such as
         * LumiListItemData(null, "Name") must also pass leadingIcon, so callers usually name their
         * arguments.
         */
        operator fun invoke(
            leadingIcon: (@Composable ((Boolean) -> Unit))? = null,
            title: String,
            supportingText: String? = null,
            trailingItem: (@Composable ((Boolean) -> Unit))? = null,
            enabled: Boolean = true,
            selected: Boolean = false
        ): LumiListItemData = object : LumiListItemData {
            override val leadingIcon: @Composable ((Boolean) -> Unit)? = leadingIcon
            override val title: String = title
            override val supportingText: String? = supportingText
            override val trailingItem: @Composable ((Boolean) -> Unit)? = trailingItem
            override val enabled: Boolean = enabled
            override val selected: Boolean = selected
        }
    }
}
