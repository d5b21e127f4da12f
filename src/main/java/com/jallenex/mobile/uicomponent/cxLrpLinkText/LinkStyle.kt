/*
 * Link styles: INLINE gets bold text, and FUNCTIONAL_RIGHT places the icon after the title.
 */
package com.jallenex.mobile.uicomponent.cxLrpLinkText

enum class LinkStyle {
    STANDALONE,
    INLINE,
    FUNCTIONAL_LEFT,
    FUNCTIONAL_RIGHT
}
