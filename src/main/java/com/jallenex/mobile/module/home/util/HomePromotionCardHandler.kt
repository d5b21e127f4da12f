/*
 * Sends a banner-click tag and then routes the user for a tapped home promotion card, or sends a
 * close tag when the card is dismissed. Both paths tag through HomeScreenTagging.trackBannerClick
 * with page 1 of 1 and the home-screen page name. The click path routes from the card's
 * routingModel, and the dismiss path records the dismissal in PromoBannerPrefs. After a dismissal,
 * the caller gets the next carousel index back through the onIndexUpdated callback.
 */
package com.jallenex.mobile.module.home.util

import android.app.Activity
import android.content.Context
import app.promobanner.PromoBannerPrefs
import com.jallenex.mobile.handlers.TealiumHelper
import com.jallenex.mobile.module.commonRouting.BrowserType
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.viewModel.PromotionCardViewModel

object HomePromotionCardHandler {
    fun handleBannerClick(activity: Activity?, cardViewModel: PromotionCardViewModel) {
        HomeScreenTagging.trackBannerClick(
            type = "HORIZONTAL_PROMOTION_CARD_BANNER",
            selectedPage = 1,
            totalPage = 1,
            spCode = cardViewModel.routingLabel ?: "",
            pageName = "APP/GENERAL/HOME-SCREEN"
        )
        // The click tag is sent even when activity is null; only the routing step is skipped.
        activity?.let { act ->
            val model = cardViewModel.routingModel
            // The model's destinationType is matched against each BrowserType.type, and an unknown
            // value becomes EmptyString. That value, and any AppPage whose appPage is neither
            // opt-in destination, goes to redirectContent.
            when (BrowserType.entries.firstOrNull { it.type == model.destinationType } ?: BrowserType.EmptyString) {
                BrowserType.AppPage if model.appPage == CommonRoutingDestination.ActionCLSOptIn.value -> {
                    CommonRoutingUtils.handleNotificationPrompt(act)
                }
                BrowserType.AppPage if model.appPage == CommonRoutingDestination.MarketingNotiOptIn.value -> {
                    CommonRoutingUtils.handleNotificationSettings(act)
                }
                else -> CommonRoutingUtils.redirectContent(
                    content = model,
                    context = act,
                    pageName = model.spCode
                )
            }
        }
    }

    fun dismissBanner(
        context: Context,
        selectorKey: String,
        currentIndex: Int,
        totalBanners: Int,
        onIndexUpdated: (Int) -> Unit
    ) {
        // The close tag's spCode comes from the last segment of selectorKey, not from the card's
        // routingLabel.
        val upperKebabSuffix = TealiumHelper.getUpperKebabSuffix(TealiumHelper.getLastSegment(selectorKey))
        HomeScreenTagging.trackBannerClick(
            type = "HORIZONTAL_PROMOTION_CARD_CLOSE",
            selectedPage = 1,
            totalPage = 1,
            spCode = upperKebabSuffix,
            pageName = "APP/GENERAL/HOME-SCREEN"
        )
        PromoBannerPrefs.setManualDismiss(context, selectorKey)

        // With 3 banners, index 0 moves to 1 and index 1 moves to 2, but index 2 becomes 3. That
        // value equals totalBanners and lies past the last card.
        val newIndex = if (currentIndex < totalBanners - 1) currentIndex + 1 else totalBanners
        onIndexUpdated(newIndex)
    }
}
