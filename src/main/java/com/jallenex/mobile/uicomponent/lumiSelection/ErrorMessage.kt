package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * The error text under a selectable item. It shows only while the item is in error and not
 * selected (a selected item keeps its brand look, see getSelectionBorderColor), and only when
 * there is a message.
 */
@Composable
fun ErrorMessage(
    isSelected: Boolean,
    isError: Boolean,
    errorMessage: String?,
    topPadding: Dp = DesignSystem.spacings.space8,
) {
    if (!isError || isSelected || errorMessage.isNullOrEmpty()) {
        return
    }
    Text(
        text = errorMessage,
        style = DesignSystem.typography.body3,
        color = DesignSystem.colors.contentFunctionalError,
        modifier = Modifier.padding(top = topPadding)
    )
}
