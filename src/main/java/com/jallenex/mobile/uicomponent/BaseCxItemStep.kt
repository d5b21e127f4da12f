/*
 * Holds one step's text, image sources and tints, and on construction uses isUrl to choose whether
 * its images load from URLs or drawable resources.
 */
package com.jallenex.mobile.uicomponent

import androidx.annotation.DrawableRes

data class BaseCxItemStep(
    var stepText: String,
    var leftImageUrl: String = "",
    var rightImageUrl: String = "",
    @DrawableRes var leftImageResource: Int = DEFAULT_SOURCE,
    @DrawableRes var rightImageResource: Int = DEFAULT_SOURCE,
    val defaultTint: Int = 0,
    val selectedTint: Int = 0
) {
    var isUrl = true

    init {
        // isUrl ends false only when a resource is set and both URLs are blank; with nothing set
        // it stays true.
        if (leftImageResource != DEFAULT_SOURCE || rightImageResource != DEFAULT_SOURCE) {
            isUrl = false
        }

        // A non-blank image URL takes precedence over image resources
        if (leftImageUrl.isNotBlank() || rightImageUrl.isNotBlank()) {
            isUrl = true
        }
    }

    companion object {

        private const val DEFAULT_SOURCE = 0
    }
}
