/*
 * Immutable co-brand card entry whose title, subtitle and icon URL are required.
 */
package com.jallenex.mobile.services.promotionService.dataModel

data class CoBrandCardModel(
    val title: String,
    val subTitle: String,
    val iconUrl: String
)
