package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import app.messages.PromotionBannerModel
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import routing.CommonRoutingDataModel

/**
 * Builds the home screen's promotion banners from the configured banner cards, personalised with
 * the user's last search: its destination and, once known, the best fare found for it.
 */
class PromotionBannerPersonalizationHelper {
    private var currency: String = ""
    private var bestFare: String = ""

    /** Empty strings clear the price: a banner whose text shows it is left out until one is known. */
    fun setPriceInfo(currency: String, bestFare: String) {
        this.currency = currency
        this.bestFare = bestFare
    }

    /**
     * Banner models and their routing entries, paired by position. Nothing is shown until the
     * content bundle is ready. Cards are filtered by their criteria (locale, OS, tier).
     */
    fun buildPromotionBanners(
        application: Application,
        recentSearchLists: List<RecentSearchItem>,
        isArtemisBundleReady: Boolean
    ): Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>> {
        if (!isArtemisBundleReady) return Pair(emptyList(), emptyList())
        val cards = CommonRoutingUtils.filterByCriteria(
            MessageHandler.getStringArray(PROMOTION_BANNER_KEY),
            true
        )
        val lastSearch = recentSearchLists.firstOrNull()
        val routing = cards.map { (selectors, _) ->
            CommonRoutingUtils.buildExploreCardModel(selectors, HomeSectionType.PromotionBanner.type)
        }.filter { card -> listOf(card.title, card.description, card.ncpDescription).none { isUnfilled(it, lastSearch) } }
        val banners = routing.map { card ->
            PromotionBannerModel(
                imageUrl = card.ncpImage,
                browserUrl = card.url,
                title = personalise(card.title, lastSearch),
                body = personalise(card.description, lastSearch),
                ctaButtonText = card.ncpCta,
                spCode = card.spCode,
                desc = personalise(card.ncpDescription, lastSearch)
            )
        }
        return Pair(banners, routing)
    }

    /** A card whose text needs a value not known yet (no recent search, no fare) is left out. */
    private fun isUnfilled(text: String, lastSearch: RecentSearchItem?): Boolean =
        ("{{destination}}" in text && lastSearch?.destinationCode.isNullOrEmpty()) ||
            ("{{currency}}" in text && currency.isEmpty()) || ("{{price}}" in text && bestFare.isEmpty())

    private fun personalise(text: String, lastSearch: RecentSearchItem?): String =
        text.replace("{{destination}}", lastSearch?.destinationCode.orEmpty())
            .replace("{{currency}}", currency)
            .replace("{{price}}", bestFare)

    private companion object {
        const val PROMOTION_BANNER_KEY = "newHomescreen.promotionbanner"
    }
}
