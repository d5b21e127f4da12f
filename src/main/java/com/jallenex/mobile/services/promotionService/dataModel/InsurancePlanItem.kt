/*
 * One insurance plan entry with display text, image and target link.
 */
package com.jallenex.mobile.services.promotionService.dataModel

data class InsurancePlanItem(
    val title: String = "",
    val price: String = "",
    val ncpImage: String = "",
    val url: String = "",
    val redirectionText: String = ""
)
