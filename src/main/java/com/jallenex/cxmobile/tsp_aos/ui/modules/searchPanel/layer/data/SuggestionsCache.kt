package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data

import android.annotation.SuppressLint
import android.content.Context
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightListLoader
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import com.jallenex.mobile.core.utils.AppLocaleUtils

/**
 * Singleton cache for promotion suggestions loaded from FlightListLoader.
 */
class SuggestionsCache private constructor(private val context: Context) {

    /**
     * Entries stay fresh for five minutes: 5 * 60 * 1000 = 300000 ms.
     */
    private val cacheDuration = 5 * 60 * 1000L
    private var cacheLocale: String? = null
    private var suggestionsCache: Pair<Long, List<PromotionTag>>? = null

    /**
     * Check if cache is valid (not expired)
     */
    fun isCacheValid(): Boolean {
        val cached = suggestionsCache ?: return false
        val (timestamp, _) = cached
        return isFresh(timestamp)
    }

    /**
     * Clear cache if app locale has changed.
     *
     * @return true if cache was cleared due to locale change, false otherwise
     */
    @Synchronized
    fun clearIfLocaleChanged(): Boolean {
        val currentLocale = AppLocaleUtils.getLocale(context)
        // The first call only records the locale; a later call with a different locale drops
        // cached suggestions so they reload in the new language.
        if (cacheLocale != null && cacheLocale != currentLocale) {
            suggestionsCache = null
            cacheLocale = currentLocale
            return true
        }
        cacheLocale = currentLocale
        return false
    }

    /**
     * Check if a timestamp is fresh (not expired)
     */
    private fun isFresh(timestamp: Long): Boolean {
        // Fresh while less than 300000 ms old; an entry saved at time T expires at T + 300000.
        return System.currentTimeMillis() - timestamp < cacheDuration
    }

    /**
     * Load suggestions from cache or FlightListLoader
     * Does NOT call clearIfLocaleChanged
     */
    suspend fun loadSuggestions(context: Context): ResultWrapper<List<PromotionTag>> {
        // Check if cache is still valid (within duration)
        suggestionsCache?.let { (timestamp, cached) ->
            if (isFresh(timestamp)) {
                // Returns the stored list without a network call while the entry is fresh.
                return ResultWrapper.success(cached)
            }
        }

        val loader = FlightListLoader()
        val result = loader.loadFlightList(context)

        if (result.isSuccess) {
            // Only successes are cached; a failure leaves any stale entry in place and is returned
            // as-is.
            suggestionsCache = System.currentTimeMillis() to (result.valueOrNull ?: emptyList())
        }

        return ResultWrapper(result.valueOrNull, result.error)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: SuggestionsCache? = null

        fun getInstance(context: Context): SuggestionsCache {
            return INSTANCE ?: synchronized(this) {
                // Holds only the application context, so the static instance does not keep an
                // activity alive.
                INSTANCE ?: SuggestionsCache(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
