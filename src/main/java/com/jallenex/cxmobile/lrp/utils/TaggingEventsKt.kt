/*
 * Wraps each tagging event type in a one-call extension on TaggingTracker, so callers pass only
 * the context and the event data. The file also builds the slash-separated page path that
 * AdobeTaggingTracker sends with every event.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure

fun TaggingTracker.trackPageView(taggingContext: TaggingContext) {
    track(taggingContext, TaggingTracker.TaggingEvent.PageView)
}

fun TaggingTracker.trackClick(
    taggingContext: TaggingContext,
    name: List<String>,
) {
    track(taggingContext, TaggingTracker.TaggingEvent.Click(name))
}

fun TaggingTracker.trackClickVarargs(
    taggingContext: TaggingContext,
    vararg name: String,
) {
    // The varargs form copies the names into a list, so it sends the same Click event as
    // trackClick.
    track(taggingContext, TaggingTracker.TaggingEvent.Click(name.toList()))
}

fun TaggingTracker.trackConversion(
    taggingContext: TaggingContext,
    name: List<String>,
) {
    track(taggingContext, TaggingTracker.TaggingEvent.Conversion(name))
}

fun TaggingTracker.trackConversionVarargs(
    taggingContext: TaggingContext,
    vararg name: String,
) {
    track(taggingContext, TaggingTracker.TaggingEvent.Conversion(name.toList()))
}

fun TaggingTracker.trackError(
    taggingContext: TaggingContext,
    code: String,
    description: String,
) {
    track(taggingContext, TaggingTracker.TaggingEvent.Error(code, description))
}

fun TaggingTracker.trackApiError(
    taggingContext: TaggingContext,
    apiServiceFailedModel: ApiServiceFailure,
) {
    // Only the first error in the core model is used.
    val coreError = apiServiceFailedModel.coreRetrofitErrorModel
    val error = coreError?.errors?.firstOrNull()

    // With no core error, the code becomes cxErrorModel.toString(), which in Kotlin is the text
    // "null" when the model is null.
    val errorCode = error?.code ?: apiServiceFailedModel.cxErrorModel.toString()
    // With no core error message, the name of cxErrorModel is used, or an empty string if there is
    // none.
    val errorMessage = error?.message ?: apiServiceFailedModel.cxErrorModel?.name.orEmpty()

    trackError(taggingContext, errorCode, errorMessage)
}

fun TaggingTracker.trackImpression(
    taggingContext: TaggingContext,
    name: String,
) {
    track(taggingContext, TaggingTracker.TaggingEvent.Impression(name))
}

fun TaggingTracker.trackImpressionClick(
    taggingContext: TaggingContext,
    click: String,
) {
    track(taggingContext, TaggingTracker.TaggingEvent.ImpressionClick(click))
}

/**
 * Any null part gives an empty path. App "lrp", pillar "travel" and path ["home", "detail"] give
 * "lrp/travel/home/detail".
 */
fun TaggingContext.buildPagePath(): String {
    val app = app ?: return ""
    val pillar = pillar ?: return ""
    val path = path ?: return ""
    return "${app}/${pillar}/${path.joinToString("/")}"
}

fun TaggingContext.pagePath(): String {
    return buildPagePath()
}
