/*
 * Maps a co-branded card response into the UI state that the card section renders. Loading wins
 * over error, and both win over data. Otherwise cards without benefits are dropped, and an empty
 * result gives the empty-eligible state rather than empty content. Each kept card becomes an item
 * with trimmed text, filtered rate and highlight rows, and an impression string built from
 * localized banner strings and the card's position.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardBenefits
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel
import localization.LocalizedStrings
import rewards.voucher.CoBrandedCardHighlightItemUiModel
import rewards.voucher.CoBrandedCardItemUiModel
import rewards.voucher.CoBrandedCardSpecialRateItem
import rewards.voucher.CoBrandedCardStrings
import rewards.voucher.CoBrandedCardUiState

internal object CobrandCardMapper {

    fun toUiState(
        response: CobrandCardResponseDataModel?,
        isLoading: Boolean,
        isError: Boolean,
        strings: CoBrandedCardStrings
    ): CoBrandedCardUiState = when {
        isLoading -> CoBrandedCardUiState.newLoading(strings)
        isError -> CoBrandedCardUiState.newLoadError(strings)
        else -> {
            // i is the position in the full list, so skipped cards leave gaps: if card 0 has no
            // benefits, card 1 still gets impression position 2.
            val cards = response?.coBrandCardList.orEmpty()
                .mapIndexedNotNull { i, card ->
                    card.cardBenefits?.let { benefits ->
                        val identifier = card.cardIdentifier.orEmpty()
                        toCardItem(i, identifier, benefits, strings)
                    }
                }

            if (cards.isEmpty()) CoBrandedCardUiState.newEmptyEligible(strings)
            else CoBrandedCardUiState.newContent(strings, cards)
        }
    }

    /**
     * The impression takes bannerID with {{CARDIDENTIFIER}} replaced, then bannerName, type and
     * the 1-based index, as "id|name_type::n"; index 0 gives "::1". An absent identifier becomes
     * an empty string in both identifier and bannerID.
     */
    fun toCardItem(index: Int, identifier: String, cardBenefits: CobrandCardBenefits, strings: CoBrandedCardStrings) =
        CoBrandedCardItemUiModel(
            imageUrl = cardBenefits.photoUrl.orEmpty(),
            name = cardBenefits.title.orEmpty().trim(),
            ownershipLabel = strings.ownershipLabel,
            specialRatesHeader = strings.specialRatesHeader,
            specialRates = cardBenefits.specialRates.orEmpty().mapNotNull {
                val label = it.label.orEmpty().trim()
                val value = it.value.orEmpty().trim()
                // A rate row is kept when either its label or its value is non-blank after
                // trimming.
                if (label.isBlank() && value.isBlank()) null else CoBrandedCardSpecialRateItem(label, value)
            },
            benefitHighlightHeader = strings.benefitHighlightHeader,
            benefitHighlights = cardBenefits.benefitsHighlight.orEmpty().mapNotNull {
                val label = it.label.orEmpty().trim()
                // A highlight needs a non-blank label, but a blank icon is allowed.
                if (label.isBlank()) null else CoBrandedCardHighlightItemUiModel(it.icon.orEmpty().trim(), label)
            },
            identifier = identifier,
            impression = String.format(
                "%s|%s_%s::%s",
                LocalizedStrings.getLocalizedString("profile.coBrandedBenefits.bannerID").replace("{{CARDIDENTIFIER}}", identifier),
                LocalizedStrings.getLocalizedString("profile.coBrandedBenefits.bannerName"),
                LocalizedStrings.getLocalizedString("profile.coBrandedBenefits.type"),
                (index + 1).toString()
            )
        )
}
