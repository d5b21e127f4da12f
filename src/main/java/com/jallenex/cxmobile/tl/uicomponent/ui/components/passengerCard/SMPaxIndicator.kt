/*
 * Draws a fixed-width box with a circular background holding one centred line of text. The text
 * style starts from the theme's indicatorLabel style and overrides its colour, weight and line
 * height. The colour comes from the tierColor resource id through colorResource, so tierColor must
 * name a color resource. The applyPaxIndexSemantics extension adds a test tag to the text only.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.theme.TravelUIComponentTheme

fun Modifier.applyPaxIndexSemantics(accessibility: String?): Modifier {
    return semantics {
        // Only tagged when a source id is given
        accessibility?.let {
            // The tag is the given id followed by a fixed suffix, so "seat1" becomes
            // "seat1SM_PAX_INDEX_LABEL".
            testTag = "${it}SM_PAX_INDEX_LABEL"
        }
    }
}

@Composable
fun SMPaxIndicator(
    modifier: Modifier = Modifier,
    width: Dp,
    backgroundColor: Color,
    alphabet: String,
    tierColor: Int,
    sourceId: String? = null
) {
    val shape = CircleShape
    // The background is drawn with the same circle shape and then clipped, so the fill and its
    // content both stay round.
    Box(
        modifier = modifier
            .width(width)
            .background(backgroundColor, shape = shape)
            .clip(shape),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth with centred alignment puts the label in the middle of the given width, and
        // maxLines = 1 keeps it to a single line.
        Text(
            text = alphabet,
            modifier = Modifier
                .fillMaxWidth()
                .applyPaxIndexSemantics(sourceId),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TravelUIComponentTheme.textStyles.indicatorLabel.copy(
                color = colorResource(id = tierColor),
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )
    }
}
