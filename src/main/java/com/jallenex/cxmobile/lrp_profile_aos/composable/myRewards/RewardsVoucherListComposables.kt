/*
 * Draws a Compose screen that lists reward vouchers, with a header, tabs, an optional chip row,
 * the voucher list and a details bottom sheet. RewardsVoucherListContainer reads the view model's
 * shell, content and selected-voucher flows, and sends every user event back through the view
 * model. The summary loads when the category changes, and onVoucherListLaunch runs on each resume.
 * Tab and chip handlers share one LazyListState with the list so they can put the list back at the
 * top.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.dependencies.LocalAcmc

import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp.utils.OnResumeEffect
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsListViewModel
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiChip.LumiChipView
import com.jallenex.mobile.uicomponent.lumiTabs.LumiTabsView
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import rewards.voucher.RewardCategory
import rewards.voucher.RewardsVoucherListShellState

/**
 * Runs on every resume. It first lets the view model react to a return from pass details, then
 * sends a page-view tag built from the view model's tagging context.
 */
internal fun onVoucherListLaunch(
    viewModel: MyRewardsListViewModel,
    acmc: LrpDataSource,
    activity: AppCompatActivity?
) {
    viewModel.onReturnFromPassDetails(acmc)
    // Tagging is skipped when no AppCompatActivity was found, because the container's cast gives
    // null in that case.
    activity?.let {
        val adobeTagging = AdobeTaggingTracker(it)
        adobeTagging.trackPageView(viewModel.taggingContext)
    }
}

internal fun onTabSelected(
    viewModel: MyRewardsListViewModel,
    scope: CoroutineScope,
    shellState: RewardsVoucherListShellState,
    listState: LazyListState,
    index: Int
) {
    // Tapping the tab that is already selected does nothing, so the scroll position stays. For
    // example, with selectedTabIndex 1 and index 1, neither selectContentTab nor the scroll runs.
    if (index != shellState.selectedTabIndex) {
        viewModel.selectContentTab(index)
        // Jump back to the top of the list for the newly selected tab
        scope.launch {
            listState.scrollToItem(0, 0)
        }
    }
}

internal fun onSecondTabSelected(
    viewModel: MyRewardsListViewModel,
    scope: CoroutineScope,
    shellState: RewardsVoucherListShellState,
    listState: LazyListState,
    index: Int
) {
    // Uses the same guard as onTabSelected, but compares against the chip index and calls
    // selectShellTab. The reset sits in a coroutine because scrollToItem suspends.
    if (index != shellState.selectedChipIndex) {
        viewModel.selectShellTab(index)
        scope.launch {
            listState.scrollToItem(0, 0)
        }
    }
}

/**
 * Serves as the list's retry action and runs the same summary load as the category effect.
 */
internal fun loadVouchers(
    viewModel: MyRewardsListViewModel,
    acmc: LrpDataSource
) {
    viewModel.loadSummary(acmc)
}

/**
 * Hosts the whole screen. Composables only read state here, and all changes go through the view
 * model.
 */
@Composable
fun RewardsVoucherListContainer(category: RewardCategory, viewModel: MyRewardsListViewModel) {
    // If the context is not an AppCompatActivity, the as? cast yields null and page tagging does
    // not happen.
    val activity = LocalContext.current as? AppCompatActivity
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates are not gathered in the background.
    val shellState by viewModel.shellState.collectAsStateWithLifecycle()
    val contentState by viewModel.contentState.collectAsStateWithLifecycle()
    val selectedVoucherDetails by viewModel.selectedVoucherDetails.collectAsStateWithLifecycle()
    val acmc = LocalAcmc.current
    // The list view, onTabSelected and onSecondTabSelected all use this state, which lets a
    // selection change scroll the list back to item 0.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Keyed on category, so the summary reloads only when the category changes, not on every
    // recomposition.
    LaunchedEffect(category) {
        viewModel.loadSummary(acmc)
    }
    OnResumeEffect { onVoucherListLaunch(viewModel, acmc, activity) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignSystem.colors.backgroundNeutralWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While the shell title is empty or whitespace-only, the localized header string for the
        // category is shown instead.
        RewardsVoucherListHeader(
            title = shellState.title.ifBlank { acmc.getString(category.headerKey) },
            backContentDescription = shellState.backContentDescription,
            onBackClick = viewModel::onScreenClosed,
        )

        LumiTabsView(
            list = shellState.tabTitles,
            selected = shellState.selectedTabIndex,
            scrollable = true,
            modifier = Modifier.padding(top = DesignSystem.spacings.space8),
            onClick = { index ->
                onTabSelected(viewModel, scope, shellState, listState, index)
            }
        )

        // The chip row appears only when the shell provides chip labels. An empty list leaves no
        // gap in the layout.
        if (shellState.chipLabels.isNotEmpty()) {
            RewardsVoucherListChips(
                chips = shellState.chipLabels,
                selectedIndex = shellState.selectedChipIndex,
                onChipClick = { index ->
                    onSecondTabSelected(viewModel, scope, shellState, listState, index)
                }
            )
        }

        // The empty-state action closes the screen, just like the back button. Retry reloads the
        // summary.
        RewardsVoucherListView(
            uiState = contentState,
            listState = listState,
            onItemClick = viewModel::onItemClicked,
            onEmptyActionClick = viewModel::onScreenClosed,
            onRetryClick = { loadVouchers(viewModel, acmc) },
            modifier = Modifier.fillMaxSize()
        )

        // Dismissing the sheet clears the selection in the view model. Link and button both open
        // the web view but record different tracking events.
        RewardsVoucherDetailsBottomSheet(
            state = selectedVoucherDetails,
            onDismiss = viewModel::clearSelectedVoucher,
            // Both callbacks hand over the link URL and its title, which open in the web view.
            onLinkClick = { url, title ->
                viewModel.delegate.openWebView(url, title)
                viewModel.trackListView()
            },
            onButtonClick = { url, title ->
                viewModel.delegate.openWebView(url, title)
                viewModel.trackCategoryTap()
            }
        )
    }

}


/**
 * Renders the small top bar variant. The back icon's content description comes from the shell
 * state, so it is announced with the screen's own text.
 */
@Composable
internal fun RewardsVoucherListHeader(
    title: String,
    backContentDescription: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LumiTopAppBarView(
        modifier = modifier,
        variant = LumiTopAppBarView.Variant.Small(false),
        color = DesignSystem.colors.backgroundNeutralWhite,
        title = title,
        params = LumiTopAppBarView.IconButtonParams(
            icon = LumiTopAppBarView.backIcon.copy(contentDescription = backContentDescription),
            onTapped = onBackClick
        )
    )
}

/**
 * The chips scroll horizontally inside a padded row. The selected chip is found by matching its
 * index, so an index that is out of range, such as -1, leaves no chip selected.
 */
@Composable
internal fun RewardsVoucherListChips(
    chips: List<String>,
    selectedIndex: Int,
    onChipClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space16,
                end = DesignSystem.spacings.space16
            ),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        verticalAlignment = Alignment.Top
    ) {
        // Each chip sends back its own position in the list, which onChipClick then forwards.
        chips.forEachIndexed { index, text ->
            LumiChipView(
                title = text,
                selected = index == selectedIndex,
                onClick = { onChipClick(index) }
            )
        }
    }
}
