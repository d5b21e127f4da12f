package com.jallenex.mobile.module.home.util

import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.module.home.viewModel.HomeViewModel
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import app.messages.PromotionBannerModel
import routing.CommonRoutingDataModel

/**
 * Utility object for Search price update callback handling.
 */
object SearchPriceUpdater {

    /** Holds parsed currency and best fare from a price string. */
    data class PriceComponents(
        val currency: String,
        val bestFare: String
    )

    /**
     * Builds a unique key for a search to detect changes.
     */
    fun buildSearchKey(lastSearch: RecentSearchItem): String {
        /**
         * The key joins origin, destination, departure date, return date (empty when absent) and
         * the round-trip flag with "-", e.g. "HKG-LHR-<departure>--false" for a one-way search.
         * Two searches that differ in any of these fields get different keys.
         */
        return "${lastSearch.originCode}-" +
                "${lastSearch.destinationCode}-" +
                "${lastSearch.departureDate}-" +
                "${lastSearch.returnDate ?: ""}-" +
                "${lastSearch.isRoundTrip}"
    }

    /**
     * Applies the best fare data and notifies the callback.
     */
    fun applyBestFare(
        viewModel: HomeViewModel,
        price: String?,
        onPriceUpdate: (Boolean, String?, Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>?) -> Unit
    ) {
        // When the price cannot be split into an amount and a currency, the banner is given empty
        // currency and fare values instead of the previous ones, so an earlier fare does not stay
        // on screen.
        parseBestFare(price)?.let { updateResult ->
            viewModel.updatePromotionBanner(
                currency = updateResult.currency,
                bestFare = updateResult.bestFare
            )
        } ?: run {
            viewModel.updatePromotionBanner("", "")
        }

        // The banners are read after the update, so the callback receives the data that already
        // reflects the new fare.
        val refreshedPromotions = viewModel.getPromotionBanners()
        // The first argument is false here and true in handleSearchChange. The price string is
        // passed through unchanged, including null.
        onPriceUpdate(
            false,
            price,
            refreshedPromotions
        )
    }

    /**
     * Parses price string to extract currency and amount.
     */
    fun parseBestFare(price: String?): PriceComponents? {
        // A null price means there is no fare to show. The caller then clears the banner.
        if (price == null) return null
        val parts = price.split(" ")
        // The currency is taken from the last space-separated token and the amount from everything
        // before it. For example, "1,234 HKD" gives amount "1,234" and currency "HKD", and "1 234
        // HKD" gives amount "1 234".
        val currencyId = if (parts.size >= 2) parts.last() else ""
        val price = if (parts.size >= 2) parts.dropLast(1).joinToString(" ") else ""

        // A single token such as "HKD", or an empty string, leaves one side empty and yields null.
        // A trailing space also yields null, because the last token is then empty.
        return if (currencyId.isNotEmpty() && price.isNotEmpty()) {
            PriceComponents(
                currency = currencyId,
                bestFare = price
            )
        } else {
            null
        }
    }

    /**
     * Handles recent search change detection and price fetching.
     * Returns the new search key if changed, otherwise null.
     */
    fun handleSearchChange(
        viewModel: HomeViewModel,
        lastSearch: RecentSearchItem?,
        lastProcessedSearchId: String,
        onPriceUpdate: (Boolean, String?, Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>?) -> Unit
    ): String? {
        if (lastSearch == null) return null

        // Recent-search analytics are reported whenever a search is present, even when the key has
        // not changed.
        viewModel.reportRecentSearchAnalytics()

        val currentSearchId = buildSearchKey(lastSearch)
        // A new key first clears the banner and notifies the caller with true and a null price,
        // before the asynchronous price fetch runs. The fetched result later arrives through
        // applyBestFare.
        if (lastProcessedSearchId != currentSearchId) {
            // Reset the best fare for the new search
            viewModel.updatePromotionBanner("", "")
            val promotionBanners = viewModel.getPromotionBanners()
            onPriceUpdate(
                true,
                null,
                promotionBanners
            )

            // Fetch new price for this search
            viewModel.fetchLastSearchPrice(lastSearch) { price ->
                applyBestFare(viewModel, price, onPriceUpdate)
            }

            // The caller must store this key and pass it back as lastProcessedSearchId. Otherwise
            // every call counts as a new search and triggers another fetch.
            return currentSearchId
        }
        return null
    }

    /**
     * Reports profile and recent search analytics, plus booking analytics on success,
     * and returns the current promotion/routing data.
     */
    fun refreshBookings(
        viewModel: HomeViewModel,
        bookingDetailServiceCallStatus: ContentState
    ): Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>> {
        viewModel.reportUserProfileAnalytics()
        viewModel.reportRecentSearchAnalytics()
        // Booking analytics are sent only when the booking detail call succeeded. Profile and
        // search analytics are sent regardless.
        if (bookingDetailServiceCallStatus == ContentState.SUCCESS) {
            viewModel.sendBookingAnalytics()
        }

        return viewModel.getPromotionBanners()
    }

    /**
     * Returns promotion/routing data after sending booking analytics when the status is SUCCESS,
     * otherwise null.
     */
    fun loadBookingsOnSuccess(
        viewModel: HomeViewModel,
        bookingDetailServiceCallStatus: ContentState
    ): Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>? {
        // Analytics are sent and data is returned only on SUCCESS. Every other state returns null
        // and sends nothing.
        return if (bookingDetailServiceCallStatus == ContentState.SUCCESS) {
            viewModel.sendBookingAnalytics()
            viewModel.getPromotionBanners()
        } else {
            null
        }
    }
}
