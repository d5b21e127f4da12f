/*
 * Renders a one-line card subtitle: the trip type label, a small vertical divider, then a
 * comma-separated passenger summary, all read from LanneTorCardState.subtitleData. Nothing is
 * drawn when subtitleData is null. The isCompact flag switches the text and divider colors and the
 * end padding. The divider is a composable placed into the text through an inline-content slot, so
 * its id in the annotated string must match the key in the inlineContent map.
 */
package app.ui.favoriteflightinfocard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel.SearchPanelTopTabType
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.fare.model.PaxType
import app.fare.model.TripType
import lanneTor.LanneTorCardState
import localization.LocalizedStrings
import theme.Theme

/**
 * DIVIDER_TAG links the slot in the annotated string to its inlineContent entry, and
 * ALTERNATE_TEXT is the plain text recorded in place of the divider.
 */
private const val DIVIDER_TAG = "verticalDivider"
private const val ALTERNATE_TEXT = "[divider]"

@Composable
fun LanneTorSubtitleBar(isCompact: Boolean, state: LanneTorCardState) {
    val subtitleData = state.subtitleData ?: return
    val horizontalPadding = if (isCompact) DesignSystem.spacings.space16 else 44.dp
    val textColor = if (isCompact) {
        DesignSystem.colors.contentNeutralSecondaryDarkgray
    } else {
        DesignSystem.colors.contentNeutralPrimary
    }
    val verticalDividerColor = if (isCompact) {
        DesignSystem.colors.contentNeutralSecondaryDarkgray
    } else {
        DesignSystem.colors.borderNeutralLightgray
    }
    val textSpanStyle = Theme.spanStyles.body.copy(color = textColor)
    // Any trip type other than ONE_WAY, including RETURN, gets the RETURN tab label.
    val tripTabType = when (subtitleData.tripType) {
        TripType.ONE_WAY -> SearchPanelTopTabType.ONE_WAY
        TripType.RETURN -> SearchPanelTopTabType.RETURN
        else -> SearchPanelTopTabType.RETURN
    }
    // Empty strings from formatPassengerCount are dropped before joining, so if only the adult and
    // infant entries are non-empty, the result is those two separated by a single ", ".
    val passengersText =
        listOf(
            LanneTorCardState.formatPassengerCount(subtitleData.adultCount, PaxType.adult),
            LanneTorCardState.formatPassengerCount(subtitleData.youngAdultCount, PaxType.youngAdult),
            LanneTorCardState.formatPassengerCount(subtitleData.childrenCount, PaxType.children),
            LanneTorCardState.formatPassengerCount(subtitleData.infantCount, PaxType.infant)
        ).filter { it.isNotEmpty() }.joinToString(", ")
    val subtitle =
        buildAnnotatedString {
            withStyle(textSpanStyle) {
                append(LocalizedStrings.getLocalizedString(tripTabType.textKey))
            }
            // The divider sits between the two styled spans; if passengersText is empty, the
            // subtitle ends with the divider.
            appendInlineContent(id = DIVIDER_TAG, alternateText = ALTERNATE_TEXT)
            withStyle(textSpanStyle) { append(passengersText) }
        }
    // The slot reserves 12sp by 16sp and is centered vertically on the line; the Box fills the
    // slot's width so the divider is drawn at its horizontal middle.
    val inlineContent =
        mapOf(
            DIVIDER_TAG to
                InlineTextContent(
                    placeholder =
                        Placeholder(
                            width = 12.sp,
                            height = 16.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        )
                ) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        VerticalDivider(
                            thickness = DesignSystem.borders.border1,
                            color = verticalDividerColor
                        )
                    }
                }
        )
    // Start padding is always space16, while end padding is space16 when compact and 44dp
    // otherwise.
    Text(
        text = subtitle,
        modifier =
            Modifier.fillMaxHeight()
                .padding(
                    start = DesignSystem.spacings.space16,
                    end = horizontalPadding
                ),
        inlineContent = inlineContent,
        style = TextStyle(lineHeight = 24.sp)
    )
}
