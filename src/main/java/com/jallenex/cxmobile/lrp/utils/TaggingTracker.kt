/*
 * Defines the tracker contract and the closed set of tagging events. Because both are sealed, a
 * when over TaggingEvent, as in AdobeTaggingTracker, covers every case without an else branch.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.model.TaggingContext

sealed interface TaggingTracker {
    sealed interface TaggingEvent {
        object PageView : TaggingEvent
        /**
         * List-valued names are joined with "::" by the tracker that sends them.
         */
        data class PageViewWithConversion(val conversionName: List<String>) : TaggingEvent
        data class Click(val action: List<String>) : TaggingEvent
        data class Conversion(val name: List<String>) : TaggingEvent
        data class Error(val code: String, val description: String) : TaggingEvent
        data class Impression(val name: String) : TaggingEvent
        data class ImpressionClick(val click: String) : TaggingEvent
    }

    fun track(taggingContext: TaggingContext, event: TaggingEvent)
}
