package com.jallenex.mobile.module.home.util

import android.content.Context
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import com.jallenex.mobile.services.promotionService.dataModel.CityDetail
import com.jallenex.mobile.services.promotionService.dataModel.DestinationCard
import com.jallenex.mobile.services.promotionService.dataModel.DestinationCategorizationRegion
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.services.promotionService.helper.DestinationRegionLoader
import com.jallenex.mobile.utils.AppCacheUtils
import com.jallenex.mobile.utils.FlowActionViewModel
import app.travel.model.MetadataAirportDetailModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Maps [DestinationListingResponse] → [TrendingDestinationsResponse] and provides
 * trending-specific logic (regional personalisation, title resolution).
 */
class TrendingDestinationsManager(private val appContext: Context) {

    // ── Trending-specific Cached Reference ────────────────────────────────────

    private var lastFullDestinationCards: List<DestinationCard> = emptyList()
    private var lastFullOriginList: List<CityDetail>? = null
    private var cachedPersonalizedTitle: String? = null
    private var commonParentIdentifier: String? = null
    private var matchedDepartureDateApi: String? = null

    // ── Mapper ─────────────────────────────────────────────────────────────────

    fun mapListingResponse(body: DestinationListingResponse): TrendingDestinationsResponse {
        val origins = body.originList.map { o ->
            CityDetail(o.code,
                o.defaultName.ifBlank {
                    o.name
                },
                o.name)
        }
        val cards = body.destinationCardList.map { dc ->
            DestinationCard(
                currency = dc.currency,
                departureDate = dc.departureDate,
                returnDate = dc.returnDate,
                destination = dc.destination.code,
                destinationCity = CityDetail(
                    code = dc.destination.code,
                    defaultName = dc.destination.defaultName.ifBlank { dc.destination.name },
                    name = dc.destination.name
                ),
                imagePath = dc.imageUrl,
                origin = dc.origin.code,
                originCity = CityDetail(
                    code = dc.origin.code,
                    defaultName = dc.origin.defaultName.ifBlank { dc.origin.name },
                    name = dc.origin.name
                ),
                outboundCabin = dc.outboundCabin,
                inboundCabin = dc.inboundCabin,
                parentIdentifier = dc.parentIdentifier,
                totalFare = dc.price.toFloat(),
                trending = dc.trending
            )
        }
        return TrendingDestinationsResponse(originList = origins, destinationCards = cards)
    }

    // ── State Publishers ─────────────────────────────────────────────────────

    /**
     * Trending responses can get richer on a later poll pass, but shrinking responses
     * should be ignored to avoid flicker.
     *
     * The mapper also keeps the "best known" origin list so regional remaps can recover even
     * when a later payload is missing the optional top-level `originList`.
     */

    /**
     * Applies regional filtering if on, otherwise raw backend output.
     *
     * When regional mode is enabled, the list is narrowed to the user's personalized region
     * and the matching cards are ordered by fare.
     */
    fun buildTrendingResponse(
        response: TrendingDestinationsResponse,
        replaceFullListing: Boolean = false,
    ): TrendingDestinationsResponse {
        val incomingCards = response.destinationCards.orEmpty()
        // Only overwrite the full-listing cache if:
        // 1. The caller explicitly replaces the full listing, OR
        // 2. The incoming response is non-empty and has at least as many cards as before.
        // This protects against overwriting the full list with a smaller subset.
        if (replaceFullListing || incomingCards.size >= lastFullDestinationCards.size && incomingCards.isNotEmpty()) {
            lastFullDestinationCards = incomingCards
            lastFullOriginList = response.originList
            if (incomingCards.isNotEmpty()) {
                // lastDestinationCards is shared across all instances through the companion
                // object, so one screen's full listing seeds regional matching for others.
                lastDestinationCards = incomingCards
            }
        }

        // When nothing has been cached yet, the incoming cards are used directly for this pass.
        val fullCards = lastFullDestinationCards.ifEmpty { incomingCards }
        val allTrendingCards = fullCards.filter { card -> card.trending }
        // If no card is flagged trending, all cards are shown rather than an empty row.
        val trendingScopedCards = allTrendingCards.ifEmpty { fullCards }
        val categorizations = destinationCategorizationCache.orEmpty()
        val cardParentMap = buildParentMap(fullCards)

        // Use the stored matched region rather than recomputing it from the current snapshot.
        val matchedRegion = commonParentIdentifier

        // Regional narrowing needs both the runtime flag and a stored region; a blank region falls
        // back to the trending list.
        val filteredCards = if (isRegionalToggleOn() && !matchedRegion.isNullOrBlank()) {
            // Compare with each card's resolved parent after remapping China to Asia.
            val targetCategory = remapChinaRegion(matchedRegion)
            val regionalCards = fullCards.filter { card ->
                resolveCardParent(card, categorizations, cardParentMap) == targetCategory
            }
            // Regional matches are ordered by fare.
            if (regionalCards.isNotEmpty()) regionalCards.sortedBy { it.totalFare }.take(8) else trendingScopedCards.take(8)
        } else {
            trendingScopedCards.take(8)
        }

        return response.copy(
            originList = lastFullOriginList ?: response.originList,
            destinationCards = filteredCards
        )
    }

