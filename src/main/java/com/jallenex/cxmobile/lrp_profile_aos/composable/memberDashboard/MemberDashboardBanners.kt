/*
 * Shows the member dashboard's announcement banners as a carousel with one card per entry in the
 * view model's announcementBannerList. MemberDashboardBanners remembers a builder that calls
 * addBannerCards, which wraps each banner in a carousel card drawn by renderBannerCard. That
 * function picks a full-graphic or a half-graphic card from bannerType and attaches a click
 * handler. Each handler records the click through the view model first, then opens the banner URL
 * with openWebOrSso, but only when the Compose context is an Activity.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.model.alto.DashboardBannerModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackAnnouncementBannerClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBannerCard.LumiFullGraphicBannerCardView
import com.jallenex.mobile.uicomponent.lumiBannerCard.LumiHalfGraphicBannerCardView
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselView
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselViewScope
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView

@Composable
private fun renderFullBannerTag(banner: DashboardBannerModel) {
    LumiBannerCardTagView(
        text = banner.tag,
    )
}

/**
 * Tracking runs before the Activity check, so a click is recorded even when no page can be opened.
 * A destinationType of "external_browser" gives isExternal true; "inapp_browser" and every other
 * value, unknown strings included, give false.
 */
private fun onFullBannerClick(viewModel: MemberDashboardViewModel, banner: DashboardBannerModel, activity: Activity?) {
    viewModel.trackAnnouncementBannerClick(banner.bannerPosition)
    val activityContext = activity ?: return
    val isExternal = when (banner.destinationType) {
        "inapp_browser" -> false
        "external_browser" -> true
        else -> false
    }
    viewModel.openWebOrSso(activityContext, banner.url, isExternal)
}

private fun LumiBannerCardCarouselViewScope.addBannerCards(
    banners: List<DashboardBannerModel>,
    viewModel: MemberDashboardViewModel,
    activity: Activity?,
) {
    // Cards are added in list order, so the carousel shows banners in the same order as
    // announcementBannerList.
    banners.forEach { banner ->
        card {
            renderBannerCard(banner, viewModel, activity)
        }
    }
}

/**
 * Follows the same steps as onFullBannerClick, with the same tracking and destination mapping, for
 * half-graphic cards.
 */
private fun onHalfBannerClick(viewModel: MemberDashboardViewModel, banner: DashboardBannerModel, activity: Activity?) {
    viewModel.trackAnnouncementBannerClick(banner.bannerPosition)
    val activityContext = activity ?: return
    val isExternal = when (banner.destinationType) {
        "inapp_browser" -> false
        "external_browser" -> true
        else -> false
    }
    viewModel.openWebOrSso(activityContext, banner.url, isExternal)
}

@Composable
private fun renderHalfBannerTag(banner: DashboardBannerModel) {
    LumiBannerCardTagView(
        text = banner.tag,
    )
}

@Composable
private fun renderBannerCard(banner: DashboardBannerModel, viewModel: MemberDashboardViewModel, activity: Activity?) {
    // Only the exact string "full" selects the full-graphic layout. Any other bannerType, such as
    // "half" or an unrecognised value, falls through to the half-graphic card with the membership
    // background.
    when (banner.bannerType) {
        "full" -> {
            val headline = banner.title
            val subheading = banner.desc
            val ctaLabel = banner.btnText
            val graphic = Graphic(banner.img, null)
            // Remembering the lambda keyed on viewModel, banner and activity keeps one handler
            // instance across recompositions until one of those three changes.
            val onclick = remember<() -> Unit>(viewModel, banner, activity) {
                {
                    onFullBannerClick(viewModel, banner, activity)
                }
            }

            LumiFullGraphicBannerCardView(
                header = { renderFullBannerTag(banner) },
                title = headline,
                subtitle = subheading,
                ctaText = ctaLabel,
                graphic = graphic,
                onButtonClick = onclick,
            )
        }

        else -> {
            val headline = banner.title
            val description = banner.desc
            val ctaLabel = banner.btnText
            val graphic = Graphic(banner.img, null)
            val background = LumiHalfGraphicBannerCardView.Background.membership
            // Keyed like the full-card handler, so a new banner object produces a new click
            // handler.
            val onclick = remember<() -> Unit>(viewModel, banner, activity) {
                {
                    onHalfBannerClick(viewModel, banner, activity)
                }
            }

            LumiHalfGraphicBannerCardView(
                title = headline,
                graphic = graphic,
                ctaText = ctaLabel,
                description = description,
                slotContent = { renderHalfBannerTag(banner) },
                background = background,
                onCtaClick = onclick,
            )
        }
    }
}

@Composable
fun MemberDashboardBanners(
    viewModel: MemberDashboardViewModel,
    dataSource: LrpDataSource,
) {
    val localContext = LocalContext.current
    // The safe cast yields null when the context is not an Activity; clicks then only record
    // tracking and open nothing.
    val activity = (localContext as? Activity)

    val banners = viewModel.announcementBannerList

    // An empty list renders nothing at all, not even the 32dp top padding.
    if (banners.isNotEmpty()) {
        val modifier = Modifier.padding(top = 32.dp)

        // Swiping is enabled only with two or more banners. The content builder is remembered on
        // banners, viewModel and activity, so a new list rebuilds the cards.
        LumiBannerCardCarouselView(
            modifier = modifier,
            userScrollEnabled = banners.size > 1,
            contentBuilder = remember<LumiBannerCardCarouselViewScope.() -> Unit>(banners, viewModel, activity) {
                {
                    addBannerCards(banners, viewModel, activity)
                }
            },
        )
    }
}
