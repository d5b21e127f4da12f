/*
 * Renders an onboarding tooltip card: an icon and title row, a body, and a footer row with
 * optional progress text, an optional skip button and caller content. Every optional parameter
 * takes its default from the tooltip defaults composition local; an Unspecified entry falls back
 * to a fixed value such as null or the neutral white background. The card is drawn inside the
 * Container, which receives the arrow position and container colour. Buttons placed in the content
 * slot get their defaults from the session of the current show context.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LocalLumiButtonDefaults
import com.jallenex.mobile.uicomponent.lumiButton.LocalLumiSuspendButtonDefaults
import com.jallenex.mobile.uicomponent.utility.Specified
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

@SuppressLint("ModifierParameter")
@Composable
fun LumiOnboardingTooltipView(
    modifier: Modifier = when (val spec = defaults.modifier) {
        is Specified -> spec.value
        is Unspecified -> Modifier
    },
    graphic: Graphic? = when (val spec = defaults.leadingIcon) {
        is Specified -> spec.value
        is Unspecified -> null
    },
    title: String,
    body: String,
    progressText: String? = when (val spec = defaults.progressText) {
        is Specified -> spec.value
        is Unspecified -> null
    },
    skipButtonText: String? = when (val spec = defaults.skipButtonText) {
        is Specified -> spec.value
        is Unspecified -> null
    },
    content: @Composable () -> Unit,
    containerColor: Color = when (val spec = defaults.containerColor) {
        is Specified -> spec.value
        is Unspecified -> DesignSystem.colors.backgroundNeutralWhite
    },
    arrowPosition: LumiOnboardingTooltipView.ArrowPosition = when (val spec = defaults.arrowPosition) {
        is Specified -> spec.value
        is Unspecified -> LumiOnboardingTooltipView.ArrowPosition.Default
    },
    onSkipButtonClick: (() -> Unit)? = when (val spec = defaults.onSkipButtonClick) {
        is Specified -> spec.value
        is Unspecified -> null
    },
) {
    // The optional graphic is converted into the form Icon takes, and Icon receives the result
    // even when no graphic was given.
    val graphicLoadable = graphic.rememberAsLocalGraphic()

    // Spacing is 16 between the text block and the footer, and 8 between the header row and the
    // body.
    LumiOnboardingTooltipView.Container(modifier, arrowPosition, containerColor) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4)
                ) {
                    Icon(graphicLoadable)
                    Title(title)
                }

                Body(body)
            }

            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The weight with fill false lets this row shrink when space is tight but not
                    // stretch, so the content slot after it keeps its measured width.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.weight(weight = 1f, fill = false)
                    ) {
                        // Progress Text
                        if (!progressText.isNullOrEmpty()) {
                            ProgressText(Modifier.padding(end = DesignSystem.spacings.space16), progressText)
                            // This spacer takes any leftover width of the inner row, which places
                            // the skip button after the gap.
                            Spacer(modifier = Modifier.weight(weight = 1f))
                        }
                        // Skip button
                        if (!skipButtonText.isNullOrEmpty()) {
                            // The click handler may be null while the button is still shown
                            // whenever its text is non-empty.
                            SkipButton(Modifier.padding(end = DesignSystem.spacings.space16), skipButtonText, onSkipButtonClick)
                        }
                    }
                    // The lookups still run when no show context is provided; the safe call then
                    // passes a null session to both default getters.
                    CompositionLocalProvider(
                        LocalLumiButtonDefaults provides LocalOnboardingTooltipShowContext.current?.session.getLumiButtonDefaults(),
                        LocalLumiSuspendButtonDefaults provides LocalOnboardingTooltipShowContext.current?.session.getLumiSuspendButtonDefaults()
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MyPreview() {
    // Previews the tooltip with every text part filled in and the arrow set below with no offset.
    LumiOnboardingTooltipView(
        graphic = Graphic(ColorPainter(Color.Gray), null),
        title = "Title",
        body = "This is the body of the tooltip. It provides additional information.",
        progressText = "1/3",
        skipButtonText = "Skip",
        content = { },
        arrowPosition = LumiOnboardingTooltipView.ArrowPosition(
            LumiOnboardingTooltipView.Position.Below,
            0.dp
        )
    )
}

/**
 * This is read at each call, so a subtree that provides a different LocalOnboardingTooltipDefaults
 * changes every parameter default above.
 */
private val defaults: LumiOnboardingTooltipView.Defaults
    @Composable get() = LocalOnboardingTooltipDefaults.current
