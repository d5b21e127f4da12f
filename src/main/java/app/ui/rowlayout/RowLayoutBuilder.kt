/*
 * Turns one seat item of a cabin row into its layout state. Its size comes from
 * ItemHeightCalculator using the row's traits, its gaps before and after come from the given
 * SeatSpacingStrategy, and its bottom gap comes from ItemBottomSpacing. build returns that state
 * together with the item's own element height and bottom gap, so whoever calls it can compare them
 * across a row's items.
 */
package app.ui.rowlayout

import androidx.compose.ui.unit.Dp
import app.seatmap2.SeatItem
import app.seating.SeatSpacingStrategy
import seatmap.state.CabinRowContent
import seatmap.state.RowItemUiState
import ui.spacing.ItemBottomSpacing
import ui.spacing.ItemHeightCalculator

object RowLayoutBuilder {

    /**
     * index and items are only passed on to the strategy; build itself reads neither of them.
     */
    fun build(
        index : Int,
        items: List<SeatItem>,
        traits: RowTraits,
        item: SeatItem,
        elementUiState: CabinRowContent,
        strategy: SeatSpacingStrategy
    ) : BuildResult {

        val itemsHeight = ItemHeightCalculator
            .calculateItemsHeight(
                item = item,
                rowTraits = traits
            )

        val leadingSpace =
            strategy.spacingBefore(index, items, traits, item)

        val trailingSpace =
            strategy.spacingAfter(index, items, traits, item)

        val bottomSpacing =
            ItemBottomSpacing.bottomSpacingFor(item)

        val rowItemUiModel = RowItemUiState(
            elementUiModel = item,
            elementUiState = elementUiState,
            width = itemsHeight,
            offsetX = leadingSpace,
            spacerWidth = trailingSpace,
            bottomSpacerHeight = bottomSpacing
        )

        // The two candidate values are this item's raw figures; build does not compare them
        // against the other items in the row.
        return BuildResult(
            rowItemUiState = rowItemUiModel,
            maxElementHeightCandidate = item.elementHeightDp,
            bottomSpacerCandidate = bottomSpacing
        )
    }

    /* =========================
       OUTPUT MODEL
       ========================= */

    data class BuildResult(
        val rowItemUiState: RowItemUiState,
        val maxElementHeightCandidate: Dp,
        val bottomSpacerCandidate: Dp
    )
}
