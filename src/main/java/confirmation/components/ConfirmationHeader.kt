/*
 * Picks a title string and a drawable from ConfirmationState.type, then draws the icon followed by
 * the title. BOOKING_CONFIRMED and BOOKING_ON_HOLD each map to their own localized title and icon.
 * Any other type throws NoWhenBranchMatchedException during composition, so callers must pass only
 * these two types.
 */
package confirmation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationState
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationType
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import localization.LocalizedStrings

/**
 * Confirmation page header: status icon and page title for the confirmation type.
 */
@Composable
fun confirmationHeader(
    state: ConfirmationState
) {
    // Declared without values and assigned in each branch that completes, which is why both can
    // stay val and be read after the when.
    val title: String
    val iconRes: Int
    when (state.type) {
        ConfirmationType.BOOKING_CONFIRMED -> {
            title = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.title")
            iconRes = R.drawable.ic_confirmation_success
        }

        ConfirmationType.BOOKING_ON_HOLD -> {
            title = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.boh.title")
            iconRes = R.drawable.ic_clock
        }

        else -> {
            // The exception propagates out of the composable; no fallback title or icon is drawn.
            throw NoWhenBranchMatchedException()
            return
        }
    }


    // Icon and Text are emitted without a container of their own, so their vertical stacking
    // depends on the caller placing this header inside a column.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 34.dp)
            .size(60.dp)
            .semantics {
                // Gives the icon a fixed, non-localized description in the semantics tree even
                // though the contentDescription parameter is null.
                contentDescription = "ConfirmationIcon"
            },
        tint = Color.Unspecified
    )

    Text(
        text = title,
        modifier = Modifier
            .padding(top = DesignSystem.spacings.space8)
            .semantics {
                // heading() lets accessibility services jump to the title. The
                // contentDescription is the localized title text, so it is read aloud.
                heading()
                contentDescription = title
            },
        style = DesignSystem.typography.display1.copy(
            color = DesignSystem.colors.contentNeutralPrimary
        ),
    )
}
