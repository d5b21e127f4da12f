/*
 * Carries two nullable text fields that Gson maps from the annotated JSON keys.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either field is null when its key is absent.
 */
data class PriorityIndicator(
    @SerializedName("eligibleCounterContent")
    val eligibleCounterContent: String?,
    @SerializedName("memberPriorityContent")
    val memberPriorityContent: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 8740865253666325526L
    }
}
