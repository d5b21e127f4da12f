/*
 * Renders a vertical list of selectable options for a bottom sheet, and reports the tapped
 * option's label and value through a callback. SelectorSheetContent only forwards its arguments
 * under different names to CommonSelectorBottomSheetContent. That function compares each
 * SelectorModel's selectedValue with currentValue to mark rows as selected, then passes each row
 * to Info for drawing. Line puts dividers between rows. The list holds no selection state: the
 * caller must pass a new currentValue after the callback fires, or the highlight does not move.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import com.lanvotro.instrument.lanvoTroMask
import app.travel.model.SelectorModel
import modifiers.clickableWithoutEffect

/**
 * Same list as [CommonSelectorBottomSheetContent], under the parameter names the pins and contact
 * sheets use.
 */
@Composable
fun SelectorSheetContent(
    infos: List<SelectorModel>,
    iconResId: Int? = null,
    selectValue: String = "",
    onSelected: ((String, String) -> Unit)? = null,
) = CommonSelectorBottomSheetContent(
    infos = infos,
    icon = iconResId,
    currentValue = selectValue,
    onSelectListener = onSelected,
)

/**
 * The callback receives displayLabel first and selectedValue second. With the default empty
 * currentValue, only items whose selectedValue is also empty are shown as selected.
 */
@Composable
fun CommonSelectorBottomSheetContent(
    infos: List<SelectorModel>,
    icon: Int? = null,
    currentValue: String = "",
    onSelectListener: ((String, String) -> Unit)? = null,
){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
                // The bottom padding comes from UiUtils.getAdaptiveBottomPadding rather than a
                // design token, while the other three sides use the design-system spacings.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = DesignSystem.spacings.space24,
                            top = DesignSystem.spacings.space16,
                            end = DesignSystem.spacings.space24,
                            bottom = UiUtils.getAdaptiveBottomPadding()))
                {
                    // No key is given, so rows are identified by position in infos.
                    itemsIndexed(
                        infos
                    ) { index, item ->
                        val selected = currentValue == item.selectedValue
                        // Taps and the accessibility onClick action invoke the same callback with
                        // the same arguments, so both input paths behave alike.
                        Info(modifier = Modifier.lanvoTroMask().clickableWithoutEffect {
                            onSelectListener?.invoke(item.displayLabel, item.selectedValue)
                        }, contentModifier = Modifier.clearAndSetSemantics {
                                contentDescription = item.displayLabel
                                // The selected property is set only for the matching row and is
                                // left unset on the others. If several models share the matching
                                // selectedValue, each of them is marked.
                                if (selected) {
                                    this.selected = true
                                }
                                role = Role.Button
                                onClick {
                                    onSelectListener?.invoke(item.displayLabel, item.selectedValue)
                                    // Returning true reports that the accessibility click action
                                    // was handled.
                                    true
                                }
                            }, text = item.displayLabel, isSelected = selected, icon = icon
                        )
                        // Dividers go only between rows. For three items, indices 0 and 1 get a
                        // divider and index 2 does not, and an empty infos draws nothing.
                        if (index != infos.lastIndex) {
                            Line()
                        }
                    }
                }
            }
        }

@Composable
private fun Info(modifier: Modifier, contentModifier: Modifier = Modifier, text: String, isSelected: Boolean, icon: Int?) {
    // The click and semantics modifiers come before padding, so the 21.dp vertical padding lies
    // inside the tappable and announced area.
    Row(
        modifier
            .then(contentModifier)
            .fillMaxWidth()
            .padding(vertical = 21.dp), verticalAlignment = Alignment.CenterVertically) {
        // This leading icon is decorative and has no description. Color.Unspecified keeps the
        // drawable's own colors instead of tinting them.
        icon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = DesignSystem.spacings.space8)
                    .size(24.dp),
                tint = Color.Unspecified
            )
        }
        // weight(1f) gives the text all the width left over, which pushes the tick icon to the
        // row's end.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f),
            style = DesignSystem.typography.body1.copy(
                color = if (isSelected) {
                    DesignSystem.colors.contentFunctionalSuccess
                } else {
                    DesignSystem.colors.contentBrandJadeActive
                },
                fontWeight = if (isSelected) { FontWeight.Bold } else { FontWeight.Normal }
            )
        )
        // Selection is shown in three ways at once: success colour, bold weight and this trailing
        // tick.
        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_tick),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = DesignSystem.spacings.space8)
                    .size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
private fun Line() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = DesignSystem.colors.dividerSecondary
    )
}
