/*
 * Lays out the fare comparison screen as one full-width column: a cabin tab header, the comparison
 * table, a divider, a price bar row and a bottom spacer. The caller owns the state and the
 * selected cabin index, and gets tab picks back through onCabinSelected. The price bar row is
 * given state.priceList and state.requestIds, and its text taps go to onPriceBarClick.
 */
package app.fares

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.melmelio.CabinSelectionHeader
import app.ui.border.FareComparisonTable
import app.ui.border.HorizontalBorderContent
import app.ui.border.PriceBarRow
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils

@Composable
fun FareComparisonContent(
    state: FareComparisonState,
    selectedIndex: Int,
    velreLix: List<TabBarState.CabinClassTabBarState>,
    onPriceBarClick: (String) -> Unit,
    onCabinSelected: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        CabinSelectionHeader(
            velreLix = velreLix,
            initialTabIndex = selectedIndex,
            errorMessage = "",
            onTabSelected = onCabinSelected
        )

        // With fill = false, the table takes at most the height left over, so it can shrink to
        // make room for the rows below it.
        FareComparisonTable(
            state = state,
            modifier = Modifier.weight(1f, fill = false),
        )

        HorizontalBorderContent()

        PriceBarRow(
            prices = state.priceList,
            texts = state.requestIds,
            onTextClick = onPriceBarClick,
        )
        // Its height comes from UiUtils.getAdaptiveBottomPadding, the same value
        // SeatTooltipsContent uses for its bottom padding.
        Spacer(Modifier.height(UiUtils.getAdaptiveBottomPadding()))
    }
}
