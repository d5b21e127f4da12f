/*
 * Builds the upsell card list for the confirmation page from ConfirmationState and draws it under
 * a title. Each card's click goes by its pageCode to one of three optional caller callbacks, then
 * to the card's own onClickHandler with its list position. Nothing is drawn when the section state
 * is null or has no cards.
 */
package confirmation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationPage
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.homeScreen.CardData
import com.jallenex.mobile.uicomponent.homeScreen.IconSource
import com.jallenex.mobile.uicomponent.homeScreen.ReminderMessageList
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.height
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted

import theme.Theme

@Composable
fun UpSellBannerSection(
    state: ConfirmationState,
    onDefaultClick: (() -> Unit)? = null,
    onOlciClick: (() -> Unit)? = null,
    onEvlarexClick: ((String) -> Unit)? = null
) {
    // Both guards return before any composable is emitted, so an absent or empty section takes no
    // space, not even the top spacer.
    val upsellBannerSectionState = state.upsellBannerSectionState ?: return
    if (upsellBannerSectionState.cards.isEmpty()) return

    // The index passed to onClickHandler is the card's position in cards; for example, the third
    // card reports 2.
    val upsellCards = upsellBannerSectionState.cards.mapIndexed { index, upsell ->
        CardData(
            iconSource = IconSource.CustomIconResId(upsell.iconResource),
            title = upsell.title,
            description = upsell.subtitle,
            showArrow = true,
            cardClickAction = {
                when (upsell.pageCode) {
                    // Only the evlarex route receives the card's ctaLink; the other callbacks
                    // take no argument.
                    ConfirmationPage.EVLAREX_PAGE -> onEvlarexClick?.invoke(upsell.ctaLink)
                    // A null callback is skipped by the safe call, yet onClickHandler below still
                    // runs for every click.
                    ConfirmationPage.OLCI_PAGE -> onOlciClick?.invoke()
                    else -> onDefaultClick?.invoke()
                }
                upsell.onClickHandler(index)
            }
        )
    }

    Column {
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space24))
        LumiTextView.BasicFormatted(
            text = upsellBannerSectionState.title,
            modifier = Modifier.padding(
                horizontal = LumiGridSystem.getGutters(1).toDp()
            ),
            style = Theme.textStyles.headline.copy(lineHeight = 26.sp)
        )
        // This uses the lumiGrid height extension, which takes the gutter value directly, whereas
        // the padding calls convert it with toDp.
        Spacer(
            modifier = Modifier.height(
                LumiGridSystem.getGutters(1)
            )
        )

        ReminderMessageList(
            list = upsellCards,
            endPadding = LumiGridSystem.getGutters(1).toDp()
        )
    }
}
