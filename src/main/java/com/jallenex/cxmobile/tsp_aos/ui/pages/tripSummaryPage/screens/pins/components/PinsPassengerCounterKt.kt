/*
 * Shows a right-aligned progress label such as "2/3" followed by a localized passenger word. It
 * builds one annotated string with a bold span for the numbers and a light span for the word, then
 * renders it as a single tagged text element.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import localization.localized
import theme.Theme

@Composable
fun PinsPassengerCounter(
    currentIndex: Int,
    totalPassengers: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        // Both spans take the theme's primary text color; only the numeric part is made bold on
        // top of the regular style.
        val passengerLabelText = buildAnnotatedString {
            withStyle(
                Theme.cxFont.regularSpanStyle.copy(
                    color = colorResource(Theme.colors.textPrimary),
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                append("$currentIndex/$totalPassengers")
            }
            withStyle(
                Theme.cxFont.lightSpanStyle.copy(
                    color = colorResource(Theme.colors.textPrimary),
                ),
            ) {
                // The plural key is used only when the total exceeds one, so a total of 1 or 0
                // gets the singular word, e.g. "1/1 passenger" versus "2/3 passengers".
                append(
                    " " +
                        if (totalPassengers > 1) {
                            "tsp.mobile.pinsPage.passengers".localized()
                        } else {
                            "tsp.mobile.pinsPage.passenger".localized()
                        },
                )
            }
        }

        Text(
            text = passengerLabelText,
            modifier = modifier
                .semantics {
                    // This tag lets UI tests find the label.
                    testTag = "PinsPageCurrentPassengerIndexLabel"
                },
        )
    }
}
