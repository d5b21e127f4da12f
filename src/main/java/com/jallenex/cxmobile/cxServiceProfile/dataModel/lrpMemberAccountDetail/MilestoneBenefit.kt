/*
 * One label and value pair from a milestone's benefit list, filled by Gson and Java-serializable.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MilestoneBenefit(
        @SerializedName("label")
        val label: String?,
        @SerializedName("value")
        val value: String?) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 4290450241174499342L
    }
}
