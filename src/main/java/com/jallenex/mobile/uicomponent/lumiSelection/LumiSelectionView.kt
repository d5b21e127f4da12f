/*
 * Builds a selection item as a vertical stack with ContentRow on top and ErrorMessage beneath it.
 * Every appearance and state parameter goes straight through to one of those two composables.
 * Colors and line limits left out by the caller take their DesignSystem or Color.Unspecified
 * defaults here.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

/**
 * The content slot receives its flags in the order isSelected, isError, isEnabled.
 */
@Composable
fun LumiSelectionView(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = DesignSystem.colors.contentNeutralPrimary,

    subtitle: String? = null,
    subtitleColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    subtitleMaxLines: Int = 2,

    description: String? = null,
    descriptionColor: Color = DesignSystem.colors.contentNeutralPrimary,
    descriptionMaxLines: Int = 2,

    backgroundColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,

    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    indicatorPosition: IndicatorPosition = IndicatorPosition.Trailing,
    leadingIcon: Graphic? = null,

    errorMessage: String? = null,

    onLinkClick: ((InlineLinkClick) -> Unit)? = null,
    onClick: (() -> Unit)? = null,

    content: @Composable (
        isSelected: Boolean,
        isError: Boolean,
        isEnabled: Boolean
    ) -> Unit
    ) {
    // The modifier applies to the whole stack, covering the error message as well as the row.
    Column(
        modifier = modifier
    ) {
        // The arguments are positional, so they must match ContentRow's parameter order, which
        // starts isEnabled, isSelected, isError and differs from this function's own order.
        ContentRow(
            isEnabled,
            isSelected,
            isError,
            indicatorPosition,
            leadingIcon,
            title,
            titleColor,
            subtitle,
            subtitleColor,
            subtitleMaxLines,
            description,
            descriptionColor,
            descriptionMaxLines,
            backgroundColor,
            borderColor,
            onLinkClick,
            onClick,
            content
        )

        // ErrorMessage gets isSelected as well as isError, so any rule about when the message
        // shows is inside ErrorMessage.
        ErrorMessage(isSelected, isError, errorMessage)
    }
}
