/*
 * Renders a header with two date tabs, outbound and inbound, separated by a bus icon. Both tabs
 * read their title, label and colours from one shared date-selection state. LtmsCalendarODTab
 * places the tabs and sends every tap through a local function. That function asks the state for a
 * valid tab index before calling the optional caller callback. LtmsTab reads the state each time
 * it recomposes, so a state change redraws both tabs.
 */
package calendar.ltms

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flight.dates.Direction
import app.flight.dates.LtmsSelectTravelDatesState
import app.flight.dates.findValidTabIndex
import app.flight.dates.getTabLabel
import app.flight.dates.getTabTitle
import app.flight.dates.isActiveTab
import app.flight.dates.isHighlightedTab
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import modifiers.clickableWithoutEffect

/**
 * The caller's callback is optional; when it is null, taps still run the index lookup but notify
 * nobody.
 */
@Composable
fun LtmsCalendarODTab(
    state: State<LtmsSelectTravelDatesState>,
    onDateSelected: ((Int) -> Unit)? = null
) {
    // Maps the tapped tab to a valid index before notifying the caller
    fun onDateSelected(selectedTabIndex: Int) {
        // findValidTabIndex may return null, and in that case the tap is dropped without invoking
        // the callback.
        val actualIndex = state.value.findValidTabIndex(selectedTabIndex)
        actualIndex?.let {
            onDateSelected?.invoke(it)
        }
    }

    // Both tabs get weight 1f, so they split equally the width left after the fixed-size icon
    // inside this 89dp row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(89.dp)
            .padding(top = DesignSystem.spacings.space16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val outBoundTabIndex = Direction.OUTBOUND.tabIndex
        // The result of isActiveTab becomes LtmsTab's isSelected, which enables or disables
        // tapping on that tab.
        LtmsTab(
            modifier = Modifier.weight(1f),
            outBoundTabIndex,
            state,
            state.value.isActiveTab(outBoundTabIndex)
        ) {
            onDateSelected(it)
        }
        // The icon is decorative, so it has no content description; it is shifted down by space2
        // relative to the centred row.
        Image(
            painter = painterResource(id = R.drawable.ic_flight_card_bus),
            contentDescription = null,
            modifier = Modifier
                .size(DesignSystem.spacings.space24)
                .offset(y = DesignSystem.spacings.space2)
        )
        val inBoundTabIndex = Direction.INBOUND.tabIndex
        // The inbound tab mirrors the outbound one, differing only in the index it passes and
        // checks.
        LtmsTab(
            modifier = Modifier.weight(1f),
            inBoundTabIndex,
            state,
            state.value.isActiveTab(inBoundTabIndex)
        ) {
            onDateSelected(it)
        }
    }
}

/**
 * isSelected defaults to true, so a caller that omits it gets a tappable tab.
 */
@Composable
fun LtmsTab(
    modifier: Modifier,
    tabIndex: Int,
    state: State<LtmsSelectTravelDatesState>,
    isSelected: Boolean = true,
    onDateSelected: ((Int) -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = DesignSystem.spacings.space16)
            .clickableWithoutEffect(enabled = isSelected) {
                // The raw tabIndex is emitted here; mapping it to a valid index is left to the
                // parent's local onDateSelected.
                onDateSelected?.invoke(tabIndex)
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the brand jade colour when isHighlightedTab is true and neutral primary
        // otherwise, and it is cut to one ellipsized line.
        Text(
            text = state.value.getTabTitle(tabIndex),
            style = DesignSystem.typography.header2.copy(
                color = if (isHighlightedTab(
                        state.value,
                        tabIndex
                    )
                ) DesignSystem.colors.contentBrandJadeDefault else DesignSystem.colors.contentNeutralPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 36.sp
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space4))
        // A null label becomes empty text, so the label line is still laid out and keeps the tab's
        // vertical layout stable.
        Text(
            text = state.value.getTabLabel(tabIndex).orEmpty(),
            style = DesignSystem.typography.subtitle2.copy(
                color = if (isHighlightedTab(
                        state.value,
                        tabIndex
                    )
                ) DesignSystem.colors.contentBrandJadeDefault else DesignSystem.colors.contentNeutralPrimary
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
