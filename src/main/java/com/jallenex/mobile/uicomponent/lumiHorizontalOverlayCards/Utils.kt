/*
 * Resolves card text and link button colors: an explicit color is returned unchanged, while
 * Color.Unspecified falls back to a design system color chosen by whether the card has an overlay.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal fun getContentTextColor(
    hasOverlay: Boolean,
    textColor: Color
) =
    if (textColor == Color.Unspecified) {
        when (hasOverlay) {
            true -> DesignSystem.colors.contentNeutralInverse
            false -> DesignSystem.colors.contentNeutralPrimary
        }
    } else {
        textColor
    }


internal fun getLinkButtonColor(
    hasOverlay: Boolean,
    color: Color
) =
    if (color == Color.Unspecified) {
        // Over an overlay, links share the inverse color used for text; without one they take the
        // brand color rather than neutral primary.
        when (hasOverlay) {
            true -> DesignSystem.colors.contentNeutralInverse
            false -> DesignSystem.colors.contentBrandJadeDefault
        }
    } else {
        color
    }
