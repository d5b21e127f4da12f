package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TaggingEvent
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull

/** Shared event tracking helpers used by the page trackers. Delegates to [TealiumTracker]. */
object PromotionEventTracker {
    // New search popup

    /** Tracks "Start New Search" button click on new search popup. */
    fun startNewSearchClick(pageName: String, promotionCode: String) {
        TealiumTracker.trackEvent(
            "FLIGHTS_SEARCH_POPUP::START_NEW_SEARCH_BTN",
            promotionCode.toUpperOrNull()?.let { hashMapOf<String, Any>("offer.discount_code" to it) },
            pageName
        )
    }

    // Modify flights card

    /** Tracks "Modify Now" button click on modify flights card. */
    fun modifyFlightsCardClick(pageName: String, promotionCode: String?) {
        TealiumTracker.trackEvent(
            "MODIFY_FLIGHTS_CARD::MODIFY_NOW_BTN",
            promotionCode.toUpperOrNull()?.let { hashMapOf<String, Any>("offer.discount_code" to it) },
            pageName
        )
    }

    /** Tracks a list item click with list variable. */
    fun trackListItemClick(
        index: Int,
        code: String,
        category: String,
        pageName: String,
        additionalEventData: Map<String, Any>
    ) {
        // The list variable is code|category::position, with a 1-based position, so index 0 with
        // code AB and category HERO gives "AB|HERO::1".
        val listVar = "<SPcode>|<category>::<index>"
            .replace("<SPcode>", code)
            .replace("<category>", category)
            .replace("<index>", (index + 1).toString())
        // The caller's extra data goes in first, so a "listVar1" key in it is always overwritten
        // by the computed value.
        val data = hashMapOf<String, Any>().apply {
            putAll(additionalEventData)
            put("listVar1", listVar)
        }
        // Sent with an empty action and OTHER_CLICK auto tagging, so the event is told apart by
        // its list variable, not by an action name.
        TealiumTracker.trackEvent(
            eventAction = "",
            extraData = data,
            pageName = pageName,
            eventType = TaggingEvent.OTHER_CLICK
        )
    }

    /** Generic event tracker. */
    fun trackEvent(pageName: String, promotionData: HashMap<String, Any>?, eventAction: String) {
        TealiumTracker.trackEvent(eventAction, promotionData, pageName)
    }

    /**
     * Tracks the result of an action, with error details when unsuccessful.
     * @param isSucceed whether the action succeeded
     * @param errorCode error code (empty when null)
     * @param errorDescription error description ("Internal Server Error" when null)
     */
    fun trackResult(
        pageName: String,
        promotionData: HashMap<String, Any>?,
        eventAction: String,
        isSucceed: Boolean,
        errorCode: String?,
        errorDescription: String?
    ) {
        // A failure is reported only as a system error and returns early; the success event with
        // promotion data is never sent for it.
        if (!isSucceed) {
            TspErrorTracker.trackAppSystemError(
                errorCode ?: "",
                errorDescription ?: "Internal Server Error",
                pageName
            )
            return
        }
        trackEvent(pageName, promotionData, eventAction)
    }

    /** Tracks banner impressions. */
    fun trackBannerImpressions(
        bannerIds: List<String>?,
        category: String,
        pageName: String,
        additionalEventData: Map<String, Any>
    ) {
        // With a null or empty list nothing is sent, so no event ever carries an empty impression
        // variable.
        if (bannerIds.isNullOrEmpty()) return
        // Each banner is numbered by its 1-based position and the entries are joined with commas,
        // e.g. ids X and Y in category C give "X|C::1,Y|C::2".
        val listVars = bannerIds.mapIndexed { index, id ->
            "<BANNER_ID>|<category>::<index>"
                .replace("<BANNER_ID>", id)
                .replace("<category>", category)
                .replace("<index>", (index + 1).toString())
        }.joinToString(",")
        // The computed impression variable is put after the caller's data, so it always wins on a
        // key clash.
        val data = hashMapOf<String, Any>().apply {
            putAll(additionalEventData)
            put("listVar1_impression", listVars)
        }
        TealiumTracker.trackEvent(
            eventAction = "",
            extraData = data,
            pageName = pageName,
            eventType = TaggingEvent.OTHER_CLICK
        )
    }
}
