package com.jallenex.cxmobile.lrp_profile_aos.extension

/**
 * The text a screen reader reads for a label that may hold HTML: the tags are dropped and a null
 * label reads as empty.
 */
fun toAccessibilityText(text: String?): String = text.orEmpty().stripHtmlTags()
