/*
 * Draws one seat-map cabin row. smCabinRow sets a fixed-width box and centres a clipped horizontal
 * row inside it. It then emits each row item in list order through cabinRowItem. Each item is a
 * column holding its cabin element at the item's width, an optional bottom spacer, and an optional
 * horizontal spacer after it. Seat clicks pass through unchanged to SMCabinElement.
 */
package app.seatmap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import seatmap.state.CabinRowContent
import seatmap.state.RowItemUiState
import seatmap.state.RowUiState

@Composable
fun cabinRowItem(item: RowItemUiState, onSeatClick: (CabinRowContent.Seat) -> Unit) {
    Column(
        modifier =
            if (item.offsetX != 0.dp) {
                Modifier.offset(x = item.offsetX)
            } else {
                Modifier
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SMCabinElement(
            modifier = Modifier.width(item.width),
            element = item.elementUiState,
            onSeatClick = onSeatClick
        )
        // Zero or negative heights add no spacer.
        if (item.bottomSpacerHeight > 0.dp) {
            Spacer(modifier = Modifier.height(item.bottomSpacerHeight))
        }
    }
    // Horizontal gap after the item, placed outside the column
    if (item.spacerWidth > 0.dp) {
        Spacer(modifier = Modifier.width(item.spacerWidth))
    }
}

@Composable
fun smCabinRow(
    modifier: Modifier = Modifier,
    row: RowUiState,
    gapBefore: Dp,
    onSeatClick: (CabinRowContent.Seat) -> Unit
) {
    // The box takes its width from gapBefore, and the row's contents are centred within that
    // width.
    Box(
        modifier = modifier.width(
            gapBefore
        ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.clipToBounds(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // cabinRowItem emits its Column and trailing Spacer straight into this Row, so each
            // spacer sits beside its item as the gap before the next one. A null list leaves the
            // row empty.
            row.rowItemUiStates?.forEach { item ->
                cabinRowItem(item, onSeatClick)
            }
        }
    }
}
