package com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper

import localization.LocalizedStrings

/**
 * Provides access to co-branded card information.
 */
object CoBrandedCardProvider {
    /**
     * Get the default co-branded card label.
     */
    fun getDefaultCardLabel(): String {
        // A missing key yields an empty label rather than null.
        return LocalizedStrings
            .getLocalizedString("profile.benefits.coBrandedCard.applyNow.defaultCard").orEmpty()
    }

    /**
     * Get the default co-branded card URL.
     */
    fun getDefaultCardUrl(): String {
        // The trimmed label is the search term. A blank label skips the lookup and yields an empty
        // URL.
        val cardName = getDefaultCardLabel().trim()
        return if (cardName.isBlank()) "" else {
            // The URL is the value under this prefix whose entry matches the card label, trimmed.
            LocalizedStrings.findValueMatching(
                selectorTag = "general.Benefits.AllBenefitsCreditCardBenefitsCardURL",
                selectorValue = cardName
            ).trim()
        }
    }
}
