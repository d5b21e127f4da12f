/*
 * Composables for the layers of an overlay card: GraphicLayer fills and crops the image,
 * OverlayLayer draws a left-to-right fading gradient over its parent Box, and ContentLayer lays
 * out title, body and an optional button. ContentLayer measures the title against its real
 * constraints and gives the body only the lines left of a four-line total. Whether an overlay
 * color is present is passed down as a flag that picks text colors, the medium button theme and
 * the link color.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiText.measure
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.safeCoerceIn

// Default placeholder content shown in place of a card graphic
private val graphicPlaceholderPreview: @Composable RowScope.() -> Unit = { GraphicPlaceholder() }
private val graphicPlaceholderPreviewAlt: @Composable RowScope.() -> Unit = { GraphicPlaceholder() }

private val TitleStyle = DesignSystem.typography.title2
private val BodyStyle = DesignSystem.typography.body3
private val LinkStyle = DesignSystem.typography.subtitle1

@Composable
fun ContentLayer(
    title: String?,
    body: String?,
    buttonParams: LumiHorizontalOverlayCardsView.ButtonParams?,
    overlayColor: Color?,
    titleColor: Color = Color.Unspecified,
    bodyColor: Color = Color.Unspecified
) {
    // The text column spans 63% of the width, the point where OverlayLayer's gradient reaches 0.65
    // alpha, so text stays on the darker part of the overlay.
    Box(
        Modifier
            .fillMaxHeight()
            .fillMaxWidth(TEXT_RELATIVE_WIDTH),
    ) {
        // Read here and used as a key below, so a change of ambient text style re-measures the
        // title.
        val textStyle = LocalTextStyle.current
        // Null when the title is not displayable; then no title is drawn and its measured line
        // count is 0.
        val titleParams = remember(title, overlayColor, titleColor) {
            if (!title.isDisplayable()) {
                return@remember null
            }

            LumiTextView.BasicFormatted.Params(
                text = title ?: "",
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                visuals = TextVisuals(
                    color = getContentTextColor(
                        hasOverlay = overlayColor != null,
                        textColor = titleColor
                    )
                ),
                constraints = TextConstraints(
                    maxLines = TITLE_MAX_LINES
                ),
                style = TitleStyle
            )
        }

        // The 8dp spacing separates the text block from the button.
        Column(
            modifier = Modifier.padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12,
            ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        ) {
            // Weight 1 gives the text all height left after the button, and exposes the
            // constraints used to measure the title at its real width.
            BoxWithConstraints(modifier = Modifier.weight(1f)) {
                val textMeasurer = rememberTextMeasurer()
                // The body gets whatever lines the measured title leaves of the total
                val titleLineCount =
                    remember(textMeasurer, titleParams, textStyle, constraints) {
                        if (titleParams != null) {
                            // Measures with the same params used for drawing, so the count
                            // reflects the title's actual wrapping, capped by TITLE_MAX_LINES.
                            textMeasurer.measure(titleParams, textStyle, constraints).lineCount
                        } else {
                            0
                        }
                    }
                // Caps the body at 4 minus title lines: 1 title line leaves 2 body lines, 3 title
                // lines leave 1, and no title leaves 2.
                val bodyMaxLines = BODY_MAX_LINES.safeCoerceIn(0, TOTAL_MAX_LINES - titleLineCount)

                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Drawn only when titleParams was built.
                    titleParams?.let { LumiTextView.BasicFormatted(it) }

                    // Unlike the title, the body is only checked for null or empty.
                    if (!body.isNullOrEmpty()) {
                        LumiTextView.BasicFormatted(
                            text = body,
                            htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                            visuals = TextVisuals(
                                color = getContentTextColor(
                                    hasOverlay = overlayColor != null,
                                    textColor = bodyColor
                                )
                            ),
                            constraints = TextConstraints(
                                minLines = BODY_MIN_LINES,
                                maxLines = bodyMaxLines
                            ),
                            style = BodyStyle
                        )
                    }
                }
            }

            // Button
            when (buttonParams) {
                is LumiHorizontalOverlayCardsView.ButtonParams.MediumButton -> {
                    // The button is skipped when it would have neither displayable text nor an
                    // icon; the same check is repeated for each button kind.
                    if (buttonParams.text.isDisplayable() || buttonParams.leadingIcon != null) {
                        // Only the presence of an overlay is passed on, not its color.
                        Button(overlayColor != null, buttonParams)
                    }
                }
                is LumiHorizontalOverlayCardsView.ButtonParams.LinkButton -> {
                    if (buttonParams.text.isDisplayable() || buttonParams.leadingIcon != null) {
                        Button(overlayColor != null, buttonParams)
                    }
                }
                else -> {}
            }
        }
    }
}

@Composable
fun GraphicLayer(
    graphic: Graphic
) {
    // Empty placeholder and failure slots mean nothing is drawn while the graphic loads or if it
    // fails.
    InternalLumiGraphicView(
        graphic = graphic,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        placeholder = {},
        failure = {}
    )
}

/**
 * Needs the parent BoxScope for matchParentSize, which sizes the overlay to the Box without adding
 * to the Box's own size.
 */
