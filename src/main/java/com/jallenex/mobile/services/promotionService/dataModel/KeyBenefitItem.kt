/*
 * Title, description and image of one key benefit, each defaulting to empty.
 */
package com.jallenex.mobile.services.promotionService.dataModel

data class KeyBenefitItem(
    val title: String = "",
    val description: String = "",
    val ncpImage: String = ""
)
