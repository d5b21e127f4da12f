package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.views

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherUpgradeOptionsResponseModel
import com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels.UiState
import com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels.UpgradeOptionsViewModel
import com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels.UpgradeOptionsViewModel.UpgradeItemType
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import localization.LocalizedStrings
import com.jallenex.mobile.uicomponent.R as UiComponentR

/**
 * The upgrade options page of one booking segment: one card per upgrade type, in the view model's
 * order, each enabled by the eligibility the upgrade-options service returned.
 *
 * Leaving the page after an option was opened goes back through [onLaunchUpgradeFlow], so the
 * manage-booking hub reloads the booking; otherwise the page just closes.
 */
@Composable
fun renderUpgradeOptionsPage(
    viewModel: UpgradeOptionsViewModel,
    onLaunchUpgradeFlow: (bookingCompoundKey: String, currentSegmentId: String, isStaffBooking: Boolean) -> Unit,
    onOpenUpgradeUrl: (url: String, title: String) -> Unit,
    onOpenInBrowser: (url: String) -> Unit,
) {
    val context = LocalContext.current
    val benefitInfo by viewModel.benefitInfo.collectAsState()
    val upgradeItemTypes by viewModel.upgradeItemTypes.collectAsState()
    val isUpgradeOptionCardClicked by viewModel.isUpgradeOptionCardClicked.collectAsState()
    val isStaffBooking by viewModel.isStaffBooking.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.loadBenefitInfo(context)
    }

    val onBack: () -> Unit = {
        if (isUpgradeOptionCardClicked) {
            onLaunchUpgradeFlow(viewModel.bookingCompoundKey, viewModel.currentSegmentId, isStaffBooking)
        } else {
            (context as? Activity)?.finish()
        }
    }
    BackHandler(onBack = onBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(UiComponentR.color.cx_white))
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(UiComponentR.drawable.icon_lrp_general_back),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable { onBack() }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = LocalizedStrings.getLocalizedString("mmb.hub.viewYourUpgradeOptionsTitle"),
            color = colorResource(R.color.grey_2d2d2d),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 32.sp
        )
        Spacer(modifier = Modifier.height(24.dp))

        when (val state = benefitInfo) {
            is UiState.Loading -> {
                // The repository reports a failed request as Loading with the error's message.
                if (state.message.isNotBlank()) {
                    LumiMessageView(
                        preset = LumiMessageViewPreset.error,
                        message = state.message,
                    )
                } else {
                    val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
                    upgradeItemTypes.forEach { _ ->
                        CxLazyLoadingBox(
                            modifier = Modifier.fillMaxWidth().height(88.dp),
                            isLoading = true,
                            config = config,
                            skeleton = skeletonOriginContent(config),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
            is UiState.Success -> {
                upgradeItemTypes.forEach { type ->
                    val eligibility = optionEligibility(type, state.data)
                    val title = LocalizedStrings.getLocalizedString("mmb.hub.upgradeOptions.${type.name.lowercase()}.title")
                    UpgradeOptionCard(
                        UpgradeOption(
                            icon = upgradeOptionIcon(type),
                            title = title,
                            description = LocalizedStrings.getLocalizedString("mmb.hub.upgradeOptions.${type.name.lowercase()}.description"),
                            enabled = eligibility.enabled && eligibility.url.isNotBlank(),
                            onClick = {
                                viewModel.setUpgradeOptionCardClicked(true)
                                // Bids are placed on the partner's own site, outside the app.
                                if (type == UpgradeItemType.Bid) {
                                    onOpenInBrowser(eligibility.url)
                                } else {
                                    onOpenUpgradeUrl(eligibility.url, title)
                                }
                            },
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * The voucher upgrade has its own eligibility block; the other types come from the options list,
 * matched by their BFF type. A type the response does not name stays disabled.
 */
private fun optionEligibility(
    type: UpgradeItemType,
    response: DigitalVoucherUpgradeOptionsResponseModel,
): OptionEligibility {
    if (type == UpgradeItemType.Voucher) {
        val voucher = response.digitalVoucherUpgradeEligibility ?: return OptionEligibility()
        return OptionEligibility(voucher.eligible, voucher.voucherUpgradePageUrl)
    }
    val option = response.options?.firstOrNull { UpgradeItemType.findByBffType(it.type) == type }
        ?: return OptionEligibility()
    return OptionEligibility(option.eligible, option.url ?: "")
}

private fun upgradeOptionIcon(type: UpgradeItemType): Int = when (type) {
    UpgradeItemType.Voucher -> R.drawable.ic_benefits_upgrade_pass
    UpgradeItemType.Miles -> R.drawable.icon_benefit_highlight_miles_upgrade_5x
    UpgradeItemType.Bid -> R.drawable.ic_step_upgrade
    UpgradeItemType.Atc -> R.drawable.ic_rewards_voucher_upgrade_business
}

@Composable
private fun UpgradeOptionCard(option: UpgradeOption) {
    val textColor = colorResource(if (option.enabled) R.color.grey_2d2d2d else R.color.grey_66686a)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = option.enabled && !option.isComingSoon) { option.onClick() },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(if (option.enabled) R.color.white else R.color.grey_e6e7e8),
        elevation = 2.dp,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (option.icon != -1) {
                Image(
                    painter = painterResource(option.icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = option.title,
                    color = textColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_bold)),
                    lineHeight = 24.sp
                )
                Text(
                    text = option.description,
                    color = colorResource(R.color.grey_66686a),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
                    lineHeight = 22.sp
                )
            }
        }
    }
}
