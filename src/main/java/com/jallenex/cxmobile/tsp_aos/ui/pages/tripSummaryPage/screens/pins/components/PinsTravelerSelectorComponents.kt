/*
 * Renders a scrollable list of traveler profiles from a PinsProfileState and highlights the one
 * whose position equals selectedIndex. PinsTravelerSelectorContent reads list and selectedIndex
 * from the State for each item and hands the tapped row's index to onSelectListener. It does not
 * change the selection itself, so the caller must update the State for the highlight to move. Info
 * draws one row.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsProfileState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import com.lanvotro.instrument.lanvoTroMask
import app.tsp.overview.DisplayFormatter
import modifiers.clickableWithoutEffect
import app.passenger.ProfileInfoModel

/**
 * onSelectListener defaults to null; the safe call then makes taps do nothing, while rows still
 * render and show the current selection.
 */
@Composable
fun PinsTravelerSelectorContent(
    profileState: State<PinsProfileState>, onSelectListener: ((index: Int) -> Unit)? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 40.dp)
        ) {
            // itemsIndexed supplies the position used both for the selection check and the
            // callback, and an empty list renders no rows. For example, with three travelers
            // (indices 0 to 2), dividers appear after rows 0 and 1 but not after row 2, the
            // lastIndex.
            itemsIndexed(
                items = profileState.value.list,
                itemContent = { index, item ->
                    Info(item = item,
                        modifier = Modifier
                            .lanvoTroMask()
                            .clickableWithoutEffect(
                                onClick = {
                                    onSelectListener?.invoke(index)
                                }
                            ),
                        isSelected = index == profileState.value.selectedIndex
                    )
                    if (index != profileState.value.list.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = DesignSystem.colors.dividerSecondary
                        )
                    }
                }
            )
        }
    }

}

/**
 * Each row has a fixed height of 66dp: a leading icon, the formatted name, and a tick only when
 * selected.
 */
@Composable
private fun Info(modifier: Modifier, item: ProfileInfoModel, isSelected: Boolean) {
    Row(
        modifier = modifier
            .height(66.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colors, and the null contentDescription keeps
        // the icon out of accessibility announcements.
        Icon(
            painter = painterResource(id = R.drawable.ic_adult),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        // weight(1f) lets the name fill the space between the icons, which pushes the tick to the
        // row's end. Selected rows use the success color in bold; the others use the jade-active
        // color at normal weight.
        Text(
            text = DisplayFormatter.formatName(
                item.givenName,
                item.familyName
            ),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            style = DesignSystem.typography.body1.copy(
                color = if (isSelected) DesignSystem.colors.contentFunctionalSuccess else DesignSystem.colors.contentBrandJadeActive,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            ),
        )
        // The tick is added only for the selected row, so in other rows the weighted name
        // stretches to the end.
        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_tick),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = DesignSystem.spacings.space8
                    )
                    .size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
}