    private fun resolveCardParent(
        card: DestinationCard,
        regions: List<DestinationCategorizationRegion>,
        cardParentMap: Map<String, String>
    ): String? {
        // The destination city code wins over the flat destination field, which is used only when
        // the city code is blank; a null city gives an empty key.
        val destinationUpper = card.destinationCity?.code?.ifBlank { card.destination }
            ?.uppercase(Locale.ROOT)
            .orEmpty()

        if (destinationUpper.isBlank()) {
            // Cards with no usable destination code can still match through their own parent
            // identifier.
            return remapChinaRegion(card.parentIdentifier)
        }

        // Regional matching is airport-based, so first resolve the canonical destination
        // airport on the card, then use that exact airport to match the categorization rows
        return resolveParentIdentifier(destinationUpper, regions, emptyMap())
            ?: resolveParentIdentifier(destinationUpper, emptyList(), cardParentMap)
            ?: remapChinaRegion(card.parentIdentifier)
    }

    /**
     * Stores the personalization state and reports whether any part of it changed.
     */
    fun updatePersonalizationState(
        newParentIdentifier: String?,
        newPersonalizedTitle: String?,
        newMatchedDepartureDateApi: String?
    ): Boolean {
        // Compared before assigning, so the result reports whether any of the three values differs
        // from the stored state.
        val changed = commonParentIdentifier != newParentIdentifier
            || cachedPersonalizedTitle != newPersonalizedTitle
            || matchedDepartureDateApi != newMatchedDepartureDateApi

        commonParentIdentifier = newParentIdentifier
        cachedPersonalizedTitle = newPersonalizedTitle
        matchedDepartureDateApi = newMatchedDepartureDateApi
        return changed
    }

    fun loadCategorizations(
        onSuccess: (List<DestinationCategorizationRegion>) -> Unit,
        onFailure: () -> Unit
    ) {
        val localeCode = FlowActionViewModel.getLocaleCode()
        // The categorization cache belongs to one locale; a locale change drops it so regions are
        // refetched in the new language.
        if (!destinationCategorizationLocale.equals(localeCode, ignoreCase = true)) {
            destinationCategorizationCache = null
            destinationCategorizationLocale = localeCode
        }

        val cached = destinationCategorizationCache
        // A cached list, even an empty one, short-circuits the fetch, so a failed fetch is retried
        // but an empty success is not.
        if (cached != null) {
            onSuccess(cached)
            return
        }

        DestinationRegionLoader.fetchRegions(
            context = appContext,
            locale = localeCode,
            onSuccess = { regions ->
                destinationCategorizationCache = regions
                onSuccess(regions)
            },
            onFailure = { onFailure() }
        )
    }

    // ── Public API ───────────────────────────────────────────────────────────

    val trendingTitle: String
        get() {
            val defaultTitle = MessageHandler.getMessage("newHomescreen.trendingdestinations.title")
            // A blank or absent personalized title falls back to the default trending title.
            return if (cachedPersonalizedTitle.isNullOrBlank()) defaultTitle else cachedPersonalizedTitle.orEmpty()
        }

    val matchedDepartureDate: String?
        get() = if (isRegionalToggleOn()) matchedDepartureDateApi else null

