/*
 * Models the rows of a destination listing as cards, placeholders or a trailing disclaimer.
 * buildItems wraps each card in order and appends the disclaimer when asked to.
 */
package com.jallenex.mobile.module.home.compose

import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingCard

sealed class DestinationListingItem {
    data class Card(val card: DestinationListingCard) : DestinationListingItem()
    data class Placeholder(private var type: PlaceholderType) : DestinationListingItem()
    object Disclaimer : DestinationListingItem()

    companion object {
        fun buildItems(
            cards: List<DestinationListingCard>,
            includeDisclaimer: Boolean = true
        ): List<DestinationListingItem> {
            // Returning early means an empty listing never shows a lone disclaimer.
            if (cards.isEmpty()) return emptyList()
            val items = cards.map { Card(it) }
            // For example, two cards give Card, Card, Disclaimer.
            return if (includeDisclaimer) items + Disclaimer else items
        }
    }
}
