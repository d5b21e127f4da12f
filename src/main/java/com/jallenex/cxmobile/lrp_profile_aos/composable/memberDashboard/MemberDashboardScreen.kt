package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.dismissInfoBanner
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.refreshInfoBanner
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackInfoBannerClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackInfoBannerCloseClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackMemberLandingPage
import app.login.SessionStore

/**
 * The profile landing: member card with status points, miles, quick links and banners, in one
 * scrolling column.
 */
@Composable
fun MemberDashboardScreen(viewModel: MemberDashboardViewModel, dataSource: LrpDataSource) {
    val context = LocalContext.current
    val infoBanner by remember { viewModel.informationBannerState }
    LaunchedEffect(Unit) {
        viewModel.refreshInfoBanner(context)
        viewModel.trackMemberLandingPage()
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        infoBanner?.let { state ->
            InformationBanner(
                state = state,
                onAction = {
                    viewModel.trackInfoBannerClick()
                    (context as? android.app.Activity)?.let { viewModel.openWebOrSso(it, state.linkUrl, false) }
                },
                onClose = {
                    viewModel.trackInfoBannerCloseClick()
                    viewModel.dismissInfoBanner(SessionStore.getMemberId(context))
                }
            )
        }
        MemberCardAndStatusPoint(viewModel, dataSource)
        MemberMilesItem(viewModel)
        MemberDashboardQuickLinkEntry(viewModel, dataSource)
        MemberDashboardBanners(viewModel, dataSource)
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
    }
}
