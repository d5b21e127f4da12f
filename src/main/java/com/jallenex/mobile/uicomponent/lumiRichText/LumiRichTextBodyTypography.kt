package com.jallenex.mobile.uicomponent.lumiRichText

/**
 * Enumerates three body typography levels for rich text, BodyText1 through BodyText3.
 */
enum class LumiRichTextBodyTypography {
    BodyText1,
    BodyText2,
    BodyText3
}
