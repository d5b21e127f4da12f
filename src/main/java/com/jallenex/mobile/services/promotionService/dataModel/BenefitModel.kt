/*
 * Immutable benefit entry: icon URL, title and description, all required.
 */
package com.jallenex.mobile.services.promotionService.dataModel

data class BenefitModel(
    val iconRenditionURL: String,
    val title: String,
    val description: String
)
