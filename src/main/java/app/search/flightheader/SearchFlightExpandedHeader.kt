/*
 * Draws the expanded search header as one vertical column built from a single
 * SearchFlightExpandedHeaderUiState. The root composable hands each field to its own section
 * composable: the hero or a spacer, the optional selected flight bar, every search result banner,
 * then the optional evlarex banner. Callbacks pass down unchanged, except that the hero's back and
 * edit handlers become null when their enable flags are false. The same edit callback serves both
 * the hero and the flight summary bar.
 */
package app.search.flightheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.search.result.SearchResultHeroHeader
import colortokens.resolve
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import theme.Theme
import ui.selectedflightinfobar.SelectedFlightInfoBar
import ui.selectedflightinfobar.SelectedFlightInfoBarState
import uicomponent.promotion.TspPromotionBanner

@Composable
fun ExpandedHeaderHeroSection(
    state: ExpandedHeaderState,
    onBack: () -> Unit,
    onEdit: () -> Unit,
) {
    // The when covers every subtype of the sealed interface, so a new header state type needs a
    // new branch here.
    when (state) {
        is ExpandedHeaderState.Content -> SearchResultHeroHeader(
            modifier = Modifier.graphicsLayer { alpha = state.alpha },
            state = state.state,
            isLoading = state.isLoading,
            onBackClick = onBack.takeIf { state.backEnabled },
            onEditClick = onEdit.takeIf { state.editEnabled },
        )
        // Keeps the space of the top bar plus the top inset while no content is shown
        ExpandedHeaderState.Placeholder -> Spacer(
            Modifier.height(56.dp + UiUtils.getStatusBarHeight()),
        )
    }
}

@Composable
fun ExpandedHeaderSelectedFlightSummarySection(
    state: SelectedFlightInfoBarState?,
    onEdit: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // A null state emits nothing and takes no space, so the banners sit directly under the hero.
    if (state != null) {
        SelectedFlightInfoBar(
            state = state,
            modifier = Modifier.padding(vertical = DesignSystem.spacings.space12),
            onEditClick = onEdit,
            onViewItineraryClick = onDismiss,
        )
    }
}

@Composable
fun EvlarexBannerSection(
    state: TspPromotionBannerUiState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, then full width, then horizontal and vertical spacing
    // tokens applied inside that width.
    TspPromotionBanner(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space8,
            ),
        state = state,
        onClick = onClick,
    )
}

@Composable
fun SearchResultBannerSection(
    banner: SearchFlightExpandedHeaderBannerUiState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // This wrapper adds no sizing, padding or fade of its own; all of it comes from the caller's
    // modifier.
    TspPromotionBanner(
        modifier = modifier,
        state = banner.uiState,
        onClick = onClick,
    )
}

@Composable
fun SearchFlightExpandedHeaderBannerSection(
    banners: List<SearchFlightExpandedHeaderBannerUiState>,
    onClick: (() -> Unit)? = null,
) {
    // Banners are drawn in list order, and an empty list draws nothing. Every banner gets the same
    // onClick, so the handler cannot tell which banner was tapped. Padding is applied before the
    // alpha layer, so each banner's containerPadding still holds its space while it fades.
    banners.forEach { banner ->
        SearchResultBannerSection(
            banner = banner,
            modifier = Modifier
                .fillMaxWidth()
                .padding(banner.containerPadding)
                .graphicsLayer { alpha = banner.alpha },
            onClick = onClick,
        )
    }
}

@Composable
fun SearchFlightExpandedHeader(
    uiState: SearchFlightExpandedHeaderUiState,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    onBannerClick: (() -> Unit)? = null,
    onEvlarexClick: (() -> Unit)? = null,
) {
    // The background sits on the full-width column, so any space between sections shows the
    // primary background color.
    Column(
        modifier = modifier
            .background(Theme.colors.backgroundPrimary.resolve())
            .fillMaxWidth(),
    ) {
        // Sections are stacked top to bottom in this order: hero, flight summary, banners,
        // evlarex banner.
        with(uiState) {
            ExpandedHeaderHeroSection(
                state = topSection,
                onBack = onBack,
                onEdit = onEdit,
            )
            // onDismiss is wired to the flight bar's view itinerary action, not to a close button.
            ExpandedHeaderSelectedFlightSummarySection(
                state = formattedFlightSummary,
                onEdit = onEdit,
                onDismiss = onDismiss,
            )
            SearchFlightExpandedHeaderBannerSection(
                banners = banners,
                onClick = onBannerClick,
            )
            // The evlarex banner is drawn only when it is non-null, and always after the search
            // result banners.
            evlarexBanner?.let {
                // Unlike the search result banners, whose padding comes from each
                // containerPadding, this banner always uses the fixed spacing set inside
                // EvlarexBannerSection.
                EvlarexBannerSection(
                    state = it,
                    onClick = onEvlarexClick,
                )
            }
        }
    }
}
