/*
 * Turns the nested list-of-maps payload read by Gson into flat JourneyTimelineTipMessage values.
 * Each inner list holds label/value entries. findLabelByValue picks out the label for each routing
 * field by matching its value name.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName
import routing.CommonRoutingDataModel

data class JourneyTimelineTipMessagesResponse(
    @SerializedName("journeyTimelineTipMessages")
    val journeyTimelineTipMessages: List<Map<String, List<Map<String, Any>> >>? = null
) {
    /**
     * Computed once, on first access. A null payload gives an empty list, and an outer map with
     * two keys yields two messages.
     */
    val journeyTimelineTipMessageList: List<JourneyTimelineTipMessage> by lazy {
        journeyTimelineTipMessages?.flatMap { outerMap ->
            // each entry of an outer map becomes one message, keyed by the entry's key
            outerMap.map { (key, promotionItemDataModelList) ->
                JourneyTimelineTipMessage(
                    key,
                    CommonRoutingDataModel().apply {
                        ncpImage = promotionItemDataModelList.findLabelByValue("ncpImage")
                        destinationType = promotionItemDataModelList.findLabelByValue("destinationType")
                        url = promotionItemDataModelList.findLabelByValue("url")
                        description = promotionItemDataModelList.findLabelByValue("description")
                        appPage = promotionItemDataModelList.findLabelByValue("appPage")
                        title = promotionItemDataModelList.findLabelByValue("title")
                        criteria = promotionItemDataModelList.findLabelByValue("criteria")
                    })
            }
        } ?: emptyList()
    }
}

/**
 * Takes the first entry whose "value" matches. A missing entry or a non-String label becomes "",
 * so a list with no "url" entry leaves url empty.
 */
private fun List<Map<String, Any>>.findLabelByValue(value: String): String {
    return (find { it["value"] == value }?.get("label") as? String).orEmpty()
}