    val hasPersonalizedParent: Boolean
        get() = isRegionalToggleOn() && !commonParentIdentifier.isNullOrBlank()

    fun refreshTrending(
        recentSearchRecords: List<RecentSearchItem>,
        availableDestinationCards: List<DestinationCard> = emptyList(),
        onStateChanged: (Boolean) -> Unit = {},
        onComplete: () -> Unit = {},
        isRequestActive: () -> Boolean = { true },
    ) {
        // Stops early when the caller has abandoned the request; checked again before each
        // callback because the categorization fetch may be asynchronous.
        if (!isRequestActive()) return

        // Keep a stable snapshot of the largest card list seen so far.
        if (availableDestinationCards.size > lastDestinationCards.size) {
            lastDestinationCards = availableDestinationCards
        } else if (lastDestinationCards.isEmpty() && availableDestinationCards.isNotEmpty()) {
            lastDestinationCards = availableDestinationCards
        }

        val regionalToggleOn = isRegionalToggleOn()
        if (!regionalToggleOn) {
            if (!isRequestActive()) return
            // With the flag off, all personalization state is cleared so later reads return
            // defaults.
            onStateChanged(updatePersonalizationState(null, null, null))
            onComplete()
            return
        }

        // A request can send a smaller payload while a fuller snapshot is already known locally.
        // Reuse the richer snapshot so regional matching never degrades back to the backend subset.
        val effectiveCards = if (
            availableDestinationCards.size < lastDestinationCards.size ||
            availableDestinationCards.isEmpty()
        ) {
            // If both lists are empty, the empty incoming list is used.
            lastDestinationCards.ifEmpty { availableDestinationCards }
        } else {
            availableDestinationCards
        }

        // Only the three most recent searches count; fewer than two can never produce a repeated
        // pattern, so the state is cleared.
        val recentRecords = recentSearchRecords.take(3)
        if (recentRecords.size < 2) {
            if (!isRequestActive()) return
            onStateChanged(updatePersonalizationState(null, null, null))
            onComplete()
            return
        }

        loadCategorizations(
            onSuccess = { categorizations ->
                runPersonalizationWithFilter(
                    cardsFromImpl = effectiveCards,
                    currentCategorizations = categorizations,
                    recentSearchRecordsFromImpl = recentRecords,
                    onStateChanged = onStateChanged,
                    onComplete = onComplete,
                    isRequestActive = isRequestActive
                )
            },
            onFailure = {
                runPersonalizationWithFilter(
                    cardsFromImpl = effectiveCards,
                    currentCategorizations = emptyList(),
                    recentSearchRecordsFromImpl = recentRecords,
                    onStateChanged = onStateChanged,
                    onComplete = onComplete,
                    isRequestActive = isRequestActive
                )
            }
        )
    }

    /**
     * Builds the personalisation from the given recent searches.
     *
     * Rules:
     *   - Aggregate by (parentIdentifier, departureDateKey, returnDateKey)
     *   - Any record that does not map to a region is skipped
     *   - A common region is only returned when the same deduplicated signature appears at least
     *     twice across those records
     */
    private fun runPersonalizationWithFilter(
        cardsFromImpl: List<DestinationCard>,
        currentCategorizations: List<DestinationCategorizationRegion>,
        recentSearchRecordsFromImpl: List<RecentSearchItem>,
        onStateChanged: (Boolean) -> Unit,
        onComplete: () -> Unit,
        isRequestActive: () -> Boolean,
    ) {
        // Checked again because this runs after the categorization callback, when the request may
        // no longer be current.
        if (!isRequestActive()) return

        val parentMap = buildParentMap(cardsFromImpl)
        val result = buildPersonalization(recentSearchRecordsFromImpl, currentCategorizations, parentMap)

        val changed = updatePersonalizationState(
            newParentIdentifier  = result.commonParentIdentifier,
            newPersonalizedTitle = result.personalizedTitle,
            newMatchedDepartureDateApi = result.matchedDepartureDateApi
        )
        onStateChanged(changed)
        onComplete()
    }

    // ── Internal Helpers ──────────────────────────────────────────────────────

    private data class PatternAgg(
        val count: Int,
        val duration: Int,
        val region: String,
        val departureDateApi: String
    )

