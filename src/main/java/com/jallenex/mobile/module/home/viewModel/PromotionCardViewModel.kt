/*
 * Wraps a routing model built from a selector key as a promotion card and converts it to CardData2
 * for the UI. create is the checked way to build one and returns null when the required text or
 * image is missing.
 */
package com.jallenex.mobile.module.home.viewModel

import com.jallenex.mobile.handlers.TealiumHelper
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import routing.CommonRoutingDataModel

data class PromotionCardViewModel(
    val selectorKey: String,
    val routingModel: CommonRoutingDataModel
) {
    val routingLabel : String? get() = routingModel.spCode

    companion object {
        fun create (selectorKey: String): PromotionCardViewModel? {
            val model = CommonRoutingUtils.buildRoutingModel(selectorKey)
            if (model.title.isNullOrEmpty()) return null
            if (model.description.isNullOrEmpty()) return null
            // This check reads the built model's image before it is replaced below, so a key
            // without an image still gives null.
            if (model.ncpImage.isNullOrEmpty()) return null
            val test = TealiumHelper.getLastSegment(selectorKey)
            val testByUppercase = TealiumHelper.getUpperKebabSuffix(test)

            // The image is replaced by a value derived from the selector key
            val newModel = model.copy(ncpImage = testByUppercase)
            return PromotionCardViewModel(selectorKey, newModel)
        }

    }

    fun toUiModel(): CardData2 = CardData2(
        selectorKey = selectorKey,
        title = routingModel.title ?: "",
        subtitle = routingModel.description ?: "",
        backgroundImageUrl = routingModel.ncpImage ?: "",
        label = routingModel.customConfig?.get("customConfig.linkText") ?: "",
    )
}
