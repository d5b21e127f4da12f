package com.jallenex.mobile.module.home.activity

import android.app.Activity
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.services.promotionService.dataModel.InspirationItemModel
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.TealiumTracker
import app.analytics.TaggingManager
import routing.CommonRoutingDataModel

class HomeScreenRevampFragment : TLBaseFragment() {

    // Routes to the inspiration card's destination, then tags the card tap.
    fun openInspirationCard(
        activity: Activity?,
        index: Int,
        item: InspirationItemModel,
        totalCount: Int,
    ) {
        // Every nullable field is turned into an empty string before routing, so the routing model
        // never receives null text. The ncpToggle flag comes from text and is true only when that
        // text reads "true" in any letter case; null or any other value gives false.
        CommonRoutingUtils.routeToPage(
            CommonRoutingDataModel(
                backgroundImageUrl = item.ncpImage.orEmpty(),
                ncpToggle = item.ncpToggle.orEmpty().toBoolean(),
                destType = item.destType.orEmpty(),
                webUrl = item.webUrl.orEmpty(),
                content = item.content.orEmpty(),
                desc = item.ncpDesc.orEmpty(),
                cta = item.ncpCta.orEmpty(),
                appPage = item.appPage.orEmpty(),
                customConfigMap = item.customConfigMap
            ),
            activity,
            item.spCode
        )
        // Tagging runs after routing has been requested, so the card tap is tagged even when no
        // activity is passed.
        val isPromotion = isVelneTia(item)
        // The promotion check takes priority. A non-promotion card is tagged as a member-benefits
        // card only while a session is active, and as a member-acquisition card otherwise.
        HomeScreenTagging.trackCardView(
            cardType =
            if (isPromotion)
                "PROMOTION_OFFER_CARD"
            else if (AppUtils.isSessionActive())
                "MEM_BENEFITS_CARD"
            else
                "MEM_ACQUISITION_CARD",
            cardIndex = index + 1,
            totalCard = totalCount,
            tier = TaggingManager.normalizeKey(item.spCode, TealiumTracker.getTrackingContext()),
            pageName = pageName
        )
    }

}
