/*
 * Renders a promotion described by TspPromotionBannerUiState as either an inline info bar or a
 * tag, with TspPromotionBanner choosing between them by state.type. Both layouts fall back to a
 * price-tag icon when leftIcon is null. The bar passes onClick straight to LumiInlineInfoBarView,
 * while the tag wraps it in a debounced clickable modifier.
 */
package uicomponent.promotion

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.ui.click.debouncedClickable
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView

@Composable
fun BannerLayout(
    modifier: Modifier = Modifier,
    state: TspPromotionBannerUiState,
    onClick: (() -> Unit)? = null,
) {
    LumiInlineInfoBarView(
        // The border follows the bar's own rounded shape
        modifier = if (state.hasBorder) {
            modifier.border(
                DesignSystem.borders.border1,
                DesignSystem.colors.borderNeutralDarkgray,
                LumiInlineInfoBarView.shape
            )
        } else {
            modifier
        },
        title = state.title,
        body = state.content,
        graphic = Graphic(painterResource(state.leftIcon ?: R.drawable.ic_price_tag), null),
        size = state.barSize,
        background = LumiInlineInfoBarView.Background.Solid(
            color = colorResource(state.containerColor ?: R.color.background_promotion_light),
        ),
        color = if (state.showRightIcon) DesignSystem.colors.contentNeutralPrimary else null,
        onClick = onClick,
    )
}

@Composable
fun TagLayout(
    modifier: Modifier = Modifier,
    state: TspPromotionBannerUiState,
    onClick: (() -> Unit)? = null,
) {
    // The tag shows only leftIcon and content; title and the fields used only by the bar are
    // ignored.
    LumiTagView(
        // Only clickable when a click handler is given
        modifier = onClick?.let { click ->
            modifier.debouncedClickable {
                click()
            }
        } ?: modifier,
        preset = LumiTagView.Preset(LumiTagView.PresetType.PromotionLight),
        size = LumiTagView.Size.Medium,
        leadingIcon = Graphic(painterResource(state.leftIcon ?: R.drawable.ic_price_tag), null),
        text = state.content,
    )
}

@Composable
fun TspPromotionBanner(
    modifier: Modifier = Modifier,
    state: TspPromotionBannerUiState,
    onClick: (() -> Unit)? = null,
) {
    // Each PromotionBannerStyle value has its own branch, and both branches pass modifier, state
    // and onClick through unchanged.
    when (state.type) {
        PromotionBannerStyle.BANNER -> {
            BannerLayout(
                modifier = modifier,
                state = state,
                onClick = onClick
            )
        }

        PromotionBannerStyle.TAG -> {
            TagLayout(
                modifier = modifier,
                state = state,
                onClick = onClick
            )
        }
    }
}
