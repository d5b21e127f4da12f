/*
 * Renders the seat and extras summary for a SeatAndExtrasContentState and picks one of two layouts
 * by its isComplexItinerary flag. The simple layout stacks the departing and returning lists, each
 * drawn only when non-empty. The complex layout keeps a remembered selected index, builds one
 * numbered tab per bound and shows the list card for the selected bound only.
 */
package app.seat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.passenger2.LansaNorList
import app.passenger2.LansaNorListCard
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.TabBarState.NormalTabBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapTabBar
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

// 展示座位与行李加购 summary，按行程是否为复杂行程选择不同布局
@Composable
fun LansaNorSummaryCard(state: SeatAndExtrasContentState) {
    if (state.isComplexItinerary) {
        ComplexItineraryContent(state = state)
    } else {
        SimpleItineraryContent(state = state)
    }
}

@Composable
fun SimpleItineraryContent(state: SeatAndExtrasContentState) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = DesignSystem.spacings.space24,
                vertical = DesignSystem.spacings.space16
            )
            .fillMaxWidth()
    ) {
        val departing = state.departingInfos
        if (!departing.isNullOrEmpty()) {
            LansaNorList(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.departing"),
                list = departing
            )
        }
        
        val returning = state.returningInfos
        if (!returning.isNullOrEmpty()) {
            // The gap is added only when there is a returning list, so it sits above that list
            // even when no departing list was drawn.
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
            LansaNorList(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.returning"),
                list = returning
            )
        }
    }
}

@Composable
fun ComplexItineraryContent(state: SeatAndExtrasContentState) {
    val itineraries = state.complexItineraryInfos ?: emptyList()
    // Keyed on the bound count, so the selection resets to 0 whenever the number of bounds changes
    // and stays a valid index. With three bounds, tapping the third tab sets it to 2.
    val (selectedIndex, setSelectedIndex) = remember(itineraries.size) { mutableStateOf(0) }

    val tabStates = itineraries.indices.map {
        // Tab labels are one-based: index 0 replaces {{number}} with 1, and index 2 with 3.
        NormalTabBarState(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.common.flightItemNumber")
                .replace("{{number}}", (it + 1).toString())
        )
    }

    // Renders nothing when the list is empty, including a null complexItineraryInfos, because
    // getOrNull(0) then returns null.
    val currentBound = itineraries.getOrNull(selectedIndex) ?: return

    Column(modifier = Modifier.fillMaxWidth()) {
        // A single bound shows its card without a tab bar.
        if (tabStates.size > 1) {
            SeatMapTabBar(
                tabBarState = tabStates,
                selectedIndex = selectedIndex,
                onSelectedListener = setSelectedIndex,
            )
        }

        Column(
            modifier = Modifier
                .padding(DesignSystem.spacings.space16)
                .fillMaxWidth()
        ) {
            LansaNorListCard(
                list = currentBound
            )
        }
    }
}
