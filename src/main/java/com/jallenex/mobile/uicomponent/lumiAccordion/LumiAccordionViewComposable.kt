/*
 * Renders a vertical accordion of items with dividers between them, and tracks whether each item
 * is expanded. The expansion flags live in a snapshot state list seeded by getExpansionStates.
 * That list is shared by every item renderer. A click on an item goes through WrappedItem to
 * toggleExpansion, which flips the flags and reports the clicked index to onExpansionChanged.
 * After that, the item's own onClick runs with the updated flag.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView.DividerConfig
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView.Item
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView.Variant
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.setOrNull

/**
 * The inset uses the items' own start and end padding, resolved for the current layout direction,
 * so dividers line up with item content in both left-to-right and right-to-left layouts.
 */
@Composable
private fun Divider() {
    Divider(
        modifier = Modifier
            .padding(
                start = Item.ContainerPadding.calculateStartPadding(LocalLayoutDirection.current),
                end = Item.ContainerPadding.calculateEndPadding(LocalLayoutDirection.current)
            )
            .fillMaxWidth(),
        color = DesignSystem.colors.dividerSecondary
    )
}

@SuppressLint("LogUsage")
@Composable
fun LumiAccordionView(
    modifier: Modifier = Modifier,
    variant: Variant = Variant.GraphicFocused,
    isMultipleExpansion: Boolean = true,
    config: DividerConfig = DividerConfig.Default,
    onExpansionChanged: ((Int, Boolean) -> Unit)? = null,
    list: List<Item>
) {
    // The flags are rebuilt from the items' initial values only when the list or the expansion
    // mode changes, which throws away any user toggles. Otherwise they survive recomposition.
    val expansionStates = remember(list, isMultipleExpansion) {
        getExpansionStates(isMultipleExpansion, list).toMutableStateList()
    }

    // This keeps one lambda instance across recompositions and recreates it with a new state list,
    // so clicks never write into a list that has been discarded.
    val onItemClick = remember(expansionStates, isMultipleExpansion, onExpansionChanged) {
        { index: Int -> toggleExpansion(expansionStates, isMultipleExpansion, onExpansionChanged, index) }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (config.hasTopMostDivider) Divider()
        list.forEachIndexed { index, item ->
            WrappedItem(
                index = index,
                variant = variant,
                list = expansionStates,
                onClick = onItemClick,
                item = item
            )
            // Inner dividers go only between items. For example, three items with both outer
            // dividers enabled draw four dividers in total.
            if (index < list.size - 1) Divider()
        }
        if (config.hasBottomMostDivider) Divider()
    }
}

@Composable
private fun LumiAccordionViewPreview() {
    LumiAccordionView(
        list = listOf(
            Item(
                LumiTextView.Plain.Params("First Item"),
                isInitiallyExpanded = false,
                leadingGraphic = LumiGraphicView.Params(
                    Graphic(R.drawable.ic_3_0_image_filled, null),
                ),
                onClick = {},
                content = { }
            ),
            Item(
                LumiTextView.Plain.Params("Second Item"),
                isInitiallyExpanded = true,
                onClick = {},
                content = { }
            ),
            Item(
                LumiTextView.Plain.Params("Third Item"),
                isInitiallyExpanded = false,
                onClick = {},
                content = { }
            )
        ),
        variant = Variant.GraphicFocused,
        isMultipleExpansion = false,
        config = DividerConfig(true, true),
        onExpansionChanged = { i, b ->
        },
    )
}

@Composable
private fun WrappedItem(
    index: Int,
    variant: Variant,
    list: List<Boolean>,
    onClick: (Int) -> Unit,
    item: Item
) {
    // The item's key, rather than its position in the loop, identifies this renderer's composition
    // state.
    key(item.key) {
        LumiAccordionView.ItemRenderer(
            item.title,
            index,
            variant,
            list,
            { i: Int ->
                onClick(i)
                // This runs after onClick(i), so it reads the freshly toggled flag. An index with
                // no flag is reported as collapsed.
                item.onClick?.invoke(list.getOrNull(i) ?: false)
            },
            item.leadingGraphic,
            item.trailingIconTintColor,
            item.hasContentPadding,
            item.content
        )
    }
}

private fun toggleExpansion(
    list: SnapshotStateList<Boolean>,
    isMultipleExpansion: Boolean,
    onExpansionChanged: ((Int, Boolean) -> Unit)?,
    index: Int
) {
    // An index with no flag is treated as collapsed, so clicking it reports an expansion (true).
    val current = list.getOrNull(index) ?: false
    val newValue = !current
    if (isMultipleExpansion) {
        list.setOrNull(index, newValue)
    } else {
        // Only the toggled item may stay expanded; all others collapse.
        list.indices.forEach { i ->
            if (i != index) {
                list.setOrNull(i, false)
            } else {
                // For example, [false, true, false] with index 0 clicked becomes [true, false,
                // false]. Clicking 0 again collapses everything.
                list.setOrNull(index, newValue)
            }
        }
    }
    // Only the clicked index is reported. Siblings collapsed in single-expansion mode produce no
    // callback.
    onExpansionChanged?.invoke(index, newValue)
}
