/*
 * Draws a full-screen error state for the trip planning insurance flow. It shows a top bar whose
 * action calls onClose, a centred error graphic with a title and body, and a secondary button
 * pinned to the bottom that calls onCtaClick. buildContent picks the graphic and texts from the
 * error's type. A NetworkUnavailableException gets the no-connection illustration and offline
 * strings, and any other Throwable gets the default graphic and refresh-error strings. All texts
 * come from localization keys and are resolved during composition.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.module.tripPlanningInsurance.helper.TripPlanningInsuranceFetcher.NetworkUnavailableException
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import localization.localized

@Composable
fun TripPlanningInsuranceErrorContent(error: Throwable, onCtaClick: () -> Unit, onClose: () -> Unit) {
    // buildContent must be @Composable because it calls painterResource, which works only inside a
    // composition.
    val content = buildContent(error)
    Box(
        modifier = Modifier.fillMaxSize().background(DesignSystem.colors.backgroundNeutralWhite),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The top bar is the first child of the outer Box, so the content Box that follows is
        // drawn over the same area.
        TripPlanningInsuranceTopAppBar(
            title = "",
            collapseFraction = 1f,
            isPriorityDown = true,
            onAction = onClose,
        )
        // This Box fills the screen under the bar. Spacing tokens inset it, and
        // navigationBarsPadding keeps the bottom button clear of the system navigation bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = DesignSystem.spacings.space24,
                    vertical = DesignSystem.spacings.space16,
                )
                .navigationBarsPadding(),
        ) {
            // The error view is centred in the padded area, and the button below is anchored to
            // its bottom edge.
            LumiHalfPageErrorView(
                modifier = Modifier.align(Alignment.Center),
                graphic = content.graphic,
                title = content.title,
                body = content.body,
            )
            SecondaryCtaButton(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                text = content.buttonText,
                onClick = onCtaClick,
            )
        }
    }
}

@Composable
fun buildContent(error: Throwable): ErrorContent =
    if (error is NetworkUnavailableException) {
        ErrorContent(
            graphic = Graphic(painter = painterResource(id = R.drawable.no_network_page_illustration), null),
            title = "lrp.offlineHandling.noConnectionPage.title".localized(),
            body = "lrp.offlineHandling.noConnectionPage.description".localized(),
            buttonText = "lrp.offlineHandling.noConnectionPage.CTA".localized(),
        )
    } else {
        // Any error that is not a network-unavailable one falls through to this generic
        // refresh-error content.
        ErrorContent(
            graphic = LumiHalfPageErrorView.DefaultGraphic,
            title = "travelapp.fullpageerror.header.refresherror".localized(),
            body = "travelapp.fullpageerror.description.refresherror".localized(),
            buttonText = "travelapp.fullpageerror.cta.refresherror".localized(),
        )
    }
