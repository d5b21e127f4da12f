/*
 * Renders the fare-conditions notes block: a localized title, an HTML-tagged notes body, a divider
 * and a text button for the full fare rules, stacked left-aligned with 16 dp gaps. Each text is
 * looked up in LocalizedStrings by key, and each color is resolved from Theme. Besides the
 * modifier, the only input is an optional click callback that the button forwards.
 */
package app.tellatro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import color.resolve
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import localization.LocalizedStrings
import theme.Theme
import theme.FontFamilies2.robotoFontFamily

/**
 * The caller's modifier applies only to the outer Column, and every child builds its own Modifier
 * from scratch, so padding or size passed in never reaches the texts or the button.
 */
@Composable
fun BottomNotesColumn(
        modifier: Modifier = Modifier,
        onViewFullRulesClick: (() -> Unit)? = null,
) {
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
    ) {
        // Notes Title
        Text(
                text = LocalizedStrings.get("tsp.mobile.tripSummaryPage.shortFareContent.notesTitle"),
                style =
                        Theme.textStyles.rb14.copy(
                                color = Theme.colors.textPrimary.resolve(),
                                lineHeight = 16.sp,
                        ),
                modifier =
                        Modifier.semantics {
                            // Test tags are set through semantics, so UI tests can find each piece
                            // by a fixed name instead of by its translated text, which changes
                            // with locale.
                            testTag = "FareConditionNotesTitle"
                        },
        )

        // Notes Content
        TextWithHTMLTags(
                text = LocalizedStrings.get("tsp.mobile.tripSummaryPage.shortFareContent.notesContent"),
                color = Theme.colors.textPrimary.resolve(),
                fontSize = 12.sp,
                fontFamily = robotoFontFamily,
                lineHeight = 18.sp,
                modifier =
                        Modifier.semantics {
                            testTag = "FareConditionNotesContent"
                        },
        )

        // Divider
        HorizontalDivider(thickness = 1.dp, color = Theme.colors.borderPrimary.resolve())

        // View Full Fare Rules Button
        TspTextButton(
                onClick = { onViewFullRulesClick?.invoke() },
                modifier =
                        Modifier.semantics {
                            // The onClick above uses a null-safe invoke, so the button is still
                            // shown and clickable when no callback is passed, and a tap then does
                            // nothing.
                            testTag = "FullFareRulesButtonLabel"
                        },
        ) {
            // The label is colored textActive, unlike the textPrimary title and body, and has a 22
            // sp line height against the title's 16 sp.
            Text(
                    text = LocalizedStrings.get("tsp.mobile.tripSummaryPage.shortFareContent.viewFullRules"),
                    style =
                            Theme.textStyles.rb14.copy(
                                    color = Theme.colors.textActive.resolve(),
                                    lineHeight = 22.sp,
                            ),
            )
        }
    }
}
