/*
 * Holds one batch of Asia Miles and its expiry date, listed in
 * AccountDetailModel.asiaMilesToExpire and serialized with it.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail

import java.io.Serializable

class AsiaMilesToExpireModel : Serializable {
    var expiryDate: String? = null
    var asiaMiles: Int = 0

    companion object {
        private const val serialVersionUID: Long = 1821226985349715439
    }
}
