/*
 * Renders one action card: a rounded, optionally shadowed surface holding a row with a circular
 * leading icon, title and body text and an optional forward arrow, plus a gradient highlight strip
 * below for the Large variant. LumiActionCardItemView picks a pressable or plain container from
 * params.isEnabled and hands off to CardContent, which lays out CardInnerRow and HighlightSection.
 * The enabled flag is passed down, and each piece swaps its colors and tints for disabled tokens
 * when it is false. LocalIsMeasuringPhase is read once in CardContent and passed down; while it is
 * true, layouts wrap their content and graphics become empty boxes of the same size, so a
 * measuring pass sizes the card without loading images.
 */
package com.jallenex.mobile.uicomponent.lumiActionCards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.mobile.uicomponent.PressableBox
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.shadow

/**
 * The RowScope receiver means this can only be called inside a Row; it draws a single
 * GraphicPlaceholder, as does the second variant below.
 */
@Composable
fun RowScope.LumiActionCardPlaceholder() {
    GraphicPlaceholder()
}

@Composable
fun RowScope.LumiActionCardPlaceholderSecond() {
    GraphicPlaceholder()
}

/**
 * Enabled cards go into PressableBox, which receives onClick; disabled cards go into a plain Box
 * with no click handling, so onClick is not used when params.isEnabled is false. Both paths put
 * the caller's modifier on the outer container.
 */
@Composable
fun LumiActionCardItemView(
    modifier: Modifier = Modifier,
    variant: LumiActionCards.Variant,
    params: LumiActionCards.Params,
    showsShadow: Boolean,
    onClick: (() -> Unit)? = null
) {
    if (params.isEnabled) {
        PressableBox(
            modifier = modifier,
            onClick = onClick,
            content = {
                CardContent(
                    variant = variant,
                    params = params,
                    showsShadow = showsShadow
                )
            }
        )
    } else {
        // propagateMinConstraints forwards the caller's minimum width and height to CardContent,
        // so a modifier such as height(64.dp) makes the card surface at least that tall.
        Box(
            modifier = modifier,
            propagateMinConstraints = true
        ) {
            CardContent(
                variant = variant,
                params = params,
                showsShadow = showsShadow
            )
        }
    }
}

@Composable
private fun CardContent(
    variant: LumiActionCards.Variant,
    params: LumiActionCards.Params,
    showsShadow: Boolean
) {
    // Read once here and passed down as a parameter, so every child of the card acts on the same
    // phase.
    val measuring = LocalIsMeasuringPhase.current
    // The surface shadow follows params.showsShadow, while the highlight strip below follows the
    // separate showsShadow argument, and the two can differ.
    Box(
        modifier = Modifier.cardBackground(
            showsShadow = params.showsShadow,
            isEnabled = params.isEnabled
        ),
        propagateMinConstraints = true
    ) {
        // While measuring, the content wraps its size instead of filling the card
        Column(
            modifier = if (measuring) Modifier.wrapContentSize() else Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CardInnerRow(
                variant = variant,
                params = params,
                measuring = measuring
            )
            // The strip appears only for Large cards with showsShadow true; Small cards never show
            // it, even when params.highlight is set.
            if (variant == LumiActionCards.Variant.Large && showsShadow) {
                HighlightSection(
                    params = params.highlight,
                    measuring = measuring
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.CardInnerRow(
    variant: LumiActionCards.Variant,
    params: LumiActionCards.Params,
    measuring: Boolean
) {
    // Outside measuring, weight(1f) makes the row take the column height left over after the
    // highlight strip, which pushes the strip to the bottom; while measuring the row only wraps
    // its content. Vertical padding is 16 for Large and 12 for Small.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (measuring) Modifier.wrapContentSize() else Modifier.weight(
                    weight = 1f
                )
            )
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = if (variant == LumiActionCards.Variant.Large) {
                    DesignSystem.spacings.space16
                } else {
                    DesignSystem.spacings.space12
                }
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = DesignSystem.spacings.space8
        ),
        verticalAlignment = Alignment.Top
    ) {
        LeadingIcon(
            enabled = params.isEnabled,
            graphic = params.leadingIcon,
            circleColor = params.leadingIconCircleColor,
            measuring = measuring
        )
        // weight(1f) gives the text column all width left after the 40dp circle, the arrow and the
        // 8dp gaps, so long text wraps instead of pushing the arrow out.
        MainContent(
            modifier = Modifier.weight(weight = 1f),
            variant = variant,
            params = params
        )
        if (params.showsArrow) {
            Arrow(enabled = params.isEnabled)
        }
    }
}

/**
 * The 40dp circle is always drawn, so it still counts while measuring; only the 24dp graphic
 * inside is skipped then. When disabled, the circle turns medium gray and the graphic is tinted
 * with the disabled content color, replacing its own filter. Placeholder and failure are empty
 * boxes, so a slow or failed load leaves just the circle.
 */
@Composable
private fun LeadingIcon(
    enabled: Boolean,
    graphic: Graphic,
    circleColor: Color,
    measuring: Boolean
) {
    Box(
        modifier = Modifier
            .size(LumiActionCards.leadingIconCircleSize)
            .clip(CircleShape)
            .background(
                color = if (enabled) circleColor else DesignSystem.colors.backgroundNeutralMediumgray
            ),
        contentAlignment = Alignment.Center
    ) {
        if (measuring == false) {
            InternalLumiGraphicView(
                modifier = Modifier.size(LumiActionCards.leadingIconSize),
                graphic = graphic,
                colorFilter = if (enabled) graphic.colorFilter else ColorFilter.tint(
                    color = DesignSystem.colors.contentFunctionalDisabled
                ),
                placeholder = { Box(Modifier) },
                failure = { Box(Modifier) }
            )
        }
    }
}

@Composable
private fun MainContent(
    modifier: Modifier,
    variant: LumiActionCards.Variant,
    params: LumiActionCards.Params
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // HTML tags in title and body use TagFormatting.Ignored. Large uses title1 and body2,
        // Small uses subtitle1 and body3, and disabled cards draw both texts in the disabled
        // content color.
        LumiTextView.BasicFormatted(
            text = params.title,
            visuals = TextVisuals(
                color = if (params.isEnabled) params.titleColor else DesignSystem.colors.contentFunctionalDisabled,
                fontWeight = FontWeight.SemiBold
            ),
            htmlFormatting = TextHtmlFormatting(
                TagFormatting.Ignored
            ),
            style = if (variant == LumiActionCards.Variant.Large) {
                DesignSystem.typography.title1
            } else {
                DesignSystem.typography.subtitle1
            }
        )
        LumiTextView.BasicFormatted(
            text = params.body,
            visuals = TextVisuals(
                color = if (params.isEnabled) params.bodyColor else DesignSystem.colors.contentFunctionalDisabled,
                fontWeight = FontWeight.Medium
            ),
            htmlFormatting = TextHtmlFormatting(
                TagFormatting.Ignored
            ),
            style = if (variant == LumiActionCards.Variant.Large) {
                DesignSystem.typography.body2
            } else {
                DesignSystem.typography.body3
            }
        )
    }
}

