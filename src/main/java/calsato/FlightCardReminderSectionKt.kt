/*
 * Renders the reminder block under flight results: a divider, then up to three small HTML-capable
 * texts fed from a CalsaToGroupUiState. FlightCardReminderSection adds only the divider and
 * layout. ReminderTexts always shows the tax and preferred-carrier reminders, and shows the
 * other-country message only when it is present. Links in that message open in a web view using
 * the composition's Context.
 */
package calsato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import theme.Theme
import theme.defaultFontFamily

@Composable
fun FlightCardReminderSection(modifier: Modifier = Modifier, uiState: CalsaToGroupUiState) {
    return Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top padding of 8dp and bottom padding of 16dp leave more space below the divider, before
        // the first reminder, than above it.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(Theme.colors.divider),
        )

        ReminderTexts(uiState = uiState)
    }
}

@Composable
fun ReminderTexts(uiState: CalsaToGroupUiState) {
    // Context is read during composition so the click lambda, which runs later outside
    // composition, can still open the web view.
    val context = LocalContext.current
    TextWithHTMLTags(
        text = uiState.includeTaxReminderText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .semantics(false) {
                contentDescription = "SearchResultPageReminderMessageIncludeTax"
            },
        color = colorResource(Theme.colors.primaryText),
        fontSize = 12.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 18.sp,
    )

    // Smart cast lets otherCountryMsg pass as a non-null String below; the whole text is skipped
    // when it is null.
    if (uiState.otherCountryMsg != null) {
        // Only this text supplies hyperLinkColor and onClick, so links in the other two reminders
        // get no handler here; onClick receives the tapped URL as it.
        TextWithHTMLTags(
            text = uiState.otherCountryMsg,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .semantics(false) {
                    contentDescription = "SearchResultPageReminderMessageOtherCountry"
                },
            color = colorResource(Theme.colors.primaryText),
            fontSize = 12.sp,
            fontFamily = defaultFontFamily,
            lineHeight = 18.sp,
            hyperLinkColor = colorResource(Theme.colors.textActive),
            onClick = {
                UrlLauncher.openWebView(
                    context = context,
                    url = it,
                )
            },
        )
    }

    // The last text has no bottom padding because nothing follows it inside the Column.
    TextWithHTMLTags(
        text = uiState.preferredCarrierReminderText,
        modifier = Modifier
            .fillMaxWidth()
            .semantics(false) {
                contentDescription = "SearchResultPageReminderMessagePreferredCarrier"
            },
        color = colorResource(Theme.colors.primaryText),
        fontSize = 12.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 18.sp,
    )
}
