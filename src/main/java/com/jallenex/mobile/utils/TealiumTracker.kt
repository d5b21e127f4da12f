package com.jallenex.mobile.utils

import app.analytics.TaggingEvent
import app.analytics.TaggingManager
import com.jallenex.mobile.dataModel.tealiumTrack.TealiumEventModel
import com.jallenex.mobile.handlers.TealiumHelper
import app.booking3.PageTracker

object TealiumTracker {
    /**
     * Placeholder tokens recognised in tagged text.
     */
    val SPECIAL_CHAR_LIST = listOf("{{amicon}}", "{{c}}", "{{r}}", "{{tm}}")

    /**
     * with page name & pillar & custom data
     */
    fun sendTealiumEvent(
        eventType: TaggingEvent,
        model: TealiumEventModel,
        pageName: String,
        pagePillar: String,
        eventDataMap: HashMap<String, Any>?
    ) {
        // A null map is replaced with a new one. A supplied map is mutated in place, so callers
        // see the removals and the added event params.
        val eventData = eventDataMap ?: HashMap()
        // Page flow and stream are dropped from custom data; the pillar is passed separately as
        // pageFlow.
        eventData.remove("page.flow")
        eventData.remove("page.stream")
        TealiumHelper.addEventParams(model, eventData)
        TaggingManager.trackEvent(
            event = eventType,
            data = eventData,
            pageName = pageName,
            pagePillar = pagePillar
        )
    }

    /**
     * With page name & pillar & custom data, mainly for page view track
     */
    fun sendTealiumPage(pagePillar: String, pageName: String, trackPageData: HashMap<String, Any>? = null) {
        // Page views go through PageTracker rather than the event path, so none of the key removal
        // above is applied.
        PageTracker.trackPage(pagePillar, pageName, trackPageData)
    }

    /**
     * Using page info to override tealium default page info.
     * pageName will prefix to the begin of event action, e.g. pageName::actionType
     * @param eventTitle default is empty
     * @param eventDataMap default is null
     * @param nativePrefix default is empty
     */
    @JvmOverloads
    fun trackNativeAction(
        actionType: String? = null,
        pageName: String,
        pagePillar: String = "GENERAL",
        eventTitle: String = "",
        eventDataMap: HashMap<String, Any>? = null,
        nativePrefix: String = ""
    ) {
        val eventModel: TealiumEventModel = TealiumEventModel()
        // The prefix is prepended even when actionType is null. With prefix "n_" and type "tap",
        // the action is "n_tap".
        var action = nativePrefix + (actionType ?: "")
        if (!pageName.isNullOrEmpty()) {
            // When a page name is present it is joined with "::". For page "home" and action
            // "n_tap", the result is "home::n_tap"; an empty action leaves just "home".
            action = if (action.isEmpty()) pageName else pageName + "::" + action
        }
        eventModel.action = action
        // Every native action is sent as OTHER_CLICK, whatever the actionType.
        sendTealiumEvent(
            TaggingEvent.OTHER_CLICK,
            eventModel,
            pageName,
            pagePillar,
            eventDataMap
        )
    }

    // common event track

    fun trackBannerClick(
        bannerType: String,
        pageName: String,
        pagePillar: String = "GENERAL",
        eventTitle: String = "",
        eventDataMap: HashMap<String, Any>? = null
    ) {
        val eventModel: TealiumEventModel = TealiumEventModel()
        // Banner clicks carry only the banner type in the model and are sent as BANNER_CLICK.
        eventModel.setBannerClick(bannerType)
        sendTealiumEvent(
            TaggingEvent.BANNER_CLICK,
            eventModel,
            pageName,
            pagePillar,
            eventDataMap
        )
    }
}
