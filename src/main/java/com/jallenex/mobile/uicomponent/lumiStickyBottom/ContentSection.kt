/*
 * Compose composables that draw the content row of a sticky bottom bar. On the left is a text
 * column with a title, a body and supporting text, which takes all the width left over. On the
 * right is an optional button whose width comes from the grid. ContentSection and
 * PayContentSection build the same row and share the private text helpers; only the button they
 * place differs. Each text helper draws nothing when its string is null or empty, so missing
 * fields simply collapse the column.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.generateSentence
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * The button uses its own theme, or Primary when that theme is null, only when enabled is true.
 * Because enabled defaults to false, callers that omit it get a Disabled-themed button.
 */
@Composable
fun ContentSection(
    content: LumiStickyBottomView.Layout.Content,
    enabled: Boolean = false
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the column take whatever width the spacer and the fixed-width button
        // leave over. Without it the column would size to its text, and long text could squeeze
        // the button.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title(content.contentParam.title)
            Body(content.contentParam)
            SupportingText(content.contentParam.supportingText)
        }

        // When buttonParam is null, neither the spacer nor the button is added, and the column
        // spans the full padded width.
        content.buttonParam?.let {
            Spacer(Modifier.width(LumiGridSystem.getGutters(1)))
            // The width is two grid columns plus one gutter, so the button lines up with the grid
            // whatever the text length.
            LumiButtonView(
                Modifier.width(LumiGridSystem.getColumns(2) + LumiGridSystem.getGutters(1)),
                if (enabled) it.theme ?: LumiButtonView.Theme.Primary else LumiButtonView.Theme.Disabled,
                LumiButtonView.Size.Large,
                graphic = it.leadingIcon,
                text = it.title,
                onClick = it.onClick
            )
        }
    }
}

/**
 * This variant has no enabled flag; the button's theme and type are passed to PayButton unchanged.
 */
@Composable
fun PayContentSection(
    content: LumiStickyBottomView.Layout.PayContent
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title(content.contentParam.title)
            Body(content.contentParam)
            SupportingText(content.contentParam.supportingText)
        }

        // The spacer and width rules match ContentSection, so both layouts keep the same button
        // footprint.
        content.buttonParam?.let {
            Spacer(Modifier.width(LumiGridSystem.getGutters(1)))
            PayButton(
                Modifier.width(LumiGridSystem.getColumns(2) + LumiGridSystem.getGutters(1)),
                it.theme,
                it.type,
                onClick = it.onClick
            )
        }
    }
}

@Composable
private fun Title(text: String?) {
    // Null and empty titles are both skipped. A shown title is limited to one line and ellipsized.
    text?.let {
        if (it.isNotEmpty()) {
            LumiTextView.Plain(
                text = it,
                constraints = TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis),
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontWeight = FontWeight.SemiBold
                ),
                style = DesignSystem.typography.subtitle2
            )
        }
    }
}

/**
 * Supporting text may run to two lines before it is ellipsized, and it is shown in the secondary
 * dark-gray color.
 */
@Composable
private fun SupportingText(text: String?) {
    text?.let {
        if (it.isNotEmpty()) {
            LumiTextView.BasicFormatted(
                text = it,
                constraints = TextConstraints(maxLines = 2, overflow = TextOverflow.Ellipsis),
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    fontWeight = FontWeight.SemiBold
                ),
                style = DesignSystem.typography.subtitle2
            )
        }
    }
}

@Composable
private fun Body(params: LumiStickyBottomView.ContentParams) {
    // The trailing icon and click handling are only set up when the body is non-empty.
    params.body?.let {
        if (it.isNotEmpty()) {
            // The icon graphic is remembered across recompositions, and it is drawn only once its
            // state is Ready.
            val localTrailingIcon = params.bodyTrailingIcon.rememberAsLocalGraphic()
            // The row is clickable only when onDetailClick is non-null. indication = null removes
            // the press ripple, and the interaction source is remembered so the same instance
            // survives recomposition.
            val modifier =
                if (params.onDetailClick == null) Modifier else Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { params.onDetailClick.invoke() })
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
            ) {
                // The line limit comes from params.bodyMaxLines, so callers control how much body
                // text shows before the ellipsis.
                LumiTextView.BasicFormatted(
                    text = it,
                    constraints = TextConstraints(
                        maxLines = params.bodyMaxLines,
                        overflow = TextOverflow.Ellipsis
                    ),
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontWeight = FontWeight.SemiBold
                    ),
                    htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                    style = DesignSystem.typography.title1,
                    modifier = Modifier.weight(1f, false)
                )

                if (localTrailingIcon is Ready) {
                    LocalGraphicRenderer(
                        localTrailingIcon.value,
                        Modifier.size(24.dp).align(Alignment.Bottom)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview uses a long amount string and generated sentences to show ellipsizing, and it
    // omits enabled, so the button renders with the Disabled theme.
    Box(Modifier.background(Color.White), Alignment.TopStart) {
        val params = LumiStickyBottomView.ContentParams(
            generateSentence(10),
            "KRW10,025,000,000,000,000,000,000,000,000",
            generateSentence(25),
            LumiStickyBottomView.downLeadingIcon,
            2
        )

        // The trailing lambda is an empty click handler, so tapping the preview button does
        // nothing.
        val buttonParam = LumiStickyBottomView.ButtonParams("Button", LumiStickyBottomView.successLeadingIcon) { }

        ContentSection(
            LumiStickyBottomView.Layout.Content(
                params,
                buttonParam
            )
        )
    }
}
