/*
 * Wraps a response's list of fare rule entries, one BFFPromotionOfferFareDetailItemModel per
 * entry; the list is null until set.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFPromotionOfferFareDetailItemsModel : SimpleErrorResponse() {
   var fareRuleDetail: List<BFFPromotionOfferFareDetailItemModel>? = null

    companion object {
        private const val serialVersionUID = 1235406823849925050L
    }
}
