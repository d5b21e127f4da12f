package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.AnnotatedString

/**
 * Represents the data associated with an inline link click event.
 */
interface InlineLinkClick {
    /**
     * The displayed text of the link.
     */
    val displayedText: String

    /**
     * The URL associated with the link.
     */
    val url: String?

    /**
     * Data specific for mobile use.
     */
    val dataMobileUse: String?

    companion object {
        /**
         * Creates an [InlineLinkClick] instance with the given parameters.
         *
         * @param originalText The full annotated string being rendered.
         * @param displayedTextRange The range of text within [originalText] that represents the displayed link text.
         * @param url The URL associated with the link.
         * @param dataMobileUse Data specific for mobile use.
         * @return An [InlineLinkClick] instance.
         */
        operator fun invoke(
            originalText: AnnotatedString,
            displayedTextRange: IntRange,
            url: String?,
            dataMobileUse: String?,
        ): InlineLinkClick = object : InlineLinkClick {
            // Computed lazily, so a click object whose text is never read skips the substring
            // work.
            override val displayedText: String by lazy {
                substringSafely(
                    range = displayedTextRange,
                    text = originalText,
                )
            }
            override val url: String? = url
            override val dataMobileUse: String? = dataMobileUse

            // The output includes the lazy displayedText, so calling toString forces that
            // substring to be computed.
            override fun toString() = "InlineLinkClick(" +
                "displayedText = $displayedText, " +
                "url = $url, " +
                "dataMobileUse = $dataMobileUse" +
                ")"
        }

        private fun substringSafely(range: IntRange, text: AnnotatedString): String {
            // An empty range or empty text yields an empty string instead of reaching substring.
            return if (range.isEmpty() || text.length == 0) {
                ""
            } else {
                // A range that runs past the text end makes substring throw, and that failure is
                // turned into an empty string so a bad range never crashes a click handler.
                runCatching { text.substring(range) }.getOrElse { "" }
            }
        }
    }
}