/**
 * The tint always replaces the drawable's own colors: primary content color when enabled, disabled
 * color otherwise. The only call here passes no contentDescription, so it stays null.
 */
@Composable
private fun Arrow(enabled: Boolean, contentDescription: String? = null) {
    LumiGraphicView(
        graphic = Graphic(R.drawable.ic_3_0_forward_outlined, contentDescription),
        modifier = Modifier
            .padding(vertical = DesignSystem.spacings.space8)
            .size(size = LumiActionCards.arrowSize),
        colorFilter = ColorFilter.tint(
            color = if (enabled) {
                DesignSystem.colors.contentNeutralPrimary
            } else {
                DesignSystem.colors.contentFunctionalDisabled
            }
        )
    )
}

/**
 * With null params the strip still renders, using the default gradient, the primary content color,
 * no icon and empty text.
 */
@Composable
private fun HighlightSection(
    params: LumiActionCards.HighlightParams?,
    measuring: Boolean
) {
    val gradient = params?.gradient?.diagonalDownward ?: DefaultHighlightGradient.diagonalDownward
    val textColor = params?.textColor ?: DesignSystem.colors.contentNeutralPrimary
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush = gradient)
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space4
            ),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4)
    ) {
        params?.icon?.let { icon ->
            HighlightIcon(
                graphic = icon,
                colorFilter = textColor,
                measuring = measuring
            )
        }
        LumiTextView.Plain(
            text = params?.text ?: "",
            visuals = TextVisuals(
                color = textColor,
                fontWeight = FontWeight.Medium
            ),
            style = DesignSystem.typography.subtitle2
        )
    }
}

@Composable
private fun HighlightIcon(
    graphic: Graphic,
    colorFilter: Color,
    measuring: Boolean
) {
    val modifier = Modifier.size(LumiActionCards.highlightIconSize)
    // The graphic's own color filter wins; only when it has none is the icon tinted with the
    // strip's text color.
    val colorFilterAllowingReplacement = graphic.colorFilter ?: ColorFilter.tint(colorFilter)
    // While measuring, an empty 16dp box keeps the icon's space without loading the graphic.
    if (measuring) {
        Box(modifier)
    } else {
        when (graphic) {
            is Graphic.Local, is Graphic.Network -> {
                // Local and network graphics are resolved through rememberAsLocalGraphic; until
                // the result is Ready nothing is drawn, so the text sits at the row start until
                // the icon arrives.
                when (val graphicLocal = graphic.rememberAsLocalGraphic()) {
                    is Ready -> LumiGraphicView(
                        modifier = modifier,
                        graphic = graphicLocal.value,
                        colorFilter = colorFilterAllowingReplacement
                    )

                    else -> Unit
                }
            }

            is Graphic.Lottie -> LumiGraphicView(
                modifier = modifier,
                graphic = graphic,
                colorFilter = colorFilterAllowingReplacement
            )
        }
    }
}

/**
 * The shadow comes before clip so the clip does not cut it off, and background comes after clip so
 * the fill takes cardShape's rounded corners.
 */
@Composable
private fun Modifier.cardBackground(
    showsShadow: Boolean,
    isEnabled: Boolean
): Modifier {
    val backgroundColor = if (isEnabled) {
        DesignSystem.colors.backgroundNeutralWhite
    } else {
        DesignSystem.colors.backgroundFunctionalDisabled
    }
    return this
        .then(
            if (showsShadow) {
                Modifier.shadow(
                    DesignSystem.shadows.medium,
                    LumiActionCards.cardShape
                )
            } else {
                Modifier
            }
        )
        .clip(LumiActionCards.cardShape)
        .background(backgroundColor)
}

/**
 * Used when a highlight strip has no params; it has the same two stops as the default gradient in
 * HighlightParams.
 */
private val DefaultHighlightGradient = DesignSystem.ArbitraryLinearGradient.fromVararg(
    0f to Color(0xFFF6FAFA),
    1f to Color(0xFFE8F3F4)
)
