package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jallenex.cxmobile.lrp.compose.stickyHeaderScaffold
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.ComplimentaryVoucherData
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.VoucherStatus
import com.jallenex.mobile.uicomponent.basicFormattedText.BasicFormattedText
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton

/**
 * Landing page of a complimentary membership (Gold Companion or Diamond): the tier texts, then
 * the active and used/expired passes on two tabs, and the "how to use" sheet. The view model is
 * initialised on first composition; the sheet opens by itself until it has been closed once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LandingScreen(viewModel: MyRewardsViewModel) {
    val isInitialized by viewModel.isInitialized.collectAsStateWithLifecycle()
    val activeCards by viewModel.cardActiveDataList.collectAsStateWithLifecycle()
    val usedOrExpiredCards by viewModel.cardUsedOrExpiredDataList.collectAsStateWithLifecycle()
    val activeCount by viewModel.activeRewards.collectAsStateWithLifecycle()
    val usedExpiredCount by viewModel.usedExpiredRewards.collectAsStateWithLifecycle()
    val showHowToUse by viewModel.showHowToUseBottomSheet.collectAsStateWithLifecycle()
    val selectedTab = remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        if (!isInitialized) viewModel.initialize()
        viewModel.trackScreenView()
    }
    BackHandler(onBack = viewModel::onBackClicked)

    stickyHeaderScaffold(
        title = viewModel.landingPageTitle,
        showBackButton = true,
        onBackClick = viewModel::onBackClicked,
    ) { _ ->
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(viewModel.landingTopTitleBackgroundGradient.brush)
                    .padding(DesignSystem.spacings.space24)
            ) {
                Text(text = viewModel.landingEligibilityContent, style = DesignSystem.typography.body1)
                Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
                Text(text = viewModel.landingReminderTitle, style = DesignSystem.typography.subtitle1)
                Text(text = viewModel.landingReminderContent, style = DesignSystem.typography.body2)
                Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
                Text(text = viewModel.landingValidityContent, style = DesignSystem.typography.body2)
                if (viewModel.howToUseTooltipSteps.isNotEmpty()) {
                    Text(
                        text = viewModel.howToUseTooltipTitle,
                        style = DesignSystem.typography.subtitle1,
                        color = DesignSystem.colors.contentBrandJadeDefault,
                        modifier = Modifier
                            .padding(top = DesignSystem.spacings.space16)
                            .clickable { viewModel.showHowToUseBottomSheet() }
                    )
                }
            }
            // The tab titles carry the counts: active passes first, then used or expired ones.
            val counts = listOf(activeCount, usedExpiredCount)
            TabRow(selectedTabIndex = selectedTab.intValue) {
                viewModel.rewardTabsTitle.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab.intValue == index,
                        onClick = { selectedTab.intValue = index },
                        text = { Text(text = "$title (${counts.getOrElse(index) { 0 }})") }
                    )
                }
            }
            Column(modifier = Modifier.padding(DesignSystem.spacings.space24)) {
                if (selectedTab.intValue == 0) {
                    BasicFormattedText(html = viewModel.rewardsActiveCountTitle, style = DesignSystem.typography.subtitle1)
                    activeCards.forEach { card -> LandingVoucherCard(viewModel, card) }
                    Text(text = viewModel.rewardsActiveTnC, style = DesignSystem.typography.body2)
                } else if (usedOrExpiredCards.isEmpty()) {
                    Text(text = viewModel.rewardsUsedExpiredEmptyContent, style = DesignSystem.typography.body2)
                } else {
                    usedOrExpiredCards.forEach { card -> LandingVoucherCard(viewModel, card) }
                }
            }
        }
    }

    if (showHowToUse) {
        ModalBottomSheet(onDismissRequest = viewModel::dismissHowToUseBottomSheet) {
            Text(
                text = viewModel.howToUseTooltipTitle,
                style = DesignSystem.typography.header3,
                modifier = Modifier.padding(horizontal = DesignSystem.spacings.space24)
            )
            HowToUseBottomSheetContent(viewModel.howToUseTooltipSteps)
        }
    }
}

/**
 * One pass: the shared card title and the pass title, then its dates. Only an active pass gets the
 * button that opens the nomination (Gold) or upgrade (Diamond) page.
 */
@Composable
private fun LandingVoucherCard(viewModel: MyRewardsViewModel, card: ComplimentaryVoucherData) {
    Column(modifier = Modifier.padding(vertical = DesignSystem.spacings.space16)) {
        Text(text = viewModel.voucherCardTopTitle, style = DesignSystem.typography.body2)
        Text(text = card.title, style = DesignSystem.typography.subtitle1)
        listOfNotNull(card.validDate, card.usedDate, card.expiredDate)
            .filter { it.isNotBlank() }
            .distinct()
            .forEach { date -> Text(text = date, style = DesignSystem.typography.body2) }
        if (card.status == VoucherStatus.ACTIVE) {
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
            PrimaryCtaButton(
                modifier = Modifier.fillMaxWidth(),
                text = viewModel.voucherCardButton,
                onClick = { viewModel.navigateToNomination(card.complimentaryType, card.passId, card.signature) }
            )
        }
    }
}
