/*
 * Gson fills four nullable fields. Unlike the other classes in this package, it does not implement
 * Serializable and has no serialVersionUID.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

data class ClubPointsMap(
        @SerializedName("message") val message: String?,
        @SerializedName("point") val point: Int?,
        @SerializedName("tierIcon") val tierIcon: Boolean?,
        @SerializedName("tierIconCode") val tierIconCode: String?
);
