/*
 * Holds the co-brand card list with flags for any card, LR card and lounge availability, all
 * starting null until something sets them.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard

import java.io.Serializable

class CobrandCardResponseDataModel : Serializable {
    var coBrandCardList: List<CobrandCardItem>? = null
    var isAnyCardAvailable: Boolean? = null
    var isLRCardAvailable: Boolean? = null
    var isLoungeAvailable: Boolean? = null

    companion object {
        private const val serialVersionUID: Long = -7502450906871937507
    }
}
