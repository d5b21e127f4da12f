/*
 * Draws a full-width bottom bar on the design-system white background, kept above the system
 * navigation bar. It can show a divider at the top, and below it one of four section composables
 * picked by the Layout variant it is given. The two enable flags reach the sections unevenly:
 * Content gets the primary flag only, Button gets both, PayButton gets the secondary flag only and
 * PayContent gets neither. The previews build one bar per variant with sample text and empty click
 * handlers.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView.ButtonParams
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView.ContentParams
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView.Layout
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView.PayButtonParams
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView.downLeadingIcon
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView.successLeadingIcon
import com.jallenex.mobile.uicomponent.utility.generateSentence

/**
 * Both enable flags default to false and are passed on unchanged, so a caller that omits them
 * sends false to whichever section uses them.
 */
@Composable
fun LumiStickyBottomView(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    layout: Layout,
    isPrimaryEnabled: Boolean = false,
    isSecondaryEnabled: Boolean = false
) {
    // Modifiers apply in order, so the background covers the whole bar including the
    // navigation-bar inset, and navigationBarsPadding only pushes the children up.
    Column(
        modifier = modifier
            .background(color = DesignSystem.colors.backgroundNeutralWhite)
            .fillMaxWidth()
            .navigationBarsPadding(),
    ){
        // The divider is emitted first in the Column, so it sits on the bar's top edge above the
        // section.
        if (showDivider) Divider(color = DesignSystem.colors.dividerSecondary)
        // For PayContent neither flag is forwarded, so isPrimaryEnabled and isSecondaryEnabled
        // have no effect for that variant.
        when (layout) {
            is Layout.Content -> ContentSection(layout, isPrimaryEnabled)
            is Layout.Button -> ButtonsSection(layout, isPrimaryEnabled, isSecondaryEnabled)
            is Layout.PayContent -> PayContentSection(layout)
            is Layout.PayButton -> PayButtonsSection(layout, isSecondaryEnabled)
        }
    }
}

/**
 * No enable flags are passed here, so both buttons get the default value false.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF6F6F6, showSystemUi = true)
@Composable
private fun PreviewButtonsSection() {
    LumiStickyBottomView(
        layout = Layout.Button(
            primaryButtonParam = ButtonParams("Button", leadingIcon = successLeadingIcon) {},
            secondaryButtonParam = ButtonParams("Button") {}
        )
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFF6F6F6, showSystemUi = true)
@Composable
private fun PreviewContentSection() {
    // The ContentParams argument after bodyTrailingIcon is given by position, so it binds to
    // whichever parameter comes next in that class.
    LumiStickyBottomView(
        layout = Layout.Content(
            contentParam = ContentParams(
                title = generateSentence(10),
                body = "KRW10,025,000,000,000,000,000,000,000,000",
                supportingText = generateSentence(25),
                bodyTrailingIcon = downLeadingIcon,
                2
            ),
            buttonParam = ButtonParams("Button", leadingIcon = successLeadingIcon) {}
        )
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFF6F6F6, showSystemUi = true)
@Composable
private fun PreviewPayButtonsSection() {
    // PayButtonParams takes only a trailing lambda here, which serves as its click handler.
    LumiStickyBottomView(
        layout = Layout.PayButton(
            primaryButtonParam = PayButtonParams{},
            secondaryButtonParam = ButtonParams("Button") {}
        )
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFF6F6F6, showSystemUi = true)
@Composable
private fun PreviewPayContentSection() {
    LumiStickyBottomView(
        layout = Layout.PayContent(
            contentParam = ContentParams(
                title = generateSentence(10),
                body = "KRW10,025,000,000,000,000,000,000,000,000",
                supportingText = generateSentence(25),
                bodyTrailingIcon = downLeadingIcon,
                2
            ),
            buttonParam = PayButtonParams {},
        )
    )
}
