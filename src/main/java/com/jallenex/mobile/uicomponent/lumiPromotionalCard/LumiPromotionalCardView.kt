package com.jallenex.mobile.uicomponent.lumiPromotionalCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Promotional card: a 24dp graphic, title, subtitle and an optional label button, with a close
 * icon at the end. The graphic shows a shimmer while loading and a placeholder when it fails.
 */
@Composable
fun LumiPromotionalCardView(
    graphic: Graphic,
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    label: String? = null,
    background: Background = Background.Solid(DesignSystem.colors.backgroundNeutralWhite),
    onClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    val loadable = graphic.rememberAsLocalGraphic()
    Row(
        modifier = modifier
            .clip(promotionalCardShape)
            .background(background, promotionalCardShape)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(DesignSystem.spacings.space16),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
        verticalAlignment = Alignment.Top,
    ) {
        GraphicContainer(
            contentDescription = graphic.contentDescription,
            modifier = Modifier.size(24.dp),
            content = {
                when (loadable) {
                    is Loading -> ComposableSingletonsLumiPromotionalCardViewKt.`lambda$1788291355`()
                    is Ready -> LocalGraphicRenderer(loadable.value)
                    is Failed -> ComposableSingletonsLumiPromotionalCardViewKt.`lambda$-1499994694`()
                }
            },
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
        ) {
            BasicText(
                text = title,
                style = DesignSystem.typography.subtitle2.copy(color = DesignSystem.colors.contentNeutralPrimary),
            )
            if (!subtitle.isNullOrEmpty()) {
                BasicText(
                    text = subtitle,
                    style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary),
                )
            }
            if (!label.isNullOrEmpty()) {
                BasicText(
                    text = label,
                    style = DesignSystem.typography.subtitle3.copy(color = DesignSystem.colors.contentBrandJadeDefault),
                    modifier = Modifier.clickable(enabled = onButtonClick != null) { onButtonClick?.invoke() },
                )
            }
        }
        if (onClose != null) {
            Box(modifier = Modifier.size(24.dp).clickable { onClose() }) {
                Image(painter = painterResource(R.drawable.ic_3_0_close), contentDescription = null)
            }
        }
    }
}
