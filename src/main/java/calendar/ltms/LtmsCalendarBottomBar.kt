/*
 * Renders the bottom action area of the travel-date calendar as three siblings emitted into the
 * caller's layout: a full-width 1dp divider, a padded full-width primary button and a bottom
 * spacer. The button label is read from the shared selection state through state.value, so it
 * recomposes whenever that state changes. Taps are forwarded to the optional callback.
 */
package calendar.ltms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.flight.dates.LtmsSelectTravelDatesState
import app.flight.dates.getNextButtonLabel
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomSpacer
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import theme.Theme

@Composable
fun LtmsCalendarBottomBar(
    state: State<LtmsSelectTravelDatesState>,
    onClick: (() -> Unit)? = null,
) {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = colorResource(Theme.colors.linePrimary),
    )
    // The padding sets no bottom value, so the space under the button comes only from
    // BottomSpacer.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space12,
                end = DesignSystem.spacings.space16,
            ),
        contentAlignment = Alignment.Center,
    ) {
        PrimaryCtaButton(
            modifier = Modifier.fillMaxWidth(),
            text = state.value.getNextButtonLabel(),
            onClick = { onClick?.invoke() },
        )
    }
    BottomSpacer()
}
