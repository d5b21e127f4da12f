/*
 * Sends a view event through TaggingManager for the given page, carrying the four UTM campaign
 * values under deeplink_campaign keys.
 */
package app.analytics

object DeeplinkCampaignTracker {

    fun trackDeeplinkCampaign(pageName: String, utmMedium: String, utmSource: String, utmCampaign: String, utmTag: String) {
        val data = HashMap<String, Any>()
        data["deeplink_campaign.utm_medium"] = utmMedium
        data["deeplink_campaign.utm_source"] = utmSource
        data["deeplink_campaign.utm_campaign"] = utmCampaign
        data["deeplink_campaign.utm_tag"] = utmTag
        TaggingManager.trackEvent(TaggingEvent.VIEW, data, pageName,"GENERAL")
    }
}
