/*
 * Renders one rounded, shaded card for a connection stop. The left side shows a localized prefix
 * followed by the stop code in bold, and the right side shows the transit duration in bold. Both
 * texts use the primary text colour and a 22sp line height on the body style.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.TransitInfo
import localization.localizedString
import theme.AppTheme

private val transitCornerSize = 8.dp

/**
 * index only numbers the semantics labels, e.g. index 2 gives 2TransitionLabel and
 * 2TransitionDuration. transitDuration is shown exactly as given, with no formatting here.
 */
@Composable
fun TransitBox(transitInfo: TransitInfo, index: Int) {
    // Build the label string: "<transit at> <location>", the location in its own font weight
    val transitLabel = buildAnnotatedString {
        // The prefix text comes from this localization key, and a single space always separates it
        // from the code.
        append(localizedString("tsp.mobile.searchResultPage.transitAt"))
        append(" ")
        // Only the code is inside the bold span, so the localized prefix keeps the body style's
        // regular weight.
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(transitInfo.transitAtCode)
        }
    }

    // Inside the card, the label has weight(1f), so the duration text is measured at its own width
    // first and the label takes the rest. A long location then wraps instead of pushing the
    // duration out, and the label's 16dp end padding keeps a gap between the two.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(AppTheme.colors.backgroundSecondary),
                shape = RoundedCornerShape(transitCornerSize)
            )
    ) {
        // Content padding: top 10dp, horizontal 12dp, bottom 6dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 6.dp)
        ) {
            // Label (takes the remaining width)
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .semantics { contentDescription = "${index}TransitionLabel" },
                text = transitLabel,
                style = AppTheme.textStyles.body.copy(
                    color = colorResource(AppTheme.colors.textPrimary),
                    lineHeight = 22.sp
                )
            )

            // Duration text (content height, centred vertically)
            Text(
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .semantics { contentDescription = "${index}TransitionDuration" },
                text = transitInfo.transitDuration,
                style = AppTheme.textStyles.body.copy(
                    color = colorResource(AppTheme.colors.textPrimary),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp
                )
            )
        }
    }
}
