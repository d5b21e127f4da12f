/*
 * Describes one co-brand card by issuer, type, branding and identifier codes, with its optional
 * benefits nested so the whole item serializes together.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard

import java.io.Serializable

class CobrandCardItem : Serializable {
    var cardBenefits: CobrandCardBenefits? = null
    var cardIssuerCode: String? = null
    var cardTypeCode: String? = null
    var branding: String? = null
    var cardIdentifier: String? = null

    companion object {
        private const val serialVersionUID: Long = 7933116843435637380
    }
}
