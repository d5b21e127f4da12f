/*
 * Shows a passenger reminder panel: a tab bar with one tab per passenger entry and, below it, the
 * localized reminder text for the selected tab. The selection lives in local state. It is reset
 * from the state's passengerType whenever the versioned source value changes, and tab clicks
 * change it in between. Every reminder text is measured, so the panel height stays the same when
 * switching tabs.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarConfig
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabItem
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView

import app.fare.model.PaxType

import localization.getLocalizedString

@Composable
fun PassengerReminder(
    versionedState: VersionedState<PassengerReminderState>,
    onLinkClick: (String) -> Unit
){
    // Index into passengers of the tab being shown; it starts at 0 and persists across
    // recompositions.
    var selectedIndex by remember { mutableIntStateOf(0) }

    val passengers = versionedState.value.passengers
    val selectedPaxType = versionedState.value.passengerType

    // Runs again only when the original value of the versioned state changes. With passengers
    // [adult, children, infant] and passengerType children, the index becomes 1; a null or absent
    // type gives -1, so the current index is kept.
    LaunchedEffect(versionedState.original.value){
        selectedIndex =
            passengers.indexOfFirst { it.passengerType == selectedPaxType }
                .takeIf { it != -1 }
                ?: selectedIndex
    }
    // Adult tabs get an empty label, because getPaxTypeLabel maps only young adults, children and
    // infants.
    val tabs = passengers.map { passenger ->
        TabBarState.NormalTabBarState(
            text = passenger.passengerType.getPaxTypeLabel()
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no passengers the Column stays empty, so the measuring below always has at least
        // one passenger to work with.
        if(tabs.isNotEmpty().not()) return
        // Test tags are built per passenger; an infant tab, for example, gets
        // infantsSwitchingBarButton.
        TabBar(
            tabs = tabs,
            selectedTabIndex = selectedIndex,
            onTabClicked = {
                selectedIndex = it
            },
            tabBarConfig = TabBarConfig(
                tabName = "SwitchingBar",
                normalTab = passengers.map { passenger->
                    TabItem("${passenger.passengerType.getPaxTypeTestTagName()}SwitchingBarButton")
                }
            )
        )
        // Every passenger's content is measured so the layout keeps the height of the tallest one
        SubcomposeLayout { constraints ->
            passengers.map { passengerItem ->
                subcompose("content_${passengerItem.passengerType}") {
                    // Each passenger is subcomposed under a key made from its type.
                    PassengerReminderContent(
                        passengerItem = passengerItem,
                        onLinkClick = onLinkClick
                    )
                }.firstOrNull()?.measure(constraints)
            }.filterNotNull().let { placeables ->
                // 找出最高的 placeable
                val maxHeight = placeables.maxBy { it.height }.height
                // The layout fills the available width and takes the height of the tallest
                // content; all children are measured, but only the selected one is placed.
                layout(
                    width = constraints.maxWidth,
                    height = maxHeight
                ) {
                    // A single passenger always shows index 0; otherwise the index is clamped, so
                    // 5 with three passengers shows the last one.
                    val displayIndex = if (passengers.size == 1) 0 else selectedIndex.coerceIn(0, passengers.size - 1)
                    placeables.getOrNull(displayIndex)?.place(0, 0)
                }
            }
        }
    }
}

@Composable
private fun PassengerReminderContent(
    passengerItem: SelectPassengerState,
    onLinkClick: (String) -> Unit
) = with(DesignSystem){
    // Links without a url are ignored, and any other url string is passed to onLinkClick.
    LumiTextView.BasicFormatted(
        text = passengerItem.passengerType.getCategoryReminder(),
        modifier = Modifier
            .padding(
                top = spacings.space24,
                start = spacings.space24,
                end = spacings.space24,
                bottom = UiUtils.getAdaptiveBottomPadding()
            )
            .fillMaxWidth(),
        style = DesignSystem.typography.body3,
        onInlineLinkClick = { inlineLinkClick -> inlineLinkClick.url ?.let(onLinkClick) },
    )
}

/**
 * Unknown types give an empty prefix, which leaves just SwitchingBarButton as the tag.
 */
private fun PaxType.getPaxTypeTestTagName(): String =
    when(this){
        PaxType.adult -> "adult"
        PaxType.youngAdult -> "youngAdult"
        PaxType.children -> "children"
        PaxType.infant -> "infants"
        else -> ""
    }

/**
 * Adults and any other type get an empty string.
 */
private fun PaxType.getPaxTypeLabel(): String =
    when(this){
        PaxType.youngAdult -> "tsp.mobile.common.youngAdults".getLocalizedString()
        PaxType.children -> "tsp.mobile.common.children".getLocalizedString()
        PaxType.infant -> "tsp.mobile.common.infants".getLocalizedString()
        else -> ""
    }

/**
 * Same mapping as the labels: adults and unknown types get no reminder text.
 */
private fun PaxType.getCategoryReminder(): String =
    when(this){
        PaxType.youngAdult -> "tsp.mobile.searchPanel.passengerReminder.youngAdultsContent".getLocalizedString()
        PaxType.children -> "tsp.mobile.searchPanel.passengerReminder.childrenContent".getLocalizedString()
        PaxType.infant -> "tsp.mobile.searchPanel.passengerReminder.infantsContent".getLocalizedString()
        else -> ""
    }
