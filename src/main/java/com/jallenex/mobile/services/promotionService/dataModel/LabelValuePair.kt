package com.jallenex.mobile.services.promotionService.dataModel

/**
 * Private to this file, so it is not usable elsewhere.
 */
private data class LabelValuePair(
    val label: String,
    val value: String    
)
