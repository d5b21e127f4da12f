package com.jallenex.mobile.services.promotionService.dataModel

/**
 * One label and value of an insurance detail response, as the detail deserializer reads it.
 */
internal data class LabelValuePair(
    val label: String,
    val value: String    
)
