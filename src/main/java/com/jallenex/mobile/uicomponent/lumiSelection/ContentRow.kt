package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.style.TextOverflow
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.utility.TextConstraints

/**
 * The bordered row of a selectable item: optional leading icon, title, subtitle and description,
 * and the caller's indicator content placed by [indicatorPosition] (before the texts, after them,
 * or in the top end corner for Box). Unspecified background and border colors fall back to the
 * shared selection colors for the current state. Clicks go to [onClick] only while enabled.
 */
@Composable
fun ContentRow(
    isEnabled: Boolean,
    isSelected: Boolean,
    isError: Boolean,
    indicatorPosition: IndicatorPosition,
    leadingIcon: Graphic?,
    title: String,
    titleColor: Color,
    subtitle: String?,
    subtitleColor: Color,
    subtitleMaxLines: Int,
    description: String?,
    descriptionColor: Color,
    descriptionMaxLines: Int,
    backgroundColor: Color,
    borderColor: Color,
    onLinkClick: ((InlineLinkClick) -> Unit)?,
    onClick: (() -> Unit)?,
    content: @Composable (isSelected: Boolean, isError: Boolean, isEnabled: Boolean) -> Unit
) {
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)
    val textColor: (Color) -> Color = { if (isEnabled) it else DesignSystem.colors.contentFunctionalDisabled }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor.takeOrElse { getSelectionBackgroundColor(isEnabled, isSelected) }, shape)
            .border(
                DesignSystem.borders.border1,
                borderColor.takeOrElse { getSelectionBorderColor(isEnabled, isSelected, isError) },
                shape
            )
            .clickable(enabled = isEnabled && onClick != null) { onClick?.invoke() }
            .padding(DesignSystem.spacings.space16)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12)
        ) {
            if (indicatorPosition == IndicatorPosition.Leading) {
                content(isSelected, isError, isEnabled)
            }
            if (leadingIcon != null) {
                LumiGraphicView(leadingIcon, Modifier.size(DesignSystem.spacings.space24))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = DesignSystem.typography.body1, color = textColor(titleColor))
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        style = DesignSystem.typography.body3,
                        color = textColor(subtitleColor),
                        maxLines = subtitleMaxLines,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                if (!description.isNullOrEmpty()) {
                    LumiTextView.BasicFormatted(
                        text = description,
                        modifier = Modifier.padding(top = DesignSystem.spacings.space4),
                        constraints = TextConstraints(maxLines = descriptionMaxLines, overflow = TextOverflow.Ellipsis),
                        style = DesignSystem.typography.body2.copy(color = textColor(descriptionColor)),
                        onInlineLinkClick = onLinkClick
                    )
                }
            }
            if (indicatorPosition == IndicatorPosition.Trailing) {
                content(isSelected, isError, isEnabled)
            }
        }
        if (indicatorPosition == IndicatorPosition.Box) {
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                content(isSelected, isError, isEnabled)
            }
        }
    }
}
