package com.jallenex.mobile.olss.mmb.ffp.views

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ffp.viewModel.BannerState
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpViewModel
import com.jallenex.mobile.olss.mmb.ffp.viewModel.PaxFfpInfoItem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.lumiToast.Layout
import com.jallenex.mobile.uicomponent.lumiToast.rememberToastController
import localization.LocalizedStrings
import com.jallenex.mobile.uicomponent.R as UiComponentR

/**
 * The frequent flyer page of one booking: the banner the view model chooses, one row per passenger
 * with the programmes linked on the booking, and the edit sheet of the passenger being changed.
 * The edit sheet shows the programme-name list in place of the segment cards while a name is being
 * picked.
 */
@Composable
fun MmbFfpPageContainer(
    viewModel: FfpViewModel,
    bookingCompoundKey: String,
    onNavigateBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onLinkClick: (InlineLinkClick) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val sheet = uiState.paxFfpInfoEditBottomSheetDetails

    LaunchedEffect(bookingCompoundKey) {
        viewModel.loadBooking(bookingCompoundKey)
    }

    val toastController = rememberToastController()
    LaunchedEffect(uiState.showSaveFfpInfoSuccessfulToast) {
        if (uiState.showSaveFfpInfoSuccessfulToast) {
            toastController.show(content = MmbFfpPageSingletons.showSuccessToast)
        }
    }

    FfpBottomSheetContainer(
        isExpanded = uiState.showPaxFfpInfoEditBottomSheet,
        title = if (sheet.showFfpNameSelectionBottomSheet) {
            LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.programName")
        } else {
            uiState.paxFfpInfoEditBottomSheetPaxName
        },
        content = {
            if (sheet.showFfpNameSelectionBottomSheet) {
                FfpNameSelectionContainer(
                    segmentIndex = sheet.ffpNameSelectionBottomSheetSegmentIndex,
                    ffpId = sheet.ffpNameSelectionBottomSheetFfpId,
                    items = viewModel.ffpNameList,
                    onItemClick = viewModel::setFfpName,
                )
            } else {
                PaxFfpInfoDetailsContainer(
                    viewModel = viewModel,
                    onDropDownClick = { segmentIndex, ffpId, show ->
                        viewModel.showFfpInput(segmentIndex, ffpId, show)
                    },
                )
            }
        },
        sheetContent = {
            BackHandler(enabled = !uiState.showPaxFfpInfoEditBottomSheet, onBack = onNavigateBack)
            LumiToastView.Layout(controller = toastController) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.white_f9f8f7))
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Image(
                        painter = painterResource(UiComponentR.drawable.icon_lrp_general_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clickable { onNavigateBack() }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.ffp"),
                        color = colorResource(R.color.grey_2d2d2d),
                        fontSize = 24.sp,
                        fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
                        lineHeight = 32.sp
                    )
                    FfpBanner(uiState.bannerState, onNavigateToLogin, onLinkClick)
                    Spacer(modifier = Modifier.height(16.dp))
                    uiState.paxFfpInfoList.forEach { pax ->
                        PaxFfpInfoRow(
                            pax = pax,
                            enabled = uiState.isPageEnabled,
                            onEditClick = { viewModel.showPaxSelector(pax.paxId) },
                        )
                    }
                }
            }
        },
        onDismiss = { viewModel.setPaxLookupState(false) },
    )
}

/**
 * The save button and the privacy notice link under the FFP form.
 */
@Composable
fun MmbFfpPageContainer(
    openPrivacyNotice: () -> Unit,
    onClickSaveButton: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LumiButtonView(
            modifier = Modifier.fillMaxWidth(),
            size = LumiButtonView.Size.Large,
            text = LocalizedStrings.getLocalizedString("mmb.hub.ffp.saveDetails"),
            onClick = onClickSaveButton,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = LocalizedStrings.getLocalizedString("mmb.frmmmbaddffp.privacyNotice"),
            modifier = Modifier.clickable { openPrivacyNotice() },
            color = colorResource(R.color.cx_green_367878),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 22.sp
        )
    }
}

@Composable
private fun FfpBanner(
    bannerState: BannerState,
    onNavigateToLogin: () -> Unit,
    onLinkClick: (InlineLinkClick) -> Unit,
) {
    when (bannerState) {
        is BannerState.Hidden -> Unit
        is BannerState.GreenMemberBlock -> {
            Spacer(modifier = Modifier.height(16.dp))
            LumiMessageView(
                preset = LumiMessageViewPreset.warning,
                title = bannerState.title,
                message = bannerState.message,
                onMessageLinkClick = onLinkClick,
                closeButton = null,
            )
        }
        is BannerState.SecurityReminder -> {
            Spacer(modifier = Modifier.height(16.dp))
            LumiMessageView(
                preset = LumiMessageViewPreset.reminder,
                title = bannerState.title,
                message = bannerState.message,
                onMessageLinkClick = onLinkClick,
                link = bannerState.linkText,
                onLinkClick = onNavigateToLogin,
                closeButton = null,
            )
        }
    }
}

@Composable
private fun PaxFfpInfoRow(
    pax: PaxFfpInfoItem,
    enabled: Boolean,
    onEditClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        // Passengers whose programme cannot be changed here open no edit sheet.
        Row(
            modifier = Modifier.clickable(enabled = enabled && pax.ffpEditable) { onEditClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            pax.memberTierIconResId?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = pax.paxName,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.grey_2d2d2d),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_bold)),
                lineHeight = 24.sp
            )
            if (pax.ffpEditable) {
                Image(
                    painter = painterResource(R.drawable.icon_ffp_down_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(-90f)
                )
            }
        }
        pax.programs.forEach { program ->
            Text(
                text = program.summary.ifBlank { LocalizedStrings.getLocalizedString("mmb.hub.ffp.noLinkedMembership") },
                color = colorResource(R.color.grey_66686a),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
                lineHeight = 22.sp
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Divider(color = colorResource(R.color.grey_e6e7e8), thickness = 1.dp)
    }
}
