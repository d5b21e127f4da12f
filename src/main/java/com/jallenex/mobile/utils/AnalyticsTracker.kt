package com.jallenex.mobile.utils

import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.utils.AppLocaleUtils

/**
 * The home screen's analytics calls: each click, link or event is a native action of its page,
 * sent through [TealiumTracker].
 */
object AnalyticsTracker {

    fun trackNativeAction(
        name: String? = null,
        pageName: String,
        pillar: String = "GENERAL",
        customMap: HashMap<String, Any>? = null
    ) {
        TealiumTracker.trackNativeAction(actionType = name, pageName = pageName, pagePillar = pillar, eventDataMap = customMap)
    }

    fun sendTealiumPage(pillar: String, pageName: String, data: HashMap<String, Any>? = null) {
        TealiumTracker.sendTealiumPage(pillar, pageName, data)
    }

    fun trackBannerClick(htcBannerClickTracking: String?, pageName: String, pillar: String = "GENERAL") {
        TealiumTracker.trackBannerClick(htcBannerClickTracking ?: "", pageName, pillar)
    }

    fun trackAction(action: String, pageName: String, pillar: String = "GENERAL") = trackNativeAction(action, pageName, pillar)

    fun trackClickEvent(action: String, pageName: String, pillar: String = "GENERAL") = trackNativeAction(action, pageName, pillar)

    fun trackLinkClick(action: String, pageName: String, pillar: String = "GENERAL") = trackNativeAction(action, pageName, pillar)

    fun trackEvent(action: String, pageName: String, pillar: String = "GENERAL") = trackNativeAction(action, pageName, pillar)

    fun trackCategorisedEvent(action: String, pageName: String, pillar: String = "GENERAL") = trackNativeAction(action, pageName, pillar)

    /** The app's language, e.g. "en". */
    fun currentLanguage(): String = AppLocaleUtils.getLanguage(CoreMultiDexApplication.getAppContext())

    /** The app's locale, e.g. "en_HK". */
    fun getLocaleCode(): String = AppLocaleUtils.getLocale(CoreMultiDexApplication.getAppContext())
}
