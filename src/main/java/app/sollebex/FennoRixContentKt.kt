/*
 * Shows a three-tab screen: a tab bar switches between special-name, passport and returning-permit
 * tip content, which appears below a divider. The selected index lives in a MutableIntState that
 * FennoRixContent remembers, starting at 0. It is read through getSelectedTab and written through
 * updateFennoRixState, which hands the value to setSelectedTab. Writing the state triggers
 * recomposition, after which the when block picks the content by index.
 */
package app.sollebex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.prinelor.PassportTips
import app.prinelor.ReturningPermitTips
import app.prinelor.SpecialNameTips
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarConfig
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabItem
import localization.LocalizedStrings
import resources.ColorResolver
import theme.Theme

/**
 * Reading intValue during composition subscribes the caller, so later writes recompose it.
 */
fun getSelectedTab(state: MutableIntState) = state.intValue

fun setSelectedTab(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * Only forwards to setSelectedTab.
 */
fun updateFennoRixState(state: MutableIntState, value: Int) {
    setSelectedTab(state, value)
}

@Composable
fun FennoRixContent() {
    // remember keeps the same state object across recompositions. Without it, every recomposition
    // would reset the selection to tab 0.
    var selectedTab = remember { mutableIntStateOf(0) }

    //The main contentt & copy
    Column(Modifier
        .fillMaxSize()
        .background(ColorResolver.resolve(Theme.colors.background)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The order of this list fixes indices 0, 1 and 2, which the when block below maps to
        // content.
        val tabList = listOf(
            TabBarState.NormalTabBarState(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName")),
            TabBarState.NormalTabBarState(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport")),
            TabBarState.NormalTabBarState(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit"))
        )
        //cx click bar
        TabBar(
            tabs = tabList,
            selectedTabIndex = getSelectedTab(selectedTab),
            onTabClicked = { index ->
                updateFennoRixState(selectedTab, index)
            },
            // test tags for the bar and each of its buttons, derived from the tab label
            tabBarConfig = TabBarConfig(
                "SwitchingBar",
                tabList.map { tab ->
                    val tabName = when (tab.text) {
                        // Each tag is chosen by comparing the tab label with a fresh localized
                        // lookup. A label that matches none of them gets an empty prefix.
                        LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.specialName") -> "SpecialName"
                        LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport") -> "Passport"
                        LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit") -> "ReturningPermit"
                        else -> ""
                    }
                    // For example, the passport tab yields PassportSwitchingBarButton, and an
                    // unmatched label yields just SwitchingBarButton.
                    TabItem(tabName + "SwitchingBarButton")
                }
            )
        ) {
        }
        HorizontalDivider(thickness = 1.dp, color = ColorResolver.resolve(Theme.colors.divider))

        //SolleBex Tips Content
        when(getSelectedTab(selectedTab)) {
            // An index outside 0 to 2 matches no branch and shows nothing below the divider.
            0 -> SpecialNameTips()
            1 -> PassportTips()
            2 -> ReturningPermitTips()
        }
    }
}
