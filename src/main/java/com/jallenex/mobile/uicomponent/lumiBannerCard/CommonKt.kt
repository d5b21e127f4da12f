/*
 * Builds the parts of a banner card. Layout sizes a clickable row to a 3:2 ratio and splits it
 * into a top slot and a bottom slot. Content fills a padded column with an optional custom slot, a
 * title and body block, and a button. TitleAndBody is private and only Content calls it; it takes
 * the column's leftover height and uses the title's measured line count to limit the body. The
 * inverse flag switches the text color and the button theme together.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.Visibility
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.visibility

/**
 * Width divided by height for the whole card, applied in Layout; a 300dp wide card is 200dp tall.
 */
const val BannerCardAspectRatio: Float = 1.5f

/**
 * Start, top and end get 16dp and the bottom gets 24dp, so the button sits further from the lower
 * edge than the text does from the other edges.
 */
val ContentPadding: PaddingValues = PaddingValues(16.dp, 16.dp, 16.dp, 24.dp)

@Composable
fun Content(
    content: @Composable (() -> Unit)?,
    title: String,
    body: String?,
    buttonText: String,
    inverse: Boolean,
    onButtonClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .padding(ContentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 8dp gap is added only when a custom slot is passed, so a null slot leaves no empty
        // space above the title.
        content?.let {
            it.invoke()
            Spacer(Modifier.height(8.dp))
        }
        // The title and body use the same color, which comes from the inverse flag.
        TitleAndBody(title, body, if (inverse) DesignSystem.colors.backgroundNeutralWhite else DesignSystem.colors.contentNeutralPrimary)
        Spacer(Modifier.height(16.dp))
        // The button is always composed and only switched to Invisible when its text is not
        // displayable, rather than being left out of the column.
        LumiButtonView(
            modifier = Modifier.visibility(
                if (buttonText.isDisplayable()) Visibility.Visible else Visibility.Invisible
            ),
            theme = if (inverse) LumiButtonView.Theme.Inverse else LumiButtonView.Theme.SecondaryGhost,
            size = LumiButtonView.Size.Medium,
            text = buttonText,
            onClick = onButtonClick
        )
    }
}

@Composable
fun Layout(
    modifier: Modifier = Modifier,
    top: @Composable () -> Unit,
    bottom: @Composable () -> Unit,
    onClick: (() -> Unit)?
) {
    // Remembered so the same interaction source survives recomposition; with no indication, a tap
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .aspectRatio(BannerCardAspectRatio)
            .clickable(interactionSource = interactionSource, indication = null) {
                // A null handler still leaves the row clickable; the tap is taken but does
                // nothing.
                onClick?.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This box's width is 0.88 times the row height. For a 300dp card (200dp tall) that is
        // 176dp.
        Box(modifier = Modifier
            .aspectRatio(0.88f), contentAlignment = Alignment.TopStart) {
            top()
        }
        // Row children without weight are measured in order, so this box gets the width the first
        // box leaves, about 124dp in the 300dp example.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            bottom()
        }
    }
}

/**
 * An extension on ColumnScope so the weight below applies inside Content's column. The text fills
 * the height between the optional slot and the button, and the Bottom arrangement keeps the text
 * just above the button.
 */
@Composable
private fun ColumnScope.TitleAndBody(
    title: String?,
    body: String?,
    color: Color
) {
    // Holds the title's laid-out line count. It is set from onTextLayout after measuring, so it is
    // 0 in the first frame and changes only on a later recomposition.
    var titleLines = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty or null title is not drawn and never updates the line count. The three-line cap
        // with ellipsis means the reported count is at most 3.
        if (!title.isNullOrEmpty()) {
            LumiTextView.BasicFormatted(
                title,
                visuals =
                    TextVisuals(
                        color = color,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamilies.gtWalsheim
                    ),
                positioning = TextPositioning(lineHeight = 30.sp),
                constraints =
                    TextConstraints(
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    ),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                onTextLayout = { titleLines.intValue = it.lineCount },
            )
        }
        if (!body.isNullOrEmpty()) {
            // The body is limited to a single line once the title takes three or more lines
            val maxLines = if (titleLines.intValue == 0 || titleLines.intValue < 3) 2 else 1
            // The 4dp gap appears only when a body is shown.
            Spacer(Modifier.height(4.dp))
            // Weight with fill false lets the body shrink to the space that is left without
            // stretching to fill it. HTML tags in both texts are ignored rather than rendered.
            LumiTextView.BasicFormatted(
                body,
                modifier = Modifier.weight(1f, fill = false),
                visuals =
                    TextVisuals(
                        color = color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamilies.roboto
                    ),
                positioning = TextPositioning(lineHeight = 18.sp),
                constraints =
                    TextConstraints(
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis
                    ),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored)
            )
        }
    }
}
