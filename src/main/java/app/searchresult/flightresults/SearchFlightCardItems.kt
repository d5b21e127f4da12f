/*
 * Composables for one entry in the flight results list. One is a real flight card whose click
 * callbacks report the entry's index. The other is a fixed-size skeleton card whose loading state
 * is always on.
 */
package app.searchresult.flightresults

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCard
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import modifiers.clickableWithoutEffect
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState

@Composable
fun SearchFlightCardItem(
    modifier: Modifier = Modifier,
    index: Int,
    onCardClick: (Int) -> Unit,
    onViewDetailsClick: (Int) -> Unit,
    flightCardState: FlightCardState
) {
    // Padding comes before the click modifier, so the 16dp gap below the card does not take taps.
    // Both callbacks get the index rather than the card state, and the index string is also passed
    // as tagPrefix.
    FlightCard(
        state = flightCardState,
        modifier = modifier
            .padding(bottom = 16.dp)
            .clickableWithoutEffect(onClick = { onCardClick(index) }),
        onViewDetailClick = { onViewDetailsClick(index) },
        tagPrefix = index.toString()
    )
}

@Composable
fun SearchFlightSkeletonCardItem(
    modifier: Modifier = Modifier
) {
    // Clipping comes after padding and height, so the rounded corners shape the 90dp box and not
    // the bottom gap.
    TSPSkeletonLoadingView(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = DesignSystem.spacings.space16)
            .height(90.dp)
            .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
        state = TSPSkeletonLoadingViewState(isLoading = true),
    )
}