    data class PersonalizationResult(
        val commonParentIdentifier: String? = null,
        val personalizedTitle: String? = null,
        val hasDurationMatch: Boolean = false,
        val searchDuration: Int? = null,
        val matchedDepartureDateApi: String? = null
    )

    private fun buildPersonalization(
        records: List<RecentSearchItem>,
        regions: List<DestinationCategorizationRegion>,
        destinationToParentMap: Map<String, String>
    ): PersonalizationResult {
        // Dedupe by region + departure/return date pair across the given searches.

        val byPattern = LinkedHashMap<String, PatternAgg>()
        for (record in records) {
            val depDate = parseDate(record.departureDate) ?: continue
            // Searches without a return date, or returning before departing, are one-way or
            // malformed and are skipped.
            val returnDate = record.returnDate?.takeIf { it.isNotBlank() } ?: continue
            val retDate = parseDate(returnDate)
                ?.takeIf { !it.isBefore(depDate) } ?: continue
            // Duration is counted in whole days; the stored duration adds one, so a search from 10
            // to 13 March gives 3 days between and a title duration of 4.
            val duration = ChronoUnit.DAYS.between(depDate, retDate).toInt().takeIf { it >= 0 } ?: continue

            val destCode = record.destinationCode.uppercase()
            // Records whose destination resolves to no region are skipped.
            val cardParent = resolveParentIdentifier(destCode, regions, destinationToParentMap)
                ?.takeIf { it.isNotBlank() } ?: continue

            val departureDateApi = depDate.format(DateTimeFormatter.BASIC_ISO_DATE)
            // The key uses the raw date strings, so the same trip entered once as the default
            // format and once as yyyyMMdd counts as two patterns even though both parse to the
            // same day.
            val key = "${cardParent}_${record.departureDate}_${returnDate}"
            val existing = byPattern[key]
            // Keep the first-seen departureDateApi for this pattern.
            byPattern[key] = PatternAgg(
                (existing?.count ?: 0) + 1,
                duration + 1,
                cardParent,
                existing?.departureDateApi ?: departureDateApi
            )
        }

        // A personalized row needs the same pattern at least twice among the given searches.
        val winner = byPattern.values.firstOrNull { it.count >= 2 }
            ?: return PersonalizationResult()
        val localizedTitle = MessageHandler.getMessage("newHomescreen.trendingdestinations.personalized.title")
            .takeIf {
                it.isNotBlank() &&
                    it != "newHomescreen.trendingdestinations.personalized.title"
            }

        return PersonalizationResult(
            commonParentIdentifier = winner.region,
            personalizedTitle = (localizedTitle ?: "").replace(SEARCH_DURATION_PLACEHOLDER, winner.duration.toString()),
            hasDurationMatch = true,
            searchDuration = winner.duration,
            matchedDepartureDateApi = winner.departureDateApi
        )
    }


    /**
     * Builds an airport-to-region lookup from the given cards.
     */
    private fun buildParentMap(availableDestinationCards: List<DestinationCard>): Map<String, String> {
        return availableDestinationCards.asSequence()
            .flatMap { card -> card.buildDestinationPairs() }
            .toMap()
    }

    /**
     * For a given destination airport, resolves the region by trying keys in priority order:
     *
     *   P1 — exact airport match in the categorizations
     *   P2 — airport's city code in the categorizations
     *   P3 — airport, then city code, in the card parent map
     */
    private fun resolveParentIdentifier(
        destinationCode: String,
        regions: List<DestinationCategorizationRegion>,
        destinationToParentMap: Map<String, String>
    ): String? {
        // P1: exact airport match
        findRegionForPort(regions, destinationCode)?.let { return it }

        // P2: airport's city code
        val cityCode = lookupAirportRegion(destinationCode)
        // P2 is tried only when the airport maps to a non-blank city code.
        cityCode?.takeIf { it.isNotBlank() }
            ?.let { city -> findRegionForPort(regions, city) }
            ?.let { return it }

        // P3: dynamic parent map (backed by backend identifiers)
        destinationToParentMap[destinationCode]?.let { return it }
        // The city fallback lets an airport such as one of several in the same city reuse a region
        // recorded under that city code.
        cityCode?.takeIf { it.isNotBlank() }?.let { city ->
            destinationToParentMap[city]?.let { return it }
        }

        return null
    }

