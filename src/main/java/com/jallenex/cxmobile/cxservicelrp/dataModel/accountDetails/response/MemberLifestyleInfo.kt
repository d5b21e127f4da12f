/*
 * Wraps one list of MemberLifestyleRecord entries so it serializes as a unit; each record must
 * also be Serializable.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class MemberLifestyleInfo(
    val memberLifestyleRecord: List<MemberLifestyleRecord>
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 3725632152119446994L
    }
}
