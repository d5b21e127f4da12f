/*
 * Groups a card's benefit content (image and web links, title, text paragraphs, highlights and
 * special rates) as Serializable fields that all start null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard

import java.io.Serializable

class CobrandCardBenefits : Serializable {
    var photoUrl: String? = null
    var webUrl: String? = null
    var bannerImageUrl: String? = null
    var title: String? = null
    var contents: List<String>? = null
    var benefitsHighlight: List<CobrandCardBenefitHighlight>? = null
    var specialRates: List<CobrandCardSpecialRate>? = null

    companion object {
        private const val serialVersionUID: Long = -3635998651962010834
    }
}
