/*
 * Renders the cross-sell banner block of the confirmation screen. CrossSellBannerSection reads the
 * section state from ConfirmationState and, if it has cards, draws a title and passes the cards to
 * CrossSellBannerCarrousel. That view turns each banner into card params with a density-scaled
 * image URL. A tapped card comes back as an index, and handleCardClick turns it into the banner's
 * link, title and index for the caller's callback.
 */
package confirmation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationState
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.CrossSellBannerState
import com.jallenex.cxmobile.tsp_aos.utils.ImageUrlBuilder
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.height
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView
import app.fare.model.BannerSize
import theme.Theme

/**
 * getOrNull makes an index outside the list a no-op rather than a crash; with three banners, index
 * 3 yields null and the callback is never invoked.
 */
fun handleCardClick(list: List<CrossSellBannerState>, function: (String, String, Int) -> Unit, index: Int) {
    list.getOrNull(index)?.let { banner ->
        function(banner.ctaLink, banner.title, index)
    }
}

@Composable
fun CrossSellBannerCarrousel(banners: List<CrossSellBannerState>, onCardClick: (String, String, Int) -> Unit) {
    // Cards are built in list order from the same banners list that handleCardClick reads, so a
    // tap index maps back to its banner. The density is truncated to an Int, so a density of 2.75
    // requests the image for 2.
    LumiVerticalMediumCardsView(
        banners.map { banner ->
            LumiVerticalMediumCardsView.CardParams(
                graphic = Graphic.Network(
                    ImageUrlBuilder.buildImageUrl(
                        LocalDensity.current.density.toInt(),
                        banner.imageUrl,
                        BannerSize.ONE_TO_ONE_LARGE
                    ),
                    null
                ),
                title = banner.title,
                body = banner.content
            )
        },
        Modifier.fillMaxWidth()
    ) { index ->
        handleCardClick(banners, onCardClick, index)
    }
}

@Composable
fun CrossSellBannerSection(
    confirmationState: ConfirmationState,
    onCardClicked: (String, String, Int) -> Unit
) {
    val section = confirmationState.crossSellBannerSectionState
    // The section is only shown when there is at least one banner card
    if (section != null && section.cards.isNotEmpty()) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(DesignSystem.spacings.space16))
            // The title is inset by one grid gutter, and its line height is fixed at 26sp over the
            // theme's title style.
            LumiTextView.BasicFormatted(
                text = section.title,
                modifier = Modifier.padding(horizontal = LumiGridSystem.getGutters(1).toDp()),
                style = Theme.textStyles.title.copy(lineHeight = 26.sp)
            )
            // This gap uses the lumiGrid height extension on the gutter, while the title padding
            // converts the gutter with toDp.
            Spacer(Modifier.height(LumiGridSystem.getGutters(1)))
            CrossSellBannerCarrousel(
                banners = section.cards,
                onCardClick = onCardClicked
            )
        }
    }
}
