/*
 * Flattens a localization model into one string-keyed label map plus the selector lists, so
 * callers can look up both plain messages and selector display labels.
 */
package com.jallenex.mobile.payment.service.helper

import com.jallenex.mobile.payment.service.dataModel.PaymentContentLocalizationModel
import app.travel.model.SelectorModel

object ContentLocalizationMapper {

    data class ProcessedData(
        val labels: Map<String, String>,
        val selectors: Map<String, List<SelectorModel>>,
    )

    fun process(model: PaymentContentLocalizationModel): ProcessedData {
        val labelsMap = mutableMapOf<String, String>()
        val selectorsMap = mutableMapOf<String, List<SelectorModel>>()

        /**
         * Null messages are dropped rather than stored.
         */
        model.messages.forEach { (key, message) -> message?.let { labelsMap[key] = it } }
        model.selectors.forEach { (key, selectorList) ->
            selectorsMap[key] = selectorList
            // Selector key k with value v adds label "k.v"; because this runs after the messages,
            // it overwrites any message with that exact key.
            selectorList.forEach { selector ->
                labelsMap["$key.${selector.selectedValue}"] = selector.displayLabel
            }
        }

        return ProcessedData(
            labels = labelsMap,
            selectors = selectorsMap
        )
    }
}