    /**
     * Returns the region identifier for an airport port code, remapping China to Asia.
     */
    private fun findRegionForPort(
        regions: List<DestinationCategorizationRegion>,
        destinationCode: String
    ): String? = regions.firstNotNullOfOrNull { region ->
        val matches = region.countries.asSequence()
            .flatMap { it.ports.asSequence() }
            .any { it.destinationPortCode.equals(destinationCode, ignoreCase = true) }
        // The first region containing the port wins; comparison ignores case.
        if (matches) remapChinaRegion(region.identifier) else null
    }

    /**
     * When the China toggle is on, the China region shares the Asia parent.
     */
    private fun remapChinaRegion(identifier: String?): String? {
        val chinaToggleEnabled =
            MessageHandler
                .getMessage("tripplanning.listingNative.chinatoggle")
                .equals(TOGGLE_VALUE_TRUE, ignoreCase = true)
        // The China toggle is read on every call, so the remap follows the flag without a restart.
        if (chinaToggleEnabled && identifier == REGION_IDENTIFIER_CHINA) return REGION_IDENTIFIER_ASIA
        return identifier
    }

    private fun lookupAirportRegion(airportCode: String): String? {
        val scheduleMap = AppCacheUtils.getCachedScheduleMap()
        // A missing airport, or an entry that is not a MetadataAirportDetailModel, ends as null
        // here, so callers fall through to the next lookup step instead of failing.
        val airportModel = scheduleMap[airportCode] as MetadataAirportDetailModel? ?: return null
        // City codes are upper-cased in the root locale so they match the upper-cased destination
        // keys.
        return airportModel.city?.code?.uppercase(Locale.ROOT).takeIf { !it.isNullOrBlank() }
    }

    private fun parseDate(raw: String): LocalDate? {
        // The default date format is tried before yyyyMMdd; input that fits neither returns null
        // and the record is skipped.
        return listOf(
            DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
            "yyyyMMdd"
        ).firstNotNullOfOrNull { pattern ->
            runCatching { LocalDate.parse(raw, DateTimeFormatter.ofPattern(pattern)) }.getOrNull()
        }
    }

    private fun DestinationCard.buildDestinationPairs(): Sequence<Pair<String, String>> {
        val destinationUpper = destinationCity?.code?.ifBlank { destination }
            ?.uppercase(Locale.ROOT)
            .orEmpty()
        val parentIdentifier = this.parentIdentifier.takeIf { it.isNotBlank() }
            ?.let { remapChinaRegion(it) }
        if (destinationUpper.isBlank() || parentIdentifier.isNullOrBlank()) return emptySequence()

        return sequence {
            // Each card yields its destination code and, when known, its city code, both mapped to
            // the same remapped parent.
            yield(destinationUpper to parentIdentifier)

            val airportCode = lookupAirportRegion(destinationUpper)
            if (!airportCode.isNullOrBlank()) {
                yield(airportCode to parentIdentifier)
            }
        }
    }

    companion object {

        // ── Categorization Cache ───────────────────────────────────────────────

        @Volatile private var destinationCategorizationCache: List<DestinationCategorizationRegion>? = null
        @Volatile private var destinationCategorizationLocale: String = ""
        @Volatile private var lastDestinationCards: List<DestinationCard> = emptyList()

         // ── Constants ──────────────────────────────────────────────────────────

        private const val REGION_IDENTIFIER_ASIA = "locations-asia"
        private const val REGION_IDENTIFIER_CHINA = "locations-china"
        private const val TOGGLE_VALUE_TRUE = "TRUE"
        private const val SEARCH_DURATION_PLACEHOLDER = "{{searchDuration}}"

        // ── Regional Feature Flag ────────────────────────────────────────────

        /**
         * Regional filtering and personalisation are controlled by a single runtime flag.
         */
        fun isRegionalToggleOn(): Boolean =
            MessageHandler.getMessage("newHomescreen.trendingdestinations.regional.toggle")
                .equals(TOGGLE_VALUE_TRUE, ignoreCase = true)
    }
}
