/*
 * Renders a flight-details screen as one vertically scrolling column: a title bar built from the
 * whole state, then one segment layout per entry of the segment list, in list order. Both
 * callbacks are handed unchanged to every segment, which decides itself when to fire them.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colorutils.resolveColor
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.components.SegmentLayout
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.components.TitleBar
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import theme.Theme

@Composable
fun FlightDetailsContent(
    state: FlightDetailsContentState,
    onSegmentClick: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null
) {
    val statefulScrollState = rememberScrollState()
    // Jump back to the top whenever new content arrives
    LaunchedEffect(state) {
        // LaunchedEffect restarts only when the new state is unequal by data-class equals, so an
        // equal copy keeps the current scroll position.
        statefulScrollState.scrollTo(0)
    }
    val columnModifier = modifier
        .fillMaxWidth()
        .background(resolveColor(Theme.colors.backgroundPrimary))
        .verticalScroll(statefulScrollState)
        .padding(bottom = UiUtils.getAdaptiveBottomPadding())
    Column(modifier = columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TitleBar(state)
        // An empty segment list leaves only the title bar; the index gives each segment its
        // position.
        state.segmentList.forEachIndexed { index, segment -> SegmentLayout(segment, index, onSegmentClick, onBack) }
    }
}
