/*
 * Gson maps the three JSON keys in the SerializedName annotations onto nullable fields, and a key
 * missing from the JSON leaves its field null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AmexCard(
        @SerializedName("amexCorpAccInd") val amexCorpAccInd: Boolean?,
        @SerializedName("amexCpCdHolBelId") val amexCpCdHolBelId: Double?,
        @SerializedName("amexCpCdHolInd") val amexCpCdHolInd: Boolean?
) : Serializable {
    companion object {
        /**
         * Keeping this value fixed lets serialized copies load after the class is rebuilt.
         */
        private const val serialVersionUID = 2551908038592518687L
    }
}
