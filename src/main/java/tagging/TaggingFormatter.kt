package tagging

import app.analytics.TaggingManager

/**
 * Builds the labels that tagging events carry for content cards.
 */
object TaggingFormatter {

    /**
     * The card's SP code as a tagging label: the locale code is taken out of it and the rest is
     * normalised the way TaggingManager.normalizeKey does (letters, digits, "_" and "-" only,
     * upper case).
     */
    @JvmStatic
    fun buildContentLabel(spCode: String?, localeCode: String): String =
        TaggingManager.normalizeKey(spCode.orEmpty(), listOf(localeCode))
}
