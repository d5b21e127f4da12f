/*
 * Draws a rounded, bordered row of cabin tabs from the UI state and reports taps through onSelect.
 * Tabs with an unknown cabin are dropped and the rest are ordered by cabin, but each keeps its
 * index in state.tabs, so callbacks refer to the unsorted list. Colors come from state.colors when
 * set, otherwise from design-system defaults resolved by cabin and selection. VelreLixLayout sizes
 * the row and calls back once per visible position, and renderTabItem turns that position into one
 * tab.
 */
package app.ui.velrelix

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.cabin.CabinType
import app.velrelix.TspCabinTabItemUiState
import app.velrelix.TspVelreLixUiState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun VelreLix(
    state: TspVelreLixUiState,
    modifier: Modifier = Modifier,
    onSelect: (index: Int, item: TspCabinTabItemUiState) -> Unit = { _, _ -> },
) {
    val defaultBorderColor      = DesignSystem.colors.borderNeutralLightgray
    val backgroundNeutralWhite  = DesignSystem.colors.backgroundNeutralWhite
    val cabinEconomyDefault     = DesignSystem.colors.cabinEconomyDefault
    val selectedFill            = SolidColor(backgroundNeutralWhite)

    // The layout's tab count and every lookup in renderTabItem use this filtered list, so
    // positions here are visible positions, not indexes into state.tabs.
    val visibleTabs = state.tabs.sortVisibleTabs()

    // A color function on the state replaces the defaults for every tab; the defaults are computed
    // per tab from its cabin type and selection flag.
    val getColors: (CabinType, Boolean) -> TspCabinTabColors = state.colors ?: { cabinType, isSelected ->
        tabColors(
            selectedFill = selectedFill,
            economySelectedBorder = cabinEconomyDefault,
            selectedContent = backgroundNeutralWhite,
            cabinType = cabinType,
            isSelected = isSelected,
        )
    }

    // The border uses the same shape as the clip, so its outline follows the rounded corners the
    // tabs are clipped to.
    VelreLixLayout(
        tabCount = visibleTabs.size,
        modifier = modifier
            .fillMaxWidth()
            .clip(CabinTabDimens.containerShape)
            .border(
                width = CabinTabDimens.borderWidth,
                color = defaultBorderColor,
                shape = CabinTabDimens.containerShape,
            ),
    ) { tabIndex, tabModifier ->
        renderTabItem(
            tabs = visibleTabs,
            colors = getColors,
            onSelect = onSelect,
            tabIndex = tabIndex,
            tabModifier = tabModifier,
        )
    }
}

@Composable
private fun renderTabItem(
    tabs: List<IndexedValue<TspCabinTabItemUiState>>,
    colors: (CabinType, Boolean) -> TspCabinTabColors,
    onSelect: (Int, TspCabinTabItemUiState) -> Unit,
    tabIndex: Int,
    tabModifier: Modifier,
) {
    // A position past the end of the visible list renders nothing rather than throwing.
    val tab = tabs.getOrNull(tabIndex) ?: return
    // originalIndex is the tab's position in the unfiltered state.tabs, and that value, not the
    // visible position, is what onSelect receives.
    val (originalIndex, item) = tab
    // The shape is picked from the visible position and the last visible index, so the first and
    // last tabs in the sorted row can differ from the middle ones.
    val selectedShape = CabinTabDimens.getSelectedShape(tabIndex, tabs.lastIndex)
    val resolvedColors = colors(item.cabinType, item.isSelected)

    TspCabinTabItem(
        modifier = tabModifier,
        state = item,
        shape = selectedShape,
        colors = resolvedColors,
        onClick = { onSelect(originalIndex, item) },
    )
}

// Drops tabs of unknown cabins and orders the rest by cabin, keeping each tab's original index.
fun List<TspCabinTabItemUiState>.sortVisibleTabs(): List<IndexedValue<TspCabinTabItemUiState>> = this
    .withIndex()
    .filter { it.value.cabinType != CabinType.UNKNOWN }
    .sortedBy { it.value.cabinType.cabinTypeIndex() }

/**
 * Maps this screen's colors onto the resolver's defaults: the white fill becomes the default
 * background, the economy cabin color the default unselected text, and the white content color the
 * default selected text.
 */
private fun tabColors(
    selectedFill: SolidColor,
    economySelectedBorder: Color,
    selectedContent: Color,
    cabinType: CabinType,
    isSelected: Boolean,
): TspCabinTabColors = CabinTabColorSets.resolveTabColors(
    cabinType = cabinType,
    isSelected = isSelected,
    defaultBackground = selectedFill,
    defaultUnselectedText = economySelectedBorder,
    defaultSelectedText = selectedContent,
)
