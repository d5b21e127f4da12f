package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure

/**
 * The tagging events of TaggingEventsKt called with the tracker as the first argument.
 */
object TrackingHelper {
    fun trackPageView(tracker: TaggingTracker, taggingContext: TaggingContext) =
        tracker.trackPageView(taggingContext)

    fun trackClick(tracker: TaggingTracker, taggingContext: TaggingContext, name: List<String>) =
        tracker.trackClick(taggingContext, name)

    fun trackClickVarargs(tracker: TaggingTracker, taggingContext: TaggingContext, vararg name: String) =
        tracker.trackClickVarargs(taggingContext, *name)

    fun trackConversion(tracker: TaggingTracker, taggingContext: TaggingContext, name: List<String>) =
        tracker.trackConversion(taggingContext, name)

    fun trackConversionVarargs(tracker: TaggingTracker, taggingContext: TaggingContext, vararg name: String) =
        tracker.trackConversionVarargs(taggingContext, *name)

    fun trackError(tracker: TaggingTracker, taggingContext: TaggingContext, code: String, description: String) =
        tracker.trackError(taggingContext, code, description)

    fun trackApiError(tracker: TaggingTracker, taggingContext: TaggingContext, apiServiceFailedModel: ApiServiceFailure) =
        tracker.trackApiError(taggingContext, apiServiceFailedModel)
}
