/*
 * Immutable settings for a link text: style, title, and an icon as a drawable or URL string.
 */
package com.jallenex.mobile.uicomponent.cxLrpLinkText

import android.graphics.drawable.Drawable

data class CXLrpLinkTextConfig(
    val linkStyle: LinkStyle = LinkStyle.STANDALONE,
    val title: String = "",
    val iconImage: Drawable? = null,
    val iconUrlString: String = ""
)
