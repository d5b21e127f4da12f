/*
 * Sends analytics events for the loyalty screens. track stops at once when the context is
 * disabled. Otherwise it builds one page path and picks one call per event subtype: TealiumUtils
 * delegate methods handle clicks, page views, conversions and errors, and
 * TaggingManager.trackEvent handles impressions. Name lists are joined with "::", and a null
 * pillar becomes an empty string in every branch except Click.
 */
package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import app.analytics.TaggingEvent as TaggingEventType
import app.analytics.TaggingManager
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.model.TaggingContext

class AdobeTaggingTracker(private val context: Context) : TaggingTracker {
    override fun track(taggingContext: TaggingContext, event: TaggingTracker.TaggingEvent) {
        // A disabled context drops every event, so no branch below runs.
        if (!taggingContext.enabled) {
            return
        }

        // Computed once per event; it is an empty string when app, pillar or path in the context
        // is null.
        val pagePath = taggingContext.pagePath()

        when (event) {
            is TaggingTracker.TaggingEvent.Click -> {
                // The action list ["home", "banner"] is sent as "home::banner". The pillar goes
                // through as is and may be null.
                TealiumUtils.getInstanceDelegate().trackCustomEvent(
                    "",
                    event.action.joinToString("::"),
                    "",
                    "",
                    taggingContext.pillar,
                    pagePath
                )
            }

            is TaggingTracker.TaggingEvent.PageView -> {
                TealiumUtils.getInstanceDelegate().trackPageConversion(
                    context,
                    pagePath,
                    taggingContext.pillar ?: ""
                )
            }

            is TaggingTracker.TaggingEvent.Conversion -> {
                TealiumUtils.getInstanceDelegate().trackNamedConversion(
                    event.name.joinToString("::"),
                    pagePath,
                    false
                )
            }

            is TaggingTracker.TaggingEvent.Error -> {
                TealiumUtils.getInstanceDelegate().trackErrorClick(
                    event.code,
                    event.description,
                    taggingContext.pillar ?: "",
                    pagePath,
                )
            }

            is TaggingTracker.TaggingEvent.PageViewWithConversion -> {
                // The conversion name is prefixed with the app: app "lrp" with ["a", "b"] gives
                // "lrp::a::b".
                TealiumUtils.getInstanceDelegate().trackPageConversion(
                    context,
                    pagePath,
                    taggingContext.pillar ?: "",
                    taggingContext.app + "::" + event.conversionName.joinToString("::")
                )
            }

            is TaggingTracker.TaggingEvent.Impression -> {
                // Impressions send a context map keyed by page name, pillar and the impression
                // name under listVar1_impression.
                val contextData = HashMap<String, Any>()
                contextData["page.name"] = pagePath
                contextData["page.pillar"] = taggingContext.pillar ?: ""
                contextData["listVar1_impression"] = event.name
                TaggingManager.trackEvent(TaggingEventType.VIEW, contextData, pagePath)
            }

            is TaggingTracker.TaggingEvent.ImpressionClick -> {
                val contextData = HashMap<String, Any>()
                contextData["page.name"] = taggingContext.pagePath()
                contextData["page.pillar"] = taggingContext.pillar ?: ""
                // Clicked impressions put the value under listVar1 rather than listVar1_impression
                // and are sent as BANNER_CLICK.
                contextData["listVar1"] = event.click
                TaggingManager.trackEvent(TaggingEventType.BANNER_CLICK, contextData, pagePath)
            }
        }
    }
}
