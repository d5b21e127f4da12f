/*
 * Message texts, which may be null, and selector lists, each keyed by string and defaulting to
 * empty.
 */
package com.jallenex.mobile.payment.service.dataModel

import app.travel.model.SelectorModel

data class PaymentContentLocalizationModel(
    val messages: Map<String, String?> = mapOf(),
    val selectors: Map<String, List<SelectorModel>> = mapOf()
)