@Composable
fun OverlayLayer(
    scope: BoxScope,
    overlayColor: Color = DesignSystem.colors.overlayPrimary
) {
    Box(
        modifier = with(scope) {
            Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colorStops = arrayOf(
                            0f to overlayColor.copy(alpha = 1f),
                            0.63f to overlayColor.copy(alpha = 0.65f),
                            1f to overlayColor.copy(alpha = 0f)
                        )
                    )
                )
                .matchParentSize()
        }
    )
}

@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
private fun Button(
    overlayColor: Boolean,
    buttonParams: LumiHorizontalOverlayCardsView.ButtonParams
) {
    // The flag selects defaults: an explicit theme wins; otherwise Inverse is used on an overlay
    // and SecondaryFill without one.
    when (buttonParams) {
        is LumiHorizontalOverlayCardsView.ButtonParams.MediumButton -> {
            LumiButtonView(
                text = buttonParams.text,
                theme = buttonParams.theme ?: if (overlayColor) {
                    LumiButtonView.Theme.Inverse
                } else {
                    LumiButtonView.Theme.SecondaryFill
                },
                size = LumiButtonView.Size.Medium,
                graphic = buttonParams.leadingIcon
            )
        }
        is LumiHorizontalOverlayCardsView.ButtonParams.LinkButton -> {
           // The overlay flag arrives in LinkButton as its first parameter.
           LinkButton(overlayColor, buttonParams)
        }
    }
}

@Composable
private fun LinkButton(
    enableTextMaxLineCountAssertion: Boolean,
    buttonParams: LumiHorizontalOverlayCardsView.ButtonParams.LinkButton
) {
    // One color, chosen from the overlay flag and the params color, tints both the icon and the
    // text.
    val buttonColor = getLinkButtonColor(enableTextMaxLineCountAssertion, buttonParams.color)
    Row(
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4)
    ) {
        buttonParams.leadingIcon?.let {
            // The icon is resolved asynchronously and drawn at 20dp only once it is Ready; until
            // then the row shows just the text.
            val loadable = it.rememberAsLocalGraphic()
            if (loadable is Ready) {
                LocalGraphicRenderer(
                    graphic = loadable.value as Graphic.Local,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(buttonColor)
                )
            }
        }

        // Link text is held to a single line through BODY_MIN_LINES.
        LumiTextView.Plain(
            text = buttonParams.text,
            visuals = TextVisuals(
                color = buttonColor
            ),
            constraints = TextConstraints(
                maxLines = BODY_MIN_LINES
            ),
            style = LinkStyle
        )
    }
}

/**
 * Fraction of card width for the text column, matching the middle gradient stop in OverlayLayer.
 */
private const val TEXT_RELATIVE_WIDTH = 0.63f
private const val TITLE_MAX_LINES = 3
private const val BODY_MIN_LINES = 1
private const val BODY_MAX_LINES = 2
/**
 * Shared budget for title plus body; with a 3-line title cap and 2-line body cap, a full title
 * squeezes the body to 1 line.
 */
private const val TOTAL_MAX_LINES = 4
