package com.jallenex.mobile.uicomponent.basicFormattedText

/**
 * Inline link event
 */
data class InlineLinkEvent(
    /**
     * Url
     */
    val url:String,

    /**
     * Text
     */
    val text:String
)
