/*
 * Renders the header above the flight search results, choosing between a skeleton placeholder and
 * the real content by uiState.isLoading. The real content stacks three parts in order: a
 * result-count title with a sort/filter button, an optional redirect banner, and the VelreLix tab
 * row. The three callbacks are passed down to those parts unchanged. Both branches use
 * SortAndFilterButton, so the filtered dot still shows while loading. These composables keep no
 * state of their own; everything comes from FlightResultsHeaderUiState.
 */
package app.searchresult.flightresults

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uicomponent.extensions.clickableButNoEffect
import app.velrelix.TspVelreLixUiState
import app.ui.velrelix.VelreLix
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.uoRedirectStatusMessageBar.UORedirectMessageBar
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import localization.LocalizedStrings
import theme.Theme

@Composable
fun FlightResultsHeader(
    modifier: Modifier = Modifier,
    uiState: FlightResultsHeaderUiState,
    onBannerClick: () -> Unit,
    onSortClick: () -> Unit,
    onTabSelected: (Int) -> Unit
) {
    // While loading, only isFiltered is read from uiState; the title, banner text and tab state
    // are not read until loading ends.
    if (uiState.isLoading) {
        FlightResultsHeaderSkeletonLoading(modifier = modifier, isFiltered = uiState.isFiltered)
    } else {
        FlightCardSectionTopContent(
            modifier = modifier,
            uiState = uiState,
            onBannerClick = onBannerClick,
            onSortClick = onSortClick,
            onTabSelected = onTabSelected
        )
    }
}

@Composable
fun FlightCardSectionTopContent(
    modifier: Modifier = Modifier,
    uiState: FlightResultsHeaderUiState,
    onBannerClick: () -> Unit,
    onSortClick: () -> Unit,
    onTabSelected: (Int) -> Unit,
) {
    Column(modifier = modifier) {
        FlightCardSectionHeader(
            title = uiState.numOfResultsText,
            isFiltered = uiState.isFiltered,
            onSortClick = onSortClick
        )
        // onBannerClick is passed by position here and binds to the banner's onLinkClick
        // parameter.
        FlightCardSectionBanner(message = uiState.redirectBannerText, onBannerClick)
        FlightCardSectionVelreLix(
            uiState = uiState.velreLixUiState,
            onTabSelected = onTabSelected
        )
    }
}

@Composable
fun FlightCardSectionBanner(message: String?, onLinkClick: () -> Unit) {
    // A null message renders nothing at all, so the bar's 16dp bottom padding also disappears and
    // the tab row moves up.
    message?.let {
        UORedirectMessageBar(
            message = it,
            modifier = Modifier.padding(bottom = 16.dp),
            onLinkClicked = { onLinkClick() }
        )
    }
}

@Composable
fun FlightCardSectionHeader(
    title: String,
    isFiltered: Boolean,
    onSortClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.semantics {
                // The tag lets UI tests find the result-count label.
                testTag = "SearchResultPageResultLabel"
            },
            style = Theme.textStyles.gt20.copy(
                color = colorResource(Theme.colors.textPrimary),
                lineHeight = 22.sp
            ),
        )
        // onSortClick is passed by position and binds to the button's onClick.
        SortAndFilterButton(
            isFiltered = isFiltered,
            onSortClick
        )
    }
}

@Composable
fun FlightCardSectionVelreLix(
    uiState: TspVelreLixUiState,
    onTabSelected: (Int) -> Unit
) {
    // onSelect gives an index and a second argument; only the index goes to onTabSelected, and the
    // second argument is dropped.
    VelreLix(
        modifier = Modifier.padding(bottom = 16.dp),
        state = uiState,
        onSelect = { index, _ -> onTabSelected(index) }
    )
}

/**
 * Sort and filter button; shows a red dot when filters are applied.
 *
 * @param isFiltered whether the filtered indicator should be shown.
 * @param onClick the callback invoked when the button is clicked.
 */
@Composable
fun SortAndFilterButton(isFiltered: Boolean, onClick: () -> Unit) {
    // The 24dp box is the whole clickable area. Merging descendants makes it one accessibility
    // node with the localized description and the Button role. The child icons have null
    // descriptions, so they add no text of their own.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clickableButNoEffect(onClick = onClick)
            .semantics(mergeDescendants = true) {
                testTag = "SearchResultPageSortingButton"
                contentDescription =
                    LocalizedStrings.getLocalizedString("tsp.mobile.accessibility.searchResult.sortAndFilter")
                role = Role.Button
            },
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_sort_filter),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        // The dot is drawn after the sort icon, so it sits on top, 10dp in the box's top-end
        // corner.
        if (isFiltered) {
            Icon(
                painter = painterResource(R.drawable.ic_red_dot),
                contentDescription = null,
                modifier = Modifier
                    .size(10.dp)
                    .align(Alignment.TopEnd)
                    .semantics(mergeDescendants = false) {
                        // The dot carries its own tag, so tests can check whether the filtered
                        // indicator is shown.
                        testTag = "SearchResultPageSortingIndicatorView"
                    },
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
fun FlightResultsHeaderSkeletonLoading(modifier: Modifier = Modifier, isFiltered: Boolean) {
    // The row uses the same arrangement and alignment as the loaded header, so the button stays in
    // the same place when loading ends.
    Row(
        modifier = modifier
            .padding(vertical = DesignSystem.spacings.space16)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 60x12 rounded bar stands in for the title text and is always in its loading state.
        skeleton.ui.TSPSkeletonLoadingView(
            modifier = Modifier
                .size(
                    width = 60.dp,
                    height = 12.dp
                )
                .clip(
                    shape = RoundedCornerShape(
                        DesignSystem.radii.radius8
                    )
                ),
            state = skeleton.ui.TSPSkeletonLoadingViewState(isLoading = true)
        )
        // The empty onClick means taps do nothing while loading, but the dot still follows
        // isFiltered.
        SortAndFilterButton(
            isFiltered = isFiltered,
            onClick = {}
        )
    }
}
