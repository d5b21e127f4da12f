/*
 * Lays out the sticky bottom area's action buttons as a full-width, padded, centred column with
 * even spacing. ButtonsSection stacks a primary button over a secondary-ghost one.
 * PayButtonsSection puts a PayButton over the secondary button. Both hand each ordinary button to
 * SectionButton, which skips absent params and resolves the final theme.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

/**
 * The primary sits above the secondary. Either one is left out when its params are null, and
 * spacedBy then adds no gap for it, because the gap falls only between children that are actually
 * emitted.
 */
@Composable
fun ButtonsSection(
    button: LumiStickyBottomView.Layout.Button,
    primaryDisabled: Boolean = false,
    secondaryDisabled: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12
            ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionButton(
            params = button.primaryButtonParam,
            theme = LumiButtonView.Theme.Primary,
            isDisabled = primaryDisabled,
        )
        SectionButton(
            params = button.secondaryButtonParam,
            theme = LumiButtonView.Theme.SecondaryGhost,
            isDisabled = secondaryDisabled,
        )
    }
}

/**
 * There is no primary disabled flag here: PayButton takes its theme, type and onClick straight
 * from the non-null primary params, so only the secondary can be forced into the Disabled theme.
 */
@Composable
fun PayButtonsSection(
    button: LumiStickyBottomView.Layout.PayButton,
    secondaryDisabled: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12
            ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Full width is set explicitly so the pay button matches the width SectionButton gives
        // LumiButtonView.
        PayButton(
            modifier = Modifier.fillMaxWidth(),
            theme = button.primaryButtonParam.theme,
            type = button.primaryButtonParam.type,
            onClick = button.primaryButtonParam.onClick
        )
        SectionButton(
            params = button.secondaryButtonParam,
            theme = LumiButtonView.Theme.SecondaryGhost,
            isDisabled = secondaryDisabled,
        )
    }
}

@LumiPreviewHelper
@Composable
private fun Preview() {
    Box(modifier = Modifier
        .background(Color.White), contentAlignment = Alignment.Center) {
        val primaryButtonParam = LumiStickyBottomView.ButtonParams(
            title = "Button",
            LumiStickyBottomView.successLeadingIcon
        ) {
        }
        val secondaryButtonParam = LumiStickyBottomView.ButtonParams(
            title = "Button"
        ) {
        }
        ButtonsSection(
            LumiStickyBottomView.Layout.Button(
                primaryButtonParam, secondaryButtonParam
            ), primaryDisabled = false, secondaryDisabled = false
        )
    }
}

/**
 * Emits nothing when params is null.
 */
@Composable
private fun SectionButton(
    params: LumiStickyBottomView.ButtonParams?,
    theme: LumiButtonView.Theme,
    isDisabled: Boolean
) {
    params?.let {
        LumiButtonView(
            modifier = Modifier.fillMaxWidth(),
            theme = if (isDisabled) LumiButtonView.Theme.Disabled else it.theme ?: theme,
            size = LumiButtonView.Size.Large,
            graphic = it.leadingIcon,
            text = it.title,
            onClick = it.onClick
        )
    }
}
