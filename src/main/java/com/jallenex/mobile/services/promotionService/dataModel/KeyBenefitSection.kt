/*
 * Groups key benefit items under one section title, with both defaulting to empty.
 */
package com.jallenex.mobile.services.promotionService.dataModel

data class KeyBenefitSection(
    val sectionTitle: String = "",
    val items: List<KeyBenefitItem> = emptyList()
)
