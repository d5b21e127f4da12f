package com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.dependencies.LocalAcmc
import app.lrp.profile.SharingStatus
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.LoungePassViewModel
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton

/**
 * The lounge passes of one rewards section, one page per pass: the pass header and QR code, the
 * eligibility, the terms button, for a pass the member may share the button that shares it, and for
 * a pass the member has shared, the button that recalls it. Opening the screen tracks it and claims the QR codes of the passes; the eligibility and the
 * terms open in a sheet with the view model's title and text.
 */
@Composable
fun LoungePassesScreen(viewModel: LoungePassViewModel) {
    val dataSource = LocalAcmc.current
    val pagerState = rememberPagerState(pageCount = { viewModel.loungePasses.size })
    // Read so that the pages are drawn again when QR signatures arrive.
    val signatures by viewModel.loadedQrCodeSignatures.collectAsState()
    val showBottomSheet by viewModel.showBottomSheet.collectAsState()
    val bottomSheetTitle by viewModel.bottomSheetTitle.collectAsState()
    val bottomSheetDesc by viewModel.bottomSheetDesc.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.onShareClicked()
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        // The state carries the QR signature loaded so far; reading signatures above redraws the
        // page when one arrives.
        val state = signatures.let { viewModel.getLoungePassState(page) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            LoungePassHeader(state)
            LoungePassQrCode(
                dataSource = dataSource,
                selectedCard = state,
                isSpinningFlow = viewModel.isLoadingQrCode,
                onRetry = { viewModel.requestQrCode(state.qrText.entitlementId) },
                onClick = { viewModel.onClaimClicked(page) },
                entitlementsMapByMembershipIdFlow = viewModel.loadedQrCodeSignatures
            )
            LoungeEligibility(
                lrpDataSource = dataSource,
                state = state,
                onViewMoreClick = { viewModel.showEligibilityBottomSheet(page) }
            )
            LoungePassTermsButton(dataSource) {
                viewModel.showTermsBottomSheet(page)
            }
            if (state.loungePassType == SharingStatus.Sharable) {
                SecondaryCtaButton(
                    text = dataSource.getString("newLoungePass.passSummary.myPass.shareButton").orEmpty(),
                    onClick = { viewModel.onSharePassClicked(page) }
                )
            }
            if (state.loungePassType == SharingStatus.Shared) {
                LoungePassCanel(
                    dataSource = dataSource,
                    state = state,
                    onRecall = { index -> viewModel.confirmCancelShare(index) }
                )
            }
        }
    }

    if (showBottomSheet) {
        AlertDialog(
            onDismissRequest = { viewModel.onBottomSheetDismissed() },
            title = { Text(bottomSheetTitle) },
            text = { Text(bottomSheetDesc) },
            confirmButton = {
                TextButton(onClick = { viewModel.onBottomSheetDismissed() }) {
                    Text(dataSource.getString("profile.common.form.btnContinue").orEmpty().ifBlank { "OK" })
                }
            }
        )
    }
}
