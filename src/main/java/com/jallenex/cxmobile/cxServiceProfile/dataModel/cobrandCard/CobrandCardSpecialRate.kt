/*
 * Pairs a special rate's label with its value text, both nullable and Serializable.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard

import java.io.Serializable

class CobrandCardSpecialRate : Serializable {
    var label: String? = null
    var value: String? = null

    companion object {
        private const val serialVersionUID: Long = 6872049865353662763
    }
}
