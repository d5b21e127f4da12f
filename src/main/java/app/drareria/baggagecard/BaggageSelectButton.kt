/*
 * Renders one baggage option as a rounded, bordered box whose colors, font weight and
 * accessibility selected flag follow option.state. While LOADING it shows a looping dot animation
 * and ignores taps. Otherwise it shows a one-line piece-count label that shrinks to fit, above an
 * HTML price, and a tap reports option.pieces to onClick. The box, label and price test tags all
 * combine the pieces argument with option.pieces.
 */
package app.drareria.baggagecard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText.AutoSizeHtmlText
import com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText.AutoFitText
import com.jallenex.cxmobile.tsp_aos.constants.TextConstants
import baggage.BaggageOptionState
import baggage.SelectionState
import localization.getLocalizedString
import theme.Theme
import theme.appFontFamily
import uicomponent.extensions.clickableButNoEffect
import app.booking.state.replacePlaceholders

/**
 * pieces is separate from option.pieces: it only feeds the test tags and the semantics column
 * index, while option.pieces drives the label, the singular or plural choice and the click value.
 */
@Composable
fun BaggageSelectButton(
    modifier: Modifier = Modifier,
    option: BaggageOptionState,
    onClick: (Int) -> Unit,
    pieces: Int
) {
    // Changing base on SelectionState for rendering
    val backgroundColor = when (option.state) {
        SelectionState.SELECTED -> colorResource(Theme.colors.selectedBackground)
        SelectionState.UNSELECTED -> colorResource(Theme.colors.unselectedBackground)
        // LOADING reuses the unselected colors, so a pending button differs from an unselected one
        // only by its animation.
        SelectionState.LOADING -> colorResource(Theme.colors.unselectedBackground)
    }
    val contentColor = when (option.state) {
        SelectionState.SELECTED -> colorResource(Theme.colors.selectedBorder)
        SelectionState.UNSELECTED -> colorResource(Theme.colors.unselectedBorder)
        SelectionState.LOADING -> colorResource(Theme.colors.unselectedBorder)
    }
    val shape = RoundedCornerShape(8.dp)
    // %0 takes pieces and %1 takes option.pieces in all three test tags built below.
    val replaceValue = listOf(pieces.toString(), option.pieces.toString())
    // Only SELECTED gets bold; in LOADING the weight is unused because no label is drawn.
    val weight = if (option.state == SelectionState.SELECTED) FontWeight.Bold else FontWeight.Normal
    // Background and border come before padding, so the 8 dp and 6 dp insets sit inside the
    // border; the click lambda checks the state, so no callback fires during LOADING.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor, shape)
            .border(1.dp, contentColor, shape)
            .clickableButNoEffect(
                onClick = { if (option.state != SelectionState.LOADING) onClick(option.pieces) } // trigger callback here
            )
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .semantics {
                role = Role.Button
                selected = option.state == SelectionState.SELECTED
                // Arguments are row 0, row span 1, column pieces, column span 1, so pieces 2
                // places the button at column 2 of a single row.
                collectionItemInfo = CollectionItemInfo(0, 1, pieces, 1)
                // The test tag joins the passed-in pieces and this option's pieces, for example
                // pieces 2 and option.pieces 3 give "DrareRiaButton2_3", so each button in a
                // card gets a distinct tag.
                testTag = "DrareRiaButton%0_%1".replacePlaceholders(replaceValue)
            },
        contentAlignment = Alignment.Center
    ) {
        // If the button is in loading state, add the lottie animation
        if (option.state == SelectionState.LOADING) {
            // The composition loads from the app assets, and its value stays null until loading
            // finishes.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("lottieAnimation/dot_loading.json")
            )
            // IterateForever keeps the dots looping for as long as the state stays LOADING;
            // leaving this branch removes the animation.
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever
            )
            // Progress is passed as a lambda so it is read when drawing rather than during
            // composition of this box.
            LottieAnimation(
                composition,
                { progress },
                modifier = Modifier.height(4.dp) // small loading animation
            )
        } else {
            // Zero, one or a negative count selects the singular key; two or more selects the
            // plural key.
            val pieceLabel =
                if (option.pieces <= 1) {
                    getLocalizedString("tsp.mobile.drareRiaPage.piece")
                } else {
                    getLocalizedString("tsp.mobile.drareRiaPage.pieces")
                }

            // Both texts use primaryText in every non-loading state, so only the label's weight
            // reflects selection.
            Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth()
            ) {
                // Baggage piece count
                val baggageLabel = pieceLabel.replace("{{baggage}}", option.pieces.toString())
                // The {{baggage}} marker is replaced by option.pieces, and the text starts at
                // TextConstants.maxFontSize and may shrink to a tenth of it to stay on one line.
                AutoFitText(
                    text = buildAnnotatedString {
                        withStyle(
                            Theme.typography.labelStyle.copy(
                                color = colorResource(Theme.colors.primaryText),
                                fontWeight = weight,
                                lineHeight = 22.sp
                            ).toSpanStyle()
                        ) {
                            append(baggageLabel)
                        }
                    },
                    modifier =
                        Modifier.padding(bottom = 2.dp).semantics {
                            this.testTag =
                                "DrareRiaButtonPiece%0_%1".replacePlaceholders(replaceValue)
                        },
                    initialFontSize = TextConstants.maxFontSize,
                    maxLines = 1,
                    minFontSize = TextConstants.maxFontSize * 0.1f
                )
                // Price text
                AutoSizeHtmlText(
                    option.price,
                    Modifier.semantics {
                        this.testTag =
                            "DrareRiaButtonPrice%0_%1".replacePlaceholders(replaceValue)
                    },
                    colorResource(Theme.colors.primaryText),
                    12.sp,
                    0.sp,
                    fontFamily = appFontFamily,
                    lineHeight = 18.sp
                )
            }
        }
    }
}
