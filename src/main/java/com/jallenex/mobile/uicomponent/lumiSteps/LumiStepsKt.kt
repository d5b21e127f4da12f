package com.jallenex.mobile.uicomponent.lumiSteps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Vertical list of steps, each a graphic beside its lead title, title, body and optional link.
 * With [LumiSteps.State.WithStatus] a step up to [currentStepIndex] shows its active graphic and
 * later steps their inactive one; with [LumiSteps.State.NoStatus] every step shows its non-state
 * graphic. Texts that are not displayable take no space.
 */
@Composable
fun LumiSteps(
    modifier: Modifier = Modifier,
    state: LumiSteps.State = LumiSteps.State.NoStatus,
    items: List<LumiSteps.Params>,
    currentStepIndex: Int = -1,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
    ) {
        items.forEachIndexed { index, step ->
            val graphic = when (state) {
                LumiSteps.State.WithStatus ->
                    if (index <= currentStepIndex) step.activeGraphic else step.inactiveGraphic
                else -> step.nonStateGraphic
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
                verticalAlignment = Alignment.Top,
            ) {
                graphic?.let { LumiGraphicView(it, Modifier.size(24.dp)) }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
                ) {
                    step.leadTitle?.takeIf { it.isDisplayable() }?.let {
                        LumiTextView.Plain(
                            it,
                            visuals = TextVisuals(color = step.leadTitleColor),
                            style = DesignSystem.typography.subtitle2,
                        )
                    }
                    step.title?.takeIf { it.isDisplayable() }?.let {
                        LumiTextView.Plain(
                            it,
                            visuals = TextVisuals(color = step.titleColor),
                            style = DesignSystem.typography.title2,
                        )
                    }
                    step.body?.takeIf { it.isDisplayable() }?.let {
                        LumiTextView.Plain(
                            it,
                            visuals = TextVisuals(color = step.bodyColor),
                            style = DesignSystem.typography.body2,
                        )
                    }
                    step.linkParams?.takeIf { it.text.isDisplayable() }?.let { link ->
                        LumiTextView.Plain(
                            link.text,
                            modifier = Modifier.clickable(
                                enabled = link.onClick != null,
                                role = Role.Button,
                            ) { link.onClick?.invoke() },
                            visuals = TextVisuals(color = DesignSystem.colors.contentBrandJadeDefault),
                            style = DesignSystem.typography.subtitle1,
                        )
                    }
                }
            }
        }
    }
}
