/*
 * Carries one benefit highlight: an icon string and a label, each null until set.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard

import java.io.Serializable

class CobrandCardBenefitHighlight : Serializable {
    var icon: String? = null
    var label: String? = null

    companion object {
        private const val serialVersionUID: Long = -842837840989808396
    }
}
