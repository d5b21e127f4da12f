/*
 * Immutable value pairing a link's url with its content and title.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

data class UrlData(
    val url: String,
    val content: String,
    val title: String
)
