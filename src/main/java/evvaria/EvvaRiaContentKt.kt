/*
 * Draws a panel: a full-width divider, a padded title and description taken from
 * EvvaRiaContentState, another divider, then a bottom bar with one primary button labelled by a
 * localized confirm string. The state supplies the visible text, while the optional
 * EvvaRiaContentAccessibilityId supplies each text's contentDescription, so the two are passed
 * separately. The caller's onClick goes straight to the button. Line is the shared divider drawn
 * above and below the text.
 */
package evvaria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import localization.LocalizedStrings
import app.theme.TravelUIComponentTheme as Theme

@Composable
fun EvvaRiaContent(
    state: EvvaRiaContentState,
    accessibilityId: EvvaRiaContentAccessibilityId? = null,
    onClick: (()-> Unit)? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Line()

            Text(
                text = state.title,
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp
                    )
                    .semantics {
                        // With no accessibilityId, the description becomes an empty string rather
                        // than being left unset.
                        contentDescription = accessibilityId?.title ?: ""
                    },
                style = Theme.textStyles.title.copy(
                    color = colorResource(Theme.colors.textPrimary),
                    lineHeight = 30.sp
                ),
            )
            // Side padding matches the title's 24dp; the 17dp top separates it from the title, and
            // the 24dp bottom spaces it from the next divider.
            Text(
                text = state.desc,
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 17.dp,
                        bottom = 24.dp
                    )
                    .semantics {
                        contentDescription = accessibilityId?.desc ?: ""
                    },
                style = Theme.textStyles.body.copy(
                    color = colorResource(Theme.colors.textPrimary),
                    lineHeight = 22.sp
                ),
            )

        Line()

        // onClick is passed through even when it is null, which is its default.
        ButtonTextBottomBar(
            modifier = Modifier.fillMaxWidth(),
            primaryButton = BottomBarButton(
                text = LocalizedStrings.getLocalizedString(key = "tsp.mobile.confirmationPage.ConfirmTitle"),
                onClick = onClick
            )
        )
    }
}

/**
 * Drawn twice per EvvaRiaContent: above the title, and between the description and the button bar.
 */
@Composable
fun Line() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = colorResource(Theme.colors.divider)
    )
}
