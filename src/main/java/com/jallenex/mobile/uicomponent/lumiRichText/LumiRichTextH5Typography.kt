package com.jallenex.mobile.uicomponent.lumiRichText

/**
 * Enumerates the two H5 typography options for rich text, Title2 and Subtitle2.
 */
enum class LumiRichTextH5Typography {
    Title2,
    Subtitle2
}
