package com.jallenex.mobile.uicomponent.lumiRichText

/**
 * Enumerates the two H4 typography options for rich text, Title1 and Subtitle1.
 */
enum class LumiRichTextH4Typography {
    Title1,
    Subtitle1
}
