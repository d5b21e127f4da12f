/*
 * Builds the rows of a lumi list and places a divider between consecutive items, while group
 * titles break the run. A scope object is created with the container flag and color. GroupTitle
 * and both Item overloads share one mutable flag that records whether the last thing emitted was
 * an item, so the order of calls in the content lambda decides where dividers appear.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiList.GroupTitle as lumiListGroupTitle
import com.jallenex.mobile.uicomponent.lumiList.Item as lumiListItem

class LumiListViewScope internal constructor(
    private val withContainer: Boolean,
    private val containerColor: Color,
) {
    /**
     * This is a plain var, not Compose state, and it changes as the content lambda runs in call
     * order. For example, Item, Item, GroupTitle, Item yields exactly one divider, between the
     * first two items.
     */
    private var previousWasItem = false

    @Composable
    fun GroupTitle(title: String) {
        // Resetting the flag here means the item right after a title gets no divider above it.
        previousWasItem = false
        lumiListGroupTitle(title = title)
    }

    @Composable
    fun Item(
        itemKey: Any? = null,
        leadingIcon: (@Composable (isGrey: Boolean) -> Unit)? = null,
        title: String,
        subtitle: String? = null,
        trailingIcon: (@Composable (isGrey: Boolean) -> Unit)? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: (() -> Unit)? = null,
    ) {
        if (previousWasItem) {
            // The divider's style follows withContainer and uses containerColor, matching the item
            // highlight below.
            Divider(isWhite = withContainer, whiteBarColor = containerColor)
        }
        previousWasItem = true
        // Ties the item's composition to itemKey, so its remembered state follows the key rather
        // than its position when items move.
        key(itemKey) {
            lumiListItem(
                leadingContent = leadingIcon,
                title = title,
                supportingText = subtitle,
                trailingContent = trailingIcon,
                enabled = enabled,
                checked = selected,
                onClick = onClick,
                highlighted = withContainer,
                highlightColor = containerColor
            )
        }
    }

    /**
     * Same divider handling as the icon overload, but takes a Graphic, text colors and selectable,
     * which is passed on as pressedEnabled.
     */
    @Composable
    fun Item(
        itemKey: Any? = null,
        graphic: Graphic,
        title: String,
        titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        subtitle: String? = null,
        subtitleColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        trailingIcon: (@Composable (isGrey: Boolean) -> Unit)? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        selectable: Boolean = true,
        onClick: (() -> Unit)? = null,
    ) {
        if (previousWasItem) {
            Divider(isWhite = withContainer, whiteBarColor = containerColor)
        }
        previousWasItem = true
        key(itemKey) {
            lumiListItem(
                graphic = graphic,
                title = title,
                titleColor = titleColor,
                supportingText = subtitle,
                supportingTextColor = subtitleColor,
                trailingContent = trailingIcon,
                enabled = enabled,
                checked = selected,
                pressedEnabled = selectable,
                onClick = onClick,
                highlighted = withContainer,
                highlightColor = containerColor
            )
        }
    }
}
