/*
 * Draws the column-label header of a seat map section: a row of fixed-width text cells, then a
 * divider, both as wide as the section's content. SMCabinIndicator flattens the column header
 * groups into one label list, with an empty label between groups. It takes the cell widths from a
 * chosen cabin row, and IndicatorRow pairs labels with those widths by position. Both derived
 * lists are remembered against their source list, so they are rebuilt only when that list changes.
 */
package app.seatmap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.seatmap2.CabinRowUiModel
import app.seatmap2.SeatItem
import app.seatmap4.SeatMapItemType
import app.theme.TravelUIComponentTheme
import color.resolve
import seatmap.state.SeatMapSectionUiState

/**
 * Centres one label in a cell of exact width that fills the height the parent gives it.
 */
@Composable
internal fun IndicatorItem(
        modifier: Modifier = Modifier,
        text: String,
        width: Dp
        ) {
    Box(
            modifier = modifier
                .fillMaxHeight()
                .width(width),
            contentAlignment = Alignment.Center
    ) {
        Text(
                text = text,
                style = TravelUIComponentTheme.textStyles.body.copy(
                        color = TravelUIComponentTheme.colors.text.resolve(),
                        fontWeight = FontWeight.Medium,
                        lineHeight = SeatLayoutDefaults.TEXT_LINE_HEIGHT
                )
        )
    }
}

@Composable
internal fun IndicatorRow(
        modifier: Modifier = Modifier,
        labels: List<String>,
        widths: List<Dp>,
        defaultWidth: Dp) {
    Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        var totalWidth = 0.dp
        // Labels and widths pair by index: with 7 labels and 6 widths, the seventh cell falls back
        // to defaultWidth, and any widths beyond the label count are ignored.
        labels.forEachIndexed { index, label ->
            val itemWidth = widths.getOrNull(index) ?: defaultWidth

            totalWidth += itemWidth

            IndicatorItem(text = label, width = itemWidth)

            // Spacers go only between cells, so n labels get n - 1 spacers.
            if (index < labels.lastIndex) {
                Spacer(modifier = Modifier.width(SeatLayoutDefaults.ITEM_SPACING))
                totalWidth += SeatLayoutDefaults.ITEM_SPACING
            }
        }
    }
}

@Composable
internal fun SMCabinIndicator(
        modifier: Modifier = Modifier,
        state: SeatMapSectionUiState
        ) {
    // Separator labels take a position like any other label, so the label at index i is drawn with
    // the width of element i.
    val labels = state.sectionUiModel.columnHeaders.rememberIndicatorItems()

    val widths = state.sectionUiModel.rows.rememberAisleElementWidths()

    Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed to the section's header height and content width, so the cells line up with the
        // seat grid below.
        IndicatorRow(
                modifier = Modifier.height(state.sectionHeaderHeight).width(state.contentWidth),
                labels = labels,
                widths = widths,
                defaultWidth = SeatLayoutDefaults.DEFAULT_ITEM_WIDTH
        )

        HorizontalDivider(
                modifier = Modifier
                    .width(state.contentWidth)
                    .padding(horizontal = SeatLayoutDefaults.HORIZONTAL_PADDING),
                thickness = SeatLayoutDefaults.DIVIDER_THICKNESS,
                color = TravelUIComponentTheme.colors.divider.resolve()
        )
    }
}

/**
 * Picks the first row that has at least one facility, all of them aisles. Rows with no facilities
 * are skipped. The widths of every element in that row, seats included, become the column widths.
 */
fun aisleElementWidths(rows: List<CabinRowUiModel>): List<Dp> {
    val aisleRow =
            rows.firstOrNull { row ->
                val facilities = row.cabinElements.filterIsInstance<SeatItem.Facility>()
                facilities.isNotEmpty() && facilities.all { it.facilityType == SeatMapItemType.AISLE }
            }

    if (aisleRow != null) {
        return aisleRow.cabinElements.map { it.elementWidthDp }
    }

    // Without such a row the first row is used instead. An empty row list yields a single default
    // width, and an empty first row yields no widths, so every label falls back to the default.
    return rows.firstOrNull()?.cabinElements?.map { it.elementWidthDp }
            ?: listOf(SeatLayoutDefaults.DEFAULT_ITEM_WIDTH)
}

@Composable
fun List<CabinRowUiModel>.rememberAisleElementWidths(): List<Dp> {
    // Recomputes only when the row list changes by equality, not on every recomposition.
    return remember(this) { aisleElementWidths(this) }
}

@Composable
fun List<List<String>>.rememberIndicatorItems(): List<String> {
    return remember(this) {
        val items = mutableListOf<String>()
        this@rememberIndicatorItems.forEachIndexed { index, labels ->
            items.addAll(labels)
            // Example: [["A","B"],["C"]] becomes ["A","B","","C"]. An empty group still gets its
            // separator.
            if (index < this@rememberIndicatorItems.size - 1) {
                items.add("") // Empty label between label groups
            }
        }
        items.toList()
    }
}
